/*
 * Image-picker loader that treats every path as a local File and loads it through Glide into the
 * view. It shows the default image while loading and on error, with no animation.
 */
package main.jixianghu.com.myapplication.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import main.jixianghu.com.myapplication.R;

/**
 * The image picker's loader: local files through Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Nothing is cleared here; Glide's cache is left as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
