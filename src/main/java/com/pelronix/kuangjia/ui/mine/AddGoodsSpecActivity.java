/*
 * Edits the list of specs for one goods item, each spec being a name, a stock and a price, and
 * submits them through AddSpecPresenter. initView reads the mode from the intent, and adapter then
 * builds the list with a single first row. That row is blank in add mode or filled from the intent
 * extras in edit mode. Each row's three EditTexts write back into that row's ListBean through
 * TextWatchers, so the adapter's data holds what was typed. Submit sends one request per row, and
 * a success callback posts AddGoodsEvent and closes the screen.
 */
package com.pelronix.kuangjia.ui.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsSpecDetailsBean;
import com.pelronix.kuangjia.even.AddGoodsEvent;
import com.pelronix.kuangjia.ui.mvp.AddSpecPresenter;
import com.pelronix.kuangjia.ui.mvp.AddSpecView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_add_goods_spec)
public class AddGoodsSpecActivity extends BaseActivity<AddSpecPresenter> implements AddSpecView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_add)
    TextView txtAdd;
    @BindView(R.id.txt_del)
    TextView txt_del;
    CommonAdapter<GoodsSpecDetailsBean.ListBean> mAdapter;
    /**
     * type is the mode flag from the intent; the other four hold the spec passed in for editing
     * and stay null in add mode.
     */
    String type,mformat_id,mformat,mstock,mprice;
    @Override
    public AddSpecPresenter initPresenter() {
        return new AddSpecPresenter(this);
    }

    @Override
    public void initView() {
        // Pan mode shifts the window instead of resizing it, so the focused field in the list
        // stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        type = getIntent().getStringExtra("type");
        // The intent must carry a "type" extra: "1" means add, any other value means edit, and a
        // missing extra fails on this call.
        if (type.equals("1")){
            setTitleBar("添加商品规格");
        }else {
            setTitleBar("修改商品规格");
            mformat_id = getIntent().getStringExtra("format_id");
            mformat = getIntent().getStringExtra("format");
            mprice = getIntent().getStringExtra("price");
            mstock = getIntent().getStringExtra("stock");

        }
        // The inherited right title-bar text serves as the submit button.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setText("提交");
        // adapter reads type and the edit extras, so it has to run after they are loaded above.
        adapter();
        findViewById(R.id.txt_add).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Appends a blank row; convert binds it with empty fields, and its watchers fill
                // the new bean as the user types.
                mAdapter.addData(new GoodsSpecDetailsBean.ListBean());
            }
        });
        txt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row is never removed, so at least one row remains; with 3 rows, a tap
                // removes index 2.
                if (mAdapter.getItemCount()==1){
                    showToast("默认规格不能删除");
                }else {
                    mAdapter.removeData(mAdapter.getItemCount()-1);
                }
            }
        });
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only row 0 is checked, in the order name, stock, price, and the first empty one
                // stops the submit with a toast. Rows below it are sent as they stand.
                if (TextUtils.isEmpty(mAdapter.getData().get(0).getFormat())) {
                    showToast("请输入样式名称");
                }else if (TextUtils.isEmpty(mAdapter.getData().get(0).getStock())) {
                    showToast("请输入库存");
                }else if (TextUtils.isEmpty(mAdapter.getData().get(0).getPrice())) {
                    showToast("请输入价格");
                } else {
                    // Makes one presenter call per row, each with its own map; for 3 rows in edit
                    // mode that is one edit_format followed by two add_format calls.
                    for (int i=0;i<mAdapter.getItemCount();i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("format", mAdapter.getData().get(i).getFormat());
                        map.put("stock", mAdapter.getData().get(i).getStock());
                        map.put("price", mAdapter.getData().get(i).getPrice());

                        // Each row is sent on its own. Adding sends the merchant id. Editing sends
                        // the id of row 0 as format_id; rows added below it are added.
                        if (type.equals("1") || i > 0){
                            map.put("merchant_id", SPConfig.getUserData().getUser_info().getMerchant_id());
                            getPresenter().add_format(map);
                        }else {
                            map.put("format_id", mAdapter.getData().get(0).getId());
                            getPresenter().edit_format(map);
                        }
                    }

                }


            }
        });

    }

    @Override
    public void requestData() {

    }

    /**
     * Builds the adapter and seeds it with exactly one row, which becomes row 0 on submit.
     */
    public void adapter() {

        mAdapter = new CommonAdapter<GoodsSpecDetailsBean.ListBean>(this, R.layout.cell_edit_goods_spec) {
            @Override
            public void convert(ViewHolder holder, GoodsSpecDetailsBean.ListBean bean, int position) {
                EditText edit_format = holder.getView(R.id.edit_format);
                EditText edit_num = holder.getView(R.id.edit_num);
                EditText edit_money = holder.getView(R.id.edit_money);
                // The bean's current values are passed in so the fields show the stored text when
                // a row is rebound after scrolling.
                setEditTextListener(edit_format, edit_num,edit_money, position,bean.getFormat(),bean.getStock(),bean.getPrice());
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ListItemDecoration(mContext, 0.5f, R.color.trans));
        recyclerView.setAdapter(mAdapter);
        if (type.equals("1")){
            mAdapter.addData(new GoodsSpecDetailsBean.ListBean());
        }else {
            // In edit mode the row keeps format_id as its id, and the submit sends that id back as
            // format_id.
            GoodsSpecDetailsBean.ListBean bean=new GoodsSpecDetailsBean.ListBean();
            bean.setId(mformat_id);
            bean.setFormat(mformat);
            bean.setPrice(mprice);
            bean.setStock(mstock);
            mAdapter.addData(bean);
        }

    }

    /**
     * Each successful response shows a toast, posts AddGoodsEvent for subscribers elsewhere and
     * closes this screen.
     */
    @Override
    public void add_format(DataBean bean) {
        showToast("添加成功");
        EventBusUtil.post(new AddGoodsEvent());
        finish();
    }

    /**
     * Same steps as add_format, apart from the toast text.
     */
    @Override
    public void edit_format(DataBean bean) {
        showToast("修改成功");
        EventBusUtil.post(new AddGoodsEvent());
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    // Recycled rows keep their old watcher in the tag; it is swapped out before rebinding.
    private void setEditTextListener(EditText edit_format,EditText edit_num,EditText edit_money, final int position,String format,String num,String money) {
        if (edit_format.getTag() instanceof TextWatcher) {
            edit_format.removeTextChangedListener((TextWatcher) edit_format.getTag());
        }
        // The old watcher is removed before the text is set and the new one is added after it, so
        // filling the field writes into no bean. Otherwise the old watcher would copy this row's
        // text into the row it was bound to before.
        edit_format.setText(format);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is fixed when the row is bound, and the watcher updates the bean at
                // that index; removing only the last row keeps the other indexes valid.
                mAdapter.getDataByPosition(position).setFormat(s.toString());
            }
        };
        edit_format.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets the next bind of this view find it and
        // remove it.
        edit_format.setTag(textWatcher);

        // The stock and price fields follow the same order: remove, set text, attach, tag.
        if (edit_num.getTag() instanceof TextWatcher) {
            edit_num.removeTextChangedListener((TextWatcher) edit_num.getTag());
        }
        edit_num.setText(num);
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.getDataByPosition(position).setStock(s.toString());
            }
        };
        edit_num.addTextChangedListener(numWatcher);
        edit_num.setTag(numWatcher);
        if (edit_money.getTag() instanceof TextWatcher) {
            edit_money.removeTextChangedListener((TextWatcher) edit_money.getTag());
        }
        edit_money.setText(money);
        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.getDataByPosition(position).setPrice(s.toString());
            }
        };
        edit_money.addTextChangedListener(moneyWatcher);
        edit_money.setTag(moneyWatcher);
    }

}
