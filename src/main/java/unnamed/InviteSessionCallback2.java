/*
 * Runs once a Facebook session has opened for DiscoverFragment's invite. It builds a requests
 * dialog for the fragment's activity from the session and the message and title bundle, attaches
 * InviteCompleteListener2 for the outcome and shows it.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

class InviteSessionCallback2 implements SessionListener{

    final DiscoverFragment fragment;
    final Bundle bundle;

    InviteSessionCallback2(DiscoverFragment fragment, Bundle bundle){

        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onSessionOpened(Session session)
    {
        WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(fragment.getActivity(), session, bundle))
                .setOnCompleteListener(new InviteCompleteListener2(this))
                .build();
        requestsDialog.show();
    }
}
