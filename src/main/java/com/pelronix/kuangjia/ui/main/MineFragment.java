/*
 * Builds a profile screen with a header and three grids, each grid opening another screen. The
 * header shows an avatar, a name and a mobile number. The grids are four order-status counts,
 * three function entries and two business entries. initView fills the two fixed lists from
 * parallel name/icon arrays, then wires their grids and three click targets. The order grid is
 * built only later, in indata, after loginSuc has turned the four merchant_status values of a
 * UseBean into MeMyOrderBean items. onResume calls requestData each time, so the header and counts
 * are fetched again whenever the fragment resumes.
 */
package com.pelronix.kuangjia.ui.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.MeEntranceBean;
import com.pelronix.kuangjia.bean.MeMyOrderBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.mine.AddProductParameterActivity;
import com.pelronix.kuangjia.ui.mine.GoodsListActivity;
import com.pelronix.kuangjia.ui.mine.GoodsSpecActivity;
import com.pelronix.kuangjia.ui.mine.OrderReportActivity;
import com.pelronix.kuangjia.ui.mine.PersonalDataActivity;
import com.pelronix.kuangjia.ui.mine.ProductReportActivity;
import com.pelronix.kuangjia.ui.mine.SettingActivity;
import com.pelronix.kuangjia.ui.mvp.UserInfoPresenter;
import com.pelronix.kuangjia.ui.mvp.UserInfoView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideApp;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widget.RoundImageView;
import com.yang.base.widget.rclayout.RCRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@BindLayoutRes(R.layout.fragment_mine)
public class MineFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {


    @BindView(R.id.iv_me_setting)
    ImageView ivMeSetting;
    @BindView(R.id.iv_mine_head_icon)
    RoundImageView ivMineHeadIcon;
    @BindView(R.id.rcl_mine_head_icon)
    RCRelativeLayout rclMineHeadIcon;
    @BindView(R.id.tv_me_username)
    TextView tvMeUsername;
    @BindView(R.id.tv_me_mobile)
    TextView tvMeMobile;
    @BindView(R.id.ll_me_login_in)
    LinearLayout llMeLoginIn;
    @BindView(R.id.tv_me_no_login)
    TextView tvMeNoLogin;
    @BindView(R.id.tv_me_login_out)
    TextView tvMeLoginOut;
    @BindView(R.id.ll_mine_personal)
    LinearLayout llMinePersonal;
    @BindView(R.id.my_order_all_ll)
    LinearLayout myOrderAllLl;
    @BindView(R.id.me_my_order_rv)
    RecyclerView meMyOrderRv;
    @BindView(R.id.rv_me_function_entrance)
    RecyclerView rvMeFunctionEntrance;
    @BindView(R.id.rv_me_business_recycler)
    RecyclerView rvMeBusinessRecycler;

