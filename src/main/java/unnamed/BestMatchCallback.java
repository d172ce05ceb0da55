/*
 * Fills the best-match overlay of DiscoverFragment from the first user of a users page. The
 * fragment builds this callback with the overlay's views in bindBestMatch and passes it to
 * SocialApi.getUsersFiltered("All", ...). An empty page hides the overlay; otherwise it sets the
 * title, the name, the shared friend and like counts, a likeness percentage and a photo. Errors
 * are only logged and leave the overlay as it was.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit.RetrofitError;

class BestMatchCallback implements ResultCallback<UsersPagination> {

    final DiscoverFragment fragment;
    final TextView titleView;
    final TextView nameView;
    final TextView descriptionView;
    final TextView likenessView;
    final CircleImageView iconView;

    BestMatchCallback(DiscoverFragment fragment, TextView titleView, TextView nameView,
                      TextView descriptionView, TextView likenessView, CircleImageView iconView){

        this.fragment = fragment;
        this.titleView = titleView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.likenessView = likenessView;
        this.iconView = iconView;
    }

    @Override
    public void onResult(UsersPagination result) {
        // bestMatchLayout is assigned in showBestMatch before bindBestMatch creates this callback,
        // so it is set by the time a result arrives.
        if(result.users.size() == 0)
            fragment.bestMatchLayout.setVisibility(View.GONE);
        else {
            User bestMatch = result.users.get(0);

            if(bestMatch != null){

                titleView.setText("Wow! " + bestMatch.getDisplay_name() + " is the \n most similar to you among all \n of your friends!");
                nameView.setText(bestMatch.getDisplay_name().toUpperCase());
                descriptionView.setText("You have " + String.valueOf(bestMatch.getCommon_friends()) +
                        " friends and " + String.valueOf(bestMatch.getCommon_likes()) + " interests" +
                                " \n in common. Keep voting to make \n your results more accurate");

                // Likeness is scaled to a whole percent: 0.874 becomes 87.4, rounds to 87 and is
                // shown as "87%".
                int likeness = (int) Math.round(bestMatch.getLikeness() * 100.0);
                likenessView.setText(String.valueOf(likeness) + "%");

                String imgUrl = bestMatch.getFbPhotoUrl(300);

                // When no Facebook photo URL comes back, the stored photo at size 300 is used
                // instead.
                if (imgUrl == null || imgUrl.isEmpty())
                    imgUrl = bestMatch.getPhoto().getUrlWithCustomSize(300);
                ImageLoader.getInstance().displayImage(imgUrl, iconView);
            }
        }
    }

    @Override
    public void onError(RetrofitError error) {
        Log.e("1Mind", "Error while getting best match user");
    }
}
