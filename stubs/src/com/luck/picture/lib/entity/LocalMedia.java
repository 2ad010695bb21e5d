// Stand-in for the com.luck.picture.lib picture selector (not served by any registry): one picked file
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Nothing is compressed here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
