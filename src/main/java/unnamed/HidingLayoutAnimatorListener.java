package unnamed;

import android.view.View;

import com.ralnetec.views.HidingLayout;

/**
 * Hides the layout with GONE when a() is called. The other three callbacks do nothing.
 */
public class HidingLayoutAnimatorListener implements boe {
    final HidingLayout layout;

    public HidingLayoutAnimatorListener(HidingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(bod animator) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void b(bod animator) {
    }

    @Override
    public void c(bod animator) {
    }

    @Override
    public void d(bod animator) {
    }
}
