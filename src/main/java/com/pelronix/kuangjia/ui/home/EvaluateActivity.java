/*
 * Shows buyer reviews in a RecyclerView. initView builds the adapter, and requestData fills it
 * from one fixed request to evaluate_list. Any failure is shown through showToast.
 */
package com.pelronix.kuangjia.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.EvaluateBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价管理: the buyers' reviews from evaluate_list.
 */
@BindLayoutRes(R.layout.activity_evaluate)
public class EvaluateActivity extends BaseActivity {

    /**
     * Created in initView and filled only from requestData's success callback, so initView must
     * run before that callback does.
     */
    private CommonAdapter<EvaluateBean.ListBean> mAdapter;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("评价管理");
        mAdapter = new CommonAdapter<EvaluateBean.ListBean>(mContext, R.layout.cell_evaluate) {
            @Override
            public void convert(ViewHolder holder, EvaluateBean.ListBean bean, int position) {
                holder.setText(R.id.txt_name, bean.getName());
                holder.setText(R.id.txt_content, bean.getContent());
                // A star value of "4" shows as "4星"; a null star shows as "null星".
                holder.setText(R.id.txt_star, bean.getStar() + "星");
                holder.setText(R.id.txt_time, bean.getTime());
            }
        };
        RecyclerView rvEvaluate = findViewById(R.id.rv_evaluate);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        rvEvaluate.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        // A single request for page 1 with up to 20 entries; nothing here asks for a later page.
        map.put("page", 1);
        map.put("limit", 20);
        HttpUtil.post("evaluate_list", map, EvaluateBean.class, bean -> mAdapter.addAllData(bean.getList()), this::showToast);
    }
}
