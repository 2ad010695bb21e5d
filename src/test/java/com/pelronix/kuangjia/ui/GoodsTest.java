/*
 * Robolectric tests of the goods list and the add and edit form, run against the server AppTest
 * starts, with each test logged in first. The helpers open GoodsListActivity and wait for its
 * rows, bring a row into view, send requests straight to the server, fire the swipe-refresh
 * listener and run searches. The tests cover listing, paging, searching and a failed load;
 * shelving and deleting; adding goods one field at a time with pictures; and editing, including
 * banners that are deleted or added.
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsBean;
import com.pelronix.kuangjia.ui.mine.AddGoodsActivity;
import com.pelronix.kuangjia.ui.mine.GoodsListActivity;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widget.photopicker.ShowLargerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class GoodsTest extends AppTest {

    /**
     * Holds the picture files png writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The list's RecyclerView. It is set by list and used by row, pullToRefresh and the
     * assertions, so list must run before any of them.
     */
    private RecyclerView rv;

    @Before
    public void logIn() {
        login();
    }

    private GoodsListActivity list(int rows) {
        GoodsListActivity a = start(GoodsListActivity.class);
        rv = a.findViewById(R.id.mPullRefreshView);
        // Waits for both the item count and at least one laid-out child, because a full adapter
        // does not yet mean rows have been drawn.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() > 0);
        return a;
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled to and then waited for.
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Reads kv as key and value pairs, so post("add_shop", "name", "新品0", "merchant_id", "1")
     * sends {name=新品0, merchant_id=1}. kv must have even length, or kv[i + 1] throws.
     */
    private void post(String api, String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        // A one-element array lets the lambda set the flag, because captured locals must be
        // effectively final; an error answer fails the test through Assert::fail.
        boolean[] done = {false};
        HttpUtil.post(api, map, DataBean.class, b -> done[0] = true, Assert::fail);
        waitFor(() -> done[0]);
    }

    private void pullToRefresh() {
        // Gets the SwipeRefreshLayout's private listener by reflection and calls it, running the
        // screen's refresh without a swipe gesture; this assumes rv's parent is that layout.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(rv.getParent(), "mListener").onRefresh();
    }

    private void search(Activity a, String keyword) {
        ((EditText) a.findViewById(R.id.edit_search)).setText(keyword);
        tap(a.findViewById(R.id.txt_search));
    }

    // Rows with sold count, price, name and image; search, pull to refresh, the next page at the end, empty search.
    @Test
    public void listPagesRefreshesAndSearches() {
        // Ten more goods on top of the two the server starts with make twelve, more than the first
        // page shows.
        for (int i = 0; i < 10; i++) {
            post("add_shop", "name", "新品" + i, "merchant_id", "1");
        }
        // The first page holds 10 of the 12 goods.
        GoodsListActivity a = list(10);
        // Row 0 is a seeded item with its name, price, sold count and the three action buttons.
        assertEquals("纯棉T恤|¥59.90|已销售数量：12|编辑|下架|删除|", texts(row(0)));
        // The image loads on another thread, so the test waits for its drawable.
        waitFor(() -> ((ImageView) row(0).findViewById(R.id.roundImage)).getDrawable() != null);
        search(a, "短裤");
        // Only one goods name contains 短裤.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("运动短裤|", texts(row(0).findViewById(R.id.txt_name)));
        // A refresh reloads the first page without the keyword, so the count returns to ten.
        pullToRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Bringing the last row into view loads the next page, which adds the remaining two.
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        search(a, "");
        assertEquals("请输入搜索的物品", toast());
        // A failed load toasts once and is not reloaded again and again.
        SPUtil.put(BaseApp.getAppContext(), "user_key", "expired");
        // The count is taken before the refresh so that exactly one new toast can be checked.
        int shown = ShadowToast.shownToastCount();
        pullToRefresh();
        waitFor(() -> "请先登录".equals(toast()));
        // About half a second of idling gives any repeated load time to show a second toast before
        // the count is checked.
        for (int i = 0; i < 10; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    // The shelf button toggles on the server; a failed delete toasts and reloads; delete empties the list.
    @Test
    public void shelfButtonTogglesAndDeleteRemoves() {
        // Both seeded goods start on the shelf. The button offers 下架, and after a tap it offers
        // 上架.
        GoodsListActivity a = list(2);
        tap(row(0).findViewById(R.id.lay_shelves));
        waitFor(() -> "上架|".equals(texts(row(0).findViewById(R.id.txt_shelves))));
        assertEquals("下架成功", toast());
        tap(row(0).findViewById(R.id.lay_shelves));
        waitFor(() -> "下架|".equals(texts(row(0).findViewById(R.id.txt_shelves))));
        assertEquals("上架成功", toast());
        // Deletes goods 2 directly on the server, so the row still shown points at missing data;
        // its delete then toasts 数据不存在, and the list reloads to one row.
        post("del_shop", "shop_id", "2");
        tap(row(1).findViewById(R.id.lay_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("数据不存在", toast());
        // Deleting the last row leaves zero rows and shows the empty view.
        tap(row(0).findViewById(R.id.lay_delete));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mPullEmptyTv).getVisibility());
        // Goods with no shelf state show 下架, and the button takes them off the shelf.
        post("add_shop", "name", "新品", "merchant_id", "1");
        // The screen learns nothing of goods added on the server until this refresh pulls in the
        // new row.
        pullToRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("下架|", texts(row(0).findViewById(R.id.txt_shelves)));
        tap(row(0).findViewById(R.id.lay_shelves));
        waitFor(() -> "上架|".equals(texts(row(0).findViewById(R.id.txt_shelves))));
        assertEquals("下架成功", toast());
    }

    /**
     * Writes the bytes of the embedded Base64 string to a new file named name in the temp folder
     * and returns its file Uri, to feed the picture pickers.
     */
    private Uri png(String name) throws Exception {
        File f = tmp.newFile(name);
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        return Uri.fromFile(f);
    }

    /**
     * Taps viewId, opens the chooser it started, taps row pos there, and returns the chooser's
     * result to the form.
     */
    private void choose(AddGoodsActivity add, int viewId, int pos) {
        tap(add.findViewById(viewId));
        // Peeked rather than taken, because next consumes the started intent and receiveResult
        // needs that same intent to route the result.
        Intent i = shadowOf(add).peekNextStartedActivity();
        Activity s = next(add);
        RecyclerView l = s.findViewById(R.id.mPullRefreshView);
        waitFor(() -> l.getChildCount() > pos);
        tap(l.getChildAt(pos));
        // Robolectric matches the result to the request by this intent and delivers the chooser's
        // result code and data to the form's onActivityResult.
        shadowOf(add).receiveResult(i, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /**
     * Waits until the dialog list shows exactly the expected labels before clicking row pos, so
     * each click acts on the level that the previous click refreshed.
     */
    private void level(Dialog d, int id, int pos, String shown) {
        ListView l = d.findViewById(id);
        waitFor(() -> shown.equals(texts(l)));
        l.performItemClick(null, pos, pos);
    }

    // "+" opens the form: each check toasts in turn while filled; pictures upload; the list shows the added goods.
    @Test
    public void addGoodsChecksEachFieldInTurnThenAdds() throws Exception {
        GoodsListActivity list = list(2);
        tap(list.findViewById(R.id.title_bar_right_img));
        // The title bar's right image opens the add form.
        AddGoodsActivity add = (AddGoodsActivity) next(list);
        View submit = add.findViewById(R.id.title_bar_right_tv);
        // The main picture's result: a file Uri in the data, as a single-picture picker returns
        // it.
        Intent main = new Intent().setData(png("main.png"));
        // fills[i] supplies the field whose absence made check i toast, so each tap on submit
        // moves on to the next check.
        Runnable[] fills = {
            () -> ((EditText) add.findViewById(R.id.edit_title)).setText("亚麻衬衫"),
            () -> {
                tap(add.findViewById(R.id.lay_goods_class));
                Dialog d = ShadowDialog.getLatestDialog();
                // Choosing 鞋包 and then deeper levels under it sets up picks that a later change of
                // first level must replace.
                level(d, R.id.lvs_pw_class_one, 1, "服装|鞋包|");
                level(d, R.id.lvs_pw_class_two, 0, "运动鞋|");
                level(d, R.id.lvs_pw_class_three, 1, "跑步鞋|篮球鞋|");
                level(d, R.id.lvs_pw_class_one, 0, "服装|鞋包|");
                // After going back to 服装, the second level must again list 男装 and 裤装, not the 鞋包
                // entries.
                level(d, R.id.lvs_pw_class_two, 1, "男装|裤装|");
                tap(d.findViewById(R.id.txt_affirm));
                // Confirming with only two levels chosen shows the second-level name.
                assertEquals("裤装", ((TextView) add.findViewById(R.id.txt_goods_class)).getText().toString());
                tap(add.findViewById(R.id.lay_goods_class));
                // When the dialog is reopened, the third level already lists 短裤 under 裤装, so the
                // earlier picks were kept, and 短裤 becomes the final class.
                level(d, R.id.lvs_pw_class_three, 0, "短裤|");
                tap(d.findViewById(R.id.txt_affirm));
            },
            () -> choose(add, R.id.lay_goods_spec, 1),
            () -> choose(add, R.id.lay_product_parameter, 1),
            () -> ((EditText) add.findViewById(R.id.edit_details)).setText("透气亚麻"),
            () -> {
                tap(add.findViewById(R.id.store_setting_img_details_gvs));
                shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, main);
                // imagelogo becomes non-empty only when the upload of the main picture returns.
                waitFor(() -> !"".equals(ReflectionHelpers.getField(add, "imagelogo")));
            }};
        // There are seven checks but six fills; the detail-picture check is satisfied by the
        // banner grid below.
        String[] checks = {"请输入商品标题", "请选择商品分类", "请选择商品规格", "请选择产品参数", "请输入商品详情", "请添加商品图片", "请添加详情图片"};
        for (int i = 0; i < checks.length; i++) {
            tap(submit);
            assertEquals(checks[i], toast());
            // The guard skips the last round, which only asserts the last check's toast.
            if (i < fills.length) fills[i].run();
        }
        assertEquals("短裤|已选择|已选择|", texts(add.findViewById(R.id.lay_goods_class)) + texts(add.findViewById(R.id.lay_goods_spec))
                + texts(add.findViewById(R.id.lay_product_parameter)));
        // Six files in one ClipData stand for a multi-select answer from the picker.
        ClipData clip = ClipData.newRawUri("", png("b0.png"));
        for (int i = 1; i < 6; i++) {
            clip.addItem(new ClipData.Item(png("b" + i + ".png")));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        GridView grid = add.findViewById(R.id.store_setting_banner_img_gvs);
        // Position 0 is the add tile of the empty grid; clicking it starts the picker whose result
        // is fed back next.
        grid.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, picked);
        // Six pictures plus the add tile make seven children; waiting for the sixth picture's
        // drawable makes sure the images have loaded.
        waitFor(() -> grid.getChildCount() == 7 && ((ImageView) grid.getChildAt(5).findViewById(R.id.adapter_gridview_image)).getDrawable() != null);
        // The add tile at position 6 is refused once six pictures are present.
        grid.performItemClick(null, 6, 6);
        assertEquals("轮播图最多选择六张", toast());
        // A picture tile opens ShowLargerActivity at its own index, with the list of all paths.
        grid.performItemClick(null, 5, 5);
        Intent larger = started(add);
        assertEquals(ShowLargerActivity.class.getName(), larger.getComponent().getClassName());
        assertEquals(5, larger.getIntExtra("TouchImagePosition", 0));
        // Paths stay local until upload, so entry 5 is b5.png in the temp folder.
        assertEquals(tmp.getRoot() + "/b5.png", larger.getStringArrayListExtra("TouchImageList").get(5));
        // imagexq fills in when the banner uploads return; submitting before then would hit the
        // detail-picture check.
        waitFor(() -> !"".equals(ReflectionHelpers.getField(add, "imagexq")));
        tap(submit);
        // The form closes on success, and the list reloads with the new goods as row 2.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // New goods show 0 sold and a button that offers 上架, so they start off the shelf.
        assertEquals("亚麻衬衫|¥29.90|已销售数量：0|编辑|上架|删除|", texts(row(2)));
        tap(row(2).findViewById(R.id.lay_edit));
        Intent edit = started(list);
        // The edit intent for the new row carries type "2", the details text, and the ids saved
        // for the class, spec and parameter picks.
        assertEquals("2|透气亚麻|121|2|2", String.join("|", edit.getStringExtra("type"), edit.getStringExtra("desc"),
                edit.getStringExtra("cate_id"), edit.getStringExtra("format_id"), edit.getStringExtra("attribute_id")));
        // The six banners are saved as comma-separated URLs, and the main image now points into
        // the server's upload path.
        assertEquals(6, edit.getStringExtra("images").split(",").length);
        assertTrue(edit.getStringExtra("img").startsWith(server.url() + "upload/"));
    }

    private AddGoodsActivity edit(GoodsListActivity list, int i) {
        tap(row(i).findViewById(R.id.lay_edit));
        return (AddGoodsActivity) next(list);
    }

    /**
     * Submits the form, waits for it to close and checks the update toast.
     */
    private void save(AddGoodsActivity edit) {
        tap(edit.findViewById(R.id.title_bar_right_tv));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
    }

    // The edit row opens the prefilled form; saving edits the goods and the list reloads; banners deleted or added are saved.
    @Test
    public void editPrefillsSavesAndListReloads() throws Exception {
        // A third goods item with only a name and merchant; it is opened at the end as row 2.
        post("add_shop", "name", "新品", "merchant_id", "1");
        GoodsListActivity list = list(3);
        AddGoodsActivity edit = edit(list, 0);
        // The title field's parent holds the whole form, so one string checks every prefilled
        // value, including the delete labels on the two picture tiles.
        assertEquals("纯棉T恤|商品图片|详情图片|删除|删除|T恤|已选择|已选择|上架|透气舒适的纯棉T恤|",
                texts((View) edit.findViewById(R.id.edit_title).getParent()));
        Switch shelf = edit.findViewById(R.id.switch_shelves);
        assertTrue(shelf.isChecked());
        // Unchecking the switch saves the goods off the shelf, and the list then offers 上架.
        shelf.setChecked(false);
        ((EditText) edit.findViewById(R.id.edit_title)).setText("加厚T恤");
        GridView grid = edit.findViewById(R.id.store_setting_banner_img_gvs);
        // Deletes the first banner before saving, so only the second remains.
        tap(grid.getChildAt(0).findViewById(R.id.adapter_gridview_delete));
        save(edit);
        waitFor(() -> "加厚T恤|".equals(texts(row(0).findViewById(R.id.txt_name))));
        assertEquals("上架|", texts(row(0).findViewById(R.id.txt_shelves)));
        AddGoodsActivity again = edit(list, 0);
        String kept = again.getIntent().getStringExtra("images");
        // Reopening shows the saved banners in the intent: only the second picture is left.
        assertEquals(server.url() + "upload/detail2.png", kept);
        GridView banners = again.findViewById(R.id.store_setting_banner_img_gvs);
        // Position 1 is the add tile that follows the one kept banner.
        banners.performItemClick(null, 1, 1);
        shadowOf(again).receiveResult(started(again), Activity.RESULT_OK, new Intent().setData(png("new.png")));
        // The new upload is appended after the kept URL, separated by a comma.
        waitFor(() -> ReflectionHelpers.<String>getField(again, "imagexq").startsWith(kept + "," + server.url()));
        // The kept banner, the new picture and the add tile.
        assertEquals(3, banners.getChildCount());
        save(again);
        // Waits until the list's own data has two banners, so the reload has finished before the
        // form is reopened.
        waitFor(() -> ((GoodsBean.ListBean) ((CommonAdapter<?>) rv.getAdapter()).getDataByPosition(0)).getImages().split(",").length == 2);
        assertTrue(edit(list, 0).getIntent().getStringExtra("images").startsWith(kept + "," + server.url() + "upload/"));
        // Goods with no pictures and no shelf state open with only the add tile.
        AddGoodsActivity bare = edit(list, 2);
        waitFor(() -> ((GridView) bare.findViewById(R.id.store_setting_banner_img_gvs)).getChildCount() == 1);
        assertFalse(((Switch) bare.findViewById(R.id.switch_shelves)).isChecked());
    }
}
