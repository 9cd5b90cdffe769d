/*
 * Runs the personal info screen: thirteen rows from itemTitles plus a logout button. initData
 * builds one CenterInfoBean per title, and the bean flags decide whether a row shows the avatar
 * image and which separator it uses. The adapter fills each row's text from userModel at draw
 * time, so notifyDataSetChanged is enough to show user changes. Picking an avatar is a chain of
 * results: permission code 5 opens the picker, which returns 188 (909 also carries a path); either
 * one starts a crop with code 3, whose result stores the cropped path. Event 33 redraws from the
 * app's user, and event 39 fetches the user from the server and rebuilds the rows.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.address.AddressManageActivity;
import com.dalvatro.xitatao.module.my.activity.bank.MyBankActivity;
import com.dalvatro.xitatao.module.my.bean.CenterInfoBean;
import com.dalvatro.xitatao.module.my.binding.CenterInfoBinding;
import com.dalvatro.xitatao.module.my.binding.PhotoItemBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UpdateBean;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.dialog.UpdateDialog;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.ApkChecker;
import com.altavik.basecommon.util.AssetReader;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterInfoActivity extends BaseActivity {
    private CenterInfoBinding binding;
    private PhotoItemBinding itemBinding;
    private CenterInfoAdapter adapter;
    private List<CenterInfoBean> centerInfoItems = new ArrayList<>();
    /**
     * Row positions are hard-coded in the click switch, in initData and in the adapter's switch,
     * so inserting or reordering titles shifts all three.
     */
    private String[] itemTitles = {"头像", "昵称", "性别", "收货地址", "签署协议", "账户安全",
            "注册地填写","实名认证","银行卡绑定","推荐人","意见反馈","检查更新","关于我们"};
    /**
     * Set just before the crop starts and read when the crop result (code 3) comes back; it
     * carries the output path between the two onActivityResult calls.
     */
    private String imageFilePath;
    /**
     * The user the adapter draws from. initData takes it from the app, event 33 refreshes it, and
     * a successful crop updates it.
     */
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void iniListener() {
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One Intent serves every branch; each case sets its target class before starting
                // it.
                Intent intent = new Intent();

                // Positions 7 and 12 have no case, so tapping them starts nothing.
                switch (position) {
                    case 0:
                        // Request code 5 comes back through requestPermissionsResult, which opens
                        // the image picker.
                        setPermissions(5);
                        break;
                    case 1:
                        intent.setClass(mContext, ChangeNickActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, ChangeSexActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, AddressManageActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(mContext, AgreementActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(mContext, AccountSafeActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(mContext, EditRegisterAddressActivity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        intent.setClass(mContext,MyBankActivity.class);
                        startActivity(intent);
                        break;
                    case 9:
                        intent.setClass(mContext,RecommenderActivity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        intent.setClass(mContext,FeedBackActivity.class);
                        startActivity(intent);
                        break;
                    case 11:
                        checkUpdate();
                        break;
                }
            }
        });

        // Logout asks for confirmation first. On OK it posts event code 21 and closes this screen,
        // and the sign-out itself is left to whatever receives code 21.
        binding.hintText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                MessageDialog dialog = new MessageDialog(mContext);
                dialog.setContent("是否退出登录");
                dialog.setCancelButton("取消", new SafeClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialog.dismiss();
                    }
                });
                dialog.setOkButton("确定", new SafeClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        EventBusUtil.post(new EventMessage(21, "退出"));
                        finish();
                    }
                });
                dialog.show();
            }
        });
    }

    private void initData() {
        // Clearing first lets getUserInfo call this again without appending a second set of
        // thirteen rows.
        centerInfoItems.clear();
        userModel = app.getUserModel();
        for (int i = 0; i < itemTitles.length; i++) {
            CenterInfoBean bean = new CenterInfoBean();
            bean.setContent("");
            bean.setHint(itemTitles[i]);
            bean.setImgUrl("");
            bean.setShowImage(false);
            bean.setShowLine(false);


            // Only the avatar row shows an image; every other row shows text instead.
            if (i == 0) {
                bean.setShowImage(true);
            }
            // Rows 4, 8 and the last one (13 - 1 = 12) get the alternate separator, which the
            // adapter draws as lineTwo in place of lineOne.
            if (i == 4 || i == 8 || i == itemTitles.length - 1) {
                bean.setShowLine(true);
            }

            if (i == 6) {
                bean.setContent("未填写");
            }

            if (i == 7){
                bean.setContent("未认证");
            }

            if (i==8){
                bean.setContent("暂无");
            }


            centerInfoItems.add(bean);
        }
        // Each call attaches a new adapter over the rebuilt list, replacing the old one.
        adapter = new CenterInfoAdapter();
        binding.listView.setAdapter(adapter);
    }

    /**
     * Shows a progress dialog and posts an empty JSON body to memberInfoUrl, then parses the
     * response's "data" field into a UserModel. Every outcome (failure, error, a rejected body or
     * success) dismisses the progress dialog. Only success replaces the app's user and rebuilds
     * the rows.
     */
    public void getUserInfo(final String accessToken) {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        HashMap<String, Object> params = new HashMap<>();
        String url = MyApiUrls.memberInfoUrl;
        request.postJson(url, params, "post");

        // Both listeners are set before execute() is called at the end.
        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String msg, int statusCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                UserModel user = app.gson.fromJson(response.optString("data"), new TypeToken<UserModel>() {
                }.getType());
                // A missing user or an empty nickname is treated as a bad response, and the
                // current user and rows are left as they were.
                if (user == null || TextUtils.isEmpty(user.getNickName())) {
                    app.dismissProgressDialog();
                    return;
                }
                // The parsed user replaces the stored one, so the caller's access token is copied
                // onto it first.
                user.setAccessToken(accessToken);
                app.setUser(user);
                app.dismissProgressDialog();
                initData();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {

            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("个人信息", false);
        setContentLayout(R.layout.my_activity_centerinfo);
        binding = CenterInfoBinding.bind(getContentView());
        initData();
        iniListener();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled picker or crop changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            // Code 188 is the picker result requested in requestPermissionsResult. Only the first
            // item is used, and maxSelectNum(1) allows just one.
            if (requestCode == 188) {

                List<LocalMedia> selectList;
                selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                if (selectList != null && selectList.size() > 0) {
                    String path = selectList.get(0).getPath();
                    // The crop output file's path is saved now, because the crop result (code 3)
                    // does not hand the path back.
                    File cropFile = getImageFile(false);
                    imageFilePath = cropFile.getAbsolutePath();
                    Uri cropUri = Uri.fromFile(cropFile);
                    Intent intent = BitmapSaver.getCropIntent(this, new File(path), cropUri, 1, 1);
                    startActivityForResult(intent, 3);
                }
            } else if (requestCode == 909) {
                // Code 909 returns a plain file path in the "path" extra and goes through the same
                // crop as code 188.
                if (data != null) {
                    String path = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(path)) {
                        File cropFile = getImageFile(false);
                        imageFilePath = cropFile.getAbsolutePath();
                        Uri cropUri = Uri.fromFile(cropFile);
                        Intent intent = BitmapSaver.getCropIntent(this, new File(path), cropUri, 1, 1);
                        startActivityForResult(intent, 3);
                    }
                }
            } else if (requestCode == 3) {
                centerInfoItems.get(0).setImgUrl(imageFilePath);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                userModel.setFavicon(imageFilePath);
                app.setUser(userModel);
            }
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Code 33 redraws from the app's current user without rebuilding the rows; code 39
        // refetches from the server using the stored token.
        if (event.getCode() == 33) {
            userModel = app.getUserModel();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else if (event.getCode() == 39){
            getUserInfo(app.getUserModel().getAccessToken());
        }
    }

    @Override
    public void requestPermissionsResult(int what) {
        // Code 5 matches setPermissions(5) from the avatar row. The picker shows images only,
        // allows one selection, offers the camera, hides GIFs and returns with code 188.
        if (what == 5) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(true)
                    .isGif(false)
                    .forResult(188);
        }
    }

    /**
     * Kept in a field so the version checker's dialog listener can return this same dialog.
     */
    private UpdateDialog updateDialog;
    private UpdateBean updateBean;
    /**
     * Reads update.json from the app's assets rather than the network and parses its "data" into
     * an UpdateBean. The dialog shows only when an edition is present and compareVersion ranks it
     * above the installed version code; otherwise the user sees a "latest version" toast. A
     * JSONException is only logged.
     */
    private void checkUpdate() {
        try {
            JSONObject object = new JSONObject(AssetReader.getInstance(mContext).readString("update.json"));
            updateBean = app.gson.fromJson(object.opt("data").toString(), UpdateBean.class);
            if (updateBean != null && !TextUtils.isEmpty(updateBean.getEdition()) &&
                    SizeHelper.getInstance().compareVersion(updateBean.getEdition())
                            > ApkChecker.getVersionCode(app.getApplicationContext())) {
                showUpdateDialog(updateBean.getApp_description(), updateBean.getHref());
            } else {
                ToastUtil.show("已经是最新版本");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once shown, the dialog cannot be closed by touching outside it or by pressing back, only by
     * its close icon.
     */
    public void showUpdateDialog(String miaoshu, String dowmloadUrl) {
        updateDialog = new UpdateDialog(mContext, mContext);
        updateDialog.setTopImage(com.altavik.basecommon.R.mipmap.bc_bg_update_logo);
        updateDialog.showMark(miaoshu, com.altavik.basecommon.R.attr.font_color_tint, 13);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.showCommitText("立即更新");
        // The version checker shows the dialog and downloads the link when its commit is tapped.
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(dowmloadUrl);
        // getCustomVersionDialog hands back the updateDialog built above, so the library shows
        // this dialog instead of its own.
        AllenVersionChecker.getInstance().downloadOnly(uiData).setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData ui) {
                return updateDialog;
            }
        }).executeMission(mContext);
    }

    /**
     * Flags and hint text come from centerInfoItems, while row text comes from userModel; that
     * split lets notifyDataSetChanged show user changes without rebuilding the rows.
     */
    private class CenterInfoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return centerInfoItems.size();
        }

        @Override
        public Object getItem(int position) {
            return centerInfoItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row keeps its binding in the view tag, and a reused row
            // reads it back.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_centerinfo_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (PhotoItemBinding) convertView.getTag();
            }

            CenterInfoBean bean = centerInfoItems.get(position);
            if (bean.isShowImage()) {
                itemBinding.photoImage.setVisibility(View.VISIBLE);
                itemBinding.contentText.setVisibility(View.GONE);
                // With no favicon the default header image is set directly; when a favicon is
                // present, the same image also serves as placeholder and error image while it
                // loads.
                if (!TextUtils.isEmpty(userModel.getFavicon())) {
                    ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                    builder.setUrl(userModel.getFavicon());
                    builder.setImageView(itemBinding.photoImage);
                    builder.setPlaceholder(R.mipmap.bc_ic_default_header);
                    builder.setErrorImage(R.mipmap.bc_ic_default_header);
                    builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                    ImageLoadConfig config = builder.build();
                    imageLoaderUtil.loadImage(mContext, config);
                } else {
                    itemBinding.photoImage.setImageResource(R.mipmap.bc_ic_default_header);
                }
            } else {
                itemBinding.photoImage.setVisibility(View.GONE);
                itemBinding.contentText.setVisibility(View.VISIBLE);
            }

            // Exactly one of the two separators is visible: lineTwo for flagged rows, lineOne
            // otherwise.
            if (bean.isShowLine()) {
                itemBinding.lineOne.setVisibility(View.GONE);
                itemBinding.lineTwo.setVisibility(View.VISIBLE);
            } else {
                itemBinding.lineOne.setVisibility(View.VISIBLE);
                itemBinding.lineTwo.setVisibility(View.GONE);
            }

            itemBinding.hintText.setText(bean.getHint());

            // Every branch sets contentText, including the default, so a recycled row never keeps
            // text from its last position. For example, row 7 shows "已认证" when the user is
            // verified and "未认证" otherwise.
            switch (position) {
                case 1:
                    if (!TextUtils.isEmpty(userModel.getNickName())) {
                        itemBinding.contentText.setText(userModel.getNickName());
                    } else {
                        itemBinding.contentText.setText("");
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(userModel.getSex())) {
                        itemBinding.contentText.setText(userModel.getSex());
                    } else {
                        itemBinding.contentText.setText("");
                    }
                    break;
                case 6:
                    if (!TextUtils.isEmpty(userModel.getCityName())) {
                        itemBinding.contentText.setText(userModel.getCityName());
                    } else {
                        itemBinding.contentText.setText("");
                    }
                    break;
                case 9:
                    if (!TextUtils.isEmpty(userModel.getRecommender_phone())){
                        itemBinding.contentText.setText(userModel.getRecommender_phone());
                    }else {
                        itemBinding.contentText.setText("");
                    }
                    break;
                case 7:
                    if (userModel.getName_verified()){
                        itemBinding.contentText.setText("已认证");
                    }else {
                        itemBinding.contentText.setText("未认证");
                    }
                    break;
                default:
                    itemBinding.contentText.setText("");
                    break;

            }
            return convertView;
        }
    }
}
