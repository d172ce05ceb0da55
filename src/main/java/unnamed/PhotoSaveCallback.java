/*
 * Final step of a photo upload. On success it records the uploaded photo on the creator and, based
 * on the current load state, reports it as the first or second saved photo. Either way it
 * dismisses the progress dialog if one exists.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.Photo;

import retrofit.RetrofitError;

class PhotoSaveCallback implements PhotoListener<Photo> {

    final PhotoUploadCallback uploadCallback;

    PhotoSaveCallback(PhotoUploadCallback uploadCallback){
        this.uploadCallback = uploadCallback;

    }

    @Override
    public void onSuccess(Photo gamePhoto) {
       // Stored before the state checks, whatever the state is.
       GameCreatorActivity.setUploadedPhoto(uploadCallback.activity, gamePhoto.photo);

        // NOTHING_LOADED means this is the first photo and ANSWER_THIS_LOADED the second. Any
        // other state, such as ANSWER_RATE_LOADED, gets no callback.
        if(GameCreatorActivity.getLoadState(uploadCallback.activity) == LoadState.NOTHING_LOADED){
            GameCreatorActivity.onFirstPhotoSaved(uploadCallback.activity);
        }

        else if (GameCreatorActivity.getLoadState(uploadCallback.activity) == LoadState.ANSWER_THIS_LOADED){
            GameCreatorActivity.onSecondPhotoSaved(uploadCallback.activity);
        }

        if(GameCreatorActivity.getProgressDialog(uploadCallback.activity) != null) {
            GameCreatorActivity.getProgressDialog(uploadCallback.activity).dismiss();
        }

    }

    @Override
    public void onError(RetrofitError error) {
        Log.e("1Mind", String.valueOf(error.getMessage()));

        // The dialog is dismissed on error as well as on success, so a failed upload does not
        // leave it showing.
        if(GameCreatorActivity.getProgressDialog(uploadCallback.activity) != null) {
            GameCreatorActivity.getProgressDialog(uploadCallback.activity).dismiss();
        }

    }
}
