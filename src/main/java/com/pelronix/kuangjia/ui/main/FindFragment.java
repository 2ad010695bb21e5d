/*
 * Order screen with five tabs titled 全部, 待付款, 待发货, 已发货 and 售后, each backed by a MeOrderFragment
 * made with its own type string. A search icon opens SearchAllActivity. While the fragment is
 * resumed, it listens on the default EventBus for HomeOrderEvent and jumps to the tab that the
 * event's position maps to.
 */
package com.pelronix.kuangjia.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.even.HomeOrderEvent;
import com.pelronix.kuangjia.ui.order.MeOrderFragment;
import com.pelronix.kuangjia.ui.order.SearchAllActivity;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayoutRes(R.layout.fragment_find)
public class FindFragment extends BaseFragment {

    @BindView(R.id.collect_tablayout)
    TabLayout collectTablayout;
    @BindView(R.id.collect_viewpager)
    ViewPager collectViewpager;

    /**
     * Pages are kept in the same order as titles; index i of one goes with index i of the other.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"全部", "待付款", "待发货", "已发货", "售后"};

    @Override
    public void initView() {
        initTabViewPager();
    }

    /**
     * 初始化TAB ViewPager
     */
    private void initTabViewPager() {
        // The argument is each tab's order type; the fifth tab ("售后") passes "5", not "4". A new
        // view starts the list anew, so it keeps five pages for the five titles.
        fragments.clear();
        fragments.add(MeOrderFragment.newInstance("0"));
        fragments.add(MeOrderFragment.newInstance("1"));
        fragments.add(MeOrderFragment.newInstance("2"));
        fragments.add(MeOrderFragment.newInstance("3"));
        fragments.add(MeOrderFragment.newInstance("5"));
        // The limit equals the page count (5), so each page stays alive once created and swiping
        // back does not rebuild it.
        collectViewpager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, fragments);
        collectViewpager.setAdapter(adapter);
        collectTablayout.setupWithViewPager(collectViewpager);
        // Fixed mode spreads the five tabs across the width with no scrolling.
        collectTablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void requestData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.find_right_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_right_img:
                gotoActivity(SearchAllActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only between onResume and onPause, so events posted while it
        // is paused are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理Event事件，事件在主线程处理。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderTypeEvent(HomeOrderEvent event) {
        // The position is shifted by one: 0 goes to tab 1 (待付款), 1 to 2, 2 to 3, 3 to 4 (售后), and
        // 4 wraps to tab 0 (全部); any other value leaves the tab unchanged. Each case moves both
        // the pager and the tab indicator, without animation.
        switch (event.getPos()) {
            case 0:
                collectViewpager.setCurrentItem(1, false);
                collectTablayout.setScrollPosition(1, 0, false);
                break;
            case 1:
                collectViewpager.setCurrentItem(2, false);
                collectTablayout.setScrollPosition(2, 0, false);
                break;
            case 2:
                collectViewpager.setCurrentItem(3, false);
                collectTablayout.setScrollPosition(3, 0, false);
                break;
            case 3:
                collectViewpager.setCurrentItem(4, false);
                collectTablayout.setScrollPosition(4, 0, false);
                break;
            case 4:
                collectViewpager.setCurrentItem(0, false);
                collectTablayout.setScrollPosition(0, 0, false);
                break;
            default:
                break;
        }
    }

}
