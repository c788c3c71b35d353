/*
 * Interface of three no-argument void hooks: load, unload and setPreference.
 */
package rallezo.thecookies.Scenes;

public interface ISceneCreator
{
	void load();
	void unload();
	void setPreference();
}
