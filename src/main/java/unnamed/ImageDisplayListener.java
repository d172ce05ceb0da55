package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/*
* 图片加载过程监听类。它继承了框架的SimpleImageLoadingListener
* */
class ImageDisplayListener extends SimpleImageLoadingListener {
    final LoadCompleteCallback callback;
    final String url;
    final ImageView imageView;
    final int placeholderRes;
    final ImageDisplayHelper owner;

    ImageDisplayListener(ImageDisplayHelper owner, ImageView imageView, int placeholderRes, String url, LoadCompleteCallback callback) {
        this.owner = owner;
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        // The placeholder resource is shown after the superclass handling.
        this.imageView.setImageResource(this.placeholderRes);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Object tag = this.imageView.getTag(this.owner.tagKey);
        // A reused ImageView may have been retagged with a newer URL. The bitmap is applied only
        // while the tag still matches this request. The callback runs either way.
        if (tag.equals(this.url)) {
            super.onLoadingComplete(imageUri, view, loadedImage);
        }
        this.callback.onLoadComplete();
    }
}
