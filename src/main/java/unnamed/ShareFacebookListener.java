/*
 * Callback that ShareCallback calls with the fragment's game model after a successful share.
 */
package unnamed;

import com.ralnetec.models.GameModel;

public interface ShareFacebookListener{
    public void onGameSelected(GameModel actualGameModel);
}
