/*
 * Draws two thin, faint, parallel lines along the track of a moving platform, to show the path it
 * slides on. The platform's coordinates are multiplied by 31.8, and the lines take the platform's
 * rotation.
 */
package rallezo.thecookies.entity.Sprites.Platforms.misc;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformMoving;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;

public class Rails extends Entity{
	public Rails(PlatformMoving platform) {
		super();
		// The left end is the midpoint minus half the distance; start x 2, finish x 6, distance 4
		// gives 63.6, and the line's length is 127.2.
		Float railsX = ((platform.getStart().x + platform.getFinish().x)/2)*31.8f - ((platform.getDistance()/2)*31.8f);
		Float railsY = ((platform.getStart().y + platform.getFinish().y)/2)*31.8f;
		Rectangle line_1 = new Rectangle(railsX-2, railsY-3, platform.getDistance()*31.8f, 2, MainActivity._main.getVertexBufferObjectManager());
		Rectangle line_2 = new Rectangle(railsX+3, railsY+2, platform.getDistance()*31.8f, 2, MainActivity._main.getVertexBufferObjectManager());
		line_1.setColor(0.8549f,0.6549f,0.2510f,0.25f);
		line_2.setColor(0.8549f,0.6549f,0.2510f,0.2f);
		line_1.setRotation(platform.getRotation());
		line_2.setRotation(platform.getRotation());
		attachChild(line_1);
		attachChild(line_2);
		// The lines never change, so the entity skips per-frame updates.
		setIgnoreUpdate(true);
	}
	public void remove(){
		detachChildren();
		detachSelf();
	}
}
