package unnamed;

/**
 * Options for hiding a game. forceRefresh is the hidden flag: hideGame sets it to true, un-hiding
 * sets it to false. The fragment is not sent.
 */
public class GameFilter {
    final transient BaseGameListFragment fragment;

    public GameFilter(BaseGameListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean forceRefresh;
}
