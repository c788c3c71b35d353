/*
 * A wall strip 9 units high at y 471, running horizontally from from to to.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Walls;

public class WallDownSide extends Wall {
	public WallDownSide(float from, float to) {
		super(from, 483 - 12, to - from, 9);
	}
}
