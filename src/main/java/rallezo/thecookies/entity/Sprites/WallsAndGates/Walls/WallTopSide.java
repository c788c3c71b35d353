/*
 * A wall strip 9 units high at y 0, running horizontally from from to to.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Walls;

public class WallTopSide extends Wall {
	public WallTopSide(float from, float to) {
		super(from, 0, to - from, 9);
	}
}
