/*
 * Relation rules MarkerManager uses to decide which markers open on a touch.
 */
package rallezo.thecookies.entity.Sprites.buttons.markers.utils;

public enum eMarkerRelationType {
	SINGLE_ACTIVE, SEQUENCED_ACTIVE
}
