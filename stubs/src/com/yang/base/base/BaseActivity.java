// Stand-in for the base library com.yang.base (not served by any registry): activity with title bar and list paging
package com.yang.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.yang.base.R;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected Context mContext;
    protected TextView title_bar_right_tv;
    protected ImageView title_bar_right_img;
    private P mPresenter;

    private int page = 1;
    private int lastCount;
    private boolean loading;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mEmptyTv;
    private int mEmptyImage;
    private String mEmptyText;

    public abstract P initPresenter();

    public abstract void initView();

    public abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.base_activity_title);
        title_bar_right_tv = findViewById(R.id.title_bar_right_tv);
        title_bar_right_img = findViewById(R.id.title_bar_right_img);
        findViewById(R.id.base_title_back).setOnClickListener(v -> finish());
        getLayoutInflater().inflate(getClass().getAnnotation(BindLayoutRes.class).value(),
                (ViewGroup) findViewById(R.id.base_content));
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        mPresenter = initPresenter();
        initView();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void setTitleBar(String title) {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.base_title_text)).setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * Wraps the list R.id.mPullRefreshView in a SwipeRefreshLayout (pull: page 1) and loads the next
     * page when it is scrolled to its last item and the last answer filled its page.
     */
    public void initRefresh() {
        RecyclerView list = findViewById(R.id.mPullRefreshView);
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        ViewGroup.LayoutParams params = list.getLayoutParams();
        parent.removeView(list);
        FrameLayout frame = new FrameLayout(this);
        mRefreshLayout = new SwipeRefreshLayout(this);
        mRefreshLayout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frame.addView(mRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(frame, index, params);
        mEmptyTv = findViewById(R.id.mPullEmptyTv);
        if (mEmptyTv == null) {
            mEmptyTv = new TextView(this);
            mEmptyTv.setId(R.id.mPullEmptyTv);
            mEmptyTv.setGravity(Gravity.CENTER);
            mEmptyTv.setText("暂无数据");
            mEmptyTv.setVisibility(View.GONE);
            frame.addView(mEmptyTv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (mEmptyText != null) {
            setEmptyLayout(mEmptyImage, mEmptyText);
        }
        mRefreshLayout.setOnRefreshListener(this::startRefresh);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (last == view.getAdapter().getItemCount() - 1 && needLoadFooter() && !loading
                        && lastCount >= page * getPageSize()) {
                    page++;
                    loading = true;
                    requestData();
                }
            }
        });
    }

    public void startRefresh() {
        page = 1;
        loading = true;
        requestData();
    }

    public boolean isRefresh() {
        return page == 1;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return 10;
    }

    public void successAfter(int count) {
        lastCount = count;
        showErrorView();
        mEmptyTv.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    public void setEmptyLayout(int imageRes, String text) {
        mEmptyImage = imageRes;
        mEmptyText = text;
        if (mEmptyTv != null) {
            mEmptyTv.setText(text);
            mEmptyTv.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        }
    }

    public void showErrorView() {
        loading = false;
        mRefreshLayout.setRefreshing(false);
    }

    public boolean needLoadFooter() {
        return true;
    }
}
