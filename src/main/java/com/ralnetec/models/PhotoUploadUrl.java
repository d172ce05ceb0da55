/*
 * Holds one url string; no logic is attached to it.
 */
package com.ralnetec.models;

public class PhotoUploadUrl {
    public String url;
}
