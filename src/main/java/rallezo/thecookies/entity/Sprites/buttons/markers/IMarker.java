/*
 * Open/close contract for markers, with hooks around each transition and a link to the managing
 * MarkerManager.
 */
package rallezo.thecookies.entity.Sprites.buttons.markers;

public interface IMarker {

	public void onStartOpening();

	public void onFinishOpening();

	public void onStartClosing();

	public void onFinishClosing();

	public void open();

	public void close();

	public void setManager(MarkerManager pManager);

}
