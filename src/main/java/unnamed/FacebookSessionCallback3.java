/*
 * Reacts to an opened Facebook session on the share screen. While isLoaded is false, it posts a
 * feed share built from the fragment's share text and the game's share URL. Once isLoaded is set,
 * it goes straight to postShareToFacebook.
 */
package unnamed;

import com.facebook.Session;
import com.ralnetec.fragments.ShareFacebookFragment;

public class FacebookSessionCallback3 implements SessionListener {

    final ShareFacebookFragment shareFacebookFragment;

    public FacebookSessionCallback3(ShareFacebookFragment shareFacebookFragment) {
        super();
        this.shareFacebookFragment = shareFacebookFragment;
    }

    @Override
    public void onSessionOpened(Session currentSession) {
        // ShareResultCallback2 sets isLoaded after a feed share succeeds, so later session
        // openings skip to the post step.
        if (!shareFacebookFragment.isLoaded) {
            FacebookShareHelper.shareFeed(shareFacebookFragment.getActivity(), currentSession, ShareFacebookFragment.getShareText(shareFacebookFragment).getText().toString(),
                    shareFacebookFragment.gameModel.getGameShareUrl(), new ShareResultCallback2(this));
        } else {
            shareFacebookFragment.postShareToFacebook();
        }
    }
}
