package unnamed;

/**
 * Implemented by the activity that hosts NotificationsFragment.
 */
public interface NotificationsFragmentListener {
}
