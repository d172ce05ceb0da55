/*
 * Gson type token for List<GameModel>, returned by the fragment's getItemType so page items parse
 * as game models.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.models.GameModel;

import java.util.List;

class GamesListTypeToken extends TypeToken<List<GameModel>> {
	final BaseGameListFragment fragment;

	GamesListTypeToken(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}
}
