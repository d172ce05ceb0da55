package unnamed;

/**
 * Told which tab of MyTabs was tapped, before the pager moves to it.
 */
public interface PageSelectionListener {
    void onPageSelected(int position);
}
