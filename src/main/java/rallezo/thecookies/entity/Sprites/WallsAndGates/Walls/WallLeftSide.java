/*
 * A wall strip 9 units wide at x 0, running vertically from from to to.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Walls;

public class WallLeftSide extends Wall {
	public WallLeftSide(float from, float to) {
		super(0, from, 9, to - from);
	}
}
