/*
 * Touch listener that consumes every touch on the view it is set on by returning true, so that
 * view's own touch handling and click events do not run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralnetec.activities.GameCreatorActivity;

public class TouchBlocker implements View.OnTouchListener {

    final GameCreatorActivity activity;
    public TouchBlocker(GameCreatorActivity activity){
        this.activity = activity;

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
