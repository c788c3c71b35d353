/*
 * Hand sprite that acts out taps by looping scale animations. Each method first waits for the
 * given interval at full size. It then shrinks to 0.7 and back: once for oneClick, twice for
 * doubleClick, or staying shrunk for 3 seconds for hold.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class Hand extends Sprite {

    boolean mClick, mClickTwice;

    float mInterval, mTimePoint;



    public Hand(final float pX, final float pY) {
        super(pX, pY, AllTextures.Hand, MainActivity._main.getVertexBufferObjectManager());



    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        if(mClick) if((MainActivity._main.getEngine().getSecondsElapsedTotal()-mTimePoint>mInterval)){
        }
    }

    public void oneClick( float pInterval){
        // The shrink pulls toward a point 25 units above the current scale centre. Calling any of
        // these methods again moves the centre a further 25 and registers another loop beside any
        // earlier one.
        setScaleCenter(getScaleCenterX(), getScaleCenterY()-25);
        // One cycle takes pInterval plus 0.6 seconds, so an interval of 1 gives a 1.6 second
        // period.
        registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(pInterval, 1f, 1f), new ScaleModifier(0.3f, 1f, 0.7f), new ScaleModifier(0.3f, 0.7f, 1f))));
    }
    public void doubleClick( float pInterval){
        setScaleCenter(getScaleCenterX(), getScaleCenterY()-25);
        // The period is pInterval plus 1.2 seconds.
        registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(pInterval, 1f, 1f), new ScaleModifier(0.3f, 1f, 0.7f), new ScaleModifier(0.3f, 0.7f, 1f),
                new ScaleModifier(0.3f, 1f, 0.7f), new ScaleModifier(0.3f, 0.7f, 1f))));
    }

    public void hold( float pInterval){
        setScaleCenter(getScaleCenterX(), getScaleCenterY()-25);
        // The period is pInterval plus 3.6 seconds.
        registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(pInterval, 1f, 1f), new ScaleModifier(0.3f, 1f, 0.7f), new ScaleModifier(3f, 0.7f, 0.7f),
                new ScaleModifier(0.3f, 0.7f, 1f))));
    }


}
