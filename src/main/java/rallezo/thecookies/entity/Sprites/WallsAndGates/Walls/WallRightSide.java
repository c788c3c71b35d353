/*
 * A wall strip 9 units wide at x 731, running vertically from from to to.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Walls;

public class WallRightSide extends Wall {
	public WallRightSide(float from, float to) {
		super(743 - 12, from, 9, to - from);
	}
}
