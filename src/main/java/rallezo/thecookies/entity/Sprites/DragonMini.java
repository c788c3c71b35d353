/*
 * Animated dragon sprite that plays one fixed frame sequence in an endless loop, tinted slightly
 * off-white. goLight later raises all three tint channels in step with the level that MainActivity
 * reports.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.color.Color;

public class DragonMini extends AnimatedSprite {



    private Color mColor;

    private final float mRed = 0.9422f;
    private final float mGreen = 0.9304f;
    private final float mBlue = 0.9951f;


    public DragonMini(float pX, float pY) {
        super(pX, pY, AllTextures.Dragon, MainActivity._main.getVertexBufferObjectManager());
        mColor = new Color(mRed, mGreen, mBlue);


       // Two quick sweeps from frame 0 up to 8 and back, at 75 ms per frame, are followed by
       // slower poses 9 to 13 and 14 to 17 with long holds such as 5000 ms and 6000 ms. Both
       // arrays hold 51 entries and must stay the same length. A loop count of -1 repeats forever.
       animate(new long[]{75,75,75,75, 75,75,75,75, 75, 75, 75, 75,75,75,75,75,
                75,75,75,75, 75,75,75,75, 75, 75, 75, 75,75,75,75,75,
                5000,100,100,100,100, 1500,100,100,100,100, 6000,90,90,90, 3000,90,90,90,4000},

                new int[]{0,1,2,3,4,5,6,7,8,7,6,5,4,3,2,1,0,
                        1,2,3,4,5,6,7,8,7,6,5,4,3,2,1,0,
                        9,10,11,12,13,12,11,10,9,0,
                        14,15,16,17,16,15,14,0}, -1);


        setColor(mColor);
        }

    // Brightens the dragon as the level rises
    public void goLight(){
        int level = MainActivity._main.getLevel();
        // The colour is rebuilt from the fixed base channels each time rather than added to the
        // current tint, so repeated calls at one level give the same colour. For example, at level
        // 4 each channel gains 0.03, so red becomes 0.9722.
        mColor.set(mRed + level * 0.0075f, mGreen+ level * 0.0075f, mBlue+ level * 0.0075f);
        setColor(mColor);
    }
        }
