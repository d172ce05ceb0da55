/*
 * Holds an API token with its creation time and url. The token is fixed after construction, while
 * the other two fields have setters. Note that the constructor takes the token first, not in field
 * order.
 */
package com.ralnetec.models;

public class Authorization {
    private String created_at;
    private String token;
    private String url;

    public Authorization(String token, String created_at, String url) {
        this.token = token;
        this.created_at = created_at;
        this.url = url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
