/*
 * Template for posting a game. execute first calls the subclass's buildPost to fill post. It then
 * tells the activity the post has started and sends post to GamesApi.createGame, with a
 * GamePostCallback that reports back to the same activity.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.GamePost;

public abstract class GamePostTask {
    public GamePostTask(GameCreatorActivity activity){
        this.activity = activity;

    }

    final GameCreatorActivity activity;
    /**
     * Null until buildPost assigns it; submitPost sends whatever value is here.
     */
    protected GamePost post;

    abstract protected void buildPost();

    private void submitPost(){
        GameCreatorActivity.onGamePostStarted(activity);

        GamesApi.createGame(post, new GamePostCallback(this));
    }

    public void execute(){
            // The order matters: submitPost sends post, so buildPost must run first.
            buildPost();
            submitPost();

    }


}
