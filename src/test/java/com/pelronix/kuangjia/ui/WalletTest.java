/*
 * Drives the wallet screens under Robolectric: the money tab's balance, adding a bank card, the
 * card list with unbinding, and a withdrawal with its record list. Each test logs in, fills fields
 * and taps views by id, then waits for server-backed text or toasts, since answers arrive
 * asynchronously. The expected figures match the seed in StubServer: a balance of 1000.00 and an
 * order income record of +100.00. Expected view text is written as strings that end each text with
 * a bar.
 */
package com.pelronix.kuangjia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelronix.kuangjia.AppTest;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.main.MoneyFragment;
import com.pelronix.kuangjia.ui.money.AddBankCardActivity;
import com.pelronix.kuangjia.ui.money.BankCardActivity;
import com.pelronix.kuangjia.ui.money.PurseDetailActivity;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WalletTest extends AppTest {

    /**
     * Nineteen digits, inside the 16 to 19 digit range that StubServer's add_bank accepts, so this
     * card is stored; 1234 is used to reach the format error.
     */
    private static final String CARD = "6222020200112233445";

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    /** Taps the row until its PickViewUtils list has names (they may still be loading), picks one; returns all names. */
    private static String pick(View row, int index) {
        // Each try taps the row and checks the newest dialog; an empty list is dismissed so that
        // the next tap's dialog becomes the latest one, and the loop retries until the names have
        // loaded.
        waitFor(() -> {
            tap(row);
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            if (d.getListView().getCount() > 0) return true;
            d.dismiss();
            return false;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String names = texts(dialog.getListView());
        // The view argument is null because only the position and id are needed; the same index
        // serves as both.
        dialog.getListView().performItemClick(null, index, index);
        return names;
    }

    /**
     * Fills the fields in the order the add screen checks them, picks index 2 of the bank list
     * (建设银行, as addCardChecksFieldsThenAdds shows), then submits.
     */
    private static void submitCard(Activity add, String number) {
        set(add, R.id.et_abc_cardholder, "张三");
        pick(add.findViewById(R.id.tv_abc_opening_bank), 2);
        set(add, R.id.et_abc_aob, "朝阳支行");
        set(add, R.id.et_abc_bank_card_number, number);
        tap(add.findViewById(R.id.btn_abc));
    }

    private MainActivity walletTab() {
        login();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_main_money));
        // Waiting for the exact seeded balance makes sure the wallet's first load is done before a
        // test taps anything else.
        waitFor(() -> text(main, R.id.tv_my_wallet_balance).equals("1000.00|"));
        return main;
    }

    @Test
    public void balanceShownAndReloadedOnAnyString() {
        MainActivity main = walletTab();
        Map<String, Object> map = new HashMap<>();
        map.put("bid", "1");
        map.put("money", "1");
        // Withdraws 1 straight through HttpUtil instead of the withdraw screen; on success it
        // posts a bare String on the EventBus, and the wallet is expected to reload on any string,
        // so the balance drops from 1000.00 to 999.00.
        HttpUtil.post("withdraw", map, DataBean.class, b -> EventBus.getDefault().post("x"), Assert::fail);
        waitFor(() -> text(main, R.id.tv_my_wallet_balance).equals("999.00|"));
        // An answer without user info leaves the balance as it is.
        ((MoneyFragment) main.getSupportFragmentManager().getFragments().get(2)).loginSuc(new Gson().fromJson("{}", UseBean.class));
        assertEquals("999.00|", text(main, R.id.tv_my_wallet_balance));
    }

    @Test
    public void addCardChecksFieldsThenAdds() {
        login();
        AddBankCardActivity add = start(AddBankCardActivity.class);
        // Each tap with one more field filled expects the next field's message, so the checks run
        // cardholder, bank, branch, number; these first four toasts are asserted at once, without
        // waiting.
        tap(add.findViewById(R.id.btn_abc));
        assertEquals("请输入持卡人姓名", toast());
        set(add, R.id.et_abc_cardholder, "张三");
        tap(add.findViewById(R.id.btn_abc));
        assertEquals("请选择开户银行", toast());
        // pick returns every name in the list; index 2 selects the third, which the row then
        // shows.
        assertEquals("工商银行|农商银行|建设银行|邮政银行|中国银行|", pick(add.findViewById(R.id.tv_abc_opening_bank), 2));
        assertEquals("建设银行|", text(add, R.id.tv_abc_opening_bank));
        tap(add.findViewById(R.id.btn_abc));
        assertEquals("请输入开户支行", toast());
        set(add, R.id.et_abc_aob, "朝阳支行");
        tap(add.findViewById(R.id.btn_abc));
        assertEquals("请输入银行卡号", toast());
        set(add, R.id.et_abc_bank_card_number, "1234");
        tap(add.findViewById(R.id.btn_abc));
        // Waited for rather than asserted at once, as it comes back with the reply; StubServer's
        // add_bank answers with this text for a number that is not 16 to 19 digits.
        waitFor(() -> "银行卡号格式错误".equals(toast()));
        set(add, R.id.et_abc_bank_card_number, CARD);
        tap(add.findViewById(R.id.btn_abc));
        // The screen finishes on success, and only then is the success toast read.
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
    }

    @Test
    public void bankCardsListAddAndUnbind() {
        MainActivity main = walletTab();
        tap(main.findViewById(R.id.ll_bcm_my_wallet));
        BankCardActivity bank = (BankCardActivity) next(main);
        View empty = bank.findViewById(R.id.mPullEmptyTv);
        // With no card bound, the empty view shows once the list load ends; tapping it must start
        // the add screen.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        tap(empty);
        assertEquals(AddBankCardActivity.class.getName(), started(bank).getComponent().getClassName());
        // The title bar's right image opens the add screen too; next(bank) takes that activity, so
        // the card is added through it.
        tap(bank.findViewById(R.id.title_bar_right_img));
        submitCard(next(bank), CARD);
        View list = bank.findViewById(R.id.mPullRefreshView);
        // A row shows the bank name, the card number and the unbind label; this is waited for
        // because the list reloads after the add screen returns.
        waitFor(() -> texts(list).contains("建设银行|" + CARD + "|解绑|"));
        assertEquals(View.GONE, empty.getVisibility());
        tap(list.findViewById(R.id.tv_bank_card_unbind));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).startsWith("确认解除该银行卡的绑定吗？|"));
        // The confirm button comes from the com.yang.base module's prompt layout, not this app's
        // R.
        tap(ask.findViewById(com.yang.base.R.id.base_prompt_confirm));
        // Removing the only card must bring the empty view back and leave the list with no text at
        // all.
        waitFor(() -> "删除成功".equals(toast()) && empty.getVisibility() == View.VISIBLE);
        assertEquals("", texts(list));
    }

    @Test
    public void withdrawLowersBalanceAndIsListedInRecords() {
        MainActivity main = walletTab();
        // The card is added through a separate add screen while the main activity stays open, so
        // the withdraw screen can list it.
        submitCard(start(AddBankCardActivity.class), CARD);
        waitFor(() -> "添加成功".equals(toast()));
        tap(main.findViewById(R.id.ll_pf_my_wallet));
        Activity pf = next(main);
        assertEquals("可提现余额：¥1000.00|", text(pf, R.id.txt_balance));
        tap(pf.findViewById(R.id.btn_put_forward));
        // A missing card is checked before a missing amount.
        assertEquals("请选择银行卡", toast());
        // Index 0 is the only card; the picker shows the bank name and the number separated by a
        // space.
        assertEquals("建设银行 " + CARD + "|", pick(pf.findViewById(R.id.txt_card), 0));
        assertEquals("建设银行 " + CARD + "|", text(pf, R.id.txt_card));
        tap(pf.findViewById(R.id.btn_put_forward));
        assertEquals("请输入提现金额", toast());
        set(pf, R.id.et_money, "1000.01");
        tap(pf.findViewById(R.id.btn_put_forward));
        waitFor(() -> "余额不足".equals(toast()));
        set(pf, R.id.et_money, "100");
        tap(pf.findViewById(R.id.btn_put_forward));
        // Both must hold: the withdraw screen closes and the main balance reloads to 1000.00 − 100
        // = 900.00.
        waitFor(() -> pf.isFinishing() && text(main, R.id.tv_my_wallet_balance).equals("900.00|"));
        assertEquals("提现成功", toast());
        tap(main.findViewById(R.id.money_right));
        Activity detail = next(main);
        assertTrue(detail instanceof PurseDetailActivity);
        // Records come newest first: the withdrawal as -100.00 with a minute-precision time
        // matched by [-0-9: ]+, then the seeded 订单收入 +100.00 from three days back, whose time .*
        // lets through.
        waitFor(() -> text(detail, R.id.rv_purse).matches("提现\\|[-0-9: ]+\\|-100\\.00\\|订单收入\\|.*\\|\\+100\\.00\\|"));
    }
}
