/*
 * Picks how a Marker animates: by scale, by visibility, or by sliding.
 */
package rallezo.thecookies.entity.Sprites.buttons.markers.utils;

public enum eMarkerType {
	SCALED, VISIBLED, MOVED
}
