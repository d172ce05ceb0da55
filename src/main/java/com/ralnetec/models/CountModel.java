/*
 * Holds a single integer count.
 */
package com.ralnetec.models;

public class CountModel {
    public int count;
}
