package unnamed;

/**
 * Posted by ViewAnimationBuilder after each queued change; starts the changes queued so far as one
 * animation.
 */
class ViewUpdateRunnable implements Runnable {
    final ViewAnimationBuilder builder;

    ViewUpdateRunnable(ViewAnimationBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        builder.startAnimation();
    }
}
