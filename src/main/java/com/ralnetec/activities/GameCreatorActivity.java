package com.ralnetec.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ralnetec.R;
import com.ralnetec.models.Game;
import com.ralnetec.models.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ActivityIntents;
import unnamed.AnswerImageLoadingListener;
import unnamed.GameCreateCallback;
import unnamed.GameCreatorCancelHandler;
import unnamed.GameOptionsHandler;
import unnamed.GamePhotoImageLoadingListener;
import unnamed.GameRatePostTask;
import unnamed.GameTotPostTask;
import unnamed.GamesApi;
import unnamed.ImageSearchDialog;
import unnamed.LoadState;
import unnamed.PhotoApi;
import unnamed.PhotoSelectListener;
import unnamed.PhotoUploadCallback;
import unnamed.RateImageLoadingListener;
import unnamed.ShareResultCallback;
import unnamed.ShareWithDialogFragment;
import unnamed.ToastUtils;
import unnamed.TouchBlocker;

/**
 * Creates a game: a this/that game with two photos and two labels, or a rate game with one photo.
 * Each photo, picked from the image search or from a file, is uploaded first; the first one goes to
 * "this" (or the rate photo), the second to "that". Once the game is posted it is fetched back and
 * offered for sharing.
 */
public class GameCreatorActivity extends ActionBarActivity implements PhotoSelectListener, View.OnClickListener {

    static final int REQUEST_PICK_FILE = 21;

    private EditText questionInput;
    private EditText thisLabelInput;
    private EditText thatLabelInput;
    private ImageView thisPhoto;
    private ImageView thatPhoto;
    private ImageView ratePhoto;
    private Button createButton;
    private View touchBlocker;
    private RadioGroup typeGroup;

    private Photo thisPhotoModel;
    private Photo thatPhotoModel;
    private Photo ratePhotoModel;
    private Photo uploadedPhoto;

