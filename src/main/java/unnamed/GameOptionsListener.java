package unnamed;

/**
 * The three choices of ShareWithDialogFragment.
 */
public interface GameOptionsListener {
    void onShareFacebook();

    void onShareTwitter();

    void onShareLater();
}
