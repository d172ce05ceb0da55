/*
 * Interface for a personality test screen with two calls that take no arguments: clear and
 * onSaved.
 */
package unnamed;

public interface PersonalityTestView {
    public void clear();
    public void onSaved();
}
