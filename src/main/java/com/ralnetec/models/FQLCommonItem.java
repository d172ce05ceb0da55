/*
 * One row of an FQL result set, with user, name and page fields as strings.
 */
package com.ralnetec.models;

public class FQLCommonItem {
    public String uid1;
    public String uid;
    public String name;
    public String first_name;
    public String page_id;
}
