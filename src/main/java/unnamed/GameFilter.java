package unnamed;

/**
 * Options for hiding a game. hideGame sets forceRefresh to true.
 */
public class GameFilter {
    final transient BaseGameListFragment fragment;

    public GameFilter(BaseGameListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean forceRefresh;
}
