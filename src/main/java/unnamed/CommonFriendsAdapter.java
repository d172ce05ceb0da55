/*
 * Supplies one avatar view per common friend. Rows come from the second result set (index 1) of an
 * FQLResponse, and each row's uid is used as the avatar image. Views are recycled through
 * convertView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnetec.models.FQLCommonItem;
import com.ralnetec.models.FQLResponse;
import com.ralnetec.views.CommonItemView;

class CommonFriendsAdapter extends BaseAdapter {
	Context context;
	FQLResponse response;
	final ComparisonFragment owner;

	CommonFriendsAdapter(final ComparisonFragment owner, Context context,
			FQLResponse response) {
		this.owner = owner;
		this.context = context;
		this.response = response;
	}

	@Override
	public int getCount() {
		// Count and items both read data index 1, so the response must hold at least two result
		// sets or this throws IndexOutOfBoundsException.
		return response.data.get(1).fql_result_set.size();
	}

	@Override
	public Object getItem(int position) {
		return response.data.get(1).fql_result_set.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonItemView view;
		// A recycled view is cast to CommonItemView, which holds only if every convertView passed
		// in was created here.
		if (convertView == null) {
			view = new CommonItemView(context);
		} else {
			view = (CommonItemView) convertView;
		}
		FQLCommonItem item = (FQLCommonItem) getItem(position);
		view.setUserAvatarImage(item.uid);
		return view;
	}

}
