/*
 * Dialog for finding a photo by phrase. The keyboard's search action runs performSearch, which
 * checks the phrase and asks PhotoApi for photos; ImageSearchCallback receives this dialog to
 * update its adapter, progress bar and message view. Tapping a tile stores its photo in
 * selectedPhoto, and selectPhoto hands it to the host activity's PhotoSelectListener, then
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.models.Photo;

/**
 * Displays a dialog that allows the user to search for photos
 */
public class ImageSearchDialog extends BaseDialogFragment implements TextView.OnEditorActionListener{

    private EditText searchEditText;
    private GridView imagesGrid;
    /**
     * Set from the host activity in onAttach. An activity that does not implement
     * PhotoSelectListener makes that cast throw ClassCastException.
     */
    public PhotoSelectListener selectListener;

    ProgressBar progressBar;
    TextView messageView;
    ImageSearchAdapter adapter;

    /**
     * Written by ImageSearchItemClickListener just before selectPhoto reads it.
     */
    Photo selectedPhoto;

    private void findViews(View view){
        searchEditText = (EditText)view.findViewById(R.id.search_editText);
        imagesGrid = (GridView)view.findViewById(R.id.imagesGrid);
        progressBar = (ProgressBar)view.findViewById(R.id.imageSearch_progressBar);
        messageView = (TextView)view.findViewById(R.id.imagesSearch_message);
    }

    public static ImageSearchDialog newInstance() {
        return new ImageSearchDialog();
    }

    private void setupSearchListener()
    {
        searchEditText.setOnEditorActionListener(this);
    }

    /**
     * Search Photos using the input phrase
     */
    private void performSearch() {
        messageView.setVisibility(View.GONE);
        adapter.clear();
        // The phrase is trimmed and lower-cased before its length is checked, so "  Ab " counts as
        // 2 characters and is rejected.
        String searchPhrase = searchEditText.getText().toString().trim().toLowerCase();

        // validate search phrase
        if (searchPhrase.length() < 3) {

            messageView.setText("Search phrase is too short.");
            messageView.setVisibility(View.VISIBLE);
        } else {

            progressBar.setVisibility(View.VISIBLE);

            // Passes 34 along with the phrase. The callback gets this dialog, whose progressBar,
            // messageView and adapter fields are package-visible.
            PhotoApi.fetchPhotos(searchPhrase, 34, new ImageSearchCallback(this));
        }
    }

    final void selectPhoto()
    {
        selectListener.onPhotoSelected(selectedPhoto);
        dismiss();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        selectListener = (PhotoSelectListener)activity;
    }

    // create method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_image_search, container, false);

        // Removes the dialog's title and keeps the soft keyboard visible, so typing can start at
        // once.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        findViews(view);

        setupSearchListener();

        adapter = new ImageSearchAdapter(getActivity().getApplicationContext());

        imagesGrid.setAdapter(adapter);

        imagesGrid.setOnItemClickListener(
                new ImageSearchItemClickListener(this)
        );

        return view;
    }

    // search listeners
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the IME search action starts a search; returning false leaves the editor's default
        // handling in place.
        switch (actionId){
            case EditorInfo.IME_ACTION_SEARCH:
                performSearch();
                break;
        }
        return false;
    }
}
