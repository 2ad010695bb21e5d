// Stand-in for the com.luck.picture.lib picture selector (not served by any registry): media kinds
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
