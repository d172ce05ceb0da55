/*
 * Tests for the user and social API calls, each starting from a fresh local backend and the token
 * "abc". They check what the client sends (the Authorization header, query parameters and access
 * tokens) through server.lastRequest. They also compare what the client parses against the
 * backend's own store. Paging is driven by passing each page's cursor into the next call until a
 * null cursor ends it, and unknown ids are expected to end in a 404 through error().
 */
package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralnetec.TestBackend;
import com.ralnetec.models.FQLResponse;
import com.ralnetec.models.IsChallenged;
import com.ralnetec.models.Personality;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.SocialApi;
import unnamed.UsersApi;

/** UsersApi (v1) and SocialApi (v2 and Graph FQL) against the stand-in; me is Ann Lee (id 1, fb 1001). */
@RunWith(RobolectricTestRunner.class)
public class UsersApiTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        AppPreferences.setApiToken("abc");
    }

    /**
     * Returns the display names of a page's users in the order the page lists them, so callers can
     * assert exact order with list equality.
     */
    static List<String> names(UsersPagination page) {
        List<String> out = new ArrayList<>();
        for (User u : page.users) {
            out.add(u.getDisplay_name());
        }
        return out;
    }

    @Test
    public void currentUserIsFetchedWithTheTokenAndSavedWithItsCounters() {
        Got<User> got = new Got<>();
        // fetchUser both delivers the user and saves it; the saved copy is read back below through
        // getUser.
        AppPreferences.fetchUser(got);
        assertEquals("Ann Lee", got.value().getDisplay_name());
        // The header is "token " followed by the token set in setUp.
        assertEquals("token abc", server.lastRequest("GET", "/users/me").header("Authorization"));

        User saved = AppPreferences.getUser();
        assertEquals(Long.valueOf(1), saved.getId());
        assertEquals(Long.valueOf(1), saved.getGames().played.getCount());
        assertEquals(Long.valueOf(1), saved.getGames().created.getCount());
    }

    @Test
    public void blockingAUserPutsItOnTheBlockedListWhichPagesUntilTheCursorRunsOut() {
        // The block payload comes from a fresh User with is_blocked set before it is sent.
        User.Blocked blocked = new User().createBlocked();
        blocked.is_blocked = true;
        Got<JsonObject> block = new Got<>();
        UsersApi.blockUser(2, blocked, block);
        // Read only to confirm the call succeeded; its effect is checked in the backend store.
        block.value();
        assertTrue(TestBackend.store().rawUser(2).get("is_blocked").getAsBoolean());

        Got<UsersPagination> first = new Got<>();
        // Page size 1: the first page carries cursor "1", and the page fetched with that cursor
        // carries none.
        UsersApi.fetchUsers(1, first);
        UsersPagination page1 = first.value();
        assertEquals("1", page1.cursor);
        Got<UsersPagination> next = new Got<>();
        UsersApi.fetchFilteredUsers(1, page1.cursor, next);
        UsersPagination page2 = next.value();
        assertNull(page2.cursor);

        List<String> all = names(page1);
        all.addAll(names(page2));
        // With a page size of 1, two names in all, both present, means each page held one
        // different blocked user.
        assertEquals(2, all.size());
        assertTrue(all.contains("Bob Stone") && all.contains("Dan Wu"));
    }

    @Test
    public void aUserComesWithLikenessAndCommonCountsAndAnUnknownOneIsAnError() {
        // Without a token, the request is expected to carry "token anonymous" instead.
        AppPreferences.clearApiToken();
        Got<User> got = new Got<>();
        UsersApi.fetchUser(3, got);
        User cara = got.value();
        assertEquals("token anonymous", server.lastRequest("GET", "/users/3").header("Authorization"));
        JsonObject held = TestBackend.store().user(3);
        // Likeness is a double, so it is compared with a small tolerance; the counts are compared
        // exactly.
        assertEquals(held.get("likeness").getAsDouble(), cara.getLikeness(), 0.0001);
        assertEquals(held.get("common_friends").getAsInt(), cara.getCommon_friends());
        assertEquals(held.get("common_likes").getAsInt(), cara.getCommon_likes());

        Got<User> missing = new Got<>();
        UsersApi.fetchUser(99, missing);
        missing.error(404);
    }

    @Test
    public void challengeIsStoredAndPersonalitiesAreReadNested() {
        Got<IsChallenged> challenge = new Got<>();
        UsersApi.challengeUser(3, challenge);
        assertTrue(challenge.value().is_challenged);
        // Besides the reply, the challenge must be persisted on user 3 in the store.
        assertTrue(TestBackend.store().rawUser(3).get("is_challenged").getAsBoolean());

        Got<Personality> bob = new Got<>();
        UsersApi.fetchPersonality(2, bob);
        // The letters sit inside a nested "personality" object, both in the stored JSON and in the
        // parsed model.
        assertEquals(TestBackend.store().personalityOf(2).getAsJsonObject("personality").get("letters").getAsString(),
                bob.value().getPersonality().getLetters());
        Got<Personality> mine = new Got<>();
        UsersApi.fetchCurrentPersonality(mine);
        // The current user's personality is expected to hold an mbti array of 8 entries.
        assertEquals(8, mine.value().getPersonality().getMbti().length);
    }

    @Test
    public void v2UserListsPageByTagAndSearchByName() {
        Got<UsersPagination> first = new Got<>();
        // Tag "1Mind" with page size 2 and no cursor; the tag reaches the server as a lowercased
        // parameter name with an empty value.
        SocialApi.getUsersPage("1Mind", 2, null, first);
        UsersPagination page1 = first.value();
        assertEquals("", server.lastRequest("GET", "/users").params().get("1mind"));
        assertEquals("2", page1.cursor);
        Got<UsersPagination> next = new Got<>();
        SocialApi.getUsersPage("1Mind", 2, page1.cursor, next);
        UsersPagination page2 = next.value();
        assertNull(page2.cursor);
        // Two pages of size 2, with the second ending the cursor, give three users in all.
        assertEquals(3, page1.users.size() + page2.users.size());

        Got<UsersPagination> all = new Got<>();
        // The "All" filter is expected to return four users in one call, with no paging.
        SocialApi.getUsersFiltered("All", all);
        assertEquals(4, all.value().users.size());

        Got<UsersPagination> found = new Got<>();
        // Searching "bo" matches only Bob Stone, and the search request also carries the saved
        // token.
        SocialApi.getUsersWithListener("bo", found);
        assertEquals(List.of("Bob Stone"), names(found.value()));
        assertEquals("token abc", server.lastRequest("GET", "/users/search").header("Authorization"));
    }

    @Test
    public void v2UserByIdAndByFacebookId() {
        Got<User> bob = new Got<>();
        SocialApi.getUserById(2, bob);
        User b = bob.value();
        // The common-games count from the stored JSON is compared as a long with the parsed one.
        assertEquals(TestBackend.store().user(2).getAsJsonObject("games").getAsJsonObject("common").get("count").getAsLong(),
                b.getGames().getCommon().getCount().longValue());

        Got<User> eve = new Got<>();
        // getUserDetails is called with the user's Facebook id: 1005 resolves to Eve Moss, while
        // 4242 matches no one and yields a 404.
        SocialApi.getUserDetails(1005, eve);
        assertEquals("Eve Moss", eve.value().getDisplay_name());
        Got<User> nobody = new Got<>();
        SocialApi.getUserDetails(4242, nobody);
        nobody.error(404);
    }

    @Test
    public void fqlFindsCommonFriendsAndPagesWithTheFacebookToken() {
        Got<FQLResponse> friends = new Got<>();
        // FQL calls take a Facebook access token and a Facebook id; the token goes out as the
        // access_token query parameter, not in the Authorization header.
        SocialApi.getFriendsFql("fbtok", "1002", friends);
        List<String> friendNames = new ArrayList<>();
        // The reply holds several result sets, and the friend names are read from the one at index
        // 1, in order.
        friends.value().data.get(1).fql_result_set.forEach(r -> friendNames.add(r.name));
        assertEquals(List.of("Cara Diaz", "Eve Moss"), friendNames);
        assertEquals("fbtok", server.lastRequest("GET", "/fql").params().get("access_token"));

        Got<FQLResponse> pages = new Got<>();
        SocialApi.getPageFansFql("fbtok", "1002", pages);
        List<String> pageNames = new ArrayList<>();
        pages.value().data.get(1).fql_result_set.forEach(r -> pageNames.add(r.name));
        // List equality means the page names must come back in exactly this order.
        assertEquals(List.of("Jazz Club", "Cat Lovers"), pageNames);
    }
}
