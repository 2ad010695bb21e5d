/*
 * Lists product parameters from the server and works in two modes, picked by the "type" extra. In
 * mode "1" a row can be deleted after a confirm dialog or tapped to open AddProductActivity for
 * editing, and the title-bar icon opens it for adding. In any other mode a tap returns the chosen
 * parameter to the caller. requestData loads the list through AddProductPresenter and
 * attribute_list fills the adapter; a delete success or an AddProductEvent starts a refresh.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.AddProductBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.even.AddProductEvent;
import com.pelronix.kuangjia.ui.money.AddProductActivity;
import com.pelronix.kuangjia.ui.mvp.AddProductPresenter;
import com.pelronix.kuangjia.ui.mvp.AddProductView;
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

@BindEventBus
@BindLayoutRes(R.layout.activity_add_product_parameter)
public class AddProductParameterActivity extends BaseActivity<AddProductPresenter> implements AddProductView {

    private CommonAdapter<AddProductBean.ListBean> mAdapter;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;
    String type;

    @Override
    public AddProductPresenter initPresenter() {
        return new AddProductPresenter(this);
    }

    @Override
    public void initView() {
        // A missing "type" extra fails here; only "1" turns on managing, and every other value
        // means selection.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            setTitleBar("商品参数");
        }else {
            setTitleBar("选择商品参数");
        }

        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.icon_add);
        title_bar_right_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Passing "1" asks AddProductActivity for a new parameter, while row taps below
                // pass "2" with the row's id, name and content to edit one.
                Intent intent = new Intent(AddProductParameterActivity.this, AddProductActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<AddProductBean.ListBean>(mContext, R.layout.add_goods_spec) {
            @Override
            public void convert(ViewHolder holder, AddProductBean.ListBean item, int position) {
                holder.setText(R.id.txt_format,item.getName());
                holder.setText(R.id.txt_number,item.getContent());
                // The delete button shows only in manage mode; its listener is still set in
                // selection mode, but a GONE view cannot be tapped.
                if (type.equals("1")){
                    holder.getView(R.id.txt_del).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.txt_del).setVisibility(View.GONE);
                }
                holder.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog dialog = new PromptDialog(mContext,"确定删除吗？");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                Map<String, Object> map = new HashMap<>();
                                // The row's id goes under the key format_id.
                                map.put("format_id",item.getId());
                                // A successful delete reaches del_attribute, which refreshes the
                                // list.
                                getPresenter().del_attribute(map);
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
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10f, R.color.trans));
        mPullRefreshView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if(type.equals("1")){
                    Intent intent = new Intent(AddProductParameterActivity.this, AddProductActivity.class);
                    intent.putExtra("type", "2");
                    // Extras are read from getAllData at the clicked position, so they match the
                    // row that was tapped.
                    intent.putExtra("attribute_id",mAdapter.getAllData().get(position).getId());
                    intent.putExtra("name",mAdapter.getAllData().get(position).getName());
                    intent.putExtra("content",mAdapter.getAllData().get(position).getContent());
                    startActivity(intent);
                }else {
                    // Selection mode: hand the chosen parameter back to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("attribute_id", mAdapter.getAllData().get(position).getId());
                    intent.putExtra("name", mAdapter.getAllData().get(position).getName());
                    intent.putExtra("content", mAdapter.getAllData().get(position).getContent());
                    // setResult is called before finish so the caller receives RESULT_OK with the
                    // id, name and content.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void requestData() {
        // No parameters are sent with the list request.
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().attribute_list(map);
    }

    @Override
    public void attribute_list(AddProductBean bean) {
        // On a refresh the old rows are dropped first; otherwise the new rows are appended.
        if (isRefresh())
            mAdapter.clearData();
        // A null list leaves the adapter unchanged, which means no rows after a refresh.
        if (bean.getList()!=null){
            mAdapter.addAllData(bean.getList());
        }
        // successAfter gets the row count after merging, for example 0 when the server sent no
        // rows.
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void del_attribute(DataBean bean) {
        startRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passing 0 goes through the same completion path as an empty result.
        successAfter(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductEvent(AddProductEvent event){
        startRefresh();
    }

    /**
     * Returning false asks the base activity for no load-more footer on this list.
     */
    @Override
    public boolean needLoadFooter() {
        return false;
    }


}
