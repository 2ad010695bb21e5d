/*
 * Covers the goods-spec and product-parameter screens. The tests list rows from the seeded server,
 * open add and edit screens with the right extras, confirm deletes in a prompt, validate input
 * before saving, and hand a tapped row back as a result when a screen acts as a picker. row()
 * waits until the list has bound the wanted position, so lookups and taps never meet a missing
 * holder, and shown() waits by text for a list to reload after a child screen saves. In
 * AddProductParameterActivity, the "type" extra decides whether a tap opens the editor (1) or
 * returns the row (2).
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.AddGoodsSpecActivity;
import com.pelronix.kuangjia.ui.mine.AddProductParameterActivity;
import com.pelronix.kuangjia.ui.mine.GoodsSpecActivity;
import com.pelronix.kuangjia.ui.mine.SelectGoodsParameterActivity;
import com.pelronix.kuangjia.ui.money.AddProductActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SpecParameterTest extends AppTest {

    /**
     * Polls until the holder for adapter position i exists, then returns its itemView; rows are
     * found by adapter position, not by child index.
     */
    private static View row(Activity a, int listId, int i) {
        RecyclerView list = a.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Sets a text field inside row i of the edit screen's recyclerView list.
     */
    private static void type(Activity a, int i, int field, String text) {
        ((EditText) row(a, R.id.recyclerView, i).findViewById(field)).setText(text);
    }

    /**
     * Joins the named string extras with "|" in the order given; a missing extra adds "null", so
     * keys type and format_id give, for example, "2|2".
     */
    private static String extras(Intent intent, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(intent.getStringExtra(key));
        }
        return String.join("|", values);
    }

    /**
     * The latest dialog must be showing with exactly the message and the cancel and confirm labels
     * before the chosen button, given as a base-library id, is tapped.
     */
    private static void answerPrompt(String message, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message + "|取消|确定|", texts(dialog.getWindow().getDecorView()));
        tap(dialog.findViewById(button));
    }

    /**
     * Taps the title-bar save, waits for the screen to finish and checks the toast it left.
     */
    private static void submit(Activity a, String toast) {
        tap(a.findViewById(R.id.title_bar_right_tv));
        waitFor(a::isFinishing);
        assertEquals(toast, toast());
    }

    /**
     * Waits until the list text contains the given fragment and returns the same screen for
     * chaining.
     */
    private static Activity shown(Activity a, String text) {
        waitFor(() -> texts(a.findViewById(R.id.mPullRefreshView)).contains(text));
        return a;
    }

    @Test
    public void specListOpensRowsAndDeletesOnConfirm() {
        login();
        Activity specs = shown(start(GoodsSpecActivity.class), "黑色 M码");
        assertEquals("规格|白色 L码|删除|库存：|100|价格：¥|59.90|规格|黑色 M码|删除|库存：|50|价格：¥|29.90|",
                texts(specs.findViewById(R.id.mPullRefreshView)));
        tap(row(specs, R.id.mPullRefreshView, 1));
        Intent edit = started(specs);
        assertEquals(AddGoodsSpecActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping an existing spec opens the editor with type 2 and that row's id, name, price and
        // stock.
        assertEquals("2|2|黑色 M码|29.90|50", extras(edit, "type", "format_id", "format", "price", "stock"));
        tap(specs.findViewById(R.id.title_bar_right_img));
        // The title-bar add icon opens the same editor with type 1.
        assertEquals("1", started(specs).getStringExtra("type"));
        tap(row(specs, R.id.mPullRefreshView, 0).findViewById(R.id.txt_del));
        // Cancel comes first, so the row stays and the second tap still hits row 0; confirming
        // then deletes it on the server and the list reloads.
        answerPrompt("确定删除规格吗？", com.yang.base.R.id.base_prompt_cancel);
        tap(row(specs, R.id.mPullRefreshView, 0).findViewById(R.id.txt_del));
        answerPrompt("确定删除规格吗？", com.yang.base.R.id.base_prompt_confirm);
        waitFor(() -> "删除成功".equals(toast()));
        waitFor(() -> texts(specs.findViewById(R.id.mPullRefreshView)).equals("规格|黑色 M码|删除|库存：|50|价格：¥|29.90|"));
    }

    @Test
    public void specAddAndEditReachServerAndReloadList() {
        login();
        Activity specs = shown(start(GoodsSpecActivity.class), "黑色 M码");
        tap(specs.findViewById(R.id.title_bar_right_img));
        Activity add = next(specs);
        // Fills row 0, adds row 1 with txt_add, fills that too and saves both with one submit.
        type(add, 0, R.id.edit_format, "红色 S码");
        type(add, 0, R.id.edit_num, "20");
        type(add, 0, R.id.edit_money, "39.90");
        tap(add.findViewById(R.id.txt_add));
        type(add, 1, R.id.edit_format, "蓝色 XL码");
        type(add, 1, R.id.edit_num, "10");
        type(add, 1, R.id.edit_money, "49.90");
        submit(add, "添加成功");
        shown(specs, "红色 S码|删除|库存：|20|价格：¥|39.90|");
        shown(specs, "蓝色 XL码|删除|库存：|10|价格：¥|49.90|");
        // The two rows go as two requests, so the server may store them in either order.
        tap(row(specs, R.id.mPullRefreshView, texts(row(specs, R.id.mPullRefreshView, 2)).contains("红色") ? 2 : 3));
        Activity edit = next(specs);
        // The editor opens with only that spec's name, stock and price, as its single row.
        assertEquals("红色 S码|20|39.90|", texts(edit.findViewById(R.id.recyclerView)));
        type(edit, 0, R.id.edit_money, "35.00");
        submit(edit, "修改成功");
        shown(specs, "红色 S码|删除|库存：|20|价格：¥|35.00|");
    }

    @Test
    public void specRowsAddRemoveLastAndCheckRowZero() {
        // No login is done, because each submit here is stopped by the screen's own checks.
        Activity add = start(AddGoodsSpecActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView.Adapter<?> rows = ((RecyclerView) add.findViewById(R.id.recyclerView)).getAdapter();
        // With a single row, delete is refused with the default-spec toast.
        tap(add.findViewById(R.id.txt_del));
        assertEquals("默认规格不能删除", toast());
        type(add, 0, R.id.edit_format, "白色");
        tap(add.findViewById(R.id.txt_add));
        tap(add.findViewById(R.id.txt_add));
        // Two taps on add make three rows, and one delete leaves two.
        assertEquals(3, rows.getItemCount());
        tap(add.findViewById(R.id.txt_del));
        assertEquals(2, rows.getItemCount());
        // Row 0 first has a name but no stock, then a stock but no price; clearing the name then
        // gives the name toast although the price is still missing, so the name is checked first,
        // then stock, then price.
        tap(add.findViewById(R.id.title_bar_right_tv));
        assertEquals("请输入库存", toast());
        type(add, 0, R.id.edit_num, "5");
        tap(add.findViewById(R.id.title_bar_right_tv));
        assertEquals("请输入价格", toast());
        type(add, 0, R.id.edit_format, "");
        tap(add.findViewById(R.id.title_bar_right_tv));
        assertEquals("请输入样式名称", toast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void pickersHandBackTappedRow() {
        login();
        Activity specs = start(SelectGoodsParameterActivity.class);
        // As a picker, a tap finishes the screen with RESULT_OK and the row's spec fields as
        // extras.
        tap(row(specs, R.id.mPullRefreshView, 1));
        assertTrue(specs.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(specs).getResultCode());
        assertEquals("2|黑色 M码|29.90|50", extras(shadowOf(specs).getResultIntent(), "format_id", "format", "price", "stock"));
        // With type 2 the parameter screen is also a picker: tapping row 1 returns its id, name
        // and content.
        Activity params = start(AddProductParameterActivity.class, new Intent().putExtra("type", "2"));
        assertEquals("产地|广州|", texts(row(params, R.id.mPullRefreshView, 1)));
        tap(row(params, R.id.mPullRefreshView, 1));
        assertTrue(params.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(params).getResultCode());
        assertEquals("2|产地|广州", extras(shadowOf(params).getResultIntent(), "attribute_id", "name", "content"));
    }

    @Test
    public void parameterListOpensRowsAndDeleteReloads() {
        login();
        Activity params = shown(start(AddProductParameterActivity.class, new Intent().putExtra("type", "1")), "产地");
        assertEquals("材质|纯棉|删除|产地|广州|删除|", texts(params.findViewById(R.id.mPullRefreshView)));
        // With type 1 a tap opens AddProductActivity in edit mode (type 2) with the parameter's
        // fields.
        tap(row(params, R.id.mPullRefreshView, 1));
        Intent edit = started(params);
        assertEquals(AddProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("2|2|产地|广州", extras(edit, "type", "attribute_id", "name", "content"));
        tap(params.findViewById(R.id.title_bar_right_img));
        assertEquals("1", started(params).getStringExtra("type"));
        tap(row(params, R.id.mPullRefreshView, 0).findViewById(R.id.txt_del));
        // Confirming the prompt deletes the first parameter, and the list reloads without it.
        answerPrompt("确定删除吗？", com.yang.base.R.id.base_prompt_confirm);
        waitFor(() -> texts(params.findViewById(R.id.mPullRefreshView)).equals("产地|广州|删除|"));
    }

    @Test
    public void parameterAddChecksEditAndReloadList() {
        login();
        Activity params = shown(start(AddProductParameterActivity.class, new Intent().putExtra("type", "1")), "产地");
        tap(params.findViewById(R.id.title_bar_right_img));
        Activity add = next(params);
        // An empty form gives the name toast, a name alone gives the value toast, and saving works
        // only with both filled.
        tap(add.findViewById(R.id.title_bar_right_tv));
        assertEquals("请输入参数名称", toast());
        type(add, 0, R.id.edit_format, "尺码");
        tap(add.findViewById(R.id.title_bar_right_tv));
        assertEquals("请输入参数值", toast());
        type(add, 0, R.id.edit_num, "均码");
        submit(add, "添加成功");
        shown(params, "产地|广州|删除|尺码|均码|删除|");
        // The new parameter is row 2 after the two seeded ones; its editor opens with only its
        // name and value.
        tap(row(params, R.id.mPullRefreshView, 2));
        Activity edit = next(params);
        assertEquals("尺码|均码|", texts(edit.findViewById(R.id.recyclerView)));
        type(edit, 0, R.id.edit_num, "XL");
        submit(edit, "修改成功");
        shown(params, "产地|广州|删除|尺码|XL|删除|");
    }
}
