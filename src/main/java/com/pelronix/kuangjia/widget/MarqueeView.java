/*
 * Everything runs on one main-thread Handler. startWithList shows the first title and schedules
 * next, and next advances index and schedules itself again. Restarting or detaching first removes
 * the pending runnable, so only one cycle is ever queued.
 */
package com.pelronix.kuangjia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the given titles one after another, each for three seconds, looping.
 */
public class MarqueeView extends TextView {

    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> titles;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps back to the first title: with three titles, index goes 0, 1, 2, 0.
            index = (index + 1) % titles.size();
            setText(titles.get(index));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<String> list) {
        handler.removeCallbacks(next);
        titles = list;
        index = 0;
        // An empty list leaves the text as it is and schedules nothing, so next never divides by a
        // size of zero.
        if (list.isEmpty()) {
            return;
        }
        setText(list.get(0));
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
