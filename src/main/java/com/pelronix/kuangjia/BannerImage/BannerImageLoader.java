/*
 * Loads each banner item into its ImageView through GlideApp, passing the path object straight to
 * Glide's load.
 */
package com.pelronix.kuangjia.BannerImage;

import android.content.Context;
import android.widget.ImageView;

import com.yang.base.glide.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}
