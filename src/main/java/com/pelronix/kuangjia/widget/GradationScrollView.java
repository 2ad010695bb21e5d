/*
 * Adds nothing to ScrollView; its two constructors let it be created in code or inflated from XML.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
