/*
 * Post types whose toString gives the lowercase name, "rate" or "tot".
 */
package unnamed;

public enum GamePostType {
    RATE,
    TOT;


    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
