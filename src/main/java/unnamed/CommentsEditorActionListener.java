/*
 * Submits the comment when the keyboard's send action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralnetec.fragments.CommentsFragment;

public class CommentsEditorActionListener implements TextView.OnEditorActionListener {
    final CommentsFragment fragment;
    public CommentsEditorActionListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the send action is consumed. Returning false for any other action lets the editor
        // apply its default handling, such as moving focus or closing the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            fragment.submitComment();
            handled = true;
        }
        return handled;
    }
}
