/*
 * Posts a comment through CommentsApi and checks the body and the Authorization header of the
 * request. It then reads game 10's comments back and runs a search on them. Each call reports
 * through a Got, which waits for exactly one successful callback.
 */
package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.ralnetec.TestBackend;
import com.ralnetec.models.CommentsPagination;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.CommentRequest;
import unnamed.CommentsApi;

/** CommentsApi against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsApiTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        AppPreferences.setApiToken("abc");
    }

    @Test
    public void aPostedCommentComesBackLastWithItsAuthor() {
        CommentRequest request = new CommentRequest(null);
        // Only the text is set, and the body that was sent holds only that field.
        request.text = "Both!";
        Got<JsonObject> posted = new Got<>();
        CommentsApi.postComment(10, request, posted);
        // value() is used here only to wait for a successful reply; the reply itself is not read.
        posted.value();
        BackendServer.Request sent = server.lastRequest("POST", "/games/10/comments");
        assertEquals("{\"text\":\"Both!\"}", sent.body);
        assertEquals("token abc", sent.header("Authorization"));

        Got<CommentsPagination> got = new Got<>();
        CommentsApi.getComments(10, got);
        CommentsPagination page = got.value();
        // A null cursor means every comment fit on one page: two comments were already there, and
        // the new one comes last at index 2.
        assertNull(page.cursor);
        assertEquals(3, page.comments.size());
        assertEquals("Both!", page.comments.get(2).body);
        assertEquals("Ann Lee", page.comments.get(2).author.getDisplay_name());

        Got<CommentsPagination> rest = new Got<>();
        // Passing "2" narrows the result to a single comment.
        CommentsApi.searchComments(10, "2", rest);
        assertEquals(1, rest.value().comments.size());
    }
}
