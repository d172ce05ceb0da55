/*
 * Callback for a game that changed at a given list position.
 */
package unnamed;

import com.ralnetec.models.Game;

public interface GameUpdateListener {
    abstract void onItemUpdated(int position, Game game);
}
