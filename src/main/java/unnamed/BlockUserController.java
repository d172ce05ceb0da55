/*
 * Chooses between blocking and unblocking the chat user of the attached ConversationFragment, then
 * sends the request through UsersApi. It passes itself to the matching callback so that callback
 * can reach the fragment. setFragment must be called before any other method, since each one reads
 * fragment.
 */
package unnamed;

import com.ralnetec.fragments.ConversationFragment;
import com.ralnetec.models.User;

public class BlockUserController {
	ConversationFragment fragment;

	public BlockUserController() {
		super();
	}

	public void toggleBlock() {

		// Without a chat user, nothing is sent.
		if (fragment.getChatUser() != null) {
			if (fragment.getChatUser().isIs_blocked()) {

				unblockUser();

			} else {

				blockUser();

			}
		}
	}

	public void setFragment(final ConversationFragment fragment) {
		this.fragment= fragment;

	}

	public void blockUser() {
		// Both requests use UsersApi.blockUser and differ only in the is_blocked flag and the
		// callback.
		User.Blocked blocked = fragment.getChatUser().createBlocked();
		blocked.is_blocked = true;
		UsersApi.blockUser(fragment.getChatUser().getId().longValue(), blocked,
				new BlockUserCallback(this));
	}

	public void unblockUser() {
		User.Blocked blocked = fragment.getChatUser().createBlocked();
		blocked.is_blocked = false;
		UsersApi.blockUser(fragment.getChatUser().getId().longValue(), blocked,
				new UnblockUserCallback(this));

	}
}
