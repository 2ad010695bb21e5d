/*
 * Checks the product and order report screens opened from the Mine tab's business tiles against
 * sums in the seeded server data. open() starts a report, pick() drives the date-range screen and
 * feeds its result back, and shows() waits for a view's pipe-joined text while still giving a
 * readable diff on timeout. The segment's three children switch between today, 7 days and 30 days.
 * A picked range replaces them with a date bar that im_close removes.
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.ProductReportActivity;
import com.pelronix.kuangjia.ui.mine.TimeScreenActivity;

import java.time.LocalDate;

import org.junit.Test;

public class ReportTest extends AppTest {

    /**
     * Logs in, opens the Mine tab, waits until both business tiles are present, taps the tile at
     * the given index and returns the screen it started.
     */
    private ProductReportActivity open(int tile) {
        login();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_main_mine));
        RecyclerView tiles = main.findViewById(R.id.rv_me_business_recycler);
        waitFor(() -> tiles.getChildCount() == 2);
        tap(tiles.getChildAt(tile));
        return (ProductReportActivity) next(main);
    }

    /**
     * ISO date of today minus back days, in the form the screens print.
     */
    private static String day(int back) {
        return LocalDate.now().minusDays(back).toString();
    }

    /**
     * from and to are days back for the start and end pickers. DatePicker months are zero-based,
     * so LocalDate's month 1 to 12 is shifted down by one.
     */
    private static void pick(ProductReportActivity report, int from, int to) {
        tap(report.findViewById(R.id.title_bar_right_img));
        // The range screen is started by hand from the recorded Intent, and its result is handed
        // back with receiveResult.
        Intent request = started(report);
        Activity screen = start(TimeScreenActivity.class, request);
        int[] ids = {R.id.dp_start, R.id.dp_end};
        for (int i = 0; i < 2; i++) {
            LocalDate d = LocalDate.now().minusDays(i == 0 ? from : to);
            ((DatePicker) screen.findViewById(ids[i])).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        }
        tap(screen.findViewById(R.id.btn_time_screen));
        assertTrue(screen.isFinishing());
        shadowOf(report).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * waitFor only reports a timeout, so on failure the comparison is redone with assertEquals to
     * show the expected and actual text.
     */
    private static void shows(View view, String expected) {
        try {
            waitFor(() -> texts(view).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, texts(view));
        }
    }

    // Seed sums per goods: today, last 7 days, last 30 days, then days 6 to 1 back picked on TimeScreenActivity.
    @Test
    public void productReportRangesAndPickedDays() {
        ProductReportActivity r = open(1);
        View list = r.findViewById(R.id.mPullRefreshView);
        ViewGroup seg = r.findViewById(R.id.segment);
        // Unit prices are 59.90 and 29.90: today gives 1 × 59.90 = 59.90 and 2 × 29.90 = 59.80.
        shows(list, "纯棉T恤|销量：|1|¥59.90|运动短裤|销量：|2|¥59.80|");
        tap(seg.getChildAt(1));
        // 7 days: 7 × 59.90 = 419.30 and 8 × 29.90 = 239.20; the 30 days below give 12 × 59.90 =
        // 718.80 and 12 × 29.90 = 358.80.
        shows(list, "纯棉T恤|销量：|7|¥419.30|运动短裤|销量：|8|¥239.20|");
        tap(seg.getChildAt(2));
        shows(list, "纯棉T恤|销量：|12|¥718.80|运动短裤|销量：|12|¥358.80|");
        pick(r, 6, 1);
        assertEquals(day(6) + " 至 " + day(1), ((TextView) r.findViewById(R.id.txt_date)).getText().toString());
        // A picked range hides the segment area; days 6 to 1 back sum to 6 × 59.90 = 359.40 and 6
        // × 29.90 = 179.40.
        assertEquals(View.GONE, r.findViewById(R.id.lay_top).getVisibility());
        shows(list, "纯棉T恤|销量：|6|¥359.40|运动短裤|销量：|6|¥179.40|");
        // Closing the range restores the segment and hides the date bar.
        tap(r.findViewById(R.id.im_close));
        assertEquals(View.VISIBLE, r.findViewById(R.id.lay_top).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.lay_time).getVisibility());
    }

    // 30 days fill two pages; a new range starts again at page 1; a range with no orders shows the empty text.
    @Test
    public void orderReportPagesAndRestartsEachRange() {
        ProductReportActivity r = open(0);
        RecyclerView list = r.findViewById(R.id.mPullRefreshView);
        ViewGroup seg = r.findViewById(R.id.segment);
        shows(list, day(0) + "|订单数：2|¥119.70|");
        tap(seg.getChildAt(2));
        // The 30-day range shows 10 rows first; scrolling to the last row loads the rest, 11 in
        // all, and the final row is 25 days back.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> texts(list).endsWith(day(25) + "|订单数：1|¥89.70|"));
        // Switching to 7 days must leave exactly 7 rows, so rows from the earlier range are not
        // kept.
        tap(seg.getChildAt(1));
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Days 60 to 40 back hold no orders, so only the date bar, its close label and the empty
        // text remain.
        pick(r, 60, 40);
        shows(r.findViewById(R.id.base_content), day(60) + " 至 " + day(40) + "|关闭|还没有订单报表数据哦～|");
    }

    // Without a token the server's message is toasted and the empty layout shows.
    @Test
    public void refusedReportToastsAndShowsEmpty() {
        ProductReportActivity r = start(ProductReportActivity.class);
        waitFor(() -> "请先登录".equals(toast()));
        // With no list rows, only the segment labels and the empty text are left.
        assertEquals("今日|近7天|近30天|还没有产品报表数据哦～|", texts(r.findViewById(R.id.base_content)));
    }
}
