/* Stand-in for the AndEngine engine: the sound manager (nothing is played, so it holds nothing). */
package org.andengine.audio.sound;

public class SoundManager {
}
