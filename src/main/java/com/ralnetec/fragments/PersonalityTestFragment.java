/*
 * Runs a personality test of this-or-that questions on top of FragmentWithPagination, accepting
 * answers only on the first row of the list. The answer model is built fresh in onActivityCreated
 * or restored from the JSON that onSaveInstanceState writes; the test is requested by
 * loadFirstPage, and setLoadedTest holds the test whose id goes into the submission. Once the view
 * exists, initViews wraps the base adapter, this fragment takes row clicks and a welcome dialog is
 * shown. Each accepted click marks the answer, writes a vote into the model and refreshes the
 * progress title and bar; when no rows remain the votes are submitted.
 */
package com.ralnetec.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.activities.PersonalityTestActivity;
import com.ralnetec.models.PersonalityTestModel;
import com.ralnetec.views.GamePersonalityTestView;

import java.lang.reflect.Type;

import unnamed.DialogDismissClickListener;
import unnamed.GamesApi;
import unnamed.PersonalityBarsAnimator;
import unnamed.PersonalityDismissListener;
import unnamed.PersonalityQuestionListType;
import unnamed.PersonalitySaveCallback;
import unnamed.PersonalityTestAdapter;
import unnamed.PersonalityTestScrollListener;
import unnamed.PersonalityTestView;
import unnamed.PersonalityResultCallback;

public class PersonalityTestFragment extends FragmentWithPagination<PersonalityTestModel.Question> implements View.OnClickListener{

    private LinearLayout startLayout;

    private LinearLayout progressLayout;

    private RelativeLayout listContainer;

    /**
     * The test whose id is sent on submission; it is set only from outside through setLoadedTest
     * and must be set before the row count reaches zero, since updateProgress reads its id then.
     */
    private PersonalityTestModel loadedTest;

    private PersonalityTestAdapter personalityAdapter;

    private TextView progressText;

    private TextView titleText;

    private LinearLayout progressContainer;

    private static final String PERSONALITY_MODEL = "personalityTest";

    /**
     * Holds the votes and position; it is the only state written to and read back from the saved
     * bundle.
     */
    private PersonalityTestModel model;

    /**
     * Set in onAttach only when the host is a PersonalityTestActivity; updateProgress calls clear
     * on it once the last answer is in.
     */
    public PersonalityTestView listener;

    private static final int START_PAGE = 0;

    int pageIndex = START_PAGE;

    @SuppressLint("WrongViewCast")
    private void initViews(View view){

        // Wraps adapter and gives scroll events to this fragment. It needs listView and
        // adapter to exist already.
        personalityAdapter = new PersonalityTestAdapter(adapter, new PersonalityTestScrollListener(this));
        listContainer = (RelativeLayout) view.findViewById(R.id.container_listView);

        // The wrapper gets the list view that the base class found through getListViewId.
        personalityAdapter.setAbsListView(listView);
        progressText = (TextView) view.findViewById(R.id.progress_view);
        titleText = (TextView) view.findViewById(R.id.label_title_progres_personality_test);
        startLayout = (LinearLayout) view.findViewById(R.id.layout_start_personality_test);
        progressLayout = (LinearLayout) view.findViewById(R.id.layout_progres_personality_test);
        progressContainer = (LinearLayout) view.findViewById(R.id.container_progres_view);
    }

    /**
     * These static accessors let other classes read or change private fields and trigger the
     * delayed action without widening their visibility.
     */
    public static LinearLayout getStartLayout(PersonalityTestFragment fragment){
        return fragment.startLayout;
    }

    public static LinearLayout getProgressLayout(PersonalityTestFragment fragment){
        return fragment.progressLayout;
    }

    public static RelativeLayout getListContainer(PersonalityTestFragment fragment){
        return fragment.listContainer;
    }

    public static void setLoadedTest(PersonalityTestFragment fragment, PersonalityTestModel test){
        fragment.loadedTest = test;
    }

    public static void runDelayedAction(PersonalityTestFragment fragment){
        fragment.scheduleDelayedAction();
    }

    private void updateAdapterPosition(int position){
        personalityAdapter.updatePosition(position);
    }

    private void showWelcomeDialog(){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside cannot close the dialog, but back still can; any dismissal, by button or
        // by back, runs PersonalityDismissListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_personality_test_welcome);
        dialog.setTitle("Personality Test");
        Button btn = (Button) dialog.findViewById(R.id.dialog_button);
        btn.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setOnDismissListener(new PersonalityDismissListener(this));
        dialog.show();
    }

