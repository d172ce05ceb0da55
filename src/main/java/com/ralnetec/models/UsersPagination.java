package com.ralnetec.models;

import java.util.List;

/**
 * One page of users. The cursor asks for the next page.
 */
public class UsersPagination {
    public String cursor;
    public List<User> users;
}
