/*
 * Maps a page of results whose user lists arrive under the JSON keys this, that, a or b, each
 * wrapped in Users.
 */
package com.ralnetec.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultsPagination {

    public String cursor;

    @SerializedName("this")
    Users usersThis;

    @SerializedName("that")
    Users usersThat;

    @SerializedName("a")
    Users usersA;

    @SerializedName("b")
    Users usersB;

    class Users {
        List<User> users;
    }
}
