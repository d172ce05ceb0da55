/*
 * Click handler that dismisses the dialog it was built with. The personality test fragment is
 * stored alongside it, but a click does nothing except close the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralnetec.fragments.PersonalityTestFragment;

public class DialogDismissClickListener implements View.OnClickListener {

    final PersonalityTestFragment personalityTestFragment;
    final Dialog dialog;

    public DialogDismissClickListener(PersonalityTestFragment personalityTestFragment, Dialog dialog) {
        super();
        this.personalityTestFragment = personalityTestFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
