/*
 * Listener for photo requests, told either the parsed result or the RetrofitError.
 */
package unnamed;

import retrofit.RetrofitError;

public interface PhotoListener<T> {
    void onSuccess(T param);
    void onError(RetrofitError error);
}
