/*
 * When a blocked-user tile reports a user, starts the animated removal of that user's row from
 * ProfileMoreFragment.
 */
package unnamed;

import com.ralnetec.models.User;

class UserUnblockedListener implements UserCallback2 {
        final ProfileMoreFragment fragment;
        UserUnblockedListener(ProfileMoreFragment fragment) {
            this.fragment=fragment;
        }

        @Override
        public void onUserSelected(User user) {
            fragment.animateUserRemoval(user);
        }
    }
