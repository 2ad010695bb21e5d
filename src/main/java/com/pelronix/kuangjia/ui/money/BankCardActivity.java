/*
 * Lists the logged-in user's bank cards, opens AddBankCardActivity from the title-bar icon or the
 * empty view, and unbinds a card after a confirm dialog. requestData asks BankPresenter for the
 * list by uid, and bank_list fills the adapter with the result. A successful delete calls
 * requestData again. An AddBankEvent, posted by AddBankCardActivity after a card is added,
 * triggers startRefresh on the main thread.
 */
package com.pelronix.kuangjia.ui.money;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.BankCardBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.even.AddBankEvent;
import com.pelronix.kuangjia.ui.mvp.BankPresenter;
import com.pelronix.kuangjia.ui.mvp.BankView;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.widget.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
@BindLayoutRes(R.layout.activity_bank_card)
public class BankCardActivity extends BaseActivity<BankPresenter> implements BankView {

    @BindView(R.id.mPullEmptyTv)
    TextView pullEmptyAdd;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<BankCardBean.ListBean> commonAdapter;
    private PromptDialog mUnbindDialog;
    /**
     * Position of the card whose unbind button was tapped last, and -1 until the first tap; the
     * dialog's confirm handler reads it.
     */
    private int index = -1;

    @Override
    public BankPresenter initPresenter() {
        return new BankPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("我的银行卡");
        title_bar_right_img.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(mContext, R.mipmap.bank_add, title_bar_right_img);
        title_bar_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(AddBankCardActivity.class);
            }
        });
        initRefresh();
        initAdapter();
        pullEmptyAdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                gotoActivity(AddBankCardActivity.class);
            }
        });
        initDialog();
    }

    private void initDialog() {
        mUnbindDialog = new PromptDialog(mContext, "确认解除该银行卡的绑定吗？");
        mUnbindDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The adapter size is checked against the stored index before the row is read, so
                // a list that shrank since the tap is not read past its end.
                if (commonAdapter.getAllData().size() > index) {
                    Map<String, Object> map = new HashMap<>();
                    // The server deletes by the card's id, which is sent as "bid".
                    map.put("bid", commonAdapter.getDataByPosition(index).getId());
                    getPresenter().del_bank(map);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
    @Override
    public void requestData() {
        // No request is made without stored user data, since the uid comes from it.
        if (SPConfig.getUserData() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", SPConfig.getUserData().getUser_info().getId());
            getPresenter().bank_list(map);
        }
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<BankCardBean.ListBean>(mContext, R.layout.rv_bank_card_item_layout) {
            @Override
            public void convert(ViewHolder holder, BankCardBean.ListBean bean, int position) {
                holder.setText(R.id.tv_bank_card_item_number, bean.getAccount());
                holder.setText(R.id.tv_bank_card_item_title, bean.getBankname());
                // The row's position is passed with the listener, and the handler stores it in
                // index before showing the shared dialog.
                holder.setOnClickListener(R.id.tv_bank_card_unbind, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        BankCardActivity.this.index = position;
                        mUnbindDialog.show();
                    }
                });
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mRefreshView.setAdapter(commonAdapter);
    }

    @Override
    public boolean needLoadFooter() {
        return false;
    }


    @Override
    public void bank_list(BankCardBean bean) {
        // On a refresh the old rows are cleared so the response replaces them; otherwise the new
        // rows are appended.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        // A null list adds nothing, so successAfter gets the current count, which is 0 after a
        // cleared refresh.
        if (bean.getList() != null) {
            commonAdapter.addAllData(bean.getList());
        }
        successAfter(commonAdapter.getItemCount());
    }

    @Override
    public void del_bank(DataBean bean) {
        showToast("删除成功");
        // After a delete the whole list is requested again; the row is not removed locally.
        requestData();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
        // Passing 0 reports an empty result to the base activity after the error toast.
        successAfter(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBankEvent(AddBankEvent event) {
        // Reloading here means a newly added card is listed when the user comes back from
        // AddBankCardActivity.
        startRefresh();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
    }
}
