package unnamed;

/**
 * One queued change. Its value at a given fraction is startValue + delta * fraction.
 */
class PendingPropertyChange {
    int property;
    float startValue;
    float delta;

    PendingPropertyChange(int property, float start, float delta) {
        this.property = property;
        this.startValue = start;
        this.delta = delta;
    }
}
