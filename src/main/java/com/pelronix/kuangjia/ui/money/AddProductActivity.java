/*
 * Edits one product parameter, a name and a value, either adding it for the user's merchant or
 * changing an existing one, as chosen by the "type" intent extra. The parameter is held as a
 * single row in a RecyclerView. TextWatchers copy every edit into that row's bean, and the
 * title-bar submit button reads the bean back, validates it and calls ProductPresenter. On success
 * an AddProductEvent is posted and the screen closes.
 */
package com.pelronix.kuangjia.ui.money;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.AddProductBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.even.AddProductEvent;
import com.pelronix.kuangjia.ui.mvp.ProductPresenter;
import com.pelronix.kuangjia.ui.mvp.ProductView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.eventbus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_add_product)
public class AddProductActivity extends BaseActivity<ProductPresenter> implements ProductView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the row beans; the submit handler reads only from here, so the watchers must keep it
     * in step with the EditTexts.
     */
    CommonAdapter<AddProductBean.ListBean> mAdapter;
    /**
     * type "1" means add; any other value means edit, and in that case attribute_id, name and
     * content come from the intent.
     */
    String type,attribute_id,content,name;
    @Override
    public ProductPresenter initPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void initView() {
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens, which keeps
        // the focused field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The intent must carry "type", because it is compared with equals here and in adapter()
        // without a null check.
        type=getIntent().getStringExtra("type");
        if (type.equals("1")) {
            setTitleBar("添加商品参数");
        }else {
            setTitleBar("修改商品参数");
            attribute_id=getIntent().getStringExtra("attribute_id");
            name=getIntent().getStringExtra("name");
            content=getIntent().getStringExtra("content");
        }
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setText("提交");
        // adapter() runs after type and the edit extras are read, because it seeds the row from
        // them.
        adapter();
        title_bar_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only row 0 is validated; adapter() adds exactly one row.
                if (TextUtils.isEmpty(mAdapter.getData().get(0).getName())) {
                    showToast("请输入参数名称");
                    return;
                }
                if (TextUtils.isEmpty(mAdapter.getData().get(0).getContent())) {
                    showToast("请输入参数值");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // Each row writes the same two keys, so the map ends up with the last row's
                // values; with the single row, those are its name and content.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    map.put("name",mAdapter.getData().get(i).getName());
                    map.put("content",mAdapter.getData().get(i).getContent());
                }
                if (type.equals("1")) {
                    // In add mode the new parameter is tied to the logged-in user's merchant_id.
                    map.put("merchant_id", SPConfig.getUserData().getUser_info().getMerchant_id());
                    getPresenter().add_attribute(map);
                }else {
                    // In edit mode the id is the intent's attribute_id, which adapter() stored on
                    // the row bean.
                    map.put("attribute_id", mAdapter.getData().get(0).getId());
                    getPresenter().edit_attribute(map);
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    public void adapter() {
        mAdapter = new CommonAdapter<AddProductBean.ListBean>(AddProductActivity.this, R.layout.pro_edit_goods_spec) {
            @Override
            public void convert(ViewHolder holder, AddProductBean.ListBean data, int position) {
                EditText editName = holder.getView(R.id.edit_format);
                EditText editContent = holder.getView(R.id.edit_num);
                // Binding passes the bean's current values as defaults, so a recycled row shows
                // its own data.
                setEditTextListener(editName, editContent, position, data.getName(), data.getContent());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ListItemDecoration(mContext, 0.5f, R.color.trans));
        recyclerView.setAdapter(mAdapter);
        // Seeds the only row: empty in add mode, prefilled from the intent in edit mode.
        if (type.equals("1")) {
            mAdapter.addData(new AddProductBean.ListBean());
        }else {
            AddProductBean.ListBean bean=new AddProductBean.ListBean();
            bean.setId(attribute_id);
            bean.setName(name);
            bean.setContent(content);
            mAdapter.addData(bean);
        }

    }
    //nameText、contentText为两个编辑框的默认值
    private void setEditTextListener(EditText editName, EditText editContent, final int position, String nameText, String contentText) {
        // A recycled EditText still carries the watcher from its previous binding in its tag.
        // Removing that watcher first stops the setText below from writing this row's text into
        // the old position's bean, and stops watchers from piling up.
        if (editName.getTag() instanceof TextWatcher) {
            editName.removeTextChangedListener(((TextWatcher) editName.getTag()));
        }
        // The text is set before the new watcher is attached, so loading the default does not
        // trigger afterTextChanged.
        editName.setText(nameText);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is captured at bind time; every change overwrites the bean's name with
                // the whole field text.
                mAdapter.getDataByPosition(position).setName(s.toString());
            }
        };
        editName.addTextChangedListener(textWatcher);
        // Storing the watcher in the tag is what lets the next bind find it and remove it.
        editName.setTag(textWatcher);
        if (editContent.getTag() instanceof TextWatcher) {
            editContent.removeTextChangedListener(((TextWatcher) editContent.getTag()));
        }
        editContent.setText(contentText);
        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works like the name watcher, but writes the value field into the bean's content.
                mAdapter.getDataByPosition(position).setContent(s.toString());
            }
        };
        editContent.addTextChangedListener(contentWatcher);
        editContent.setTag(contentWatcher);
    }

    @Override
    public void add_attribute(DataBean bean) {
        showToast("添加成功");
        // AddProductEvent is posted for both add and edit results before the screen closes.
        EventBusUtil.post(new AddProductEvent());
        finish();

    }

    @Override
    public void edit_attribute(DataBean bean) {
        showToast("修改成功");
        EventBusUtil.post(new AddProductEvent());
        finish();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Errors only show a toast; the edited values stay in the bean for another submit.
        showToast(errorMsg);
    }
}
