/*
 * Builds an after-sale form screen with a text box and live character counter, a horizontal strip
 * of picked images, and a button that opens EditEmsInfoActivity. The image strip is backed by
 * picList, which starts with one path-less LocalMedia placeholder tile. Tapping that tile calls
 * setPermissions(5), and requestPermissionsResult then opens the gallery under request code 188.
 * onActivityResult puts returned images ahead of the placeholder and refreshes the adapter. The
 * camera/album BottomDialog starts the same two flows, under request codes 909 and 188.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.video.RecordVideoLocalActivity;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.adapter.EditAfterSafePicAdapter;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityEditAfterSafeBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.dialog.BottomDialog;
import com.altavik.basecommon.dialog.bean.BottomDialogBean;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.SoftKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public class EditAfterSaleActivity extends BaseActivity {

    private HomeActivityEditAfterSafeBinding binding;
    private EditAfterSafePicAdapter adapter;
    private ArrayList<BottomDialogBean> photoData = new ArrayList<>();
    private BottomDialog dialog;
    /**
     * Holds the picked images first and, while fewer than maxNum are picked, one path-less
     * placeholder last. The adapter renders this same list, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private String orderID;
    /**
     * Cap on picked images. With the placeholder, the list can briefly reach maxNum + 1 entries,
     * which the 188 result branch trims back.
     */
    private final int maxNum = 5;

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData runs before initContent, so orderID is read from the launching Intent's
        // "orderID" extra before any view setup.
        getData();
        initContent();
    }

    private void getData() {
        orderID = getIntent().getStringExtra("orderID");
    }

    @Override
    protected void initContent() {
        // initView must come first because it assigns binding, which initData and initListener
        // both dereference; in any other order they would throw a NullPointerException.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        initPhotoDialog();

        // The path-less placeholder becomes the "add picture" tile at the end of the strip.
        LocalMedia localMedia = new LocalMedia();
        picList.add(localMedia);

        adapter = new EditAfterSafePicAdapter(mContext, picList);
        adapter.setOnItemClickListener(new EditAfterSafePicAdapter.onItemClickListener() {
            @Override
            public void itemClick(int position) {
               // Only a tile whose LocalMedia has no path, such as the placeholder, reacts; taps
               // on real pictures do nothing. The code 5 is the one requestPermissionsResult
               // checks before opening the gallery.
               if(TextUtils.isEmpty(picList.get(position).getPath())) {
                   setPermissions(5);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        // Scrolls to the bottom while the keyboard is open and back to the top when it closes.
        new SoftKeyboardHelper(binding.layout).setSoftKeyboardListener(new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardClosed() {
                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the text's character length over 100, for example "37/100"; an
                // empty box shows "0/100".
                if(!TextUtils.isEmpty(s.toString())) {
                    binding.tvContentNum.setText(s.toString().length() + "/100");
                }else{
                    binding.tvContentNum.setText("0/100");
                }
            }
        });

        binding.btnGo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent(mContext, EditEmsInfoActivity.class);
               startActivity(intent);
            }
        });
    }

    private void initPhotoDialog() {
        BottomDialogBean dialogBean = new BottomDialogBean();
        dialogBean.setContent("拍照");

        BottomDialogBean dialogBean1 = new BottomDialogBean();
        dialogBean1.setContent("从手机相册选择");

        photoData.add(dialogBean);
        photoData.add(dialogBean1);

        // Item positions in the listener follow the order of photoData: 0 is the first bean added,
        // 1 the second.
        dialog = new BottomDialog(mContext, photoData);
        dialog.setItemListener(new BottomDialog.OnDialogItemClickListener() {
            @Override
            public void onItemListListener(int position) {
                switch (position) {
                    case 0: //拍照
                            // Opens the recorder in camera-only mode; its result comes back as a
                            // "path" string extra under request code 909.
                            Intent intent = new Intent(mContext, RecordVideoLocalActivity.class);
                            intent.putExtra("onlyCamera", true);
                            startActivityForResult(intent, 909);
                        break;
                    case 1: //从手机相册中选择
                        // This album route allows up to maxNum picks no matter how many images
                        // picList already holds.
                        PictureSelector.create(EditAfterSaleActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(maxNum)
                                .isCamera(true)
                                .isGif(false)
                                .forResult(188);
                        break;
                }
            }
        });
    }

    private void initView() {
        initTitleWithNormal("退款退货", false);
        setContentLayout(R.layout.home_activity_edit_after_safe);
        binding = HomeActivityEditAfterSafeBinding.bind(getContentView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// 图片选择结果回调
                    // Worked example: with only the placeholder in the list (size 1), picking 3
                    // images gives size 4 and the placeholder stays last. Picking 5 gives size 6 =
                    // maxNum + 1, so the last entry, the placeholder, is removed.
                    List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                    if( null != selectList && selectList.size() > 0) {
                        this.picList.addAll(0, selectList);
                        if(picList.size() == maxNum + 1) {
                            picList.remove(picList.size() - 1);
                        }
                        if(adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 909:
                    if(data != null) {
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(path);
                            // The captured image is inserted at the front, so the placeholder
                            // stays last.
                            this.picList.add(0, localMedia);
                            if(adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
        // super is called for every request and result code, after this class's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void requestPermissionsResult(int requestCode) {
        // 5 matches the request code passed to setPermissions in the placeholder's click handler.
        if(requestCode == 5) {
            // Remaining capacity is maxNum minus the real pictures, where picList.size() - 1 is
            // the count excluding the placeholder. For example, 3 pictures plus the placeholder
            // give size 4, so 5 - 4 + 1 = 2 more may be picked.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxNum - picList.size() + 1)
                    .isCamera(true)
                    .isGif(false)
                    .forResult(188);
        }
    }


}
