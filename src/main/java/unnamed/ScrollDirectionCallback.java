/*
 * Receives scroll moves; ScrollDirectionListener passes positive deltas for up and negative deltas
 * for down.
 */
package unnamed;

public interface ScrollDirectionCallback {
	public void onScrollUp(int delta);
    public void onScrollDown(int delta);
}
