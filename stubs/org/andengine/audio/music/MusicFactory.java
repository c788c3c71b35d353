/* Stand-in for the AndEngine engine: makes music from an asset (the asset must exist; nothing is decoded). */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath)
            throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Music(pMusicManager, pAssetPath);
    }
}
