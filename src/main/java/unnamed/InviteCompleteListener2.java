/*
 * Reports the outcome of the Facebook invite dialog opened by InviteSessionCallback2. Errors,
 * including a cancelled operation, are logged. A result bundle carrying a "request" id means the
 * invite went out and a short toast says so; a bundle without one is logged as cancelled.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class InviteCompleteListener2 implements WebDialog.OnCompleteListener{

    final InviteSessionCallback2 callback;

    InviteCompleteListener2(InviteSessionCallback2 callback){

        this.callback = callback;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // facebook error
        if (error != null) {

            if (error instanceof FacebookOperationCanceledException) {
                Log.e("1Mind", "Invite friends Facebook request cancelled");
            } else {
                Log.e("1Mind", "Invite friends Facebook request cancelled");
            }
        } else {
            final String requestId = values.getString("request");
            // The toast uses the application context, reached through the callback's fragment.
            if (requestId != null) {

                // notify the user
                Toast.makeText(callback.fragment.getActivity().getApplicationContext(), "Invite sent successfully", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("1Mind", "Invite friends Facebook request cancelled");
            }
        }
    }
}
