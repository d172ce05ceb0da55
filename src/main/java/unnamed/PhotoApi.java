package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.Photo;
import com.ralnetec.models.PhotoUploadUrl;
import com.ralnetec.models.PhotosPagination;

import retrofit.RestAdapter;
import retrofit.mime.TypedFile;

public class PhotoApi {

    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.users", "https://www.brainquiz.example/api/v1/"))
            .build();
    /**
     * Built for each request from the token stored at that moment.
     */
    static String authHeader() {
        return "token " + AppPreferences.getApiToken();
    }

    public static void requestUploadUrl(PhotoListener<PhotoUploadUrl> listener) {

        restAdapter.create(ApiService.class)
                .getPhotoUploadUrl(authHeader(), new PhotoUploadUrlCallback(listener));
    }

    /**
     * pageSize is sent as its decimal string, so 3 becomes "3".
     */
    public static void fetchPhotos(String query, int pageSize, PhotoListener<PhotosPagination> listener) {

        restAdapter.create(ApiService.class)
                .getPhotos(authHeader(), query, String.valueOf(pageSize), new PhotosPaginationCallback(listener));
    }

    /**
     * Uses the caller's url as the endpoint through a fresh adapter, still sending the auth
     * header.
     */
    public static void uploadPhoto(String url, TypedFile file, PhotoListener<Photo> listener) {

        new RestAdapter.Builder().setEndpoint(url).build()
                .create(ApiService.class)
                .uploadPhoto(authHeader(), file, new PhotoCallback(listener));
    }
}
