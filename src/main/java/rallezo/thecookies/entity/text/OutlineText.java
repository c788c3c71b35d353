/*
 * Draws text with an outline by attaching a second Text as a child at the main text's origin, with
 * its own font and colour and scaled by 1.6. changeText keeps both copies showing the same
 * characters, whereas the inherited setText changes only the main one.
 */
package rallezo.thecookies.entity.text;

import rallezo.thecookies.MainActivity;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class OutlineText extends Text {
    Text mOutline;

    public OutlineText(final float pX, final float pY, IFont pFont, IFont pOutlineFont, CharSequence pText) {
        this(pX, pY, pFont, pOutlineFont, pText, true);
    }

    public OutlineText(final float pX, final float pY, IFont pFont, IFont pOutlineFont, CharSequence pText, boolean pUpdate) {
        // Both copies hold at most 50 characters.
        super(pX, pY, pFont, pText, 50, MainActivity._main.getVertexBufferObjectManager(), pUpdate);
        mOutline = new Text(0, 0, pOutlineFont, pText, 50, MainActivity._main.getVertexBufferObjectManager());
        mOutline.setScale(1.6f);
        attachChild(mOutline);
    }

    public boolean detachSelf() {
        // Removes the outline child before this text leaves its parent.
        mOutline.detachSelf();
        return super.detachSelf();
    }

    public void setOutlineColor(Color pColor) {
        mOutline.setColor(pColor);
    }

    public void changeText(CharSequence pText) {
        super.setText(pText);
        mOutline.setText(pText);
    }

    public void setHorizontalAlign(HorizontalAlign pAlign) {
        super.setHorizontalAlign(HorizontalAlign.CENTER);
        mOutline.setHorizontalAlign(HorizontalAlign.CENTER);
    }
}
