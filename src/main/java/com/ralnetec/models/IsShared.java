/*
 * Wraps one is_shared boolean, given through the constructor.
 */
package com.ralnetec.models;

public class IsShared {
    public boolean is_shared;

    public IsShared(boolean is_shared) {
        this.is_shared = is_shared;
    }
}
