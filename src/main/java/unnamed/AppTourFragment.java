/*
 * Shows one page of a five-page introductory tour. newInstance stores the page index in the
 * arguments, onCreate reads it back, and onViewCreated binds the title and icon views before
 * filling them through showPage. The last page adds a start button instead of changing the icon.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.R;

public class AppTourFragment extends Fragment {


    /**
     * Page index read from the "param1" argument; stays 0 when the fragment was created without
     * arguments.
     */
    private int page = 0;

    /**
     * Bound in onViewCreated; showPage dereferences both views, so it must not run before the view
     * exists.
     */
    private TextView titleView;
    private ImageView iconView;

    public AppTourFragment() {
    }

    /**
     * The index goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static AppTourFragment newInstance(int page) {
        AppTourFragment fragment = new AppTourFragment();
        Bundle args = new Bundle();
        args.putInt("param1", page);
        fragment.setArguments(args);
        return fragment;
    }

    private void showStartButton() {
        // getView() is null before the view is created or after it is destroyed; in that case the
        // button stays hidden.
        if (getView() != null) {
            Button btn = ((Button) getView().findViewById(R.id.apptour_startPtButton));
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new StartTourClickListener(this));
        }
    }

    /**
     * Pages 0 to 3 set both title and icon. Page 4 sets only the title and reveals the start
     * button, so the icon is left as it was. Any other value changes nothing, and the "\n" in some
     * titles forces line breaks.
     */
    public void showPage(int page) {
        switch (page) {
            case 0:
                titleView.setText("Welcome to Opinia");
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                break;
            case 1:
                titleView.setText("Express your opinions");
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.express_icon));
                break;
            case 2:
                titleView.setText("Discover \n people like you");
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.discover_icon));
                break;
            case 3:
                titleView.setText("Create your own questions \n to ask friends what they think");
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.create_icon));
                break;
            case 4:
                titleView.setText("Thank you for taking this short tour guide.");
                showStartButton();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_app_tour_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.apptour_text);
        iconView = (ImageView) view.findViewById(R.id.apptour_icon);
        showPage(page);

    }
}
