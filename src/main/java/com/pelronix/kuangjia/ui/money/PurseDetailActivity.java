/*
 * Wallet record list. initView builds an adapter showing each record's title, money and time in a
 * vertical RecyclerView. requestData posts to money_log and hands the returned list to that
 * adapter.
 */
package com.pelronix.kuangjia.ui.money;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.PurseBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包明细: the wallet's records from money_log.
 */
@BindLayoutRes(R.layout.activity_purse_detail)
public class PurseDetailActivity extends BaseActivity {

    private CommonAdapter<PurseBean.ListBean> mAdapter;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("钱包明细");
        // The adapter is filled only from requestData's callback, so it must exist before that
        // answer arrives.
        mAdapter = new CommonAdapter<PurseBean.ListBean>(mContext, R.layout.cell_purse) {
            @Override
            public void convert(ViewHolder holder, PurseBean.ListBean bean, int position) {
                holder.setText(R.id.txt_title, bean.getTitle());
                holder.setText(R.id.txt_money, bean.getMoney());
                holder.setText(R.id.txt_time, bean.getTime());
            }
        };
        RecyclerView rvPurse = findViewById(R.id.rv_purse);
        rvPurse.setLayoutManager(new LinearLayoutManager(mContext));
        rvPurse.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // The request asks for page 1 with a limit of 20; no code here asks for later pages.
        map.put("page", 1);
        map.put("limit", 20);
        // On failure, the server's msg or HttpUtil's failure text appears as a toast and the
        // adapter is not touched.
        HttpUtil.post("money_log", map, PurseBean.class, bean -> mAdapter.addAllData(bean.getList()), this::showToast);
    }
}