    private LoadState loadState = LoadState.NOTHING_LOADED;
    private ProgressDialog progressDialog;
    private ShareWithDialogFragment optionsMenu;
    private File photoFile;
    private long gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_creator);
        questionInput = (EditText) findViewById(R.id.creator_question);
        thisLabelInput = (EditText) findViewById(R.id.creator_this_label);
        thatLabelInput = (EditText) findViewById(R.id.creator_that_label);
        thisPhoto = (ImageView) findViewById(R.id.creator_this_photo);
        thatPhoto = (ImageView) findViewById(R.id.creator_that_photo);
        ratePhoto = (ImageView) findViewById(R.id.creator_rate_photo);
        createButton = (Button) findViewById(R.id.creator_create_button);
        touchBlocker = findViewById(R.id.creator_touch_blocker);
        typeGroup = (RadioGroup) findViewById(R.id.creator_type);

        touchBlocker.setOnTouchListener(new TouchBlocker(this));
        createButton.setOnClickListener(this);
        findViewById(R.id.creator_search_button).setOnClickListener(this);
        findViewById(R.id.creator_file_button).setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                resetPhotos();
            }
        });
        photoFile = new File(getCacheDir(), "game_photo.jpg");
        resetPhotos();
    }

    private boolean isRateGame() {
        return typeGroup.getCheckedRadioButtonId() == R.id.creator_type_rate;
    }

    /**
     * A change of game type starts the photos over.
     */
    private void resetPhotos() {
        loadState = LoadState.NOTHING_LOADED;
        thisPhotoModel = thatPhotoModel = ratePhotoModel = null;
        thisPhoto.setVisibility(isRateGame() ? View.GONE : View.VISIBLE);
        thatPhoto.setVisibility(isRateGame() ? View.GONE : View.VISIBLE);
        ratePhoto.setVisibility(isRateGame() ? View.VISIBLE : View.GONE);
        thisPhoto.setImageResource(R.drawable.no_image_placeholder);
        thatPhoto.setImageResource(R.drawable.no_image_placeholder);
        ratePhoto.setImageResource(R.drawable.no_image_placeholder);
        thisLabelInput.setHint(isRateGame() ? R.string.creator_label_a : R.string.creator_label_this);
        thatLabelInput.setHint(isRateGame() ? R.string.creator_label_b : R.string.creator_label_that);
        createButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creator_search_button:
                ImageSearchDialog.newInstance().show(getSupportFragmentManager(), "image_search");
                break;
            case R.id.creator_file_button:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_FILE);
                break;
            case R.id.creator_create_button:
                RateImageLoadingListener listener = new RateImageLoadingListener(this);
                if (isRateGame()) new GameRatePostTask(this, listener).execute();
                else new GameTotPostTask(this, listener).execute();
                break;
        }
    }

    /**
     * A photo from the image search: its picture is written to the photo file and uploaded.
     */
    @Override
    public void onPhotoSelected(Photo photo) {
        showProgress();
        ImageLoader.getInstance().loadImage(photo.getUrl(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    OutputStream out = new FileOutputStream(photoFile);
                    loadedImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    uploadPhotoFile();
                } catch (IOException e) {
                    onPhotoFailed();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                onPhotoFailed();
            }
        });
    }

    /**
     * A photo from a file: copied to the photo file and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null) return;
        showProgress();
        try {
            copy(getContentResolver().openInputStream(data.getData()), photoFile);
            uploadPhotoFile();
        } catch (IOException e) {
            onPhotoFailed();
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        out.close();
        in.close();
    }

    private void uploadPhotoFile() {
        PhotoApi.requestUploadUrl(new PhotoUploadCallback(this));
    }

    private void showProgress() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.creator_uploading), true);
    }

    private void onPhotoFailed() {
        if (progressDialog != null) progressDialog.dismiss();
        ToastUtils.showLongToast(getString(R.string.creator_photo_failed));
    }

    private void displayPhoto(Photo photo, ImageView view, com.nostra13.universalimageloader.core.listener.ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(photo.getUrl(), view, listener);
    }

    // Accessors and hooks for the listeners, tasks and callbacks of the creator.

    public static ImageView getRatePhoto(GameCreatorActivity activity) {
        return activity.ratePhoto;
    }

    public static ImageView getThatPhoto(GameCreatorActivity activity) {
        return activity.thatPhoto;
    }

    public static ImageView getThisPhoto(GameCreatorActivity activity) {
        return activity.thisPhoto;
    }

    public static TextView getQuestionInput(GameCreatorActivity activity) {
        return activity.questionInput;
    }

    public static TextView getThisLabelInput(GameCreatorActivity activity) {
        return activity.thisLabelInput;
    }

    public static TextView getThatLabelInput(GameCreatorActivity activity) {
        return activity.thatLabelInput;
    }

    public static Photo getRatePhotoModel(GameCreatorActivity activity) {
        return activity.ratePhotoModel;
    }

    public static Photo getThisPhotoModel(GameCreatorActivity activity) {
        return activity.thisPhotoModel;
    }

    public static Photo getThatPhotoModel(GameCreatorActivity activity) {
        return activity.thatPhotoModel;
    }

    public static void setUploadedPhoto(GameCreatorActivity activity, Photo photo) {
        activity.uploadedPhoto = photo;
    }

    public static File getPhotoFile(GameCreatorActivity activity) {
        return activity.photoFile;
    }

    public static void setLoadState(GameCreatorActivity activity, LoadState state) {
        activity.loadState = state;
    }

    public static LoadState getLoadState(GameCreatorActivity activity) {
        return activity.loadState;
    }

    public static Dialog getProgressDialog(GameCreatorActivity activity) {
        return activity.progressDialog;
    }

    /**
     * The first uploaded photo is the rate photo, or the "this" photo of a this/that game.
     */
    public static void onFirstPhotoSaved(GameCreatorActivity activity) {
        if (activity.isRateGame()) {
            activity.ratePhotoModel = activity.uploadedPhoto;
            activity.displayPhoto(activity.ratePhotoModel, activity.ratePhoto, new RateImageLoadingListener(activity));
        } else {
            activity.thisPhotoModel = activity.uploadedPhoto;
            activity.loadState = LoadState.ANSWER_THIS_LOADED;
            activity.displayPhoto(activity.thisPhotoModel, activity.thisPhoto, new GamePhotoImageLoadingListener(activity));
        }
    }

    /**
     * The second uploaded photo is the "that" photo.
     */
    public static void onSecondPhotoSaved(GameCreatorActivity activity) {
        activity.thatPhotoModel = activity.uploadedPhoto;
        activity.displayPhoto(activity.thatPhotoModel, activity.thatPhoto, new AnswerImageLoadingListener(activity));
    }

    /**
     * The game can be posted once all of its photos are there.
     */
    public static void onPhotoLoaded(GameCreatorActivity activity) {
        activity.createButton.setEnabled(activity.loadState == LoadState.ANSWER_RATE_LOADED
                || activity.loadState == LoadState.ANSWER_THAT_LOADED);
    }

    public static void onRatePhotoLoaded(GameCreatorActivity activity) {
        activity.ratePhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public static void onGamePostStarted(GameCreatorActivity activity) {
        activity.touchBlocker.setVisibility(View.VISIBLE);
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.creator_posting), true);
    }

    public static void onGamePostFailed(GameCreatorActivity activity) {
        activity.touchBlocker.setVisibility(View.GONE);
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        ToastUtils.showLongToast(activity.getString(R.string.creator_post_failed));
    }

    public static void setGameId(GameCreatorActivity activity, long id) {
        activity.gameId = id;
    }

    /**
     * The posted game is fetched back to be offered for sharing.
     */
    public static void onGamePosted(GameCreatorActivity activity) {
        GamesApi.getGame(activity.gameId, new GameCreateCallback(activity));
    }

    public static void onGameCreated(GameCreatorActivity activity, Game game) {
        activity.touchBlocker.setVisibility(View.GONE);
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        activity.optionsMenu = ShareWithDialogFragment.newInstance(true);
        activity.optionsMenu.setActionListener(new GameOptionsHandler(activity, game));
        activity.optionsMenu.setDismissListener(new GameCreatorCancelHandler(activity));
        activity.optionsMenu.show(activity.getSupportFragmentManager(), "share_options");
    }

    public static void exitCreator(GameCreatorActivity activity) {
        activity.finish();
    }

    /**
     * Facebook: the share screen for the new game.
     */
    public static void shareOnFacebook(GameCreatorActivity activity, Game game) {
        activity.startActivity(ActivityIntents.shareGameIntent(activity, game.getModel()));
    }

    /**
     * Twitter: the share is reported to the backend, then the tweet is opened.
     */
    public static void shareOnTwitter(GameCreatorActivity activity, Game game) {
        GamesApi.checkGameShared(game.getId(), new ShareResultCallback(activity));
        String tweet = "https://twitter.com/intent/tweet?text=" + Uri.encode(game.getQuestion()) + "&url=" + Uri.encode(game.getGameShareUrl());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tweet)));
    }

    public static Dialog getOptionsMenu(GameCreatorActivity activity) {
        return activity.optionsMenu.getDialog();
    }
}
