/*
 * A pooled key sprite that sits on a static circular physics body, wobbles on a repeating timer
 * and, when picked up, unlocks the colored platform it was handed. init must run before any other
 * call: it fetches the physics world, stores the platform and position, builds the body and starts
 * the wobble loop. pickup opens the platform only while it reports closed, spawning a short
 * fade-up copy of the key. remove tears down the body and connector and detaches the sprite.
 */
package rallezo.thecookies.entity.Sprites.Platforms.Keys;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColor;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class KeyColor extends Sprite implements Constants {
    private Body mBody;
    private PhysicsWorld mPhysicsWorld;
    private ITextureRegion mTexture;
    private PhysicsConnector mPhysicsConnector;
    private PlatformColor mPlatform;
    private float mX, mY;

    /**
     * Position is left at the origin here because init places the key, so a pooled instance can be
     * reused at a new spot.
     */
    public KeyColor(TextureRegion pTextureRegion) {
        super(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
    }

    public void init(float x, float y, PlatformColor platform) {
        mPhysicsWorld = Game.getPhysicsWorld();

        mPlatform = platform;
        mX = x;
        mY = y;

        setPosition(mX, mY);
        // The texture is kept so the copy drawn on pickup uses the same image.
        mTexture = getTextureRegion();
        createPhysics();
        // Pause, then a short wobble, repeated forever; a recycled key drops its old loop first.
        clearEntityModifiers();
        // The pause before each wobble is 7 seconds plus the current platform number, e.g.
        // platform number 3 gives 10 seconds still, then 1.7 seconds swinging between 20 and -14
        // degrees.
        registerEntityModifier(
                new LoopEntityModifier(
                        new SequenceEntityModifier(
                                new RotationModifier(7 + Game.getPlatformNumber(), 0, 0),
                                new RotationModifier(0.3f, 0, 20),
                                new RotationModifier(0.5f, 20, -14),
                                new RotationModifier(0.4f, -14, 10),
                                new RotationModifier(0.3f, 10, -6),
                                new RotationModifier(0.2f, -6, 0)
                        )));
    }

    private void createPhysics(){
        // A static body is not moved by the simulation, so the key stays where init put it.
        mBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this,
                BodyDef.BodyType.StaticBody, STAR_FIXTURE_DEF);
        mPhysicsConnector = new PhysicsConnector(this, mBody, true, true);
        // remove undoes this registration, and it unregisters the connector before destroying the
        // body so nothing keeps syncing the sprite to a freed body.
        mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
        // The user data pairs a "KEY" tag with this object, so code that reads a body's user data
        // can tell it is a key and reach this instance.
        mBody.setUserData(new Object[] {"KEY", this});
    }

    private void animatePickedKey() {
        // The copy's deadline is 0.5 s from now, matching the 0.5 s move and fade, so it is
        // detached once fully transparent.
        final float timetodead = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.5f;
        //Get a sprite of a key
        Sprite pickedKey = new Sprite(mX, mY, mTexture, MainActivity._main.getVertexBufferObjectManager()) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if(timetodead < MainActivity._main.getEngine().getSecondsElapsedTotal()) {
                    // The detach is posted to the update thread, not done inline, so the sprite is
                    // not pulled from its parent in the middle of its own update call.
                    MainActivity._main.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            detachSelf();
                        }
                    });
                }
            }
        };
        //Attach it
        Game.getScene().attachChild(pickedKey);
        // Fade it out and move up y - 90
        pickedKey.registerEntityModifier(
                new ParallelEntityModifier(
                        new MoveYModifier(0.5f, this.getY(), this.getY() - 90),
                        new AlphaModifier(0.5f, 1, 0)));
    }

    public void pickup() {
        // A second pickup after the platform is open does nothing: no animation, no sound.
        if(mPlatform.getCloseState()) {
            //If locked, open it
            animatePickedKey();
            mPlatform.open();
            if(MainActivity._main.isSound()) AllTextures.mUnlock.play();
        }
    }

    public Body getBody() {
        return mBody;
    }
    public void pause() {
        // Ignoring updates also halts the entity modifiers, so the wobble freezes until unpause.
        setIgnoreUpdate(true);
    }

    public void unpause() {
        setIgnoreUpdate(false);
    }

    public void remove() {
        // Exceptions and errors are logged and swallowed, so each subclass's remove still goes on
        // to recycle the key into its pool.
        try {
            mBody.setActive(false);
            mBody.setAwake(false);
            mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
            mPhysicsWorld.destroyBody(mBody);
            detachChildren();
            detachSelf();
        } catch (Exception e) {
            Log.e("Key","Recycle Exception",e);
        } catch (Error e) {
            Log.e("Key","Recycle Error",e);
        }
    }
}
