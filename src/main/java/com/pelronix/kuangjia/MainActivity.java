/*
 * Builds the four-tab main screen. All fragments sit in fl_main, and the radio group rg_main picks
 * which one is visible. initView adds the fragments and then checks the home button, which runs
 * showTab through the listener. gotoOrderFragment uses the same route to switch tabs and then
 * posts a HomeOrderEvent over EventBus.
 */
package com.pelronix.kuangjia;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelronix.kuangjia.even.HomeOrderEvent;
import com.pelronix.kuangjia.ui.main.FindFragment;
import com.pelronix.kuangjia.ui.main.HomeFragment;
import com.pelronix.kuangjia.ui.main.MineFragment;
import com.pelronix.kuangjia.ui.main.MoneyFragment;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.eventbus.EventBusUtil;

/**
 * The four tabs. All fragments are added at start and only shown or hidden, so each stays alive
 * and resumed (FindFragment keeps its EventBus registration).
 */
@BindLayoutRes(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    /**
     * fragments[i] belongs to tabs[i]; showTab pairs them only by index. Reordering one array
     * without the other shows the wrong fragment for a button.
     */
    private final Fragment[] fragments = {new HomeFragment(), new FindFragment(), new MoneyFragment(), new MineFragment()};
    private final int[] tabs = {R.id.rb_main_home, R.id.rb_main_order, R.id.rb_main_money, R.id.rb_main_mine};
    private RadioGroup rgMain;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_main, fragment);
        }
        // commit only schedules the transaction. Commits run in order, so these adds happen before
        // the show/hide transaction that check() queues below.
        transaction.commit();
        rgMain = findViewById(R.id.rg_main);
        // The listener is registered before check() so that the first check runs showTab and hides
        // the three fragments that are not home.
        rgMain.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        rgMain.check(R.id.rb_main_home);
    }

    @Override
    public void requestData() {

    }

    /**
     * Example: with checkedId = rb_main_money, index 2 is shown and indexes 0, 1 and 3 are hidden.
     * An id not in tabs hides every fragment and colours every button font_black.
     */
    private void showTab(int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The fragment visibility and the button text colour are set in the same pass, so the
            // highlighted button always matches the visible fragment.
            boolean checked = tabs[i] == checkedId;
            if (checked) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            ((RadioButton) findViewById(tabs[i])).setTextColor(ContextCompat.getColor(this, checked ? R.color.theme_color : R.color.font_black));
        }
        transaction.commit();
    }

    /**
     * Shows the 订单 tab and tells FindFragment which order page to open.
     */
    public void gotoOrderFragment(int pos) {
        // check() runs showTab right away through the listener, and then the event goes out. If
        // the order tab is already checked, RadioGroup does not fire the listener again, but the
        // event is still posted.
        rgMain.check(R.id.rb_main_order);
        EventBusUtil.post(new HomeOrderEvent(pos));
    }
}
