/*
 * Square photo tile that shows a loading drawable, then asks the shared ImageLoader to fill its
 * ImageView from the photo's 200-size URL.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;
import com.ralnetec.models.Photo;

public class ImageTile extends RelativeLayout {
    private Photo photo;
    private ImageView imageView;
    public ImageTile(Context context) {
        this(context, null);
    }

    public ImageTile(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.image_tile_view, this);
        imageView = (ImageView) findViewById(R.id.imageTile);
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
        // Resetting to the placeholder first keeps a reused tile from showing the previous photo
        // while the new one loads.
        imageView.setImageResource(R.drawable.loading);
        // photo must not be null, since its URL is read right away.
        ImageLoader.getInstance().displayImage(this.photo.getUrlWithCustomSize(200), imageView);
    }
}
