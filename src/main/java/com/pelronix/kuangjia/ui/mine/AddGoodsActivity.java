/*
 * Runs a form for adding a goods item (intent extra "type" is "1") or editing one (type "2",
 * fields prefilled from intent extras), then sends it through the presenter. Banner images live in
 * a grid whose adapter list always ends with an add cell, and selectBannerImgs tracks the same
 * pictures as LocalMedia. The detail image is picked alone and cropped. Both image kinds are
 * uploaded through the presenter, and only the upload callbacks (or the edit prefill) write the
 * URLs that get submitted. The category comes from a bottom dialog with three cascading lists
 * filled by shop_index(), while spec and parameter IDs come back from other activities through
 * onActivityResult. Submit validates the fields, calls add_shop or edit_shop, and the success
 * callbacks finish the screen and post AddGoodEvent.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.baseadapter.BaseCommonAdapter;
import com.pelronix.kuangjia.baseadapter.BaseViewHolder;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.ImageUrlBean;
import com.pelronix.kuangjia.bean.ImagesBean;
import com.pelronix.kuangjia.bean.ShopBean;
import com.pelronix.kuangjia.bean.ShopIndexBean;
import com.pelronix.kuangjia.even.AddGoodEvent;
import com.pelronix.kuangjia.ui.mvp.AddGoodsPresenter;
import com.pelronix.kuangjia.ui.mvp.AddGoodsView;
import com.pelronix.kuangjia.widget.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.utils.system.DensityUtil;
import com.yang.base.utils.system.ScreenUtil;
import com.yang.base.widget.GridViewScroll;
import com.yang.base.widget.dialog.BaseDialog;
import com.yang.base.widget.photopicker.ShowLargerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加商品/修改商品
 */
@BindLayoutRes(R.layout.activity_add_goods)
public class AddGoodsActivity extends BaseActivity<AddGoodsPresenter> implements AddGoodsView {

    /**
     * Request codes for the parameter and spec screens, matched in onActivityResult when those
     * screens return their IDs.
     */
    private static final int PARAM_CODE = 100; //产品参数选择
    private static final int SPEC_CODE = 101; //商品规格选择

    /**
     * Picker request codes that share the onActivityResult switch with the two codes above, so all
     * four values must stay distinct.
     */
    private static final int REQUEST_BANNER = 2; //轮播图选择回调
    private static final int REQUEST_DETAILS = 3; //详情图回调

    /**
     * Any value other than "1" or "2" skips the prefill, and the submit button then builds the map
     * without sending it.
     */
    private String type = "";//区分添加还是编辑   1.添加商品   2.修改商品
    private String name = "";
    private String content = "";
    /**
     * format_id and attribute_id come from extras in edit mode or from the returning screens, and
     * are sent unchanged on submit.
     */
    private String format_id = "";
    private String attribute_id = "";
    private String up_down_self = "";
    private String desc = "";
    private String images = "";
    private String id = "";


    //轮播图
    @BindView(R.id.store_setting_banner_img_gvs)
    GridViewScroll mStoreSettingBannerImgGvs;
    /**
     * Holds banner paths or URLs, with the add cell always last; convert() and the click handler
     * both treat position size-1 as that cell.
     */
    BaseCommonAdapter<String> mStoreSettingBannerAdapter;
    /**
     * An entry whose path contains "http" counts as already uploaded, and any other entry counts
     * as a local file still to upload. The list also preselects the picker's choices.
     */
    private List<LocalMedia> selectBannerImgs;

    @BindView(R.id.edit_title)
    EditText mEdTitle;

    @BindView(R.id.edit_details)
    EditText mEdDetails;

    @BindView(R.id.switch_shelves)
    Switch mShelves;

    /**
     * Category dialog, built once in initPopupWindow and reused on each tap of the category row.
     */
    private BaseDialog mClassPw;

    /**
     * Selected rows of the three category lists, where -1 means nothing is chosen. indexOne starts
     * at 0 because shop_index() fills level two from the first level-one entry.
     */
    private int indexOne = 0;
    private int indexTwo = -1;
    private int indexThree = -1;

    /**
     * The three adapters mirror ShopIndexBean's nesting, where each level's items carry the next
     * level's list.
     */
    private BaseCommonAdapter<ShopIndexBean.ListBeanXX> oneAdapter;
    private BaseCommonAdapter<ShopIndexBean.ListBeanXX.ListBeanX> twoAdapter;
    private BaseCommonAdapter<ShopIndexBean.ListBeanXX.ListBeanX.ListBean> threeAdapter;

