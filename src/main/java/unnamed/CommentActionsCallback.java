/*
 * Handles the choices of a share dialog for one game on the comments screen. The two share actions
 * delegate to CommentsFragment's static helpers with the stored position and game. Every choice,
 * including postponing, then dismisses the dialog.
 */
package unnamed;

import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.Game;

public class CommentActionsCallback implements GameOptionsListener {
    final CommentsFragment fragment;
    /**
     * Row index of the game, passed unchanged to both share helpers.
     */
    final int position;
    final Game game;
    final ShareWithDialogFragment dialog;

    public CommentActionsCallback(CommentsFragment fragment, int position, Game game, ShareWithDialogFragment dialog) {
        this.fragment = fragment;
        this.position = position;
        this.game = game;
        this.dialog = dialog;
    }

    @Override
    public void onShareFacebook() {
        CommentsFragment.shareOnFacebook(fragment,position, game);
        dialog.dismiss();
    }

    @Override
    public void onShareTwitter() {
        CommentsFragment.shareOnTwitter(fragment,position, game);
        dialog.dismiss();
    }

    @Override
    public void onShareLater() {
        dialog.dismiss();
    }
}