    /**
     * The two fixed-grid adapters are created once in initAdapter; orderBeanBaseCommonAdapter is
     * replaced by a new instance on every indata call.
     */
    private CommonAdapter<MeEntranceBean> meEntranceBeanCommonAdapter;
    private CommonAdapter<MeMyOrderBean> orderBeanBaseCommonAdapter;
    /**
     * initList fills the two entrance lists before initAdapter reads them; meMyOrderBeans stays
     * null until loginSuc receives non-empty user info and builds it.
     */
    private List<MeEntranceBean> meEntranceBeans, mBusinessList;
    private List<MeMyOrderBean> meMyOrderBeans;
    private CommonAdapter<MeEntranceBean> mBusinessAdapter;

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView() {
        // initList must run first, because initAdapter passes meEntranceBeans and mBusinessList to
        // addAllData.
        initList();
        initAdapter();
        // The whole-orders row passes 4, one past the order grid's positions 0 to 3, which that
        // grid's own click handler passes through unchanged; the cast requires the host activity
        // to be MainActivity.
        myOrderAllLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).gotoOrderFragment(4);
            }
        });

        llMinePersonal.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(PersonalDataActivity.class);
            }
        });

        ivMeSetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                gotoActivity(SettingActivity.class);
            }
        });
    }

    @Override
    public void requestData() {
        // An empty map is sent, so this screen adds no request parameters; this class handles
        // outcomes in loginSuc and showErrorMsg.
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().login(map);
    }

    /**
     * Parallel arrays: name i pairs with icon i, and that index is also the item's grid position,
     * which the click switch in initAdapter relies on. Loops run over the name array's length, so
     * a shorter icon array throws ArrayIndexOutOfBoundsException.
     */
    private final String[] mEntranceName = {"商品列表", "商品规格", "商品参数"};
    private final int[] mEntranceIcon = {R.mipmap.commodities_list, R.mipmap.commodity_speci, R.mipmap.commodity_model};

    /**
     * Order statuses in grid order; index i is paired with merchant_status(i+1) in loginSuc and is
     * the value passed to gotoOrderFragment on click.
     */
    private final String[] mOrderName = {"待付款", "待发货", "已发货", "售后"};
    private final int[] mOrderIcon = {R.mipmap.order1, R.mipmap.order2, R.mipmap.order3, R.mipmap.order4};

    /**
     * Business entries; positions 0 and 1 must match the cases in the business click handler.
     */
    private final String[] mBusName = {"订单报表", "产品报表"};
    private final int[] mBusIcon = {R.mipmap.order_list, R.mipmap.product};

    private void initList() {
        meEntranceBeans = new ArrayList<>();
        mBusinessList = new ArrayList<>();
        for (int i = 0; i < mEntranceName.length; i++)
            meEntranceBeans.add(new MeEntranceBean(mEntranceName[i], mEntranceIcon[i]));

        for (int i = 0; i < mBusName.length; i++)
            mBusinessList.add(new MeEntranceBean(mBusName[i], mBusIcon[i]));
    }

    /**
     * Creates a fresh adapter around the current meMyOrderBeans and installs it, replacing any
     * previous one instead of updating it; it must run after loginSuc has assigned that list.
     */
    public void indata() {
        orderBeanBaseCommonAdapter = new CommonAdapter<MeMyOrderBean>(mContext, R.layout.rv_item_me_my_order) {
            @Override
            public void convert(ViewHolder holder, MeMyOrderBean meMyOrderBean, int position) {
                ImageView imageView = holder.getView(R.id.personal_my_order_gvs_item_img);
                FrameLayout.LayoutParams paramImg = ((FrameLayout.LayoutParams) imageView.getLayoutParams());
                // Icon height is one fifteenth of the screen width, e.g. 1080 px wide gives 72 px;
                // the cast above needs the icon's parent in rv_item_me_my_order to be a
                // FrameLayout.
                paramImg.height = ScreenUtil.getScreenWidth() / 15;
                imageView.setLayoutParams(paramImg);
                holder.setBackgroundResource(R.id.personal_my_order_gvs_item_img, meMyOrderBean.getOrderIcon());
                holder.setText(R.id.personal_my_order_gvs_item_tv, meMyOrderBean.getOrderName());

                // Counts arrive as strings, and Integer.valueOf throws NumberFormatException on
                // null or non-numeric text. Zero or below hides the badge, 1 to 98 shows the
                // number, and 99 or more shows "99+", so 98 shows "98" and 99 shows "99+".
                int orderNumber = Integer.valueOf(meMyOrderBean.getOrderNumber());
                if (orderNumber <= 0) {
                    holder.setVisible(R.id.personal_my_order_gvs_item_number_tv, false);
                } else {
                    holder.setVisible(R.id.personal_my_order_gvs_item_number_tv, true);
                    if (orderNumber < 99) {
                        holder.setText(R.id.personal_my_order_gvs_item_number_tv, orderNumber + "");
                    } else {
                        holder.setText(R.id.personal_my_order_gvs_item_number_tv, "99+");
                    }
                }
            }
        };
        // Four columns put the four order statuses in a single row.
        meMyOrderRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        meMyOrderRv.setAdapter(orderBeanBaseCommonAdapter);
        RvUtil.solveNestQuestion(meMyOrderRv);
        orderBeanBaseCommonAdapter.addAllData(meMyOrderBeans);

        // The position (0 to 3) goes straight to gotoOrderFragment, so reordering mOrderName
        // changes which order tab opens.
        orderBeanBaseCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ((MainActivity) getActivity()).gotoOrderFragment(position);
            }
        });
    }

    /**
     * Sets up the two fixed grids from the lists initList filled; nothing else in this class
     * changes their contents afterwards.
     */
    private void initAdapter() {
        //功能入口
        meEntranceBeanCommonAdapter = new CommonAdapter<MeEntranceBean>(mContext, R.layout.rv_me_entrance_item_layout) {
            @Override
            public void convert(ViewHolder holder, MeEntranceBean meEntranceBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_mine_entrance_item_icon);
                LinearLayout.LayoutParams paramImg = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                // Height is screen height / 22 with integer division, e.g. 1920 / 22 = 87 px; the
                // width stays as the layout sets it.
                paramImg.height = ScreenUtil.getScreenHeight() / 22;
                imageView.setLayoutParams(paramImg);
                // getIcon holds a drawable resource id taken from mEntranceIcon, and Glide loads
                // that id into the view.
                GlideApp.with(mContext).load(meEntranceBean.getIcon()).into(imageView);
                holder.setText(R.id.tv_mine_entrance_item_name, meEntranceBean.getName());
            }
        };
        rvMeFunctionEntrance.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvMeFunctionEntrance.setAdapter(meEntranceBeanCommonAdapter);
        meEntranceBeanCommonAdapter.addAllData(meEntranceBeans);

        meEntranceBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Cases follow the order of mEntranceName; the third entry passes type "1" in the
                // bundle, and any position outside 0 to 2 does nothing.
                switch (position) {
                    case 0:
                        gotoActivity(GoodsListActivity.class);
                        break;
                    case 1:
                        gotoActivity(GoodsSpecActivity.class);
                        break;
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        gotoActivity(AddProductParameterActivity.class, bundle);
                        break;
                }
            }
        });

        //业务入口
        mBusinessAdapter = new CommonAdapter<MeEntranceBean>(mContext, R.layout.rv_me_entrance_item_layout) {
            @Override
            public void convert(ViewHolder holder, MeEntranceBean meEntranceBean, int position) {
                ImageView imageView = holder.getView(R.id.iv_mine_entrance_item_icon);
                LinearLayout.LayoutParams paramImg = ((LinearLayout.LayoutParams) imageView.getLayoutParams());
                // These icons are square, both sides screen height / 23, e.g. 1920 / 23 = 83 px, a
                // little smaller than the function icons at / 22.
                paramImg.height = ScreenUtil.getScreenHeight() / 23;
                paramImg.width = ScreenUtil.getScreenHeight() / 23;
                imageView.setLayoutParams(paramImg);
                GlideApp.with(mContext).load(meEntranceBean.getIcon()).into(imageView);
                holder.setText(R.id.tv_mine_entrance_item_name, meEntranceBean.getName());

            }
        };
        // Two columns hold the two business entries side by side.
        rvMeBusinessRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvMeBusinessRecycler.setAdapter(mBusinessAdapter);
        mBusinessAdapter.addAllData(mBusinessList);
        mBusinessAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Cases follow mBusName; any other position falls through without navigating.
                switch (position) {
                    case 0:
                        gotoActivity(OrderReportActivity.class);
                        break;
                    case 1:
                        gotoActivity(ProductReportActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void loginSuc(UseBean useBean) {
        // Logs the mobile number, or "null" when user_info is missing; the ternary checks first,
        // so this line never dereferences a null user_info.
        Log.e("========", String.valueOf(useBean.getUser_info() != null ? useBean.getUser_info().getMobile() : null));
        // When user_info is empty by StringUtil's test, nothing on screen changes and the order
        // grid is not rebuilt.
        if (StringUtil.isNotEmptyOb(useBean.getUser_info())) {
            // The whole response goes to SPConfig.updateUserData before any view is filled.
            SPConfig.updateUserData(useBean);
            //设置用户基本数据
            GlideApp.with(mContext).load(useBean.getUser_info().getHeadimg()).into(ivMineHeadIcon);
            tvMeUsername.setText(useBean.getUser_info().getName());
            tvMeMobile.setText(useBean.getUser_info().getMobile());

            //设置订单数量
            String[] mOrderNumber = new String[]{useBean.getUser_info().getMerchant_status1(),
                    useBean.getUser_info().getMerchant_status2(),
                    useBean.getUser_info().getMerchant_status3(),
                    useBean.getUser_info().getMerchant_status4()};
            // mOrderNumber[i] pairs with mOrderName[i], so status1 to status4 land in grid
            // positions 0 to 3; a new list is built on each call rather than edited in place.
            meMyOrderBeans = new ArrayList<>();
            for (int i = 0; i < mOrderName.length; i++)
                meMyOrderBeans.add(new MeMyOrderBean(mOrderName[i], mOrderIcon[i], mOrderNumber[i]));

            // Rebuilds the order grid from the list just created.
            indata();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user data again on every resume, so the header and order counts are reloaded
        // whenever the fragment returns to the foreground.
        requestData();
    }
}
