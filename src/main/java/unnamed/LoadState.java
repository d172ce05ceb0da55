/*
 * Five load states with no behaviour or data attached.
 */
package unnamed;

public enum LoadState {
    NOTHING_LOADED,
    ANSWER_RATE_LOADED,
    ANSWER_THIS_LOADED,
    ANSWER_THAT_LOADED,
    ANSWER_THISTHAT_LOADED
}
