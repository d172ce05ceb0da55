/*
 * Top-level FQL response: a list of named results.
 */
package com.ralnetec.models;

import java.util.List;

public class FQLResponse {
    public List<FQLItem> data;
}
