/*
 * Gson TypeToken capturing List of User, which ProfileMoreFragment.getItemType returns as its item
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.models.User;

import java.util.List;

class UserListTypeToken extends TypeToken<List<User>> {
        final ProfileMoreFragment fragment;
        UserListTypeToken(ProfileMoreFragment fragment) {
            this.fragment=fragment;
        }
    }
