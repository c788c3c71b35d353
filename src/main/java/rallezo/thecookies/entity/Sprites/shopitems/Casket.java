/*
 * Abstract rune combination lock drawn as a casket sprite that starts shrunk to 0.2 and closed.
 * Tapping it enlarges it to full size and marks it open, and only then do its nine buttons act:
 * one shrinks it back, seven cycle the digits of a seven-place code from 1 to 6 and show the
 * matching rune frame, and the key compares the code with the stored rune code. On a match the key
 * calls openCap; on a miss it resets the code and shakes the casket. Subclasses supply
 * onButtonActionDown and may override openCap, onIncrease and onDecrease. registerTouchAreasOn
 * must be called before any of it receives touches.
 */
package rallezo.thecookies.entity.Sprites.shopitems;

import java.util.ArrayList;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.buttons.Button;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackIn;

public abstract class Casket extends org.andengine.entity.sprite.Sprite{
    /**
     * These mirror the last values passed to setPosition and setScale(float); mScale is the size
     * that decrease returns to.
     */
    protected float mX, mY, mScale;

    private int[] mCode;
    private boolean isOpen;
    private ArrayList<AnimatedSprite> mRunes;
    private ArrayList<Button> mButtons;

    public Casket(float pX, float pY) {
        super(pX, pY, AllTextures.casket, MainActivity._main.getVertexBufferObjectManager());
        mX = pX;
        mY = pY;

        mRunes = new ArrayList<>();
        mButtons = new ArrayList<>();

        // One digit per rune, each kept in 1..6; all 1s matches frame 0, the frame each rune
        // starts on.
        mCode = new int[]{1,1,1,1,1,1,1};
        isOpen = false;

        this.setScale(0.2f);

        Button zDecrease = new Button(31, 54, AllTextures.button_round_mini_malachite){
            @Override
            protected void onActionDown() {
                if (isOpen) onButtonActionDown(this);
            }
            @Override
            protected void onActionUp() {
                if (isOpen) decrease();
            }
        };
        zDecrease.attachIcon(9,-1,AllTextures.icon_loupe);
        mButtons.add(zDecrease);
        attachChild(zDecrease);

        Button zKey = new Button(268, 92, AllTextures.button_round_mini_malachite){
            @Override
            protected void onActionDown() {
                if (isOpen) onButtonActionDown(this);
            }
            @Override
            protected void onActionUp() {
                if (isOpen) {
                    // The digits are joined into a string, e.g. {2,1,1,1,1,1,6} gives "2111116",
                    // and compared with the saved code.
                    if (Data.getRuneCode().equalsIgnoreCase("" + mCode[0] + mCode[1] + mCode[2] + mCode[3] + mCode[4] + mCode[5] + mCode[6])) openCap();
                    else {
                        // The code resets at once, while the rune images return to frame 0 in
                        // stages as each step of the shake below finishes.
                        for (int i = 0; i < 7; i++) mCode[i] = 1;
                        // Shake lasting about 0.3 s: right by 15, across to 15 left, back to 15
                        // right, then home. getX() is read when the sequence is built, so the
                        // casket ends at its starting x.
                        if (isOpen) registerEntityModifier(new SequenceEntityModifier(
                                new MoveXModifier(0.05f, getX(), getX() + 15) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        super.onModifierFinished(pItem);
                                        mRunes.get(0).stopAnimation(0);
                                    }
                                },
                                new MoveXModifier(0.1f, getX() + 15, getX() - 15) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        super.onModifierFinished(pItem);
                                        mRunes.get(1).stopAnimation(0);
                                        mRunes.get(2).stopAnimation(0);
                                    }
                                },
                                new MoveXModifier(0.1f, getX() - 15, getX() + 15) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        super.onModifierFinished(pItem);
                                        mRunes.get(3).stopAnimation(0);
                                        mRunes.get(4).stopAnimation(0);
                                    }
                                },
                                new MoveXModifier(0.05f, getX() + 15, getX(), EaseBackIn.getInstance()) {
                                    @Override
                                    protected void onModifierFinished(IEntity pItem) {
                                        super.onModifierFinished(pItem);
                                        mRunes.get(5).stopAnimation(0);
                                        mRunes.get(6).stopAnimation(0);
                                    }
                                }
                        ));
                    }
                }
            }
        };
        zKey.attachIcon(0,0,AllTextures.casket_key);
        mButtons.add(zKey);
        attachChild(zKey);

        for (int i =0; i<7; i++){
            final int index = i;
            // Rune buttons sit every 66 px from x 69 and runes from x 47, e.g. i = 3 puts the
            // button at 267 and the rune at 245.
            Button zButton = new Button(69+i*66, 285, AllTextures.button_round_mini_malachite) {
                @Override
                protected void onActionDown() {
                    if (isOpen) onButtonActionDown(this);
                }

                @Override
                protected void onActionUp() {
                    if (isOpen) {
                        // Wraps after 6, so 6 becomes 1. The frame shown is the code minus 1, so a
                        // code of 2 shows frame 1.
                        if (mCode[index] < 6) mCode[index]++;
                        else mCode[index] = 1;
                        mRunes.get(index).stopAnimation(mCode[index] - 1);
                    }
                }
            };
            mButtons.add(zButton);
            attachChild(zButton);

            AnimatedSprite zRune = new AnimatedSprite(47+i*66, 179, AllTextures.runes,
                    MainActivity._main.getVertexBufferObjectManager());
            zRune.setScale(0.7f);
            // Runes never animate; stopAnimation only picks which frame is shown.
            zRune.setIgnoreUpdate(true);
            zRune.stopAnimation(0);
            mRunes.add(zRune);
            attachChild(zRune);
        }
    }


    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only enlarges the casket while it is closed; returning false leaves the touch unconsumed
        // for other touch areas.
        if (pSceneTouchEvent.isActionUp()) {
            if (!isOpen) increase();
        }
        return false;
    }

    @Override
    public void setScale(float pScale) {
        super.setScale(pScale);
        mScale = pScale;
    }

    @Override
    public void setPosition(float pX, float pY){
        super.setPosition(pX, pY);
        mX = pX;
        mY = pY;
    }

    public void openCap(){

    }

    protected abstract void onButtonActionDown(Button pButton);

    public void increase(){
        // Grows from the remembered small scale to full size over 0.3 s. isOpen is set at once, so
        // the buttons respond during the animation.
        this.registerEntityModifier(new ScaleModifier(0.3f, mScale, 1f));
        isOpen = true;
        onIncrease();
    }

    protected void onIncrease(){

    }

    public void decrease(){
        // Shrinks back to mScale over 0.3 s and disables the buttons immediately.
        this.registerEntityModifier(new ScaleModifier(0.3f, 1f, mScale));
        isOpen = false;
        onDecrease();
    }

    protected void onDecrease(){

    }

    public void registerTouchAreasOn(Scene pScene){
        pScene.registerTouchArea(this);
        for (int i = 0; i < mButtons.size(); i++){
            pScene.registerTouchArea(mButtons.get(i));
        }
    }
}
