/*
 * Builds three equal-width tabs in a horizontal row in the constructor. select recolours every
 * tab: the chosen one gets the theme background and white text, and the others a white background
 * and black text. A tap first selects the tab and then calls the listener. Callers set labels by
 * index and register the listener, and the listener must be set before any tab is tapped.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronix.kuangjia.R;
import com.yang.base.utils.system.DensityUtil;

/**
 * Three tabs side by side; a tap selects the tab and tells the listener. Tab 0 starts selected.
 */
public class SegmentView extends LinearLayout {

    private final TextView[] tabs = new TextView[3];
    private OnSegmentViewClickListener listener;

    public SegmentView(Context context) {
        // Passes null attrs so that both constructors build the tabs the same way.
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = DensityUtil.dp2px(8);
        for (int i = 0; i < tabs.length; i++) {
            // The lambda needs an effectively final copy of i, so each tab reports its own
            // position instead of the loop's last value.
            final int position = i;
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, padding, 0, padding);
            tabs[i].setOnClickListener(v -> {
                select(position);
                listener.onSegmentViewClick(v, position);
            });
            // A width of 0 with weight 1 splits the row into three equal parts, whatever the
            // lengths of the labels.
            addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].setBackgroundResource(selected ? R.color.theme_color : R.color.white);
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.font_black));
        }
    }

    public void setSegmentText(String text, int index) {
        // index must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        tabs[index].setText(text);
    }

    public void setOnSegmentViewClickListener(OnSegmentViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }
}
