/*
 * Touchable lamp whose glow is a separate sprite that callers attach through getLight. Releasing a
 * touch on the lamp toggles the glow. Above level 7 it also darkens or lights the game field and
 * its sides through Game's static fields. The constructor registers the lamp with Game.mGameScene,
 * so that scene must exist first.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Lamp extends Sprite {

    boolean on;
    Sprite mLight;

    public Lamp(final float pX, final float pY) {
        super(pX, pY, AllTextures.Lamp, MainActivity._main.getVertexBufferObjectManager());

        // The glow sits 30 units left of and 100 units above the lamp, drawn yellow at 10% alpha.
        mLight = new Sprite(pX-30, pY-100, AllTextures.LampLight, MainActivity._main.getVertexBufferObjectManager());
        mLight.setColor(new Color(1f, 1f, 0f, 0.1f));

        // The glow pulses between 0.95 and full scale, taking 3 seconds each way. It only moves
        // while the lamp is on, because off() makes the glow ignore updates.
        mLight.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
                new ScaleModifier(3f, 0.95f, 1f, 0.95f, 1f),
                new ScaleModifier(3f, 1f, 0.95f, 1f, 0.95f)
        )));

        off();
        Game.mGameScene.registerTouchArea(this);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the finger lifting toggles the lamp. Every touch event returns true, so down and
        // move events are consumed too.
        if(pSceneTouchEvent.isActionUp()){
            if(on){
                off();
                // Turning the lamp off darkens the field and the sides. Turning it on lights the
                // field and the left side to 0.25.
                if(MainActivity._main.getLevel()>7){
                    Game.mFieldGame.goDark(true);
                    Game.mFieldSides.goDark(false, true, true);
                }} else {
                on();
                if(MainActivity._main.getLevel()>7){
                Game.mFieldGame.setLight(0.25f);
                Game.mFieldSides.setLeftLight(0.25f);
                }
            }
        }
        return true;
    }

    public void on() {
        mLight.setIgnoreUpdate(false);
        mLight.setVisible(true);
        on = true;

    }

    public void off() {
        mLight.setIgnoreUpdate(true);
        mLight.setVisible(false);
        on = false;
    }

    /**
     * Only the glow is detached. The lamp sprite and its touch area stay in place.
     */
    public void remove() {
        mLight.detachSelf();
    }

    public Sprite getLight() {
        return mLight;
    }
}
