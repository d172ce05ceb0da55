/*
 * Generic listener that receives either a typed result or a Retrofit error.
 */
package unnamed;

import retrofit.RetrofitError;

public interface ResultCallback<T> {
    public void onResult(T result);

    public void onError(RetrofitError e);
}
