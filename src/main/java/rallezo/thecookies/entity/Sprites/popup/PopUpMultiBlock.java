/*
 * Popup that holds several content blocks through a ContentManager instead of the parent's single
 * block. Blocks are attached as children and registered with the manager. The open overloads
 * select a block by index or by instance and then delegate to the parent's open, so the chosen
 * content is in place before onStartOpen runs and the scale animation begins.
 */
package rallezo.thecookies.entity.Sprites.popup;

import rallezo.thecookies.entity.ContentBlock;
import rallezo.thecookies.entity.ContentManager;
import rallezo.thecookies.entity.IContentBlock;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PopUpMultiBlock extends PopUp {

    private ContentManager mContentManager;

    /**
     * Uses the given manager, which callers may share; the other constructor gives the popup its
     * own new one.
     */
    public PopUpMultiBlock(float pX, float pY, ITextureRegion pTextureRegion, ContentManager pManager) {
        super(pX, pY, pTextureRegion);
        mContentManager = pManager;
    }

    public PopUpMultiBlock(float pX, float pY, ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
        mContentManager = new ContentManager();
    }

    public void addContentBlock(ContentBlock pContentBlock){
        attachChild(pContentBlock);
        mContentManager.addContent(pContentBlock);
    }

    public void setContentBlock(int pIndex){
        mContentManager.setContent(pIndex, false);
    }

    public void setContentBlock(IContentBlock pContentBlock){
        mContentManager.setContent(pContentBlock, false);
    }

    public void open(IContentBlock pContentBlock, boolean pAnimated){
        setContentBlock(pContentBlock);
        super.open(pAnimated);
    }

    public void open(int pIndex, boolean pAnimated){
        setContentBlock(pIndex);
        super.open(pAnimated);
    }

    public void setContentVariation(int pBlock, int pVariation){
        mContentManager.getContent(pBlock).setVariation(pVariation);
    }
}
