/*
 * Sets up process-wide state when the app starts and offers a shared entry point for opening a
 * Facebook session. onCreate stores this object in a static field for getInstance, calls
 * AppPreferences.getInstance, and configures the global ImageLoader with a 2 MB memory cache, an
 * unbounded disc cache and the displayOptions defaults. openSession either starts a new active
 * Facebook session or opens the existing one, reporting through a FacebookSessionCallback built
 * from this object and the caller's listener.
 */
package com.ralnetec;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.facebook.Session;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.FacebookSessionCallback;
import unnamed.SessionListener;

public class ApplicationController extends Application {
    private static ApplicationController instance;
    /**
     * Each image shows the placeholder while loading and is decoded as RGB_565, which uses 2 bytes
     * per pixel instead of 4 for ARGB_8888. Results are kept in both the memory and disc caches.
     * The field is built when the object is constructed, so it is ready when onCreate passes it to
     * the loader as the default options.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions
            .Builder()
            .showImageOnLoading(R.drawable.no_image_placeholder)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Returns null until onCreate has run.
     */
    public static ApplicationController getInstance() {
        return instance;
    }
    
    /**
     * With no active session, or one already opened or closed, a new active session is started
     * with the login UI allowed. Only a session that is neither opened nor closed is passed to
     * openForRead.
     */
    public void openSession(final Activity activity, SessionListener listener) {
        Session session = Session.getActiveSession();
        FacebookSessionCallback callback = new FacebookSessionCallback(this, listener);
        if (session == null) Session.openActiveSession(activity, true, callback);
        else {
            if (session.isOpened() || session.isClosed()) Session.openActiveSession(activity, true, callback);
            else session.openForRead(new Session.OpenRequest(activity).setCallback(callback));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for any code run later in this method.
        instance = this;
        // The return value is discarded, so this call matters only for what getInstance does on
        // its first use.
        AppPreferences.getInstance();
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // 1024 * 1024 * 2 = 2,097,152 bytes, which is the 2 MB limit for the memory cache. The
        // disc cache in the app cache directory has no size limit.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new LruMemoryCache(1024 * 1024 * 2))
                .memoryCacheSize(1024 * 1024 * 2)
                .discCache(new UnlimitedDiscCache(cacheDir))
                .threadPoolSize(5)
                .defaultDisplayImageOptions(displayOptions)
                .build();
        // The loader must be initialised here, before any screen asks it to display an image.
        ImageLoader.getInstance().init(config);
    }
}
