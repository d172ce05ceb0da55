/*
 * Builds a TOT-type post under the trimmed question. It pairs two answers, each made of a trimmed
 * label from the creator's this/that inputs and the matching photo model.
 */
package unnamed;

import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.models.AnswerThat;
import com.ralnetec.models.AnswerThis;
import com.ralnetec.models.GamePost;
import com.ralnetec.models.GameTotPost;
import com.ralnetec.models.Photo;

public class GameTotPostTask extends GamePostTask {

    public GameTotPostTask(GameCreatorActivity activity, RateImageLoadingListener listener){
        super(activity);
    }

    @Override
    protected void buildPost(){
        String question = GameCreatorActivity.getQuestionInput(activity).getText().toString().trim();
        String labelThis = GameCreatorActivity.getThisLabelInput(activity).getText().toString().trim();
        String labelThat = GameCreatorActivity.getThatLabelInput(activity).getText().toString().trim();

        Photo photoThis = GameCreatorActivity.getThisPhotoModel(activity);
        Photo photoThat = GameCreatorActivity.getThatPhotoModel(activity);

        AnswerThis athis = new AnswerThis(labelThis, photoThis);
        AnswerThat athat = new AnswerThat(labelThat, photoThat);

        GameTotPost tpost = new GameTotPost(question, athis, athat);
        // The type tag comes from GamePostType.TOT, while GameRatePostTask uses RATE, so the same
        // GamePost wrapper carries either payload.
        post = new GamePost(GamePostType.TOT.toString(), tpost);
    }


}
