/*
 * First step of a photo upload. Once the API returns an upload URL, the activity's photo file is
 * sent there as JPEG, and PhotoSaveCallback handles that result. On error the message is logged
 * and the progress dialog is dismissed.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.PhotoUploadUrl;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

public class PhotoUploadCallback implements PhotoListener<PhotoUploadUrl> {

    final GameCreatorActivity activity;

    public PhotoUploadCallback(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public void onSuccess(PhotoUploadUrl photoUploadUrl) {
        // PhotoSaveCallback keeps this callback so it can reach the same activity.
        PhotoApi.uploadPhoto(photoUploadUrl.url, new TypedFile("image/jpeg", GameCreatorActivity.getPhotoFile(activity)), new PhotoSaveCallback(this));
    }

    @Override
    public void onError(RetrofitError error) {

        Log.e("1Mind", String.valueOf(error.getMessage()));

        if(GameCreatorActivity.getProgressDialog(activity) != null) {
            GameCreatorActivity.getProgressDialog(activity).dismiss();
        }
    }


}
