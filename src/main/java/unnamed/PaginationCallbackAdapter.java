/*
 * Routes API results to a FragmentWithPagination. A successful result goes to onPageLoaded, and an
 * error is shown both by the fragment's adapter and by the fragment itself.
 */
package unnamed;

import com.ralnetec.fragments.FragmentWithPagination;

import retrofit.RetrofitError;

public class PaginationCallbackAdapter implements ApiCallback{

    final FragmentWithPagination fragment;

    public PaginationCallbackAdapter(FragmentWithPagination fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void OnError(RetrofitError error)
    {
        fragment.adapter.showError(error);
        fragment.showError(error);
    }

    @Override
    public void OnSuccess(Object result)
    {
        fragment.onPageLoaded(result);
    }
}
