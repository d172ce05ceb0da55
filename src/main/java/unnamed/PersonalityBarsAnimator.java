/*
 * Runnable that slides three parts of the personality test screen upward over 1000 ms. The start
 * layout, progress layout and list container each get a translationY of minus the start layout's
 * height, so all three move up by that same distance together.
 */
package unnamed;

import com.ralnetec.fragments.PersonalityTestFragment;

public class PersonalityBarsAnimator implements Runnable {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalityBarsAnimator(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }

    @Override
    public void run() {
        // The height is read at the moment run executes, so a start layout that is not yet laid
        // out reports 0 and nothing moves. Example: a 300 px start layout sends all three views to
        // translationY -300.
        ViewAnimator.animate(PersonalityTestFragment.getStartLayout(personalityTestFragment)).translationY(-1 * PersonalityTestFragment.getStartLayout(personalityTestFragment).getHeight())
                .setDuration(1000L).start();
        ViewAnimator.animate(PersonalityTestFragment.getProgressLayout(personalityTestFragment)).translationY(-1*PersonalityTestFragment.getStartLayout(personalityTestFragment).getHeight())
                .setDuration(1000L).start();

        ViewAnimator.animate(PersonalityTestFragment.getListContainer(personalityTestFragment)).translationY(-1*PersonalityTestFragment.getStartLayout(personalityTestFragment).getHeight())
                .setDuration(1000L).start();
    }
}
