// Stand-in for the base library com.yang.base (not served by any registry): image loading through GlideApp
package com.yang.base.glide;

import android.content.Context;
import android.widget.ImageView;

public class GlideUtil {

    public static void loadImg(Context context, int res, ImageView imageView) {
        GlideApp.with(context).load(res).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView, int errorRes) {
        GlideApp.with(context).load(url).error(errorRes).into(imageView);
    }
}