    private void scheduleDelayedAction(){
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the animator runs there 2000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new PersonalityBarsAnimator(this), 2000);
    }

    public void refreshProgress(){

        // Both steps take the adapter's current row count as the number of questions left.
        updateProgress(adapter.getCount());

        updateProgressWidth(adapter.getCount());
    }

    protected void updateProgress(int remaining){
        // A count of zero sets the finish title, clears the listener and submits the collected
        // votes with the loaded test's id.
        if(remaining == 0){
            titleText.setText(getString(R.string.finish_label_personality_test));
            listener.clear();
            GamesApi.submitPersonalityTest(loadedTest.id, model, new PersonalitySaveCallback(this));
        }else {
            // Joins prefix, " %s " and suffix, then fills in the count, so 5 left gives the
            // prefix, a space, 5, a space and the suffix.
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.progres_label_prefix_personality_test));
            sb.append(" %s ");
            sb.append(getString(R.string.progres_label_sufix_personality_test));
            titleText.setText(String.format(sb.toString(), String.valueOf(remaining)));
        }
    }

    @Override
    protected void onContentBound(View view) {


    }

    @Override
    public void loadFirstPage(){
        // Only the request starts here; its result is handled by PersonalityResultCallback.
        GamesApi.getPersonalityTest(new PersonalityResultCallback(this));
    }

    protected void onAnswerThis(int position){
        updateAdapterPosition(position);

        // The vote slot is 16 minus the row count read after updateAdapterPosition, so 15 rows
        // give slot 1 and 16 rows give slot 0.
        model.pt.response.votes[(int) (16.0F - adapter.getCount())] = "this";

        refreshProgress();
    }

    protected void onAnswerThat(int position){
        updateAdapterPosition(position);

        // Same slot rule as onAnswerThis, storing "that" instead of "this".
        model.pt.response.votes[(int) (16.0F - adapter.getCount())] = "that";

        refreshProgress();
    }

    @Override
    public void loadNextPage() {
        // Paging is handed to the adapter rather than to a network call.
        adapter.loadNextPage();
    }

    @Override
    public int getListViewId() {
        return R.id.vote_list_view;
    }

    public void updateProgressWidth(int remaining) {
        // The width of 0 is replaced below; the height fills the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);

        int actualWidth = progressContainer.getWidth();

        // The bar shrinks as remaining grows. For example, a 320 px container with 4 gives
        // removedWidth = 80 and a width of 240. Before layout, getWidth returns 0, so the width is 0.
        float removedWidth = (float) actualWidth * remaining / 16.0F;

        params.width = (int) (actualWidth - removedWidth);

        progressText.setLayoutParams(params);
        progressText.invalidate();
    }

    @Override
    public View createRowView() {
        return new GamePersonalityTestView(getActivity().getApplicationContext());
    }

    @Override
    public int getEmptyMessageId() {
        return R.string.no_games;
    }

    @Override
    protected Type getItemType() {
        return new PersonalityQuestionListType(this).getType();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh start builds a new model at START_PAGE with was_responded set to 1; otherwise
        // the earlier model comes back from the bundle.
        if(savedInstanceState == null){
            model = new PersonalityTestModel();
            model.initPersonalityTest();
            model.pt.was_responded = 1;
            model.current_position = START_PAGE;
        }else{
            // Reads the JSON stored under PERSONALITY_MODEL by onSaveInstanceState.
            model = new Gson().fromJson(savedInstanceState.getString(PERSONALITY_MODEL), PersonalityTestModel.class);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any other host throws inside the try, which is caught and only printed, so attaching
            // goes on and listener stays as it was.
            if (activity instanceof PersonalityTestActivity) {
                listener = (PersonalityTestView) activity;
            } else {
                throw new Exception("Blad rzutowania activity na interfejs");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on any row other than the first one in the adapter are ignored, and the listener
        // stays for the next tap.
        PersonalityTestModel.Question question = (PersonalityTestModel.Question) v.getTag();
        if (!adapter.getItem(0).equals(question)) return;
        // An answer removes the click listener, so further taps wait until its row is gone.
        adapter.setClickListener(null);

        // The tagged position is used only by the that branch; the this branch passes 0, the row
        // already checked to be first.
        Integer position = (Integer) v.getTag(R.string.TAG_ROW_POSITION);

        switch (v.getId()) {
            case R.id.image_this:
                question.answer_this.isChecked = true;
                adapter.notifyDataSetChanged();
                onAnswerThis(0);
                break;
            case R.id.image_that:
                question.answer_that.isChecked = true;
                adapter.notifyDataSetChanged();
                onAnswerThat(position);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This menu appears because onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.personality_test, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The superclass still runs its own onCreateView, but its returned view is discarded and
        // this layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_personality_test, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Gson gson = new Gson();
        // Serializes the whole model, votes included, so a recreated fragment keeps the answers
        // already given.
        String content = gson.toJson(model);
        outState.putString(PERSONALITY_MODEL, content);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: base view setup, then the views and the adapter wrapper, then this
        // fragment as row click listener, all before the dialog opens.
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        adapter.setClickListener(this);

        showWelcomeDialog();

        setHasOptionsMenu(true);
    }
}
