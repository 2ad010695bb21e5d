/*
 * Lists the product specifications, each with its format, stock and price. A row tap opens
 * AddGoodsSpecActivity to edit that row, the add button opens it to create a new one, and a row's
 * delete button asks for confirmation before sending del_format. SpecPresenter answers through
 * format_list, del_format or showErrorMsg. A successful delete and an AddGoodsEvent from the event
 * bus both reload the list with startRefresh.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsSpecBean;
import com.pelronix.kuangjia.even.AddGoodsEvent;
import com.pelronix.kuangjia.ui.mvp.SpecPresenter;
import com.pelronix.kuangjia.ui.mvp.SpecView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindLayoutRes(R.layout.activity_goods_spec)
@BindEventBus
public class GoodsSpecActivity extends BaseActivity<SpecPresenter> implements SpecView {

    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;

    /**
     * Holds the rows shown. The row-click handler reads its data by adapter position.
     */
    private CommonAdapter<GoodsSpecBean.ListBean> mAdapter;

    @Override
    public SpecPresenter initPresenter() {
        return new SpecPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("商品规格");

        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.icon_add);
        title_bar_right_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(GoodsSpecActivity.this, AddGoodsSpecActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });

        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<GoodsSpecBean.ListBean>(mContext, R.layout.cell_goods_spec) {
            @Override
            public void convert(ViewHolder holder, GoodsSpecBean.ListBean item, int position) {
                // The name column always shows the fixed label 规格. Format, stock and price are
                // shown as the item returns them.
                holder.setText(R.id.txt_name,"规格");
                holder.setText(R.id.txt_format,item.getFormat());
                holder.setText(R.id.txt_number,item.getStock());
                holder.setText(R.id.txt_money,item.getPrice());
                // Delete asks for confirmation through a PromptDialog, and only onConfirm sends
                // the format id to the presenter.
                holder.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog dialog = new PromptDialog(mContext, "确定删除规格吗？");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Map<String,Object> map = new HashMap<>();
                                map.put("format_id",item.getId());
                                getPresenter().del_format(map);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                    }
                });
            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext,10.0F,R.color.trans));
        mPullRefreshView.setAdapter(mAdapter);
        // A row tap opens the editor with type "2" and that row's id, format, price and stock,
        // read from the adapter's data at the tapped position.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(GoodsSpecActivity.this, AddGoodsSpecActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("format_id",mAdapter.getAllData().get(position).getId());
                intent.putExtra("format",mAdapter.getAllData().get(position).getFormat());
                intent.putExtra("price",mAdapter.getAllData().get(position).getPrice());
                intent.putExtra("stock",mAdapter.getAllData().get(position).getStock());
                startActivity(intent);
            }
        });
    }

    @Override
    public void requestData() {
        // Sends an empty map, with no page or limit, unlike the goods list.
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().format_list(map);
    }

    @Override
    public void format_list(GoodsSpecBean bean) {
        // A refresh clears the rows before adding the answer, and any other load appends to them.
        // A null list adds nothing, and the count is still reported.
        if (isRefresh()) {
            mAdapter.clearData();
        }
        if (bean.getList() != null) {
            mAdapter.addAllData(bean.getList());
        }
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void del_format(DataBean bean) {
        // Reloads the list so the deleted row disappears, then confirms with a toast.
        startRefresh();
        showToast("删除成功");
    }

    @Override
    public void showErrorMsg(String msg) {
        // A failed request reports 0 loaded and shows the message, without a reload.
        successAfter(0);
        showToast(msg);
    }

    /**
     * Listens for AddGoodsEvent, which is a different event class from the goods list's
     * AddGoodEvent, and reloads on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddGoodsEvent(AddGoodsEvent event) {
        startRefresh();
    }

    @Override
    public boolean needLoadFooter() {
        return false;
    }
}
