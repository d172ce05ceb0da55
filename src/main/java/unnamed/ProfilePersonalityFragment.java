/*
 * Shows a personality profile for the user from AppPreferences: a header with name, photo, label
 * and description, and four bars drawn from the mbti percentages. onViewCreated shows loading,
 * then either fetches through PersonalityLoadCallback2 or restores from saved state.
 * showPersonality then builds the bar lists, hides the action view, fills the header and reveals
 * both layouts. errorLoadingData is shared with the callback and saved, so a page restored after a
 * failed load fetches again.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.models.Personality;
import com.ralnetec.models.User;
import com.ralnetec.views.ActionView;

import java.util.ArrayList;
import java.util.List;

public class ProfilePersonalityFragment extends Fragment {


    private ImageView userPhotoView;
    private TextView userNameView;
    private TextView personalityLabelView;
    private TextView personalityDescriptionView;
    private LinearLayout barsContainer;
    /**
     * Set by PersonalityLoadCallback2 or restored from JSON in onViewCreated; showPersonality and
     * fillBars read it, so it must be non-null before they run.
     */
    Personality personality;
    private TextView bar1LeftText;
    private TextView bar1RightText;
    private TextView bar2LeftText;
    private TextView bar2RightText;
    private TextView bar3LeftText;
    private TextView bar3RightText;
    private TextView bar4LeftText;
    private TextView bar4RightText;
    /**
     * -1 means not yet measured. The first fillBars call after the container is laid out caches
     * its usable width here.
     */
    private int barWidth = -1;
    /**
     * The four bar views in order, rebuilt by createBarViews; fillBars indexes them from 0 to 3.
     */
    private List<TextView> percentBars;
    /**
     * Eight label views, left then right for each bar, lined up with mbti indexes i and i+1.
     */
    private List<TextView> barLabels;
    private TextView percentBar1;
    private TextView percentBar2;
    private TextView percentBar3;
    private TextView percentBar4;
    /**
     * Taken from AppPreferences in onViewCreated; populateHeader needs its display name and photo.
     */
    private User user;
    /**
     * Package-visible so the load callback and the retry listener can switch it between the
     * loading, error and hidden states.
     */
    ActionView actionView;
    private RelativeLayout descriptionLayout;
    private RelativeLayout barsLayout;

    /**
     * True after a failed load; it is saved with the state so that onViewCreated fetches again
     * instead of restoring.
     */
    boolean errorLoadingData;

    public static ProfilePersonalityFragment newInstance() {
        return new ProfilePersonalityFragment();
    }

    /**
     * Looks up every view once from the inflated layout; an id missing from
     * fragment_profile_personality leaves its field null.
     */
    private void bindViews(View parent) {
        barsContainer = (LinearLayout) parent.findViewById(R.id.personalityBars);
        userNameView = (TextView) parent.findViewById(R.id.textview_userName);
        userPhotoView = (ImageView) parent.findViewById(R.id.image_userPhoto);
        actionView = (ActionView) parent.findViewById(R.id.center_action_view);
        personalityLabelView = (TextView) parent.findViewById(R.id.textview_personalityLabel);
        personalityDescriptionView = (TextView) parent.findViewById(R.id.textview_personalityDescription);
        percentBar1 = (TextView) parent.findViewById(R.id.percentBar1);
        percentBar2 = (TextView) parent.findViewById(R.id.percentBar2);
        percentBar3 = (TextView) parent.findViewById(R.id.percentBar3);
        percentBar4 = (TextView) parent.findViewById(R.id.percentBar4);
        bar1LeftText = (TextView) parent.findViewById(R.id.personalityBar1LeftText);
        bar1RightText = (TextView) parent.findViewById(R.id.personalityBar1RightText);
        bar2LeftText = (TextView) parent.findViewById(R.id.personalityBar2LeftText);
        bar2RightText = (TextView) parent.findViewById(R.id.personalityBar2RightText);
        bar3LeftText = (TextView) parent.findViewById(R.id.personalityBar3LeftText);
        bar3RightText = (TextView) parent.findViewById(R.id.personalityBar3RightText);
        bar4LeftText = (TextView) parent.findViewById(R.id.personalityBar4LeftText);
        bar4RightText =(TextView) parent.findViewById(R.id.personalityBar4RightText);
        descriptionLayout = (RelativeLayout) parent.findViewById(R.id.layout_description);
        barsLayout = (RelativeLayout) parent.findViewById(R.id.layoutPersonalityBars);
    }

    /**
     * Needs personality and user to be set and the views to be bound. If the fragment has no view,
     * createBarViews does nothing, but the header and layouts are still shown.
     */
    final void showPersonality() {
        createBarViews();
        actionView.hide();
        populateHeader();
        descriptionLayout.setVisibility(View.VISIBLE);
        barsLayout.setVisibility(View.VISIBLE);
    }

    private void createBarViews() {

        // Without a view the bar lists stay unbuilt and fillBars is skipped.
        if (getView() != null) {

            // The lists are rebuilt on each call, so repeated showPersonality calls never grow
            // them past four and eight entries.
            percentBars = new ArrayList<>();
            percentBars.add(percentBar1);
            percentBars.add(percentBar2);
            percentBars.add(percentBar3);
            percentBars.add(percentBar4);

            barLabels = new ArrayList<>();
            barLabels.add(bar1LeftText);
            barLabels.add(bar1RightText);
            barLabels.add(bar2LeftText);
            barLabels.add(bar2RightText);
            barLabels.add(bar3LeftText);
            barLabels.add(bar3RightText);
            barLabels.add(bar4LeftText);
            barLabels.add(bar4RightText);

            fillBars();
        }
    }

    private void fillBars() {
        // mbti_titles must hold at least eight entries, indexed the same way as mbti.
        String[] titles = getResources().getStringArray(R.array.mbti_titles);
        barsContainer.setVisibility(View.VISIBLE);
        // Read as eight percentages in pairs: indexes 0 and 1 are bar one's left and right, 2 and
        // 3 are bar two's, and so on.
        int[] mbti = personality.getMbti();

        // A restored page fills before its first layout: the bars wait until the container has a
        // width.
        if (barWidth == -1 && barsContainer.getMeasuredWidth() == 0) {
            // The listener removes itself before filling again, so it fires once, and by then the
            // container has a measured width.
            barsContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    fillBars();
                }
            });
            // Nothing is drawn now; the layout callback calls fillBars again once a width exists.
            return;
        }

        // Usable width is the measured width minus the horizontal padding, cached on the first
        // measured call. Example: 1000 px measured with 20 px of padding on each side gives 960.
        int width = (barWidth == -1)
                ? barWidth = barsContainer.getMeasuredWidth() - (barsContainer.getPaddingLeft() + barsContainer.getPaddingRight())
                : barWidth;

        // i walks the mbti pairs 0, 2, 4 and 6, while barIndex walks bars 0 to 3.
        for (int i = 0, barIndex = 0; i < 8; i += 2) {
            // A bar's width is its left percentage of the usable width. Example: mbti[i] of 62
            // with a width of 960 gives 595.2, which is floored to 595 px below.
            double actualWidth = ((double) mbti[i] / 100) * width;
            percentBars.get(barIndex).getLayoutParams().width = (int) Math.floor(actualWidth);
            // A new FrameLayout.LayoutParams, with the floored width and wrap-content height,
            // replaces the params just changed.
            percentBars.get(barIndex).setLayoutParams(new FrameLayout.LayoutParams((int) Math.floor(actualWidth), FrameLayout.LayoutParams.WRAP_CONTENT));
            // The left label shows the percentage before its title; the right label puts its title
            // before the percentage.
            barLabels.get(i).setText(String.valueOf(mbti[i]) + "% " + titles[i]);
            barLabels.get(i + 1).setText(titles[i + 1] + " " + String.valueOf(mbti[i + 1]) + "%");

            barIndex += 1;
        }
    }

    private void populateHeader() {
        // The display name is shown in upper case; user must hold a display name and a photo.
        userNameView.setText(user.getDisplay_name().toUpperCase());
        // Requests the photo at custom size 200; Universal Image Loader then displays it into the
        // view asynchronously.
        String url = user.getPhoto().getUrlWithCustomSize(200);
        ImageLoader.getInstance().displayImage(url, userPhotoView);
        personalityLabelView.setText(personality.getLabel().toUpperCase());
        personalityDescriptionView.setText(HtmlUtils.stripHtml(personality.getDescription()));
    }

    /**
     * The result arrives in PersonalityLoadCallback2, which either shows the personality or
     * switches to the error state.
     */
    protected void loadPersonality() {
        UsersApi.fetchCurrentPersonality(new PersonalityLoadCallback2(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_profile_personality, container, false);

        // Binding here, before onViewCreated runs, is what lets onViewCreated use actionView.
        bindViews(rootView);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both objects are saved as Gson JSON. A null personality is written as the JSON text
        // null, which fromJson turns back into null when restored.
        outState.putString("currentUserPersonality", new Gson().toJson(personality));
        outState.putString("currentUser", new Gson().toJson(user));
        outState.putBoolean("errorLoadingData", errorLoadingData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading shows until the callback or the restore path replaces it.
        actionView.showLoading();

        // user always comes from AppPreferences; the copy saved in the state is not read back.
        user = AppPreferences.getUser();
        // On first creation there is nothing to restore, so the personality is fetched.
        if (savedInstanceState == null) {
            loadPersonality();
        } else if (savedInstanceState.getBoolean("errorLoadingData")) {
            // A page saved after a failed load fetches again rather than restoring nothing.
            actionView.showLoading();
            loadPersonality();
        } else {
            // check if personality is set
            personality = new Gson().fromJson(savedInstanceState.getString("currentUserPersonality"), Personality.class);
            // A restored page that holds no personality shows the error state, whose button then
            // retries.
            if (personality != null) {
                showPersonality();
            } else {
                actionView.showError();
            }
        }

        // The listener is set on all three paths, so the error button always restarts the fetch.
        actionView.setOnErrorButtonClickListener(new ErrorRetryClickListener(this));
    }
}
