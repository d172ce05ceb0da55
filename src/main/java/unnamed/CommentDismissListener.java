/*
 * Closes the given share dialog when the cancel callback fires; nothing else on the comments
 * screen changes.
 */
package unnamed;

import com.ralnetec.fragments.CommentsFragment;

public class CommentDismissListener implements CancelListener {
    final CommentsFragment fragment;
    final ShareWithDialogFragment dialog;

    public CommentDismissListener(CommentsFragment fragment, ShareWithDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
