/*
 * One click listener for every clickable view in a game row. Each view carries its Game as the
 * default tag and its row position under TAG_ROW_POSITION, and the view id picks which fragment
 * action runs with them. Ids not listed do nothing.
 */
package unnamed;

import android.view.View;

import com.ralnetec.R;
import com.ralnetec.models.Game;
import com.ralnetec.models.User;

class VoteRowClickListener implements View.OnClickListener {
	final BaseGameListFragment fragment;

	VoteRowClickListener(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final Game game = (Game) v.getTag();
		// This Integer is unboxed when passed to the int-taking fragment methods, so any of those
		// branches needs the tag to be present.
		final Integer position = (Integer) v.getTag(R.string.TAG_ROW_POSITION);

		switch (v.getId()) {
		case R.id.profile_author_icon:
			// The author icon also needs the author User under TAG_ROW_OBJECT. The signed-in
			// user's own icon opens their profile in a new task, and anyone else's icon opens the
			// comparison screen with that user.
			User user = (User) v.getTag(R.string.TAG_ROW_OBJECT);
			if (user.getId().equals(AppPreferences.getUser().getId())) {
                fragment.startActivity(ActivityIntents.profileNewTaskIntent(fragment.getActivity()));
			} else {
				fragment.openProfile(user);
			}
			break;
			
        case R.id.thumb_ups:
        case R.id.thumb_ups_count:
        	fragment.likeGame(position, game);
            break;

        case R.id.hide_image_view:
            fragment.hideGame(position, game);
            break;

        case R.id.shares:
        case R.id.shares_count:
            fragment.openShareOptions(position, game);
            break;

        case R.id.comments:
        case R.id.comments_count:
            fragment.openComments(position, game);
            break;

        case R.id.question_text_view:
            fragment.openGame(position, game);
            break;

        case R.id.leftAnswerSelector:
        	// Rate games map the left selector to answer A and the right to B; other games map
        	// left to this and right to that.
        	if (game.isTypeRate()) {
                fragment.rateLeftAnswer(position, game);
            } else {
                fragment.rateThis(position, game);
            }
            break;

        case R.id.rightAnswerSelector:
        	if (game.isTypeRate()) {
                fragment.rateRightAnswer(position, game);
            } else {
                fragment.rateThat(position, game);
            }
            break;

        case R.id.votedSameIndicator:
        	// The two voted indicators only show a short toast and send nothing.
        	ToastUtils.showShortToast("Voted Same");
            break;

        case R.id.votedOppositeIndicator:
        	ToastUtils.showShortToast("Voted Opposite");
            break;
		}
	}
}
