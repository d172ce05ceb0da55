/*
 * Requests the result pages of one game. Both methods build the auth header from the token stored
 * when called and send the gameId with it. They route the reply through a wrapper callback to the
 * caller's ApiCallback, and the second method also passes a cursor.
 */
package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.ResultsPagination;

import retrofit.RestAdapter;

public class ResultsApi {

    /**
     * The shared static adapter's interceptor adds the User-Agent header to every request.
     */
    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setRequestInterceptor( UserAgentInterceptor.create() )
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.users", "https://www.brainquiz.example/api/v1/"))
            .build();

    public static String buildAuthHeader() {
        return "token " + AppPreferences.getApiToken();
    }

    public static void fetchResults(long gameId, ApiCallback<ResultsPagination> listener) {

        restAdapter.create(ApiService.class)
                .getResults(buildAuthHeader(), gameId, new ResultsPaginationCallback(listener));
    }

    /**
     * Same gameId and header as fetchResults, with the caller's cursor added to reach a later
     * page.
     */
    public static void fetchFilteredResults(long gameId, String cursor, ApiCallback<ResultsPagination> listener) {

        restAdapter.create(ApiService.class)
                .getFilteredResults(buildAuthHeader(), gameId, cursor, new ResultsPaginationFilterCallback(listener));
    }
}
