/*
 * Spider sprite hanging on a thread drawn as a 1-wide rectangle, which is scaled from its top edge
 * and starts at 5% of its height. down grows the thread to full length and drops the spider in 2
 * seconds. up shrinks the thread and climbs the spider back to its starting y in 1.76 seconds.
 * When either finishes, blinking resumes and onStart is set. attachOn adds the thread before the
 * spider, so the spider is drawn over it.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;

public class SpiderOnCobweb extends AnimatedSprite {
    Rectangle mCobweb;
    boolean onStart;
    float mY;

    public SpiderOnCobweb(final float pX, final float pY, float pCobwebHeight) {
        super(pX, pY, AllTextures.spider, MainActivity._main.getVertexBufferObjectManager());
        // The thread starts 9 units right of and 12 units below the spider's origin. Its full
        // height is pCobwebHeight.
        mCobweb = new Rectangle(pX+9, pY+12, 1, pCobwebHeight, MainActivity._main.getVertexBufferObjectManager());
        mCobweb.setColor(new Color(1f, 1f, 1f, 0.75f));
        // A scale centre of (0, 0) makes the thread grow and shrink from its top end, where it is
        // anchored.
        mCobweb.setScaleCenter(0, 0);
        mCobweb.setScaleY(0.05f);
        onStart = true;
        mY = pY;
    }

    public void attachOn(Entity pParent){
        pParent.attachChild(mCobweb);
        pParent.attachChild(this);
    }

    public void blinking(){
        // The spider holds frame 0 for 2000, 4000, 100 and 3000 ms between quick 1-2-1 blinks, and
        // loops forever.
        animate(new long[] {2000,30,50,30,  4000,30,50,30,  100,30,50,30, 3_000},
                new int[] {0,1,2,1,  0,1,2,1,  0,1,2,1, 0}, -1);
    }

    public void down(){
        // stopAnimation(0) freezes the spider on its resting frame before the drop.
        stopAnimation(0);
        // The growth starts from the current scale, so an interrupted climb continues smoothly
        // into the drop.
        mCobweb.registerEntityModifier(new ScaleModifier(2f, 1f,1f, mCobweb.getScaleY(), 1f, EaseBackOut.getInstance()));
        // The spider drops to the thread height minus 2 below its start y, so it ends at the
        // thread's tip in step with the thread's growth; an unfinished climb is dropped first.
        clearEntityModifiers();
        registerEntityModifier(new MoveYModifier(2f, getY(), mY + mCobweb.getHeight()-2, EaseBackOut.getInstance()){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                blinking();
                onStart = false;
            }
        });
    }


    public void up() {
        stopAnimation(0);
        // The thread shrinks over the same 1.76 seconds as the climb, so the spider and the
        // thread's tip move together.
        mCobweb.registerEntityModifier(new ScaleModifier(1.76f, 1f,1f, mCobweb.getScaleY(), 0.05f));
        // The climb uses frames 3 to 6 at 110 ms each, which is 880 ms per pass, and repeats a set
        // number of times rather than forever.
        animate(new long[] {110,110,110,110,  110,110,110,110},
                new int[] {3,4,3,0,  5,6,5,0}, 1);
        registerEntityModifier(new MoveYModifier(1.76f, getY(), mY){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                blinking();
                onStart = true;
            }
        });
    }


    /**
     * The flag changes only when a move finishes. It is false after a drop ends and true at
     * construction or after a climb; during either move it keeps its previous value.
     */
    public boolean onStart() {
        return onStart;
    }
}
