/*
 * Builds a RATE-type post from the creator's question, its two label fields and the rate photo
 * model.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.GamePost;
import com.ralnetec.models.GameRatePost;
import com.ralnetec.models.Photo;

public class GameRatePostTask extends GamePostTask {

    public GameRatePostTask(GameCreatorActivity activity, RateImageLoadingListener listener){
        super(activity);

    }

    @Override
    protected void buildPost(){
        // All three inputs are trimmed, so a field of only spaces becomes an empty string.
        String question = GameCreatorActivity.getQuestionInput(activity).getText().toString().trim();
        // The "this" label field supplies the title, and the "that" label field supplies the
        // label.
        String title = GameCreatorActivity.getThisLabelInput(activity).getText().toString().trim();
        String label = GameCreatorActivity.getThatLabelInput(activity).getText().toString().trim();

        Photo rate = GameCreatorActivity.getRatePhotoModel(activity);

        GameRatePost rpost = new GameRatePost(question, rate, title, label);

        // The type is sent as the enum constant's toString text.
        post = new GamePost(GamePostType.RATE.toString(), rpost);
    }


}
