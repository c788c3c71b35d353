/* Stand-in for the AndEngine engine: makes a sound from an asset (the asset must exist; nothing is decoded). */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
            throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Sound(pAssetPath);
    }
}
