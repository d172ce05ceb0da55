/*
 * Single-method callback that receives the User that was chosen or acted on.
 */
package unnamed;

import com.ralnetec.models.User;

public interface UserCallback2 {

    public void onUserSelected(User user);
}
