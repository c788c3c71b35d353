/*
 * The tappable backing sprite placed 45 units above a rotating platform; a finished tap on it asks
 * that platform to turn. Instances are pooled: create reuses or allocates one and binds it to its
 * platform, and remove detaches it and returns it to the pool.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.pool.GenericPool;

public class PlatformRotatingBack extends Sprite implements Constants {
    private PlatformRotating mPlatform = null;

    public PlatformRotatingBack() {
        super(0, 0, AllTextures.PlatformGrayBack, MainActivity._main.getVertexBufferObjectManager());
    }

    public void init(PlatformRotating platform) {
        setPosition(platform.getX(), platform.getY() - 45f);
        mPlatform = platform;
        // Nothing here changes per frame, so updates are switched off.
        setIgnoreUpdate(true);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        boolean playing = false;
        // Outside game part 0 the touch is refused by returning false; inside it the touch is
        // claimed, but only the finger's release starts a turn, so a press or drag alone does
        // nothing.
        if(Game.getGamePart() == 0) playing = true;
        else return false;

        if(pSceneTouchEvent.isActionUp()){
            mPlatform.setRotationSmoothly();
        }
        return playing;
    }

    public void remove() {
        // Failures while detaching or recycling are only logged, so the rotating platform's remove
        // can still finish.
        try {
            detachSelf();
            PlatformRotatingBackPool.recyclePoolItem(this);
        } catch (Exception e) {
            Log.e("PlatformBack", "Recycle Exception", e);
        } catch (Error e) {
            Log.e("PlatformBack", "Recycle Error", e);
        }
    }

    //Pool
    private static final GenericPool<PlatformRotatingBack> PlatformRotatingBackPool = new GenericPool<PlatformRotatingBack>() {
        @Override
        protected PlatformRotatingBack onAllocatePoolItem() {
            return new PlatformRotatingBack();
        }
    };

    public static PlatformRotatingBack create(PlatformRotating platform) {
        PlatformRotatingBack platform_back = PlatformRotatingBackPool.obtainPoolItem();
        platform_back.init(platform);
        return platform_back;
    }
}
