package unnamed;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.CommentsPagination;

import retrofit.RetrofitError;

/**
 * Updates a comment already in the list once its save request returns.
 */
public class CommentSaveListener implements ApiCallback {
    final CommentsFragment fragment;
    final CommentsPagination.Comment comment;
    public CommentSaveListener(CommentsFragment fragment,CommentsPagination.Comment comment) {
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void OnError(RetrofitError error) {
        // On failure the state becomes STATE_ERROR and the list redraws; the comment count is unchanged.
        comment.state = CommentsPagination.Comment.STATE_ERROR;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void OnSuccess(Object result) {
        onCommentSaved((JsonObject) result);
    }

    /**
     * On success the state becomes STATE_RETRIVE_RESPONSE, the game's comment count goes up by
     * one, and the count view shows the new value.
     */
    public void onCommentSaved(JsonObject result) {
        comment.state = CommentsPagination.Comment.STATE_RETRIVE_RESPONSE;
        fragment.adapter.notifyDataSetChanged();
        fragment.game.increaseComments_count();
        TextView commentsCountView = CommentsFragment.getCommentsCountView(fragment);
        commentsCountView.setText(String.valueOf(fragment.game.getCommentsCount()));
    }
}
