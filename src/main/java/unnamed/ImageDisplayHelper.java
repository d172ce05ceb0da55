package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetec.R;

public class ImageDisplayHelper {
    int tagKey = R.string.TAG_URL;

    public void displayImage(ImageView imageView, String url, int defaultRes, LoadCompleteCallback callback) {
        if (imageView != null) {
            // The URL tag lets a listener from an earlier request tell that this view has since
            // been given a different URL.
            imageView.setTag(tagKey, url);
            ImageLoader loader = ImageLoader.getInstance();
            loader.displayImage(url, imageView, new ImageDisplayListener(this, imageView, defaultRes, url, callback));
        }

    }
}
