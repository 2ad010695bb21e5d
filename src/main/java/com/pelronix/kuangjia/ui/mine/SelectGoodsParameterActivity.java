/*
 * Lists goods specs loaded through SpecPresenter and returns the tapped one to the caller as an
 * activity result. show starts this screen for a result. On a tap, the row's id, format, price and
 * stock go into the result intent and the screen finishes. The title bar's add icon opens
 * AddProductActivity with type "1". requestData sends an empty map, and format_list fills the
 * adapter.
 */
package com.pelronix.kuangjia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsSpecBean;
import com.pelronix.kuangjia.ui.money.AddProductActivity;
import com.pelronix.kuangjia.ui.mvp.SpecPresenter;
import com.pelronix.kuangjia.ui.mvp.SpecView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;

/**
 * 选择商品规格
 */
@BindLayoutRes(R.layout.activity_select_goods_parameter)
public class SelectGoodsParameterActivity extends BaseActivity<SpecPresenter> implements SpecView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;
    /**
     * Holds every loaded row; item clicks read their values back from it by position.
     */
    private CommonAdapter<GoodsSpecBean.ListBean> mAdapter;

    @Override
    public SpecPresenter initPresenter() {
        return new SpecPresenter(this);
    }

    /**
     * The caller gets the picked spec in onActivityResult under requestCode, with the extras
     * format_id, format, price and stock.
     */
    public static void show(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectGoodsParameterActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        setTitleBar("选择商品规格");
        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.icon_add);
        title_bar_right_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Started with plain startActivity, so nothing it returns reaches this screen.
                Intent intent = new Intent(SelectGoodsParameterActivity.this, AddProductActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);

            }
        });
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<GoodsSpecBean.ListBean>(mContext, R.layout.cell_goods_spec) {
            @Override
            public void convert(ViewHolder holder, GoodsSpecBean.ListBean listBean, int position) {
                // Every row shows the fixed label 规格 in txt_name; the spec text itself goes into
                // txt_format.
                holder.setText(R.id.txt_name, "规格");
                holder.setText(R.id.txt_format, listBean.getFormat());
                holder.setText(R.id.txt_number, listBean.getStock());
                holder.setText(R.id.txt_money, listBean.getPrice());
                // The delete control is hidden in every row, and del_format is left empty here.
                holder.getView(R.id.txt_del).setVisibility(View.GONE);
            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mPullRefreshView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // Reads the tapped row from getAllData by position. These four extras are what the
                // caller of show receives.
                intent.putExtra("format_id", mAdapter.getAllData().get(position).getId());
                intent.putExtra("format", mAdapter.getAllData().get(position).getFormat());
                intent.putExtra("price", mAdapter.getAllData().get(position).getPrice());
                intent.putExtra("stock", mAdapter.getAllData().get(position).getStock());
                // Sets RESULT_OK with the extras; finish then returns control to the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
        // The request carries no parameters; the map is empty.
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().format_list(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passes 0 to successAfter after showing the message.
        successAfter(0);
    }

    @Override
    public void del_format(DataBean bean) {

    }

    @Override
    public void format_list(GoodsSpecBean bean) {
        // A refresh clears the old rows; otherwise the new rows are appended.
        if (isRefresh())
            mAdapter.clearData();
        if (bean.getList() != null)
            mAdapter.addAllData(bean.getList());
        // Reports the total number of rows held to successAfter.
        successAfter(mAdapter.getItemCount());
    }
}
