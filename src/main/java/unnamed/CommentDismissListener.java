package unnamed;

import com.ralnetec.fragments.CommentsFragment;

public class CommentDismissListener implements CancelListener {
    final CommentsFragment fragment;
    final ShareWithDialogFragment doneCallback;

    public CommentDismissListener(CommentsFragment fragment, ShareWithDialogFragment doneCallback) {
        this.fragment = fragment;
        this.doneCallback = doneCallback;
    }

    /**
     * Dismissing the dialog closes it with no other action.
     */
    @Override
    public void onCancel() {
        doneCallback.dismiss();
    }
}
