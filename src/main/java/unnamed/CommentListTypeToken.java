/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic type List of comments,
 * which erasure would otherwise hide at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.CommentsFragment;
import com.ralnetec.models.CommentsPagination;

import java.util.List;

public class CommentListTypeToken extends TypeToken<List<CommentsPagination.Comment>> {
    final CommentsFragment fragment;

    public CommentListTypeToken(CommentsFragment commentsFragment) {
        this.fragment = commentsFragment;
    }
}
