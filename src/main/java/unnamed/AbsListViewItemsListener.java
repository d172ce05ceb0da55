/*
 * Receives the positions that a list dismiss animation reports and removes each of those rows in
 * turn from the owning fragment's adapter.
 */
package unnamed;

import android.widget.AbsListView;

class AbsListViewItemsListener implements ScrollListener {
        final ProfileMoreFragment fragment;
        AbsListViewItemsListener(ProfileMoreFragment fragment) {
            this.fragment=fragment;
        }


    @Override
    public void onDismiss(AbsListView view, int[] items) {
        for (int i : items) {
            fragment.removeRow(i);
        }
    }

}
