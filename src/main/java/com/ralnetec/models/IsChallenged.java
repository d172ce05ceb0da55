/*
 * Wraps one is_challenged boolean, given through the constructor.
 */
package com.ralnetec.models;

public class IsChallenged {
    public boolean is_challenged;

    public IsChallenged(boolean is_challenged) {
        this.is_challenged = is_challenged;
    }
}
