/*
 * Fades tour pages by their offset from the centre as the pager scrolls, using a brief
 * AlphaAnimation that stays applied.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ralnetec.activities.AppTourActivity;

public class AppTourPageTransformer implements ViewPager.PageTransformer {
    final AppTourActivity activity;

    public AppTourPageTransformer(AppTourActivity activity){
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {

        // Alpha falls linearly with distance from centre: position 0 gives 1, ±0.5 gives 0.5, ±1
        // gives 0.
        float alpha = Math.abs( 1 - Math.abs(position) );
        // Start and end alpha are equal, so the animation just pins the page at that alpha. The
        // outer abs makes pages beyond one width fade back in; for example, position 1.5 gives
        // 0.5.
        AlphaAnimation animation = new AlphaAnimation( alpha, alpha);

        animation.setDuration(10);
        // fillAfter keeps the alpha after the 10 ms run ends; without it the page would return to
        // full opacity.
        animation.setFillAfter(true);
        page.startAnimation(animation);
    }
}
