/*
 * Hidden sprite that pops open and closed by scaling, holding one content block as a child. open
 * and close switch visibility and updates on and off, and report progress through four empty hooks
 * that subclasses override, always start first and finish second. With animation the finish hook
 * runs when a 0.2 s scale modifier ends; without it the scale is set and the hook runs at once.
 * isOpened and isClosing together make repeated or overlapping calls do nothing.
 */
package rallezo.thecookies.entity.Sprites.popup;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.entity.ContentBlock;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PopUp extends Sprite{
    private boolean isOpened = false;
    private boolean isClosing = false;
    private ContentBlock mContent;

    public PopUp(float pX, float pY, ITextureRegion pTextureRegion){
        super(pX, pY,
                pTextureRegion,
                MainActivity._main.getVertexBufferObjectManager());

        // Stays hidden and skipped by updates until opened, so neither modifiers nor children are
        // updated while the popup is unseen.
        setIgnoreUpdate(true);
        setVisible(false);
    }

    public void addContentBlock(ContentBlock pContentBlock){
        mContent = pContentBlock;
        attachChild(pContentBlock);
    }
	
	/*
	 * ACTIONS
	 */

    public void open(boolean pAnimated){
        // Ignored while already open, including during a closing animation, because isOpened only
        // clears when that animation ends.
        if (!isOpened) {
            setIgnoreUpdate(false);
            setVisible(true);
            isOpened = true;
            onStartOpen();

            if (pAnimated) {
                registerEntityModifier(new ScaleModifier(0.2f, 0f, 1f) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        onFinishOpen();
                    }
                });
            } else {
                // Scale is reset directly because any earlier close left it at 0.
                setScale(1f);
                onFinishOpen();
            }
        }
    }

    public void close(boolean pAnimated){
        // isOpened stays true until the popup is hidden, so isOpen() reports true during the
        // closing animation; isClosing makes a second close during it do nothing.
        if (isOpened && !isClosing) {
            isClosing = true;
            onStartClose();

            if (pAnimated) {
                registerEntityModifier(new ScaleModifier(0.2f, 1f, 0f) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        // Hides and stops updates only once the shrink completes, then runs
                        // onFinishClose before clearing the flags, so that hook still sees
                        // isOpen() as true.
                        setIgnoreUpdate(true);
                        setVisible(false);
                        onFinishClose();
                        isOpened = false;
                        isClosing = false;
                    }
                });
            } else {
                setScale(0f);
                setIgnoreUpdate(true);
                setVisible(false);
                onFinishClose();
                isOpened = false;
                isClosing = false;
            }
        }
    }

    /**
     * onStartOpen runs after the popup is made visible and flagged open, but before any animation
     * starts.
     */
    protected void onStartOpen(){

    }

    protected void onFinishOpen(){

    }

    protected void onStartClose(){

    }

    protected void onFinishClose(){

    }

    /**
     * Needs addContentBlock to have run first, since mContent is only set there.
     */
    public void setContentVariation(int pVariation){
        mContent.setVariation(pVariation);
    }

    public boolean isOpen(){
        return isOpened;
    }

}
