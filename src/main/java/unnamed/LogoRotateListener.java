/*
 * Spins the login logo one full turn over half a second each time the view is clicked.
 */
package unnamed;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.ralnetec.activities.LoginActivity;

public class LogoRotateListener implements View.OnClickListener{

    final LoginActivity activity;

    public LogoRotateListener(LoginActivity activity){
        this.activity = activity;

    }


    @Override
    public void onClick(View view) {

        // The pivot is half the logo's width and height, which is its centre; for example, a
        // 200x100 logo pivots at (100, 50).
        RotateAnimation rotate = new RotateAnimation(0, 360, LoginActivity.getLogo(activity).getWidth()/2, LoginActivity.getLogo(activity).getHeight()/2 );
        rotate.setDuration(500);
        // fillAfter keeps the final frame, which at 360 degrees looks the same as the start.
        rotate.setFillAfter(true);

        LoginActivity.getLogo(activity).startAnimation(rotate);
    }
}
