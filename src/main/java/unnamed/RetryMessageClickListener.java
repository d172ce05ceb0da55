/*
 * Resends a failed message when its error icon is tapped. The message and its list position come
 * from the view's tags, and the icon is then hidden.
 */
package unnamed;

import android.view.View;

import com.ralnetec.R;
import com.ralnetec.fragments.ConversationFragment;
import com.ralnetec.models.Message;

public class RetryMessageClickListener implements View.OnClickListener {
	final ConversationFragment fragment;
	public RetryMessageClickListener(final ConversationFragment fragment) {
		this.fragment =fragment;
	}
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.error_image_view_right:

			// The tags must hold a Message and an Integer; a null position tag throws on unboxing.
			ConversationFragment.sendMessage(fragment, (Message) v
					.getTag(R.string.TAG_ROW_OBJECT),
					(Integer) v.getTag(R.string.TAG_ROW_POSITION));

			v.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

}
