/*
 * Generic listener that the request wrappers here notify with either a parsed reply or the
 * RetrofitError.
 */
package unnamed;

import retrofit.RetrofitError;

public interface ApiCallback<T> {
    void OnSuccess(T result);
    void OnError(RetrofitError error);
}
