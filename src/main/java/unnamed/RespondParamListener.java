/*
 * Carries a game-response result back to ComparisonGamesFragment. The game and row position
 * captured when the request was made are passed with the cast RespondParam to applyResponse, so
 * the update lands on the row that was answered. Errors are printed and shown in the adapter.
 */
package unnamed;

import com.ralnetec.models.Game;
import com.ralnetec.models.RespondParam;

import retrofit.RetrofitError;

class RespondParamListener implements ApiCallback {
        final ComparisonGamesFragment fragment;
        final Game game;
        final int position;

        RespondParamListener(ComparisonGamesFragment fragment, Game game, int position) {
            this.fragment=fragment;
            this.game=game;
            this.position=position;
        }

        @Override
        public void OnSuccess(Object result) {
            deliverParam((RespondParam) result);
        }

        public void deliverParam(RespondParam result) {
            fragment.applyResponse(result, game, position);
        }

        @Override
        public void OnError(RetrofitError error) {
            error.printStackTrace();
            fragment.adapter.showError(error);
        }
    }
