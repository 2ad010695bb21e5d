/*
 * Shows the merchant's goods as a scrolling list with a search box, and lets each row be edited,
 * moved on or off the shelf, or deleted. Every list load goes through select, which sends the
 * merchant id, the page, the page size and a keyword to GoodsPresenter, and the presenter answers
 * through shop_list or showErrorMsg. Toggling a row's shelf state or deleting a row sends its own
 * request, and a success answer reloads the list with startRefresh. The listing flag and
 * oldUpDownSelf are the state shared between the click handlers and the answer callbacks. An
 * AddGoodEvent posted on the event bus also reloads the list.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsBean;
import com.pelronix.kuangjia.even.AddGoodEvent;
import com.pelronix.kuangjia.ui.mvp.GoodsPresenter;
import com.pelronix.kuangjia.ui.mvp.GoodsView;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideApp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
@BindLayoutRes(R.layout.activity_goods_list)
@BindEventBus
public class GoodsListActivity extends BaseActivity<GoodsPresenter> implements GoodsView {

    /**
     * The layout's mPullRefreshView is bound here as a plain RecyclerView, and paging is left to
     * the base class through getPage, getPageSize and isRefresh.
     */
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;

    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.txt_search)
    TextView txt_search;

    private CommonAdapter<GoodsBean.ListBean> mAdapter;

    /**
     * Holds the shelf state a row showed when its toggle was last clicked, and up_down_self reads
     * it to pick the toast. Only one value is kept, so if two toggles are clicked before either
     * answer comes back, both toasts follow the later click.
     */
    String oldUpDownSelf;

    /** True from a list request until its answer, so that a failed list load is not reloaded. */
    private boolean listing;

    @Override
    public GoodsPresenter initPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("商品列表");

        // The right title image becomes an add button that opens AddGoodsActivity with type "1".
        // The row edit button opens the same screen with type "2".
        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.icon_add);
        title_bar_right_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(GoodsListActivity.this, AddGoodsActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        txt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty search text only shows a toast and sends no request. This button is the
                // only place that sends a non-empty keyword.
                if (TextUtils.isEmpty(edit_search.getText().toString())){
                    showToast("请输入搜索的物品");
                }else {
                    select(edit_search.getText().toString());
                }
            }
        });

        initAdapter();
        initRefresh();
    }

    @Override
    public void requestData() {
        // The first load and every base-class reload send an empty keyword, so a reload after a
        // search lists all goods again.
        select("");
    }

    /**
     * Builds one list request from the stored user's merchant id, the base class's page and page
     * size, and the keyword. listing is set before the call so that showErrorMsg can tell a failed
     * list load apart from a failed toggle or delete.
     */
    public void select(String keyword){
        Map<String, Object> map = new HashMap<>();
        map.put("merchant_id", SPConfig.getUserData().getUser_info().getMerchant_id());
        map.put("page", getPage());
        map.put("limit", getPageSize());
        map.put("keyword",keyword);
        listing = true;
        getPresenter().shop_list(map);
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<GoodsBean.ListBean>(mContext, R.layout.cell_goods_list) {
            @Override
            public void convert(ViewHolder holder, GoodsBean.ListBean item, int position) {
                holder.setText(R.id.txt_stork,"已销售数量："+item.getNum());
                holder.setText(R.id.txt_price,"¥"+item.getMin_price());
                holder.setText(R.id.txt_name,item.getName());
                // The label is chosen by "2" and the icon by "1". For example, "2" gives 上架 with
                // goods_shelves, "1" gives 下架 with goods_shelves_under, and any other value gives
                // 下架 with goods_shelves.
                holder.setText(R.id.txt_shelves,"2".equals(item.getUp_down_self())? "上架" : "下架");
                TextView txt = holder.getView(R.id.txt_shelves);
                Drawable drawable = getResources().getDrawable("1".equals(item.getUp_down_self())? R.mipmap.goods_shelves_under : R.mipmap.goods_shelves);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                // drawable is sized to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txt.setCompoundDrawables(drawable, null, null, null);
                // Glide loads the goods image center-cropped, and a failed load shows the logo
                // instead.
                GlideApp.with(mContext).load(item.getImg()).centerCrop().error(R.mipmap.logo).into((ImageView) holder.getView(R.id.roundImage));

//                点击编辑
                holder.setOnClickListener(R.id.lay_edit, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Type "2" marks an edit, and every field AddGoodsActivity needs is passed
                        // as an extra so it can fill its form without a fetch.
                        Intent intent = new Intent(GoodsListActivity.this, AddGoodsActivity.class);
                        intent.putExtra("type","2");
                        intent.putExtra("id",item.getId());
                        intent.putExtra("name",item.getName());
                        intent.putExtra("img",item.getImg());
                        intent.putExtra("content",item.getContent());
                        intent.putExtra("format_id",item.getFormat_id());
                        intent.putExtra("attribute_id",item.getAttribute_id());
                        intent.putExtra("up_down_self",item.getUp_down_self());
                        intent.putExtra("desc",item.getDesc());
                        intent.putExtra("images",item.getImages());
                        intent.putExtra("cate_id",item.getCate_id());
                        startActivity(intent);
                    }
                });

//                点击上下架
                holder.setOnClickListener(R.id.lay_shelves, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("shop_id",item.getId());
                        // Requests the opposite state of the one shown: "2" becomes "1", any other
                        // value, shown with 下架, becomes "2".
                        if (!"2".equals(item.getUp_down_self())){
                            map.put("up_down_self","2");
                        }else {
                            map.put("up_down_self","1");
                        }
                        map.put("merchant_id", SPConfig.getUserData().getUser_info().getMerchant_id());
                        // Saved just before the request, because the answer carries only a
                        // DataBean and not the row.
                        oldUpDownSelf = item.getUp_down_self();
                        getPresenter().up_down_self(map);
                    }
                });

//                点击删除
                holder.setOnClickListener(R.id.lay_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // A delete sends only the shop id, with no merchant id and no confirmation
                        // dialog.
                        Map<String, Object> map = new HashMap<>();
                        map.put("shop_id",item.getId());
                        getPresenter().del_shop(map);
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext,10.0F,R.color.trans));
        mRefreshView.setAdapter(mAdapter);
    }

    @Override
    public void shop_list(GoodsBean bean) {
        listing = false;
        // A refresh clears the adapter first so the answer replaces the list. Otherwise the page
        // is appended. A null list leaves the rows unchanged, and the current count is still
        // reported.
        if (isRefresh()) {
            mAdapter.clearData();
        }
        if (bean.getList() != null) {
            mAdapter.addAllData(bean.getList());
        }
        // Passes the total number of rows, not the size of this page.
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void up_down_self(DataBean bean) {
        // The toast text comes from oldUpDownSelf, the state before the click, and then the list
        // is reloaded to show the new state.
        if ("2".equals(oldUpDownSelf)){
            showToast("上架成功");
        }else {
            showToast("下架成功");
        }
        startRefresh();
    }

    @Override
    public void del_shop(DataBean bean) {
        showToast("删除成功");
        startRefresh();
    }

    /**
     * Any failed request reports 0 loaded. A failed toggle or delete then reloads the list; a failed
     * list load does not, else it would reload without end.
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        successAfter(0);
        if (listing) {
            listing = false;
        } else {
            startRefresh();
        }
    }

    /**
     * Runs on the main thread, so the reload is safe to start from UI code whenever another screen
     * posts AddGoodEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddGoodEvent(AddGoodEvent event) {
        startRefresh();
    }

}
