// Stand-in for the base library com.yang.base (not served by any registry): pages through images full screen
package com.yang.base.widget.photopicker;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yang.base.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;

import java.util.List;

@BindLayoutRes(R.layout.base_activity_show_larger)
public class ShowLargerActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        final List<String> images = getIntent().getStringArrayListExtra("TouchImageList");
        ViewPager pager = findViewById(R.id.base_show_larger_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                container.addView(imageView);
                GlideUtil.loadImg(mContext, images.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("TouchImagePosition", 0));
    }

    @Override
    public void requestData() {
    }
}
