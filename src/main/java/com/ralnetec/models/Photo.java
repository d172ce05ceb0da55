package com.ralnetec.models;

/**
 * A stored photo: its url and pixel size. The upload reply wraps the saved photo as {"photo": ...}.
 */
public class Photo {
    String url;
    public Size size;
    public Photo photo;

    public String getUrl() {
        return url;
    }

    /**
     * The url of the photo scaled to the given width in pixels.
     */
    public String getUrlWithCustomSize(int px) {
        return url + "?size=" + px;
    }

    public static class Size {
        int width;
        public int height;

        public int getWidth() {
            return width;
        }
    }
}
