/*
 * Attaches a ScrollDirectionListener to a ListView so scroll moves reach the given callback.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollBinder {

	public static void bindScrollListener(ListView listView, final ScrollDirectionCallback callback) {
		listView.setOnScrollListener(new ScrollDirectionListener(callback));
	}

}
