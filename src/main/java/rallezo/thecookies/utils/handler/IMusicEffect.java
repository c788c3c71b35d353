/*
 * Lets MusicEffectList stop a running music effect through unregister.
 */
package rallezo.thecookies.utils.handler;

public interface IMusicEffect {
	public void unregister();
}
