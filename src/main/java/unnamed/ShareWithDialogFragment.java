/*
 * Dialog with Facebook, Twitter and later buttons that forwards each tap to the
 * GameOptionsListener given to setActionListener. The later button's visibility comes from
 * newInstance's showLater argument, which onViewCreated reads back. On dismissal the dialog calls
 * the CancelListener's onCancel if one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralnetec.R;

public class ShareWithDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    private LinearLayout facebookButton;
    private LinearLayout twitterButton;
    private CancelListener dismissListener;
    private GameOptionsListener actionListener;
    private Button laterButton;
    /**
     * Starts as false and is replaced from the arguments in onViewCreated.
     */
    private boolean showLater = false;

    private void bindButtons(View parent) {
        facebookButton = (LinearLayout) parent.findViewById(R.id.shareFacebookButton);
        twitterButton = (LinearLayout) parent.findViewById(R.id.shareTwitterButton);
        laterButton = (Button) parent.findViewById(R.id.shareLaterButton);

        // The fragment itself handles all three buttons and tells them apart by id in onClick.
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);
    }

    public static ShareWithDialogFragment newInstance(boolean showLater) {
        ShareWithDialogFragment f = new ShareWithDialogFragment();

        Bundle args = new Bundle();
        // Kept in the arguments so the choice survives recreation; onViewCreated reads the same
        // key.
        args.putBoolean("Share Later key", showLater);

        f.setArguments(args);
        return f;
    }

    private void updateLaterButton() {
        // laterButton stays null until bindButtons runs in onViewCreated.
        if (laterButton != null) {
            if (showLater) {
                laterButton.setVisibility(View.VISIBLE);
            } else {
                laterButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A plain field that is not saved, so a recreated dialog has no dismiss listener until it is
     * set again.
     */
    public void setDismissListener(CancelListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Must be set before any button tap, since onClick calls it with no null check.
     */
    public void setActionListener(GameOptionsListener listener) {
        actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareFacebookButton:
                actionListener.onShareFacebook();
                break;
            case R.id.shareTwitterButton:
                actionListener.onShareTwitter();
                break;
            case R.id.shareLaterButton:
                actionListener.onShareLater();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_with, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing with no listener set is allowed and only runs the base class's handling.
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the title area from the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        bindButtons(view);

        // Defaults to false when the argument is missing.
        showLater = getArguments().getBoolean("Share Later key", false);
        // Runs after bindButtons, so laterButton exists when its visibility is applied.
        updateLaterButton();
    }
}
