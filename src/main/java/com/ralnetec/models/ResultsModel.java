/*
 * Turns a ResultsPagination into Result rows and keeps its cursor.
 */
package com.ralnetec.models;

import java.util.ArrayList;
import java.util.List;

public class ResultsModel {
    public List<Result> results = new ArrayList<>();
    public String cursor;

    public ResultsPagination resultsPagination;

    public ResultsModel(ResultsPagination pagination) {
        this.resultsPagination = pagination;
        // The this and that lists are used only when both a and b are absent.
        if(pagination.usersA == null && pagination.usersB == null){
            addItems(pagination.usersThis.users, pagination.usersThat.users);
        }
        else {
            addItems(pagination.usersA.users, pagination.usersB.users);
        }
        cursor = pagination.cursor;
    }

    private void addItems(List<User> leftUsers, List<User> rightUsers) {
        // Runs to the longer list and pads the shorter side with null: 3 left and 1 right users
        // give 3 rows, the last two with no right user.
        for (int i = 0; i < leftUsers.size() || i < rightUsers.size(); i++) {
            User userLeft = i < leftUsers.size() ? leftUsers.get(i) : null;
            User userRight = i < rightUsers.size() ? rightUsers.get(i) : null;
            results.add(new Result(resultsPagination, userLeft, userRight));
        }
    }
}
