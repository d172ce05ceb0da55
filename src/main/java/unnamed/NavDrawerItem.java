package unnamed;

/**
 * A row of the navigation drawer: its title and the count shown beside it.
 */
public abstract class NavDrawerItem {

    public abstract String getTitle();

    public abstract int getCount();
}
