/*
 * Prepares a game for sharing on Facebook and posts it. onViewCreated binds the views and wires
 * the share button; bindGame then fills them from a GameModel and builds the share message with
 * the game's link. Sharing first opens a Facebook session through ApplicationController with a
 * FacebookSessionCallback3, and postShareToFacebook posts the share with a ShareCallback, while
 * activity results are forwarded to the active session. The host activity must implement
 * ShareFacebookListener, and static accessors expose the share text, listener and position to
 * outside code.
 */
package com.ralnetec.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Session;
import com.ralnetec.ApplicationController;
import com.ralnetec.R;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.views.MyImageView;

import unnamed.FacebookSessionCallback3;
import unnamed.ShareCallback;
import unnamed.ShareFacebookClickListener;
import unnamed.ShareFacebookListener;

public class ShareFacebookFragment extends Fragment {

    private ShareFacebookListener listener;

    public GameModel gameModel;

    public boolean isLoaded = false;

    private TextView questionText;
    private EditText shareText;
    private Button shareButton;
    private MyImageView photoView;
    private MyImageView thisImageView;
    private MyImageView thatImageView;
    private TextView titleText;

    private int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result so that a session open which leaves the app for login can
        // complete.
        Session.getActiveSession().onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unchecked cast: attaching to an activity that is not a ShareFacebookListener throws
        // ClassCastException here.
        listener = (ShareFacebookListener) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_share_facebook, container, false);
    }

    public void requestFacebookSession() {

        ApplicationController.getInstance().openSession(getActivity(), new FacebookSessionCallback3(this));
    }

    private void shareGame() {
        requestFacebookSession();
    }

    /**
     * Must be called after onViewCreated and while attached, since it uses the bound views and
     * getActivity.
     */
    public void bindGame(int position, GameModel game) {
        this.gameModel = game;
        this.position = position;

        Game gameObject = Game.getGameObject(game);

        gameObject.loadImages(null, photoView, thisImageView, thatImageView);

        questionText.setText(gameObject.getQuestion());
        // Rate games show the single photo and hide the parent holding the this image; other games
        // do the reverse.
        photoView.setVisibility(gameObject.isTypeRate() ? View.VISIBLE : View.GONE);
        ((View) thisImageView.getParent()).setVisibility(gameObject.isTypeRate() ? View.GONE : View.VISIBLE);

        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        if (gameObject.isTypeRate()) {
            // Scales the photo height to the screen width with float division: a 1080 px screen
            // and a photo 540 px wide and 400 px high give scale 2.0 and defaultHeight 785.
            float scale = ((float) screenWidth) / gameObject.getRate().photo.size.getWidth();

            photoView.defaultHeight = (int)(scale * gameObject.getRate().photo.size.height) - 15;

            photoView.requestLayout();
        }

        // The message is the question, the fixed prompt, then the share URL on its own line.
        String message = String.format("%s Click link below and vote:\n%s", gameObject.getQuestion(), game.getGameShareUrl());

        shareText.setText(message);
    }

    protected void bindViews(View view) {

        titleText = (TextView) view.findViewById(R.id.tutorial_share_title);

        photoView = (MyImageView) view.findViewById(R.id.rate_image_view);
        thisImageView = (MyImageView) view.findViewById(R.id.image_this);
        thatImageView = (MyImageView) view.findViewById(R.id.image_that);

        shareText = (EditText) view.findViewById(R.id.share_edit_text);
        questionText = (TextView) view.findViewById(R.id.question_text_view);

        shareButton = (Button) view.findViewById(R.id.share_button);

        // The button starts the share flow through ShareFacebookClickListener.
        shareButton.setOnClickListener(new ShareFacebookClickListener(this));
    }

    public void postShareToFacebook() {
        Game game = Game.getGameObject(gameModel);

        // Builds a fresh Game from the stored model, so bindGame must have set gameModel first.
        game.postShare(new ShareCallback(this, game));
    }

    public void showTitle() {
        titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    public static EditText getShareText(ShareFacebookFragment fragment) {
        return fragment.shareText;
    }

    public static ShareFacebookListener getListener(ShareFacebookFragment fragment) {
        return fragment.listener;
    }

    public static int getPosition(ShareFacebookFragment fragment) {
        return fragment.position;
    }

    public static void performShare(ShareFacebookFragment fragment) {
        fragment.shareGame();
    }
}
