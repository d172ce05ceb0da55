/*
 * Click handler that starts a Facebook share by passing the stored fragment to
 * ShareFacebookFragment's static performShare.
 */
package unnamed;

import android.view.View;

import com.ralnetec.fragments.ShareFacebookFragment;

public class ShareFacebookClickListener implements View.OnClickListener {

    final ShareFacebookFragment shareFacebookFragment;

    public ShareFacebookClickListener(ShareFacebookFragment shareFacebookFragment) {
        super();
        this.shareFacebookFragment = shareFacebookFragment;
    }

    @Override
    public void onClick(View v) {
        ShareFacebookFragment.performShare(shareFacebookFragment);
    }

}
