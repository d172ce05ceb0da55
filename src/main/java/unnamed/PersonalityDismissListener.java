/*
 * When a dialog is dismissed, hands control back to the personality test fragment through its
 * static runDelayedAction helper.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralnetec.fragments.PersonalityTestFragment;

public class PersonalityDismissListener implements DialogInterface.OnDismissListener {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalityDismissListener(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PersonalityTestFragment.runDelayedAction(personalityTestFragment);
    }
}
