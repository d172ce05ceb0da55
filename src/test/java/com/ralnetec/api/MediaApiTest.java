/*
 * Tests for the photo and results API calls, run against a local test backend that is started
 * fresh before each test with the API token "abc". The upload test chains three calls. It requests
 * an upload URL, posts a temp file to that URL, and checks that the backend stored the exact bytes
 * under the URL's last path segment and saw a token header; it then finds the photo by search. The
 * results test wraps each page in ResultsModel and uses side() to collect the names on one side of
 * each result. It ends by expecting a 404 for an unknown id.
 */
package com.ralnetec.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnetec.TestBackend;
import com.ralnetec.models.Photo;
import com.ralnetec.models.PhotoUploadUrl;
import com.ralnetec.models.PhotosPagination;
import com.ralnetec.models.Result;
import com.ralnetec.models.ResultsModel;
import com.ralnetec.models.ResultsPagination;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import retrofit.mime.TypedFile;
import unnamed.AppPreferences;
import unnamed.PhotoApi;
import unnamed.ResultsApi;

/** PhotoApi (search, upload url, upload) and ResultsApi against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaApiTest {
    /**
     * Fixed image bytes that are written to a temp file and uploaded; the backend's stored upload
     * is compared to this array byte for byte.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    BackendServer server;

    @Before
    public void setUp() {
        // Started before each test, so every test sees a fresh backend; its url() is the base
        // against which upload URLs and request paths are checked.
        server = TestBackend.start();
        // The token set here is what the Authorization header is expected to carry.
        AppPreferences.setApiToken("abc");
    }

    @Test
    public void anUploadedPhotoIsStoredAndFoundBySearch() throws Exception {
        Got<PhotoUploadUrl> url = new Got<>();
        PhotoApi.requestUploadUrl(url);
        String uploadUrl = url.value().url;
        assertTrue(uploadUrl.startsWith(server.url() + "/upload/"));

        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), PNG);
        Got<Photo> saved = new Got<>();
        PhotoApi.uploadPhoto(uploadUrl, new TypedFile("image/png", file), saved);
        Photo photo = saved.value().photo;
        assertEquals(1, photo.size.getWidth());
        // The key is the text after the last '/', so for a URL ending in "/upload/xyz" the stored
        // bytes are looked up under "xyz".
        assertArrayEquals(PNG, TestBackend.store().uploads.get(uploadUrl.substring(uploadUrl.lastIndexOf('/') + 1)));
        // Stripping the server base from the upload URL gives the path that the backend recorded
        // for the POST.
        assertTrue(server.lastRequest("POST", uploadUrl.substring(server.url().length())).header("Authorization").startsWith("token "));

        Got<PhotosPagination> found = new Got<>();
        // Searches for "upload" with page size 34; the last assertion checks that this size
        // reached the server as the page_size parameter.
        PhotoApi.fetchPhotos("upload", 34, found);
        assertEquals(photo.getUrl(), found.value().photos.get(0).getUrl());
        assertEquals("34", server.lastRequest("GET", "/photos").params().get("page_size"));
    }


    /**
     * Collects the display names of the left users (left true) or the right users of the results,
     * skipping results whose user on that side is null; being a set, duplicates collapse and order
     * is not checked.
     */
    static Set<String> side(ResultsModel model, boolean left) {
        Set<String> out = new HashSet<>();
        for (Result r : model.results) {
            if ((left ? r.getLeftUser() : r.getRightUser()) != null) {
                out.add((left ? r.getLeftUser() : r.getRightUser()).getDisplay_name());
            }
        }
        return out;
    }

    @Test
    public void resultsPairWhoAnsweredEachSide() {
        Got<ResultsPagination> tot = new Got<>();
        ResultsApi.fetchResults(10, tot);
        ResultsModel model = new ResultsModel(tot.value());
        // A null cursor means the backend returned every result in one page.
        assertNull(model.cursor);
        assertEquals(2, model.results.size());
        assertEquals(Set.of("Bob Stone", "Dan Wu"), side(model, true));
        assertEquals(Set.of("Cara Diaz"), side(model, false));

        Got<ResultsPagination> rate = new Got<>();
        // Filtered fetch for id 11 with filter "0"; no result in it has a right user, so that
        // side's set is empty.
        ResultsApi.fetchFilteredResults(11, "0", rate);
        ResultsModel rated = new ResultsModel(rate.value());
        assertEquals(Set.of("Ann Lee", "Bob Stone"), side(rated, true));
        assertEquals(Set.of(), side(rated, false));

        Got<ResultsPagination> missing = new Got<>();
        ResultsApi.fetchResults(99, missing);
        // The call for the unknown id 99 must end in a 404 error instead of a value.
        missing.error(404);
    }
}
