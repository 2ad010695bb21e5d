/*
 * Home screen with a picture banner and a scrolling text line filled from the server, plus a grid
 * of five shortcut tiles. requestData asks HomeBannerPresenter for the data, and the answer
 * arrives in banner(), which fills both the banner and the marquee. Tile clicks open their
 * screens, except tile 3, which passes its position to MainActivity.gotoOrderFragment. The banner
 * autoplays only between onStart and onStop.
 */
package com.pelronix.kuangjia.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.BannerImageLoader;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.GridviewBean;
import com.pelronix.kuangjia.bean.HomeBannerBean;
import com.pelronix.kuangjia.ui.home.EvaluateActivity;
import com.pelronix.kuangjia.ui.home.FreightActivity;
import com.pelronix.kuangjia.ui.home.ShopInforActivity;
import com.pelronix.kuangjia.ui.mine.AddGoodsActivity;
import com.pelronix.kuangjia.ui.mvp.HomeBannerPresenter;
import com.pelronix.kuangjia.ui.mvp.HomeBannerView;
import com.pelronix.kuangjia.widget.GradationScrollView;
import com.pelronix.kuangjia.widget.MarqueeView;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.utils.system.ClickUtil;
import com.yang.base.widget.GridViewScroll;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@BindLayoutRes(R.layout.fragment_home)
public class HomeFragment extends BaseFragment<HomeBannerPresenter> implements HomeBannerView {

    @BindView(R.id.act_home_banner)
    Banner actHomeBanner;
    @BindView(R.id.one_verview)
    MarqueeView oneVerview;
    /**
     * Both lists are reused across answers; banner() clears them before refilling.
     */
    List<String> imaUrl = new ArrayList<>();
    List<String> verText = new ArrayList<>();
    @BindView(R.id.one_grid)
    GridViewScroll oneGrid;
    @BindView(R.id.act_home_scrollview)
    GradationScrollView actHomeScrollview;

    List<GridviewBean> mList = new ArrayList<>();
    /**
     * Icons and titles pair by index; the grid has one tile per icon.
     */
    int[] gridImage = {R.mipmap.bianji, R.mipmap.dianpuziliao, R.mipmap.yunfei, R.mipmap.shouhou, R.mipmap.pingjia};
    String[] gridTitle = {"编辑商品", "店铺资料", "运费管理", "售后服务", "评价管理"};

    BaseCommonAdapter<GridviewBean> commonAdapter;

    @Override
    public HomeBannerPresenter initPresenter() {
        return new HomeBannerPresenter(this);
    }

    @Override
    public void initView() {

        // Loops over gridImage.length, so gridTitle must have at least as many entries. A new view
        // starts the tiles anew.
        mList.clear();
        for (int i = 0; i < gridImage.length; i++) {
            GridviewBean gridviewBean = new GridviewBean();
            gridviewBean.setImageview(gridImage[i]);
            gridviewBean.setTitle(gridTitle[i]);
            mList.add(gridviewBean);
        }
        // convert runs for each tile shown and fills its icon and caption from the bean at that
        // position.
        commonAdapter = new BaseCommonAdapter<GridviewBean>(getActivity(), mList, R.layout.one_grid_item) {
            @Override
            public void convert(BaseViewHolder helper, GridviewBean item, int pos) {
                helper.setImageResource(R.id.one_grid_icon, item.getImageview());
                helper.setText(R.id.one_grid_name, item.getTitle());
            }
        };
        oneGrid.setAdapter(commonAdapter);
        oneGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When ClickUtil.isNoCanClick reports true, the tap is dropped before any screen
                // opens.
                if (ClickUtil.isNoCanClick()) {
                    return;
                }
                switch (position) {
                    case 0:
                        // The "type" extra is sent as the string "1".
                        Intent i = new Intent(getActivity(), AddGoodsActivity.class);
                        i.putExtra("type", "1");
                        startActivity(i);
                        break;
                    case 1:
                        gotoActivity(ShopInforActivity.class);
                        break;
                    case 2:
                        gotoActivity(FreightActivity.class);
                        break;
                    // Casts the host to MainActivity, so this fragment must be shown inside
                    // MainActivity; the position passed here is always 3.
                    case 3:
                        ((MainActivity) getActivity()).gotoOrderFragment(position);
                        break;
                    case 4:
                        gotoActivity(EvaluateActivity.class);
                        break;

                }
            }
        });
    }

    @Override
    public void requestData() {
        // Sends an empty parameter map; the result arrives in banner(), and errors arrive in
        // showErrorMsg.
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().banner(map);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop halts it.
        actHomeBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        actHomeBanner.stopAutoPlay();
    }

    /**
     * Request errors are not shown; the banner and marquee keep whatever they last displayed.
     */
    @Override
    public void showErrorMsg(String s) {

    }

    @Override
    public void banner(final HomeBannerBean bean) {

        // URLs keep the response order, which becomes the banner order. Each answer replaces the
        // last one's pictures and titles.
        imaUrl.clear();
        verText.clear();
        for (int i = 0; i < bean.getBanner().size(); i++) {
            imaUrl.add(bean.getBanner().get(i).getImg());
        }

        // The image loader, indicator position and a click listener that does nothing are set
        // before the images, and start() then builds the pages.
        actHomeBanner.setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .setImages(imaUrl)
                .start();
        // Article titles go into verText in response order, and the marquee restarts with that
        // list after the banner has started.
        for (int i = 0; i < bean.getArticle().size(); i++) {
            verText.add(bean.getArticle().get(i).getTitle());
        }
        oneVerview.startWithList(verText);

    }
}
