/*
 * Holds comment text; Java serialization and Gson's default settings both skip the transient
 * fragment reference.
 */
package unnamed;

import com.ralnetec.fragments.CommentsFragment;

public class CommentRequest {
    final transient CommentsFragment fragment;
    public String text;

    public CommentRequest(CommentsFragment fragment) {

        this.fragment = fragment;
    }
}
