/* Stand-in for the AndEngine engine: a text, sized by its font (widest line x number of lines). */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

public class Text extends RectangularShape {
    private final IFont mFont;
    private final int mCharactersMaximum;
    private final boolean mUpdate;
    private CharSequence mText;
    private HorizontalAlign mHorizontalAlign = HorizontalAlign.LEFT;
    private float[] mLineWidths = new float[0];

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText == null ? 0 : pText.length(), pVertexBufferObjectManager, true);
    }

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
            final VertexBufferObjectManager pVertexBufferObjectManager, final boolean pUpdate) {
        this(pX, pY, pFont, pText, pText == null ? 0 : pText.length(), pVertexBufferObjectManager, pUpdate);
    }

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
            final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager, true);
    }

    /** The trailing flag of the game's engine version is only kept. */
    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText,
            final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager,
            final boolean pUpdate) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        mUpdate = pUpdate;
        setText(pText);
    }

    public IFont getFont() { return mFont; }
    public CharSequence getText() { return mText; }
    public int getCharactersMaximum() { return mCharactersMaximum; }
    public boolean isUpdateFlag() { return mUpdate; }
    public HorizontalAlign getHorizontalAlign() { return mHorizontalAlign; }
    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { mHorizontalAlign = pHorizontalAlign; }
    /** Width of each line (for alignment inside getWidth()). */
    public float[] getLineWidths() { return mLineWidths.clone(); }

    /**
     * Re-measures the text; rotation and scale centres move to the new middle. A text longer than the capacity is
     * kept as it is (the stock engine would throw; the game can exceed it, e.g. the shop's credit count).
     */
    public void setText(final CharSequence pText) {
        mText = pText == null ? "" : pText;
        final String[] lines = mText.toString().split("\n", -1);
        mLineWidths = new float[lines.length];
        float width = 0;
        for (int i = 0; i < lines.length; i++) {
            mLineWidths[i] = mFont == null ? 0 : mFont.measureText(lines[i]);
            width = Math.max(width, mLineWidths[i]);
        }
        final float height = mFont == null ? 0 : lines.length * mFont.getLineHeight();
        setSize(width, height);
        setRotationCenter(width * 0.5f, height * 0.5f);
        setScaleCenter(width * 0.5f, height * 0.5f);
    }
}
