/*
 * Robolectric tests of the main screen's home, orders and mine tabs and of the screens their tiles
 * open, run against the server AppTest starts. The helpers click home grid tiles with the click
 * throttle reset, rebuild a tab fragment's view by detaching and attaching it, and find the order
 * page that the ViewPager shows. Every test logs in first except the last one, which opens three
 * screens without a login and expects each to toast the server's refusal.
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.home.EvaluateActivity;
import com.pelronix.kuangjia.ui.home.FreightActivity;
import com.pelronix.kuangjia.ui.home.ShopInforActivity;
import com.pelronix.kuangjia.ui.mine.AddGoodsActivity;
import com.pelronix.kuangjia.ui.order.SearchAllActivity;
import com.yang.base.utils.system.ClickUtil;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HomeOrdersTest extends AppTest {

    /**
     * Order page titles by pager index; for indices 1 to 4 each title is also the status text the
     * rows show.
     */
    private static final String[] PAGES = {"全部", "待付款", "待发货", "已发货", "售后"};

    private static void tile(Activity main, int position) {
        GridView grid = main.findViewById(R.id.one_grid);
        // Resets the click throttle so each tile click counts, as tap does for views.
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClick", 0L);
        // Passes the tile's own view so the grid's item click listener gets a real child view.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the main screen's tab fragment a new view, as detaching and attaching it does. */
    private static void newView(MainActivity main, int tab) {
        // Indexing getFragments by tab assumes the fragments were added in tab order.
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(tab);
        // commitNow applies each step at once: detach destroys the fragment's view and attach
        // builds a new one, so setup runs a second time on the same fragment.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    private static ViewPager orderPager(Activity main) {
        return main.findViewById(R.id.collect_viewpager);
    }

    private static RecyclerView shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side at multiples of the pager width, so the shown page is the
            // child whose left edge is currentItem × width; item 2 in a 480-pixel pager starts at
            // 960.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (RecyclerView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void homeBannerAndNoticesPlayWhileStarted() {
        login();
        // Built with a controller instead of start so the test can later pause and stop this same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Banner banner = controller.get().findViewById(R.id.act_home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TextView notice = controller.get().findViewById(R.id.one_verview);
        // Waits for two banner pages with both images loaded before any time is advanced.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("新店开业，全场八折", notice.getText().toString());
        // Three seconds of looper time move both the banner and the notice on by one item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("平台商家服务升级公告", notice.getText().toString());
        // Three more seconds wrap both back to the first item, since each list has two entries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("新店开业，全场八折", notice.getText().toString());
        // A new view of the same home tab shows the five tiles and the two pictures once.
        newView(controller.get(), 0);
        assertEquals(5, ((GridView) controller.get().findViewById(R.id.one_grid)).getAdapter().getCount());
        ViewPager again = (ViewPager) ((Banner) controller.get().findViewById(R.id.act_home_banner)).getChildAt(0);
        // The rebuilt banner has its own pager, whose adapter appears only once the data arrives
        // again.
        waitFor(() -> again.getAdapter() != null);
        assertEquals(2, again.getAdapter().getCount());
        // The seven seconds span more than two three-second intervals, so autoplay that kept
        // running would have moved the pager.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void editGoodsTileOpensAddGoods() {
        login();
        MainActivity main = start(MainActivity.class);
        // Tile 0 starts the goods form with type "1", while the list's edit row passes "2".
        tile(main, 0);
        Intent intent = started(main);
        assertEquals(AddGoodsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("type"));
    }

    @Test
    public void shopInfoTileShowsShop() {
        login();
        MainActivity main = start(MainActivity.class);
        // The shop page shows the seeded shop's name, address and phone; the test waits for the
        // logo so the page has finished loading.
        tile(main, 1);
        Activity shop = next(main);
        assertTrue(shop instanceof ShopInforActivity);
        ImageView logo = shop.findViewById(R.id.img_shop_logo);
        waitFor(() -> logo.getDrawable() != null);
        String shown = texts(shop.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张三的小店") && shown.contains("北京市朝阳区建国路1号") && shown.contains("13800138000"));
    }

    @Test
    public void freightTileShowsAndSavesFreight() {
        login();
        MainActivity main = start(MainActivity.class);
        // The freight is saved on the server, so a newly started FreightActivity reads back 8.50.
        tile(main, 2);
        Activity freight = next(main);
        EditText edit = freight.findViewById(R.id.et_freight);
        waitFor(() -> edit.getText().length() > 0);
        assertEquals("10.00", edit.getText().toString());
        edit.setText("8.50");
        tap(freight.findViewById(R.id.btn_freight));
        waitFor(() -> "保存成功".equals(toast()));
        EditText again = start(FreightActivity.class).findViewById(R.id.et_freight);
        waitFor(() -> again.getText().length() > 0);
        assertEquals("8.50", again.getText().toString());
    }

    @Test
    public void evaluateTileListsReviews() {
        login();
        MainActivity main = start(MainActivity.class);
        // Lists the two seeded reviews, each with its name, star count and text.
        tile(main, 4);
        Activity evaluate = next(main);
        assertTrue(evaluate instanceof EvaluateActivity);
        RecyclerView rv = evaluate.findViewById(R.id.rv_evaluate);
        waitFor(() -> rv.getChildCount() == 2);
        String shown = texts(rv);
        assertTrue(shown, shown.startsWith("李四|5星|质量很好，穿着舒服|") && shown.contains("王五|4星|发货很快|"));
    }

    @Test
    public void orderPagesListTheirOrders() {
        login();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_main_order));
        ViewPager pager = orderPager(main);
        // The tab layout's first child is its strip of tab views, one for each page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.collect_tablayout)).getChildAt(0);
        // Waits until all five page views exist before tabs are tapped.
        waitFor(() -> pager.getChildCount() == 5);
        // The all page lists 12 orders, and each status page lists 3.
        int[] counts = {12, 3, 3, 3, 3};
        for (int i = 0; i < PAGES.length; i++) {
            tap(strip.getChildAt(i));
            RecyclerView rv = shownPage(pager);
            int count = counts[i];
            waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
            String rows = texts(rv);
            // On a status page, each PAGES[j] must appear in the rows exactly when j is that
            // page's index; the all page (i = 0) is skipped because it mixes statuses.
            for (int j = 1; j < PAGES.length && i > 0; j++) {
                assertEquals(rows, i == j, rows.contains("|" + PAGES[j] + "|"));
            }
        }
        // A new view of the same orders tab keeps its five pages.
        newView(main, 1);
        assertEquals(PAGES.length, orderPager(main).getAdapter().getCount());
    }

    @Test
    public void mineCountersAllOrdersAndAfterSaleTileOpenTheirPages() {
        login();
        MainActivity main = start(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        tap(main.findViewById(R.id.rb_main_mine));
        RecyclerView counters = main.findViewById(R.id.me_my_order_rv);
        waitFor(() -> counters.getChildCount() == 4);
        // Four counters of three orders each, in status order.
        assertEquals("3|待付款|3|待发货|3|已发货|3|售后|", texts(counters));
        for (int i = 0; i < 4; i++) {
            // Switches back to the mine tab each time, because a counter tap moves to the orders
            // tab.
            tap(main.findViewById(R.id.rb_main_mine));
            tap(counters.getChildAt(i));
            assertEquals(R.id.rb_main_order, tabs.getCheckedRadioButtonId());
            // Counter i opens order page i + 1, skipping the all page.
            assertEquals(i + 1, orderPager(main).getCurrentItem());
        }
        tap(main.findViewById(R.id.rb_main_mine));
        tap(main.findViewById(R.id.my_order_all_ll));
        assertEquals(R.id.rb_main_order, tabs.getCheckedRadioButtonId());
        assertEquals(0, orderPager(main).getCurrentItem());
        tap(main.findViewById(R.id.rb_main_home));
        // Home tile 3 opens the 售后 page (index 4) in the orders tab instead of starting a new
        // screen.
        tile(main, 3);
        assertEquals(R.id.rb_main_order, tabs.getCheckedRadioButtonId());
        assertEquals(4, orderPager(main).getCurrentItem());
    }

    @Test
    public void searchListsOrdersByGoodsName() {
        login();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_main_order));
        tap(main.findViewById(R.id.find_right_img));
        Activity search = next(main);
        assertTrue(search instanceof SearchAllActivity);
        // A search with the box empty is refused with a toast.
        tap(search.findViewById(R.id.txt_search));
        assertEquals("请输入搜索内容", toast());
        ((EditText) search.findViewById(R.id.edit_search)).setText("短裤");
        tap(search.findViewById(R.id.txt_search));
        RecyclerView rv = search.findViewById(R.id.rv_order);
        // Six orders match 短裤, and none of them is a T-shirt order.
        waitFor(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 0);
        String rows = texts(rv);
        assertTrue(rows, rows.contains("运动短裤") && !rows.contains("纯棉T恤"));
        // Cuts the first order number out of the row text, from just after the four-character 订单号：
        // label up to the next separator.
        String sn = rows.substring(rows.indexOf("订单号：") + 4, rows.indexOf('|', rows.indexOf("订单号：")));
        ((EditText) search.findViewById(R.id.edit_search)).setText(sn);
        tap(search.findViewById(R.id.txt_search));
        // A search by order number narrows the list to that one order.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && texts(rv).contains("订单号：" + sn + "|"));
    }

    @Test
    public void screensToastTheServersRefusal() {
        // Without a login, each of these screens loads data when it starts and toasts the server's
        // login prompt.
        for (Class<? extends Activity> cls : Arrays.asList(ShopInforActivity.class, FreightActivity.class, EvaluateActivity.class)) {
            // Clears the toast record so the wait sees this screen's toast, not the previous
            // screen's.
            ShadowToast.reset();
            start(cls);
            waitFor(() -> "请先登录".equals(toast()));
        }
    }
}
