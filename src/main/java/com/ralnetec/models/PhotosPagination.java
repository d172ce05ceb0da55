/*
 * Wraps a single list of Photo entries.
 */
package com.ralnetec.models;

import java.util.List;

public class PhotosPagination {

    public List<Photo> photos;
}
