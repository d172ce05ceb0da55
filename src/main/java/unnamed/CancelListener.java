package unnamed;

/**
 * Told when ShareWithDialogFragment is dismissed.
 */
public interface CancelListener {
    void onCancel();
}
