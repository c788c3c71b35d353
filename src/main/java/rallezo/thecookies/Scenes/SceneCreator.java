/*
 * Static load, unload and setPreference methods whose bodies are empty, so calling them has no
 * effect.
 */
package rallezo.thecookies.Scenes;

public class SceneCreator
{
	public static void load()
	{
	}
	
	public static void unload()
	{
	}
	
	public static void setPreference()
	{
	}
}
