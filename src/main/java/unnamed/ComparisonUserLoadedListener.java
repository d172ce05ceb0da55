/*
 * Completes the first load of ComparisonGamesFragment. The fetched user is stored on the fragment,
 * then the first page of their games, fifteen items with a null cursor, is requested through the
 * fragment's page callback. Fetch errors show in the adapter.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class ComparisonUserLoadedListener implements ApiCallback {
        final ComparisonGamesFragment fragment;
        ComparisonUserLoadedListener(ComparisonGamesFragment fragment) {
            this.fragment=fragment;
        }

        @Override
        public void OnSuccess(Object param) {
            onUserLoaded((User) param);
        }

        public void onUserLoaded(User result) {
            fragment.comparisonUser = result;
            GamesApi.getGamesForUser(15, null, fragment.comparisonUser.getId(), fragment.pageCallback);
        }

        @Override
        public void OnError(RetrofitError error) {
            fragment.adapter.showError(error);
        }
    }
