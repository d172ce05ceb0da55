/*
 * Holds one page of GameModel entries together with its cursor string.
 */
package com.ralnetec.models;

import java.util.List;

public class GamesPagination {
    public String cursor;
    public List<GameModel> games;
}
