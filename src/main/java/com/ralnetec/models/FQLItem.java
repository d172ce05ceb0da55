/*
 * A named FQL result together with its list of rows.
 */
package com.ralnetec.models;

import java.util.List;

public class FQLItem {
    public String name;
    public List<FQLCommonItem> fql_result_set;
}
