/*
 * A feedback screen with a text field, a character counter and a horizontal strip of chosen
 * images. mediaList, shared by PictureAdapter and onActivityResult, starts with one empty
 * LocalMedia that acts as the add slot. Tapping an item with an empty path asks for permission
 * under code 5, and requestPermissionsResult then opens the gallery. Results return in
 * onActivityResult under code 188 for the gallery or 909 for the camera recording screen. New
 * items go in at index 0, so the empty slot stays last.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.video.RecordVideoLocalActivity;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.adapter.PictureAdapter;
import com.dalvatro.xitatao.module.my.binding.FeedBackBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.dialog.BottomDialog;
import com.altavik.basecommon.dialog.bean.BottomDialogBean;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.drawable.DrawableFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Real media are inserted at the front and the empty-path placeholder sits at the end. The
     * gallery branch of onActivityResult drops the placeholder once the list reaches six entries.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();//选择照片
    private PictureAdapter mediaAdapter;//媒体适配器
    private BottomDialog bottomDialog;//选择图片
    /**
     * The order of these entries sets the positions used in the dialog's switch: 0 opens the
     * camera recording screen and 1 opens the gallery.
     */
    private ArrayList<BottomDialogBean> dialogItems = new ArrayList<>();//选择器

    private FeedBackBinding binding;

    private void getData() {
        //服务单id
        String serviceOrderId = getIntent().getStringExtra("orderID");
    }

    /**
     * The placeholder is added before the adapter is built, so the strip first shows a single add
     * slot.
     */
    private void initData() {
        initPhotoDialog();

        //初始化
        LocalMedia initMedia = new LocalMedia();
        mediaList.add(initMedia);

        //图片适配器
        mediaAdapter = new PictureAdapter(mContext, mediaList);
        mediaAdapter.setItemClickListener(new PictureAdapter.PictureClickListener() {
            @Override
            public void itemClick(int position) {
                // Only the placeholder, whose path is empty, starts picking. Tapping an image that
                // has already been picked does nothing here.
                if (TextUtils.isEmpty(mediaList.get(position).getPath())) {
                    //上传图片
                    setPermissions(5);
                }
            }
        });
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(mediaAdapter);
    }

    @Override
    public void requestPermissionsResult(int requestCode) {
        // Only code 5, the code passed to setPermissions above, is handled. The gallery limit
        // counts the placeholder as free space. With [a, b, placeholder], size is 3, so 5 - 3 + 1
        // = 3 more images may be chosen, for five in total.
        if (requestCode == 5) {
            //选取最多5张图片
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(5 - mediaList.size() + 1)
                    .isCamera(true)
                    .isGif(false)
                    .forResult(188);
        }
    }

    //初始化拍照弹窗
    private void initPhotoDialog() {
        // Builds a two-entry bottom dialog. Each entry leads to a screen whose result is handled
        // in onActivityResult.
        BottomDialogBean bottomDialogBean1 = new BottomDialogBean();
        bottomDialogBean1.setContent("\u62cd\u7167");
        BottomDialogBean bottomDialogBean2 = new BottomDialogBean();
        bottomDialogBean2.setContent("\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9");
        dialogItems.add(bottomDialogBean1);
        dialogItems.add(bottomDialogBean2);
        bottomDialog = new BottomDialog(mContext, dialogItems);

        bottomDialog.setItemListener(new BottomDialog.OnDialogItemClickListener() {
            @Override
            public void onItemListListener(int position) {
                switch (position) {
                    // The recording screen is started with onlyCamera true under code 909. Its
                    // "path" extra becomes a new media item in onActivityResult.
                    case 0:
                        //视频
                        Intent intent = new Intent(mContext, RecordVideoLocalActivity.class);
                        intent.putExtra("onlyCamera", true);
                        startActivityForResult(intent, 909);
                        break;
                    // This route uses a fixed limit of five, whatever mediaList already holds, and
                    // returns under code 188 like the placeholder route.
                    case 1:
                        //选取最多5张图片
                        PictureSelector.create(FeedBackActivity.this)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(5)
                                .isCamera(true)
                                .isGif(false)
                                .forResult(188);
                        break;
                }
            }
        });
    }

    private void initListener() {
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 100. For example, "hello" shows
                // "5/100", and an emptied field shows "0/100".
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.contentNumText.setText(String.valueOf(s.toString().length()) + "/100");
                } else {
                    binding.contentNumText.setText("0" + "/100");
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        //设置标题
        initTitleWithNormal("\u610f\u89c1\u53cd\u9988", false);

        // 添加布局
        setContentLayout(R.layout.my_activity_feed_back);
        // binding is assigned before initData and initListener, which both use it to reach the
        // recycler view and the edit text.
        binding = FeedBackBinding.bind(getContentView());

        binding.saveButton.setAlpha(0.4f);

        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(binding.saveButton);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the intent before building the content.
        getData();
        initContent();
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. super.onActivityResult still runs for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picked list comes back in the "extra_result_media" extra. If it is null
                    // or empty, mediaList is left unchanged.
                    List<LocalMedia> mediaResultList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                    if (mediaResultList != null && mediaResultList.size() > 0) {
                        mediaList.addAll(0, mediaResultList);
                        // Worked case: starting from [placeholder] and picking 5 gives 6 entries.
                        // The last entry, the placeholder, is then removed, leaving five images
                        // and no add slot.
                        if (mediaList.size() == 6)
                            mediaList.remove(mediaList.size() - 1);
                        if (mediaAdapter != null)
                            mediaAdapter.notifyDataSetChanged();
                    }
                    break;
                case 909:
                    // The recorded path is added at the front as a new LocalMedia. This branch
                    // does not trim the list.
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            LocalMedia mediaLocal = new LocalMedia();
                            mediaLocal.setPath(path);
                            mediaList.add(0, mediaLocal);
                            if (mediaAdapter != null)
                                mediaAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
