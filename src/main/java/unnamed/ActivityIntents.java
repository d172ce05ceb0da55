/*
 * Builds the Intents that open each screen of the app, fixing in one place the target Activity and
 * the extra keys each screen reads. Model objects are turned into JSON strings with Gson before
 * they go into extras, so receivers must parse them back with the matching type.
 * notificationIntent maps a notification's type to one of the other builders, and
 * redirectedNotificationIntent nests that result inside a MainActivity intent. The two static
 * fields hold process-wide login state that GcmSetupCallback updates and resetCurrentUser
 * restores.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.ralnetec.activities.AppTourActivity;
import com.ralnetec.activities.CommentsActivity;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.activities.ConversationActivity;
import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.activities.GameResultsActivity;
import com.ralnetec.activities.LoginActivity;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.activities.MainSettingsActivity;
import com.ralnetec.activities.MessagesActivity;
import com.ralnetec.activities.NotificationsActivity;
import com.ralnetec.activities.PersonalityTestActivity;
import com.ralnetec.activities.ProfileActivity;
import com.ralnetec.activities.ShareFacebookActivity;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.User;

public class ActivityIntents {

    /**
     * Process-wide login flag. GcmSetupCallback sets it true on login success and false on
     * failure, and resetCurrentUser also sets it false. Being static, it is lost when the process
     * dies.
     */
    public static boolean loggedIn = false;
    /**
     * Id of the signed-in user. "anonymous" is the logged-out value that resetCurrentUser writes
     * back.
     */
    public static String currentUserId = "anonymous";


    public static Intent gameCreatorIntent(Context source){
        return new Intent(source, GameCreatorActivity.class);
    }

    /**
     * Opens the profile on the pager page given by row, stored under "PAGE".
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity Context. setFlags replaces
     * any flags set earlier on this intent.
     */
    public static Intent profileIntent(Context source, int row){
        Intent i = new Intent(source, ProfileActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("PAGE", row);
        return i;
    }

    /**
     * The game goes as a Gson JSON string under "key_game", and its list position goes under
     * "key_game_position".
     */
    public static Intent commentsPositionIntent(Context source,int position, GameModel game){
        Intent i = new Intent(source, CommentsActivity.class);
        Bundle b = new Bundle();
        b.putInt("key_game_position", position);
        b.putString("key_game", new Gson().toJson(game));
        i.putExtras(b);

        return i;
    }

    /**
     * Uses the same keys as shareFacebookPositionIntent, plus "isTutorialScreen". putSerializable
     * accepts the JSON because a String is Serializable.
     */
    public static Intent shareFacebookWithTutorialIntent(Context source, int position, GameModel game, boolean tutorialOn){
        Intent i = new Intent(source, ShareFacebookActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("key_game", new Gson().toJson(game));
        b.putInt("key_game_position", position);
        b.putBoolean("isTutorialScreen", tutorialOn);
        i.putExtras(b);

        return i;
    }

    /**
     * Wraps target, itself an Intent, as the "redirectIntent" extra, so the start goes through
     * MainActivity, which receives target there.
     */
    public static Intent mainRedirectIntent(Context source, Intent target){
        Intent i = new Intent(source, MainActivity.class);
        i.putExtra("redirectIntent", target);
        return i;
    }

    /**
     * Opens the comments screen with no position extra, unlike commentsPositionIntent.
     */
    public static Intent gameCommentsIntent(Context source, GameModel game){
        Intent i = new Intent(source, CommentsActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("key_game", new Gson().toJson(game));
        i.putExtras(b);

        return i;

    }

    /**
     * Picks the destination from the notification's type id. A friend registration opens
     * comparison at pager page 0, a message opens the conversation with the notification's user,
     * and a comment opens the game's comments. A play or a like opens the game results, and a
     * challenge opens comparison at page 1. Any other id falls back to MainActivity, so every
     * branch yields a new Intent for a non-null notification.
     */
    public static Intent notificationIntent(Context source, NotificationModel notification){

        Intent resultIntent= null;

        switch(notification.getTypeId()){
            case NotificationModel.TYPE_FRIEND_REGISTERED:
                resultIntent = comparisonIntent(source, new Gson().toJson(notification.user, User.class));
                break;

            case NotificationModel.TYPE_MESSAGE:
                resultIntent = conversationIntent(source, notification.user);
                break;

            case NotificationModel.TYPE_COMMENTED_YOUR_GAME:
                resultIntent = gameCommentsIntent(source, notification.game);

                break;

            case NotificationModel.TYPE_PLAYED_YOUR_GAME:
                resultIntent = gameResultsIntent(source, notification.game);
                break;

            case NotificationModel.TYPE_LIKED_GAME:
                resultIntent = gameResultsIntent(source, notification.game);
                break;

            case NotificationModel.TYPE_CHALLENGE:
                // Pager position 1 here, against 0 from comparisonIntent, opens the same screen on
                // its second page.
                resultIntent = comparisonPositionIntent(source, new Gson().toJson(notification.user), 1);
                break;

            default:
                resultIntent = new Intent(source, MainActivity.class);
                break;
        }

        return resultIntent;

    }

    /**
     * The receiving user travels as JSON under "userConversationKey".
     */
    public static Intent conversationIntent(Context source, User receivingUser){
        Intent i = new Intent(source, ConversationActivity.class);
        i.putExtra("userConversationKey", new Gson().toJson(receivingUser));
        return i;
    }

    /**
     * The receiver must read these exact key strings, spaces included. The pager position defaults
     * to 0.
     */
    public static Intent comparisonIntent(Context source, String otherUserJson) {
        Intent i = new Intent(source,ComparisonActivity.class);
        i.putExtra("User ID for Comparision screen", otherUserJson);
        i.putExtra("Pager POSITION for Comparision screen", 0);
        return i;
    }

    /**
     * Same extras as comparisonIntent, but the caller picks the pager position.
     */
    public static Intent comparisonPositionIntent(Context source, String otherUserJson, int position) {
        Intent i = new Intent(source,ComparisonActivity.class);
        i.putExtra("User ID for Comparision screen", otherUserJson);
        i.putExtra("Pager POSITION for Comparision screen", position);
        return i;
    }



    /**
     * Restores both static fields to their logged-out values and does nothing else.
     */
    public static void resetCurrentUser() {
        currentUserId = "anonymous";
        loggedIn = false;
    }

    public static Intent loginIntent(Context source){
        return new Intent(source, LoginActivity.class);
    }

    /**
     * Extras go straight onto the intent rather than through a Bundle; the receiver sees the same
     * keys either way.
     */
    public static Intent gameResultsPositionIntent(Context source, int position, GameModel game){
        Intent i = new Intent(source, GameResultsActivity.class);
        i.putExtra("key_game_position", position);
        i.putExtra("key_game", new Gson().toJson(game));

        return i;
    }

    /**
     * Carries only "key_game", so the share screen gets no position and no tutorial flag.
     */
    public static Intent shareGameIntent(Context source,GameModel game){
        Intent i = new Intent(source, ShareFacebookActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("key_game", new Gson().toJson(game));
        i.putExtras(b);

        return i;
    }


    /**
     * Builds the destination first, then nests it. For example, a TYPE_MESSAGE notification yields
     * a MainActivity intent carrying a ConversationActivity intent under "redirectIntent".
     */
    public static Intent redirectedNotificationIntent(Context source, NotificationModel notification){
        Intent intermediate = notificationIntent(source, notification);
        return mainRedirectIntent(source, intermediate);
    }

    public static Intent notificationsIntent(Context source) {
        return new Intent(source, NotificationsActivity.class);
    }

    public static Intent shareFacebookPositionIntent(Context source, int position, GameModel game) {
        Intent i = new Intent(source,ShareFacebookActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("key_game", new Gson().toJson(game));
        b.putInt("key_game_position", position);
        i.putExtras(b);
        return i;
    }

    /**
     * Private, so it is reached only through notificationIntent, for played and liked
     * notifications. It carries no position extra.
     */
    private static Intent gameResultsIntent(Context source, GameModel game) {
        Intent i = new Intent(source,GameResultsActivity.class);
        i.putExtra("key_game", new Gson().toJson(game));

        return i;
    }

    public static Intent messagesIntent(Context source) {

        return new Intent(source, MessagesActivity.class);
    }

    public static Intent settingsIntent(Context source){

        return new Intent(source, MainSettingsActivity.class);

    }

    /**
     * Opens the profile in a new task without the "PAGE" extra that profileIntent sets.
     */
    public static Intent profileNewTaskIntent(Context source) {
        Intent i = new Intent(source, ProfileActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return i;
    }

    public static Intent personalityTestIntent(Context source) {
        return new Intent(source, PersonalityTestActivity.class);
    }


    public static Intent appTourIntent(Context source) {
        return new Intent(source, AppTourActivity.class);
    }

}
