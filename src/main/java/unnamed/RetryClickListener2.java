/*
 * Retry button handler: shows the loading state in the fragment's action view and requests the
 * first page again.
 */
package unnamed;

import android.view.View;

import com.ralnetec.fragments.FragmentWithPagination;

public class RetryClickListener2 implements View.OnClickListener
{
    final FragmentWithPagination fragment;

    public RetryClickListener2(FragmentWithPagination fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.actionView.showLoading();
        fragment.loadFirstPage();
    }
}
