// Stand-in for the com.luck.picture.lib picture selector (not served by any registry): picker settings, started with forResult
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mimeType;
    private boolean camera;
    private boolean compress;
    private boolean crop;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int aspectX;
    private int aspectY;
    private int maxSelectNum;
    private List<LocalMedia> selected;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selected = selected;
        return this;
    }

    /** The system's image picker (several images unless SINGLE); the answer comes to onActivityResult. */
    public void forResult(int requestCode) {
        // The library opens its own gallery screen that honours camera, compression, cropping,
        // aspect ratio, maxSelectNum and mimeType; this stub ignores all of those settings and
        // always sends the request to the system's image picker.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (selectionMode != PictureConfig.SINGLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.sSelected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
