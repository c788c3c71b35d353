/*
 * Keeps markers in the order they were added and, when one is touched, opens or closes each
 * registered marker according to the relation type.
 */
package rallezo.thecookies.entity.Sprites.buttons.markers;

import java.util.ArrayList;

import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerRelationType;

public class MarkerManager {
	private ArrayList<Marker> mMarkers;
	private eMarkerRelationType mType;

	public MarkerManager(eMarkerRelationType pRelationType) {
		mMarkers = new ArrayList<Marker>();

		mType = pRelationType;
	}

	public void addMarker(Marker pMarker) {
		mMarkers.add(pMarker);

		pMarker.setManager(this);
	}

	/**
	 * SINGLE_ACTIVE opens only the touched marker and closes the rest; SEQUENCED_ACTIVE opens
	 * every marker up to and including it and closes those after it, so touching the third of four
	 * opens three and closes the fourth.
	 */
	public void applyChanges(IMarker pMarker) {
		switch (mType) {
		case SINGLE_ACTIVE:
			for (int i = 0; i < mMarkers.size(); i++) {
				if (pMarker != mMarkers.get(i)) {
					mMarkers.get(i).close();
				} else {
					mMarkers.get(i).open();
				}
			}
			break;
		case SEQUENCED_ACTIVE:
			boolean zFound = false;

			for (int i = 0; i < mMarkers.size(); i++) {
				if (!zFound) {
					if (pMarker != mMarkers.get(i)) {
						mMarkers.get(i).open();
					} else {
						zFound = true;
						mMarkers.get(i).open();
					}
				} else {
					mMarkers.get(i).close();
				}

			}
			break;
		}
	}
}