    @BindView(R.id.store_setting_img_details_gvs)
    ImageView mStoreSettingImgDetailsGvs;

    @BindView(R.id.txt_goods_class)
    TextView mGoodsClassName;

    @BindView(R.id.txt_goods_spec)
    TextView mGoodsSpec;
    @BindView(R.id.txt_product_parameter)
    TextView mProductParameter;
    /**
     * Example: 5 images plus the add cell give a grid size of 6, which is not over 6, so the
     * picker opens with a maximum of 6. At 6 images (size 7) the tap only shows a toast.
     */
    final private int bannerNumMax = 6;

    @BindView(R.id.lay_goods_class)
    LinearLayout mGoodsClass;

    /**
     * Comes from the "cate_id" extra or from the dialog's confirm button, and is sent as
     * "cate_id".
     */
    private String classId = "";

    @Override
    public AddGoodsPresenter initPresenter() {
        return new AddGoodsPresenter(this);
    }

    @Override
    public void initView() {
        // Pans the window when the keyboard opens instead of resizing it, so the form layout stays
        // as laid out.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before the type branch, since both branches add to mStoreSettingBannerAdapter
        // and selectBannerImgs.
        initAdapter();
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            setTitleBar("添加商品");
            // In add mode the grid holds only the add cell.
            mStoreSettingBannerAdapter.addData("");
            mStoreSettingBannerAdapter.notifyDataSetChanged();
        } else if (type.equals("2")) {
            setTitleBar("编辑商品");
            id = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            // The "img" extra is the detail image URL shown in mStoreSettingImgDetailsGvs and
            // later sent as "img".
            imagelogo = getIntent().getStringExtra("img");
            content = getIntent().getStringExtra("content");
            format_id = getIntent().getStringExtra("format_id");
            attribute_id = getIntent().getStringExtra("attribute_id");
            up_down_self = getIntent().getStringExtra("up_down_self");
            desc = getIntent().getStringExtra("desc");
            images = getIntent().getStringExtra("images");
            classId = getIntent().getStringExtra("cate_id");
            mEdTitle.setText(name);
            GlideUtil.loadImg(this, imagelogo, mStoreSettingImgDetailsGvs);
            mGoodsClassName.setText(content);
            // The labels are filled only when an ID came in, and submit checks the label text
            // rather than the ID.
            if (!TextUtils.isEmpty(format_id)) {
                mGoodsSpec.setText("已选择");
            }
            if (!TextUtils.isEmpty(attribute_id)) {
                mProductParameter.setText("已选择");
            }
            if ("1".equals(up_down_self))
                mShelves.setChecked(true);
            else
                mShelves.setChecked(false);
            mEdDetails.setText(desc);
            // imagexq is the comma-separated banner URL list sent as "images", and the edit
            // prefill starts it from the "images" extra.
            imagexq = images;
            if (!TextUtils.isEmpty(imagexq)) {
                // The comma-separated image list from the extras fills the grid and, as uploaded
                // images, selectBannerImgs. The add placeholder is appended after it either way.
                String[] s = imagexq.split(",");
                for (int i = 0; i < s.length; i++) {
                    mStoreSettingBannerAdapter.getAllData().add(s[i]);
                    selectBannerImgs.add(new LocalMedia(s[i]));
                }
            }
            mStoreSettingBannerAdapter.addData("");
            mStoreSettingBannerAdapter.notifyDataSetChanged();

        }
        // The title bar's right text becomes the submit button.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        title_bar_right_tv.setText("提交");
        title_bar_right_tv.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Checks run in order, and the first failure shows its toast and returns, so only
                // one message appears per tap.
                if (TextUtils.isEmpty(mEdTitle.getText().toString())) {
                    showToast("请输入商品标题");
                    return;
                }
                if (TextUtils.isEmpty(mGoodsClassName.getText().toString())) {
                    showToast("请选择商品分类");
                    return;
                }
                if (TextUtils.isEmpty(mGoodsSpec.getText().toString())) {
                    showToast("请选择商品规格");
                    return;
                }
                if (TextUtils.isEmpty(mProductParameter.getText().toString())) {
                    showToast("请选择产品参数");
                    return;
                }
                if (TextUtils.isEmpty(mEdDetails.getText().toString())) {
                    showToast("请输入商品详情");
                    return;
                }
                // Both image values are written only by the prefill or by upload callbacks, so a
                // picked image whose upload has not answered yet still fails these checks.
                if (TextUtils.isEmpty(imagelogo)) {
                    showToast("请添加商品图片");
                    return;
                }
                if (TextUtils.isEmpty(imagexq)) {
                    showToast("请添加详情图片");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("name", mEdTitle.getText().toString());
                map.put("desc", mEdDetails.getText().toString());
                map.put("img", imagelogo);
                map.put("address", "");
                map.put("cate_id", classId);
                map.put("content", mGoodsClassName.getText().toString());
                // merchant_id is read from the stored user data at submit time, not at start.
                map.put("merchant_id", SPConfig.getUserData().getUser_info().getMerchant_id());
                // Sent as "1" or "2". On prefill, only "1" turns the switch on.
                map.put("up_down_self", mShelves.isChecked() ? "1" : "2");
                map.put("images", imagexq);
                map.put("format_id", format_id);
                map.put("attribute_id", attribute_id);
                Log.e("===map===", map.toString());
                // Edit mode sends the same map plus "shop_id".
                if (type.equals("1")) {
                    getPresenter().add_shop(map);

                } else if (type.equals("2")) {
                    map.put("shop_id", id);
                    getPresenter().edit_shop(map);
                }


            }
        });
        // All three rows share one listener that dispatches on the view id.
        findViewById(R.id.lay_goods_class).setOnClickListener(listener);
        findViewById(R.id.lay_goods_spec).setOnClickListener(listener);
        findViewById(R.id.lay_product_parameter).setOnClickListener(listener);
        initPopupWindow();
        // Tapping the detail image opens the single, cropped picker, and its result returns under
        // REQUEST_DETAILS.
        findViewById(R.id.store_setting_img_details_gvs).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                SingleSelectLogo(REQUEST_DETAILS);


            }
        });
        Log.e("====image====", "12" + mStoreSettingBannerAdapter.getAllData().size());
        Log.e("====image====", "34" + mStoreSettingBannerAdapter.getAllData().get(0));
        Log.e("====image====", "56" + imagexq);
    }

    /**
     * Square 1:1 crop with compression, and onActivityResult reads the compressed path of the
     * single result.
     */
    private void SingleSelectLogo(int requestId) {
        PictureSelector.create(AddGoodsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(requestId);
    }

    @Override
    public void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        getPresenter().shop_index(map);

    }

    private void initAdapter() {
        // The 4 is only the initial capacity, and the list grows past it.
        selectBannerImgs = new ArrayList<>(4);
        mStoreSettingBannerAdapter = new BaseCommonAdapter<String>(mContext, R.layout.store_setting_img_item_layout) {

            @Override
            public void convert(BaseViewHolder holder, String item, final int position) {
                ImageView mImg = holder.getView(R.id.adapter_gridview_image);
                LinearLayout mDelete = holder.getView(R.id.adapter_gridview_delete);
                LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
                // Each cell is a square whose side is (screen width − 60dp) / 3. For example, if
                // dp2px(60) gives 180 on a 1080-pixel-wide screen, each cell is 300 by 300.
                imgLayoutParams.height = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(60)) / 3;
                imgLayoutParams.width = (ScreenUtil.getScreenWidth() - DensityUtil.dp2px(60)) / 3;
                mImg.setLayoutParams(imgLayoutParams);
                // The last position is drawn as the add icon with no delete button, whatever its
                // item holds.
                if (position == mStoreSettingBannerAdapter.getAllData().size() - 1) {
                    mDelete.setVisibility(View.GONE);
                    GlideUtil.loadImg(mContext, R.mipmap.goods_add_data_picture2, mImg);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                    GlideUtil.loadImg(mContext, item, mImg);
                }
                // The listener captures the position of this binding, and notifyDataSetChanged
                // rebinds every cell, so positions are refreshed after each removal.
                mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the same position from selectBannerImgs, from the adapter and
                        // from imagexq, so all three must stay index-aligned.
                        if (selectBannerImgs.size() > 0) {
                            selectBannerImgs.remove(position);
                        }
                        getAllData().remove(position);
                        // Splits imagexq, drops the same index when it exists and joins the rest
                        // back. For example, "a,b,c" with position 1 becomes "a,c". When imagexq
                        // has fewer entries than the position, it is left unchanged.
                        List<String> urls = new ArrayList<>(Arrays.asList(imagexq.split(",")));
                        if (position < urls.size()) {
                            urls.remove(position);
                            imagexq = TextUtils.join(",", urls);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        mStoreSettingBannerImgGvs.setAdapter(mStoreSettingBannerAdapter);
        // Tapping the add cell opens the picker, and tapping any other cell opens the full-size
        // viewer.
        mStoreSettingBannerImgGvs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == mStoreSettingBannerAdapter.getAllData().size() - 1) {
                    if (mStoreSettingBannerAdapter.getAllData().size() > bannerNumMax) {
                        showToast("轮播图最多选择六张");
                        return;
                    }
                    // The current list goes in as preselection, so the picker reopens with the
                    // earlier choices ticked.
                    MultipleSelectImg(bannerNumMax, selectBannerImgs, REQUEST_BANNER);
                } else {
                    Bundle bundle = new Bundle();
                    // A copy of the grid data without the trailing add cell. Because that cell is
                    // last, the tapped position still indexes the same image.
                    ArrayList<String> list = new ArrayList<>(mStoreSettingBannerAdapter.getAllData());
                    list.remove(list.size() - 1);
                    bundle.putInt("TouchImagePosition", position);
                    bundle.putStringArrayList("TouchImageList", list);
                    gotoActivity(ShowLargerActivity.class, bundle);
                }
            }

        });
    }

    /**
     * 多图选择
     */
    private void MultipleSelectImg(int num, List<LocalMedia> list, int requestId) {
        // Multi-select with compression but no crop, capped at num, with list preselected.
        PictureSelector.create(AddGoodsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .compress(true)
                .maxSelectNum(num)
                .selectionMedia(list)
                .forResult(requestId);
    }

    /**
     * Both values are server URLs, written only by the edit prefill, the upload callbacks and the
     * banner delete button, and both are required by submit.
     */
    String imagelogo = "";
    String imagexq = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is read only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PARAM_CODE: //产品参数
                    attribute_id = data.getStringExtra("attribute_id");
                    mProductParameter.setText("已选择");
                    break;
                case SPEC_CODE: //商品规格
                    format_id = data.getStringExtra("format_id");
                    mGoodsSpec.setText("已选择");
                    break;
                case REQUEST_BANNER: //轮播图
                    // Iterates backwards so each removal does not shift indexes not yet visited.
                    // Only entries whose path contains "http" survive.
                    if (StringUtil.isListNotEmpty(selectBannerImgs)) {
                        //筛选已经上传的图片
                        for (int i = selectBannerImgs.size() - 1; i >= 0; i--) {
                            if (!selectBannerImgs.get(i).getPath().contains("http")) {
                                selectBannerImgs.remove(i);
                            }
                        }
                    }
                    // Appends only the results whose index is past the last kept entry. For
                    // example, with 2 uploaded URLs kept and 3 picker results, i=0 and i=1 are
                    // skipped and i=2 is added.
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        if (selectBannerImgs.size() - 1 < i) {
                            selectBannerImgs.add(PictureSelector.obtainMultipleResult(data).get(i));
                        }
                    }
                    // Rebuilds the grid from selectBannerImgs in order, then re-adds the add cell
                    // at the end.
                    mStoreSettingBannerAdapter.clearData();
                    for (int i = 0; i < selectBannerImgs.size(); i++) {
                        mStoreSettingBannerAdapter.getAllData().add(selectBannerImgs.get(i).getPath());
                    }
                    mStoreSettingBannerAdapter.addData("");
                    mStoreSettingBannerAdapter.notifyDataSetChanged();
                    // Collects only the entries without "http" as File objects for upload.
                    List<File> bannerImgList = new ArrayList<>();
                    for (int i = 0; i < selectBannerImgs.size(); i++) {
                        if (!selectBannerImgs.get(i).getPath().contains("http")) {
                            bannerImgList.add(new File(selectBannerImgs.get(i).getPath()));
                        }
                    }
                    // The banner files not yet on the server are sent in one call. imagexq changes
                    // only when uploads() responds, replacing the whole value.
                    getPresenter().uploads(bannerImgList);
                    break;
                case REQUEST_DETAILS: //详情图
                    // Uses the compressed path of the first result. The image shows locally at
                    // once, but imagelogo is set only when dz_upload() answers.
                    String logoPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    GlideUtil.loadImg(mContext, logoPath, mStoreSettingImgDetailsGvs);
                    getPresenter().dz_upload(new File(logoPath));
                    break;
                default:
                    break;
            }
        }
    }

    private SafeClickListener listener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            switch (v.getId()) {
                case R.id.lay_goods_class://商品分类
                    // Stops a second show while the dialog is already open.
                    if (mClassPw.isShowing())
                        return;
                    // Height, gravity and animation are set on every show, giving a bottom sheet
                    // that takes 80% of the screen.
                    mClassPw.setHeightPercent(0.8f);
                    mClassPw.setGravity(Gravity.BOTTOM);
                    mClassPw.setAnimation(R.style.DialogBottomAnim);
                    mClassPw.show();
                    break;
                case R.id.lay_goods_spec: //商品规格
                    // The spec screen opens through its static helper with SPEC_CODE, and the
                    // returned format_id is read in onActivityResult.
                    SelectGoodsParameterActivity.show(AddGoodsActivity.this, SPEC_CODE);
                    break;
                case R.id.lay_product_parameter:
                    Intent intent = new Intent(AddGoodsActivity.this, AddProductParameterActivity.class);
                    intent.putExtra("type", "2");
                    // The parameter screen gets the "type" extra "2", and its attribute_id comes
                    // back under PARAM_CODE.
                    startActivityForResult(intent, PARAM_CODE);
                    break;
                default:
                    break;
            }
        }
    };

    private void initPopupWindow() {
        mClassPw = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.pw_class_add_goods;
            }
        };
        final ListView mLvsOne = mClassPw.findViewById(R.id.lvs_pw_class_one);
        final ListView mLvsTwo = mClassPw.findViewById(R.id.lvs_pw_class_two);
        final ListView mLvsThree = mClassPw.findViewById(R.id.lvs_pw_class_three);
        final TextView mTxtCancel = mClassPw.findViewById(R.id.txt_cancel);
        TextView mTxtAffirm = mClassPw.findViewById(R.id.txt_affirm);
        // The row whose position equals indexOne gets the theme text color and gray background,
        // and every other row is reset to black on white because rows are reused.
        oneAdapter = new BaseCommonAdapter<ShopIndexBean.ListBeanXX>(mContext, R.layout.lv_itme_screen_layout) {
            @Override
            protected void convert(BaseViewHolder viewHolder, ShopIndexBean.ListBeanXX item, int position) {
                TextView mTxt = viewHolder.getView(R.id.tv_lv_item_screen_name);
                if (indexOne == position) {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    viewHolder.getConvertView().setBackgroundResource(R.color.app_gray_bg);
                } else {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                    viewHolder.getConvertView().setBackgroundResource(R.color.white);
                }
                mTxt.setText(item.getName());
            }
        };
        mLvsOne.setAdapter(oneAdapter);

        twoAdapter = new BaseCommonAdapter<ShopIndexBean.ListBeanXX.ListBeanX>(mContext, R.layout.lv_itme_screen_layout) {
            @Override
            protected void convert(BaseViewHolder viewHolder, ShopIndexBean.ListBeanXX.ListBeanX item, int position) {
                TextView mTxt = viewHolder.getView(R.id.tv_lv_item_screen_name);
                if (indexTwo == position) {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    viewHolder.getConvertView().setBackgroundResource(R.color.app_gray_bg);
                } else {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                    viewHolder.getConvertView().setBackgroundResource(R.color.white);
                }
                mTxt.setText(item.getName());
            }
        };
        mLvsTwo.setAdapter(twoAdapter);

        threeAdapter = new BaseCommonAdapter<ShopIndexBean.ListBeanXX.ListBeanX.ListBean>(mContext, R.layout.lv_itme_screen_layout) {
            @Override
            protected void convert(BaseViewHolder viewHolder, ShopIndexBean.ListBeanXX.ListBeanX.ListBean item, int position) {
                TextView mTxt = viewHolder.getView(R.id.tv_lv_item_screen_name);
                if (indexThree == position) {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    viewHolder.getConvertView().setBackgroundResource(R.color.app_gray_bg);
                } else {
                    mTxt.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                    viewHolder.getConvertView().setBackgroundResource(R.color.white);
                }
                mTxt.setText(item.getName());
            }
        };
        mLvsThree.setAdapter(threeAdapter);
        mLvsOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a level-one row clears both lower lists, resets indexTwo and refills
                // level two from that row's children. A null child list leaves level two empty.
                indexOne = position;
                indexTwo = -1;
                twoAdapter.clearData();
                threeAdapter.clearData();
                if (oneAdapter.getAllData().get(position).getList() != null) {
                    twoAdapter.addAllData(oneAdapter.getAllData().get(position).getList());
                }
                oneAdapter.notifyDataSetChanged();
                twoAdapter.notifyDataSetChanged();
            }
        });
        mLvsTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Level three is refilled from the children of entry indexOne, child position.
                // When those children are empty, only level two is refreshed.
                indexTwo = position;
                indexThree = -1;
                twoAdapter.notifyDataSetChanged();
                threeAdapter.clearData();
                if (StringUtil.isListNotEmpty(oneAdapter.getAllData().get(indexOne).getList().get(position).getList())) {
                    threeAdapter.clearData();
                    LogUtil.getInstance().e(oneAdapter.getAllData().get(indexOne).getList().get(position).getList().toString());
                    threeAdapter.addAllData(oneAdapter.getAllData().get(indexOne).getList().get(position).getList());
                } else {
                    twoAdapter.notifyDataSetChanged();
                }
            }
        });
        mLvsThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records and highlights the row; nothing is applied until confirm.
                indexThree = position;
                threeAdapter.notifyDataSetChanged();
            }
        });
        mTxtAffirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A chosen level-three row wins, and otherwise a chosen level-two row is used. For
                // example, level three has items but none chosen and indexTwo is 1, so level-two
                // row 1 is applied. With no choice at all, the label and classId stay unchanged.
                if (StringUtil.isListNotEmpty(threeAdapter.getAllData())) {
                    if (indexThree != -1) {
                        mGoodsClassName.setText(threeAdapter.getDataByPosition(indexThree).getName());
                        classId = threeAdapter.getDataByPosition(indexThree).getId();
                    } else if (indexTwo != -1) {
                        mGoodsClassName.setText(twoAdapter.getDataByPosition(indexTwo).getName());
                        classId = twoAdapter.getDataByPosition(indexTwo).getId();
                    }
                } else if (StringUtil.isListNotEmpty(twoAdapter.getAllData()) && indexTwo != -1) {
                    mGoodsClassName.setText(twoAdapter.getDataByPosition(indexTwo).getName());
                    classId = twoAdapter.getDataByPosition(indexTwo).getId();
                }
                // Closes the dialog whether or not a category was applied.
                mClassPw.dismiss();
            }
        });
        mTxtCancel.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                mClassPw.dismiss();
            }
        });
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Presenter errors are shown as a toast.
        showToast(errorMsg);
    }

    @Override
    public void add_shop(DataBean data) {
        // Closes the screen and posts AddGoodEvent to EventBus subscribers.
        showToast("添加成功");
        finish();
        EventBusUtil.post(new AddGoodEvent());
    }

    @Override
    public void uploads(ImagesBean data) {
        // The images already on the server come first in the grid, so their URLs lead.
        String uploaded = "";
        // Each kept URL gets a trailing comma, so getUrls() is appended after a separator, as in
        // "A," followed by "B", giving "A,B".
        for (LocalMedia media : selectBannerImgs) {
            if (media.getPath().contains("http")) {
                uploaded += media.getPath() + ",";
            }
        }
        imagexq = uploaded + data.getUrls();
    }

    @Override
    public void shop_index(ShopIndexBean data) {
        // All three lists are cleared before refilling. Level two is preloaded from the first
        // level-one entry to match indexOne's initial 0.
        oneAdapter.clearData();
        twoAdapter.clearData();
        threeAdapter.clearData();
        oneAdapter.addAllData(data.getList());
        twoAdapter.addAllData(data.getList().get(0).getList());
    }

    @Override
    public void shop_info(ShopBean data) {

    }

    @Override
    public void dz_upload(ImageUrlBean data) {
        // Stores the uploaded detail image URL that submit sends as "img".
        imagelogo = data.getUrl();
    }

    @Override
    public void edit_shop(DataBean data) {
        // Same ending as add_shop: a toast, then finish, then AddGoodEvent.
        showToast("修改成功");
        finish();
        EventBusUtil.post(new AddGoodEvent());
    }

}
