package com.pelronix.kuangjia.BannerImage;

import android.view.View;

import com.yang.base.utils.system.ClickUtil;

/**
 * Drops a tap that comes too soon after the last one.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickUtil.isNoCanClick()) {
            safeClick(v);
        }
    }

    public abstract void safeClick(View v);
}
