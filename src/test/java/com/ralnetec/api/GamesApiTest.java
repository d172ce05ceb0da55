/*
 * Exercises GamesApi against TestBackend: paging the feed, hiding, answering, creating, voting and
 * sharing, the personality test, and other users' lists. setUp sets an API token and fetches the
 * user into AppPreferences, and the tests depend on that because GamesApi updates the stored
 * user's hidden, played and created counters when calls succeed. Each call reports through a Got,
 * whose value() or error(status) waits for exactly one callback. The helpers ids, page and game
 * turn results into lists of ids or into Game objects, so the assertions compare plain values.
 */
package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.TestBackend;
import com.ralnetec.models.AnswerThat;
import com.ralnetec.models.AnswerThis;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.GamePost;
import com.ralnetec.models.GameTotPost;
import com.ralnetec.models.GamesPagination;
import com.ralnetec.models.IsShared;
import com.ralnetec.models.PersonalityTestModel;
import com.ralnetec.models.Photo;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.User;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.GameFilter;
import unnamed.GameUpdateRequest;
import unnamed.GamesApi;

/** GamesApi against the stand-in; me is Ann Lee (id 1), whose counters GamesApi keeps locally. */
@RunWith(RobolectricTestRunner.class)
public class GamesApiTest {
    BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        AppPreferences.setApiToken("abc");
        Got<User> me = new Got<>();
        AppPreferences.fetchUser(me);
        // The fetch must finish here, because otherwise AppPreferences.getUser() would have no
        // user for the counter assertions.
        me.value();
    }

    /**
     * ids keeps the order the server sent, so the assertions check order as well as membership.
     */
    static List<Long> ids(GamesPagination page) {
        List<Long> out = new ArrayList<>();
        for (GameModel g : page.games) {
            out.add(g.id);
        }
        return out;
    }

    static GamesPagination page(Got<GamesPagination> got) {
        return got.value();
    }

    static Game game(long id) {
        Got<GameModel> got = new Got<>();
        GamesApi.getGame(id, got);
        // Game.getGameObject wraps the fetched model, so tests can read the response and the tot
        // stats from it.
        return Game.getGameObject(got.value());
    }

    @Test
    public void feedPagesWithTheCursorUntilItRunsOut() {
        Got<GamesPagination> first = new Got<>();
        // With page size 2 the feed comes highest id first: 14 and 13, then 12 and 11 through the
        // cursor, then 10 alone with a null cursor, five games in all.
        GamesApi.searchGames(2, "", first);
        GamesPagination p1 = page(first);
        assertEquals(List.of(14L, 13L), ids(p1));
        assertEquals("token abc", server.lastRequest("GET", "/games").header("Authorization"));
        Got<GamesPagination> second = new Got<>();
        GamesApi.getGamesByFilter(2, "", p1.cursor, second);
        GamesPagination p2 = page(second);
        assertEquals(List.of(12L, 11L), ids(p2));
        Got<GamesPagination> last = new Got<>();
        GamesApi.getGamesByFilter(2, "", p2.cursor, last);
        GamesPagination p3 = page(last);
        assertEquals(List.of(10L), ids(p3));
        assertNull(p3.cursor);

        Got<GamesPagination> outdoors = new Got<>();
        // With the "Outdoors" filter only games 13 and 11 come back.
        GamesApi.searchGames(13, "Outdoors", outdoors);
        assertEquals(List.of(13L, 11L), ids(page(outdoors)));
    }

    @Test
    public void hidingAGameTakesItOffTheFeedAndCountsItLocally() {
        GameFilter hide = new GameFilter(null);
        // forceRefresh true hides the game and false unhides it, as the two calls in this test
        // show.
        hide.forceRefresh = true;
        Got<JsonObject> hidden = new Got<>();
        GamesApi.setGameHidden(10, hide, hidden);
        hidden.value();
        // The stored user's hidden count goes to 1 right away, and after unhiding it goes back to
        // 0.
        assertEquals(Long.valueOf(1), AppPreferences.getUser().getGames().hidden.getCount());
        assertFalse(server.lastRequest("POST", "/games/10/hide").json().has("fragment"));

        Got<GamesPagination> feed = new Got<>();
        GamesApi.searchGames(13, "", feed);
        // While game 10 is hidden the feed leaves it out, and the hidden list holds only that
        // game.
        assertFalse(ids(page(feed)).contains(10L));
        Got<GamesPagination> hiddenTab = new Got<>();
        GamesApi.getHiddenGames(13, null, hiddenTab);
        assertEquals(List.of(10L), ids(page(hiddenTab)));

        GameFilter unhide = new GameFilter(null);
        unhide.forceRefresh = false;
        Got<JsonObject> shown = new Got<>();
        GamesApi.setGameHidden(10, unhide, shown);
        shown.value();
        assertTrue(TestBackend.store().hidden.isEmpty());
        assertEquals(Long.valueOf(0), AppPreferences.getUser().getGames().hidden.getCount());
    }

    @Test
    public void answeringAGameStoresTheAnswerAndCountsItOnce() {
        Game cats = game(10);
        RespondParam answer = new RespondParam.Builder().createTot("this", 0).build();
        Got<RespondParam> got = new Got<>();
        GamesApi.respondToGame(cats, answer, got);
        // The server's reply comes back, not the request: it marks the answer as given.
        RespondParam reply = got.value();
        assertEquals("this", reply.getResponse());
        assertEquals(1, reply.tot.was_responded);
        assertEquals("this", TestBackend.store().answers(10).get(1L));
        // The played count becomes 2, so the fetched user had 1 before this answer.
        assertEquals(Long.valueOf(2), AppPreferences.getUser().getGames().played.getCount());

        Game again = game(10);
        assertEquals("this", again.getResponse());
        assertEquals(3, again.getTot().stats.totLeft);
        Got<RespondParam> changed = new Got<>();
        // Changing the answer to the same game leaves played at 2, because the counter goes up
        // only for a first answer.
        GamesApi.respondToGame(again, new RespondParam.Builder().createTot("that", 1).build(), changed);
        changed.value();
        assertEquals(Long.valueOf(2), AppPreferences.getUser().getGames().played.getCount());

        Got<RespondParam> wrong = new Got<>();
        GamesApi.respondToGame(game(11), new RespondParam.Builder().createTot("this", 0).build(), wrong);
        // The same kind of answer to game 11 is rejected with status 400, and error() checks that
        // only the error callback ran.
        wrong.error(400);
    }

    @Test
    public void aCreatedGameIsCountedAndListedAsMine() {
        // The photo URL is built from server.url(), so it refers to the running test server.
        Photo photo = new Gson().fromJson("{\"url\":\"" + server.url() + "/img/cats.png\"}", Photo.class);
        GamePost post = new GamePost(GameModel.TYPE_TOT,
                new GameTotPost("Tea or cake?", new AnswerThis("Tea", photo), new AnswerThat("Cake", photo)));
        Got<JsonObject> created = new Got<>();
        GamesApi.createGame(post, created);
        long id = created.value().get("id").getAsLong();
        // The created count becomes 2, one more than the fetched user had.
        assertEquals(Long.valueOf(2), AppPreferences.getUser().getGames().created.getCount());
        assertEquals("Tea", server.lastRequest("POST", "/games").json().getAsJsonObject("tot")
                .getAsJsonObject("this").get("title").getAsString());

        Got<GamesPagination> mine = new Got<>();
        GamesApi.getCreatedGames(13, null, mine);
        // The created list puts the new game first, ahead of game 12.
        assertEquals(List.of(id, 12L), ids(page(mine)));
        assertEquals("Tea or cake?", game(id).getQuestion());
    }

    @Test
    public void voteAndShareChangeTheGamesCounts() {
        GameUpdateRequest like = new GameUpdateRequest();
        // voteType 1 shows up below as vote 1 on the model, next to its thumb_ups_count of 4.
        like.voteType = 1;
        Got<JsonObject> voted = new Got<>();
        GamesApi.updateGame(14, like, voted);
        voted.value();
        Got<IsShared> shared = new Got<>();
        GamesApi.checkGameShared(14, shared);
        assertTrue(shared.value().is_shared);

        GameModel party = game(14).getModel();
        assertEquals(4, party.thumb_ups_count);
        assertEquals(3, party.shares_count);
        assertEquals(1, party.vote);
        assertTrue(party.is_shared);

        Got<GameModel> missing = new Got<>();
        GamesApi.getGame(99L, missing);
        // An unknown id comes back as a 404 through the error callback.
        missing.error(404);
    }

    @Test
    public void personalityTestHasSixteenQuestionsAndItsAnswersGiveAPersonality() {
        Got<PersonalityTestModel> got = new Got<>();
        GamesApi.getPersonalityTest(got);
        PersonalityTestModel test = got.value();
        assertEquals(16, test.pt.questions.size());

        PersonalityTestModel model = new PersonalityTestModel().initPersonalityTest();
        for (int i = 0; i < 16; i++) {
            // Positions 0, 3, 6, 9, 12 and 15 get "that" and the other ten get "this", and the
            // server turns these votes into the letters ESTJ.
            model.pt.response.votes[i] = i % 3 == 0 ? "that" : "this";
        }
        Got<JsonObject> saved = new Got<>();
        GamesApi.submitPersonalityTest(test.id, model, saved);
        JsonObject personality = saved.value();
        // The reply equals what the store keeps for user 1, so the result was saved and not only
        // computed.
        assertEquals(TestBackend.store().personalityOf(1), personality);
        assertEquals("ESTJ", personality.getAsJsonObject("personality").get("letters").getAsString());
    }

    @Test
    public void anotherUsersListsPageWithTheCursor() {
        Got<GamesPagination> first = new Got<>();
        GamesApi.getGamesForUser(1, null, 2, first);
        GamesPagination p1 = page(first);
        // Each page here holds one game, 12 and then 10, and the second page ends with a null
        // cursor.
        assertEquals(List.of(12L), ids(p1));
        Got<GamesPagination> next = new Got<>();
        GamesApi.getGamesForUser(1, p1.cursor, 2, next);
        GamesPagination p2 = page(next);
        assertEquals(List.of(10L), ids(p2));
        assertNull(p2.cursor);

        Got<GamesPagination> both = new Got<>();
        GamesApi.getGamesPlayedBy(15, 2, both);
        assertEquals(List.of(11L), ids(page(both)));
        Got<GamesPagination> bothNext = new Got<>();
        GamesApi.getGamesPlayedByPage(15, "1", 2, bothNext);
        // The page after "1" is empty for this user.
        assertTrue(page(bothNext).games.isEmpty());

        Got<GamesPagination> tagged = new Got<>();
        GamesApi.searchGamesByTag(13, "CATS", "pets", tagged);
        assertEquals(List.of(10L), ids(page(tagged)));
        Got<GamesPagination> recommended = new Got<>();
        GamesApi.getRecommendedGames(13, recommended);
        // The recommended list leaves out game 11.
        assertFalse(ids(page(recommended)).contains(11L));
    }
}
