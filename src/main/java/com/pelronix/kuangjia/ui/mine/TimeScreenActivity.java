/*
 * Date-range picker started for a result: the confirm button formats the day on each DatePicker
 * and returns both as extras under ProductReportActivity's keys with RESULT_OK. Leaving by Back
 * returns no days.
 */
package com.pelronix.kuangjia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.DatePicker;

import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.Locale;

/**
 * Picks a start and an end day and hands them back as START_TIME / STOP_TIME ("yyyy-MM-dd").
 */
@BindLayoutRes(R.layout.activity_time_screen)
public class TimeScreenActivity extends BaseActivity {

    /**
     * The caller receives the two days in its onActivityResult under the given requestCode.
     */
    public static void show(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TimeScreenActivity.class), requestCode);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("选择时间");
        DatePicker dpStart = findViewById(R.id.dp_start);
        DatePicker dpEnd = findViewById(R.id.dp_end);
        findViewById(R.id.btn_time_screen).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra(ProductReportActivity.START_TIME, day(dpStart));
            intent.putExtra(ProductReportActivity.STOP_TIME, day(dpEnd));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private static String day(DatePicker picker) {
        // DatePicker months start at 0, hence +1, so month index 0 becomes "01". Locale.US keeps
        // Western digits whatever the device locale.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    @Override
    public void requestData() {

    }
}
