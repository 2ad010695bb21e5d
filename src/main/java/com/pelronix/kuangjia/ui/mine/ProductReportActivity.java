/*
 * Shows a paged list of product report rows, filtered by a period type. The type is one of three
 * presets picked on the segment control, or a custom date range returned by TimeScreenActivity.
 * Picking a preset or receiving a range updates type, and the start and stop strings for a range,
 * then calls startRefresh. requestData builds the request map in getData and hands it to
 * ReportPresenter. The answer comes back through product_report or showErrorMsg, which fill the
 * adapter or show the message, and report a row count to successAfter.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.OrderReportBean;
import com.pelronix.kuangjia.bean.ProductReportBean;
import com.pelronix.kuangjia.ui.mvp.ReportPresenter;
import com.pelronix.kuangjia.ui.mvp.ReportView;
import com.pelronix.kuangjia.widget.SegmentView;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.utils.ListItemDecoration;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.date.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 产品报表
 */
@BindLayoutRes(R.layout.activity_product_report)
public class ProductReportActivity extends BaseActivity<ReportPresenter> implements SegmentView.OnSegmentViewClickListener, ReportView {
    @BindView(R.id.segment)
    SegmentView mSegment;
    @BindView(R.id.mPullRefreshView)
    RecyclerView mPullRefreshView;
    /**
     * Index of the last segment clicked, saved in onSegmentViewClick.
     */
    int mPosition = 0;
    private CommonAdapter<ProductReportBean.ListBean> mReportAdapter;
    @BindView(R.id.lay_top)
    LinearLayout mTop;
    @BindView(R.id.lay_time)
    LinearLayout mTime;
    @BindView(R.id.txt_date)
    TextView mDate;

    /**
     * Request code for TimeScreenActivity. onActivityResult acts only on results that carry it
     * with RESULT_OK.
     */
    private static final int CODE = 0x1111;
    /**
     * Extra keys under which the returned result intent holds the chosen start and end day
     * strings.
     */
    public static final String START_TIME = "START_TIME";
    public static final String STOP_TIME = "STOP_TIME";
    /**
     * Period code sent to the server. "1", "2" and "3" match segments 0, 1 and 2, and "4" means
     * the custom range from startTime to stopTime.
     */
    private String type = "1";
    /**
     * Sent only when type is "4"; both stay empty until a range has been returned.
     */
    private String startTime = "";
    private String stopTime = "";

    @Override
    public ReportPresenter initPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("产品报表");
        super.setEmptyLayout(R.mipmap.order_icon_no, "还没有产品报表数据哦～");
        title_bar_right_img.setVisibility(View.VISIBLE);
        title_bar_right_img.setImageResource(R.mipmap.report_order_time);
        title_bar_right_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Opens the range picker for a result; the chosen days arrive in onActivityResult
                // under CODE.
                TimeScreenActivity.show(ProductReportActivity.this, CODE);
            }
        });

        mSegment.setOnSegmentViewClickListener(this);
        mSegment.setSegmentText("今日", 0);
        mSegment.setSegmentText("近7天", 1);
        mSegment.setSegmentText("近30天", 2);
        // The adapter is created before initRefresh, so mReportAdapter is non-null by the time
        // product_report fills it.
        initAdapter();
        initRefresh();
    }

    /**
     * Hides the date bar and shows the segment bar again. type is not changed here, so a "4" range
     * stays in effect until a segment is clicked.
     */
    @OnClick(R.id.im_close)
    void onCloseClick() {
        mTop.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.GONE);
    }

    private void initAdapter() {
        mReportAdapter = new CommonAdapter<ProductReportBean.ListBean>(mContext, R.layout.cell_product_report) {
            @Override
            public void convert(ViewHolder holder, ProductReportBean.ListBean bean, int position) {
                holder.setText(R.id.txt_name, bean.getName());
                holder.setText(R.id.txt_count, bean.getNum());
                // The amount is shown as returned by getCount_money, prefixed with the yuan sign.
                holder.setText(R.id.txt_price, "¥" + bean.getCount_money());
                // Loads the row's image into roundImage, passing R.mipmap.logo as the fallback
                // image resource.
                GlideUtil.loadImg(ProductReportActivity.this, bean.getImg(), holder.getView(R.id.roundImage), R.mipmap.logo);

            }
        };
        mPullRefreshView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a decoration of size 10 in R.color.trans between rows.
        mPullRefreshView.addItemDecoration(new ListItemDecoration(mContext, 10, R.color.trans));
        mPullRefreshView.setAdapter(mReportAdapter);
    }

    void getData() {
        // The map always has type, page, limit, start and end. start and end are empty strings
        // unless type is "4".
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", getPage());
        map.put("limit", getPageSize());
        if ("4".equals(type)) {
            // Custom range: the day strings from the picker are turned into timestamps with
            // DateUtil.dayToTimestamp before sending.
            map.put("start", DateUtil.dayToTimestamp(startTime));
            map.put("end", DateUtil.dayToTimestamp(stopTime));
            Log.e("==startTime==", DateUtil.dayToTimestamp(startTime));

        } else {
            map.put("start", "");
            map.put("end", "");
        }
        // The presenter answers through product_report on success or showErrorMsg on failure.
        getPresenter().product_report(map);
    }

    @Override
    public void requestData() {
        // Declared by the base activity; each call rebuilds the map from the current type and
        // page.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == CODE) {
            Intent intent = getIntent();
            if (intent == null)
                return;
            startTime = data.getStringExtra(START_TIME);
            stopTime = data.getStringExtra(STOP_TIME);
            // Switching to "4" makes getData send the range as timestamps.
            type = "4";

            // The date bar shows the range as start 至 stop and replaces the segment bar.
            mDate.setText(startTime + " 至 " + stopTime);
            mTop.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
            startRefresh();
        }
    }

    @Override
    public void onSegmentViewClick(View v, int position) {
        // Maps segment index 0, 1, 2 to type "1", "2", "3"; any other index leaves type as it was.
        // Leaving "4" means the stored range is no longer sent.
        switch (position) {
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            case 2:
                type = "3";
                break;
        }
        mPosition = position;
        startRefresh();
    }

    @Override
    public void order_reports(OrderReportBean bean) {

    }
    @Override
    public void product_report(ProductReportBean bean) {
        // A refresh drops the old rows first; a later page is appended to them.
        if (isRefresh())
            mReportAdapter.clearData();
        // A null list adds nothing, but the current count is still reported.
        if (bean.getList() != null)
            mReportAdapter.addAllData(bean.getList());
        // Passes the total number of rows held, not just the number received in this answer.
        successAfter(mReportAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passes 0 to successAfter, the same call a successful load makes with its row count.
        successAfter(0);
    }
}
