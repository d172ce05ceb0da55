/*
 * Returns the child View found at a given index.
 */
package unnamed;

import android.view.View;

public interface ChildViewProvider {
    public View getChildView(int index);
}
