/*
 * Shows or hides DiscoverFragment's hiding layout from vertical swipes on the grid. The Y of the
 * press is stored on ACTION_DOWN and compared on ACTION_UP. Returning false lets the grid still
 * scroll.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

// scroll touch listener
class HidingScrollTouchListener implements View.OnTouchListener{

    final DiscoverFragment fragment;
    float threshold;
    float upY;
    float downY;

    HidingScrollTouchListener(DiscoverFragment fragment){
        this.fragment = fragment;
        this.threshold = 20;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: {

                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {

                upY = event.getY();
                // A move of more than 20 pixels shows the layout when the finger moved down and
                // hides it when the finger moved up. Example: down at 100 and up at 130 differ by
                // 30 and show it; up at 115 does nothing.
                if (downY < upY && (Math.abs(downY - upY) > threshold)) {

                    fragment.hidingLayout.show();
                }

                if (downY > upY && (Math.abs(downY - upY) > threshold)) {

                    fragment.hidingLayout.hide();
                }
                break;
            }
        }
        return false;
    }
}
