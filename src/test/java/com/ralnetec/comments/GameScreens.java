package com.ralnetec.comments;

import static com.ralnetec.ViewTexts.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnetec.TestBackend;
import com.ralnetec.ViewTexts;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

/** What the comments, results and share tests share: the signed-in user, a game, the rows. */
final class GameScreens {
    private GameScreens() {
    }

    /** Starts the stand-in and signs in as its "me" (Ann Lee, id 1). */
    static void signIn() {
        TestBackend.start();
        AppPreferences.setApiToken("abc");
        AppPreferences.saveUser(new Gson().fromJson(TestBackend.store().user(1), User.class));
    }

    /** The game as the stand-in serves it (the feed hands the screens this model). */
    static GameModel game(long id) {
        return new Gson().fromJson(TestBackend.store().game(id, null), GameModel.class);
    }

    /** Lays the screen out and returns the texts of the list's rows, top to bottom. */
    static List<String> rows(Activity activity, int listId) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(activity, listId)) {
            out.add(texts(row));
        }
        return out;
    }

    static List<View> rowViews(Activity activity, int listId) {
        ViewTexts.layOut(activity);
        ListView list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ViewGroup && texts(list.getChildAt(i)).length() > 0) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
