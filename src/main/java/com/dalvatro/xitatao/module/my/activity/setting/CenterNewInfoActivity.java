/*
 * Shows the signed-in user's profile as a fixed six-row list and sends each row tap to the screen
 * that edits that item. initData rebuilds infoList from the labels array and installs a new
 * CenterInfoAdapter. getView reads the shared user field directly for the avatar, nickname, city
 * and verification text, so a row shows a new value only after user is reloaded and the adapter is
 * notified. receiveEvent does that on code 33, and on code 39 it fetches the profile again through
 * getUserInfo, which stores the profile and calls initData. The logout button posts event 21 and
 * closes the page, and a picked image goes through a crop screen before its path is stored as the
 * favicon.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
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

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.address.AddressManageActivity;
import com.dalvatro.xitatao.module.my.activity.bank.EditBankInfoActivity;
import com.dalvatro.xitatao.module.my.bean.CenterInfoBean;
import com.dalvatro.xitatao.module.my.binding.CenterInfoBinding;
import com.dalvatro.xitatao.module.my.binding.PhotoItemBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.dialog.MessageDialog;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.network.NetworkRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息页面
 */
public class CenterNewInfoActivity extends BaseActivity {

    private CenterInfoBinding binding;
    private CenterInfoAdapter adapter;
    /**
     * Binding of whichever row getView inflated or recycled last; it is shared by all rows, so it
     * is only valid inside a single getView call.
     */
    private PhotoItemBinding itemBinding;

    /**
     * Row titles in display order. Each index is also the case number used by the click switch and
     * by getView, so reordering this array changes which screen a row opens and which text it
     * shows.
     */
    private String[] labels = {"头像","昵称","收货地址","注册地填写","实名绑卡","检查更新"};
    /**
     * Backing list of the adapter, with one bean per label; initData rebuilds it.
     */
    private List<CenterInfoBean> infoList = new ArrayList<>();

    /**
     * Profile read by getView for every row; replaced in initData and on event 33.
     */
    private UserModel user;
    /**
     * Target file of the pending crop; it is set before the crop is launched and read when request
     * 3 returns.
     */
    private String imagePath;                       //头像地址

    private void iniListener() {
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Position matches the labels index: 0 avatar, 1 nickname, 2 address, 3
                // registration place, 4 real-name card binding, 5 update check.
                switch (position) {
                    case 0:
                        //头像
                        break;
                    case 1:
                        //昵称
                        intent.setClass(mContext, ChangeNickActivity.class);
                        startActivity(intent);
                        break;

                    case 2:
                        intent.setClass(mContext, AddressManageActivity.class);
                        startActivity(intent);
                        break;

                    case 3:
                        // The registration-place editor opens only while the city name is empty;
                        // once a city is stored, a tap does nothing.
                        if(TextUtils.isEmpty(user.getCityName())){
                            intent.setClass(mContext, EditRegisterAddressActivity.class);
                            startActivity(intent);
                        }
                        break;

                    case 4:

                        // Card binding opens only while the user is not name-verified; for
                        // verified users the tap does nothing.
                        if(!user.getName_verified()){
                            intent.setClass(mContext, EditBankInfoActivity.class);
                            startActivity(intent);
                        }


                        break;

                    case 5:
                        ToastUtil.show("已经是最新版本");

                        break;
                }
            }
        });

        // Logout asks for confirmation first. Cancel only closes the dialog, and confirm posts
        // event code 21 and then finishes this page.
        binding.hintText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.setContent("是否退出登录");
                dialog.setCancelButton("取消", new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        dialog.dismiss();
                    }
                });
                dialog.setOkButton("确定", new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        dialog.dismiss();
                        EventBusUtil.post(new EventMessage(21,"退出"));
                        finish();
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The profile is loaded before the adapter is created because getView dereferences user
        // for every row.
        user = app.getUserModel();
        infoList.clear();
        // Each bean starts blank; getView fills the row content from user by position, not from
        // the bean.
        for (int i=0;i<labels.length;i++){

            CenterInfoBean bean = new CenterInfoBean();
            bean.setContent("");
            bean.setHint(labels[i]);
            bean.setImgUrl("");
            bean.setShowImage(false);
            bean.setShowLine(false);

            // Only the avatar row, position 0, shows an image instead of text.
            if(i==0){
                bean.setShowImage(true);
            }

            // With six labels this flags positions 2 and 5, which getView draws with lineTwo
            // instead of lineOne.
            if(i==2 || i==labels.length-1){
                bean.setShowLine(true);
            }
            infoList.add(bean);
        }

        // A new adapter is created on every call, so the reload after getUserInfo replaces the
        // previous one.
        adapter = new CenterInfoAdapter();
        binding.listView.setAdapter(adapter);
    }


    /**
     * 查看个人信息
     */
    public void getUserInfo(final String accessToken) {
        // Fetches the profile with an empty body. The progress dialog is dismissed on every path:
        // fail, error, and both branches of success.
        app.showProgressDialog(mContext,"");
        NetworkRequest request = getNetWorkRequestInstance();

        HashMap<String, Object> params = new HashMap<>();

        // postJson only configures the request; the listeners are attached next, and nothing is
        // sent until execute at the end.
        request.postJson(MyApiUrls.memberInfoUrl, params, "post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String msg, int result) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject json) {
                // The data field of the response is parsed into a UserModel.
                String userData = json.optString("data");
                UserModel mUser = app.gson.fromJson(userData,
                        new TypeToken<UserModel>() {
                        }.getType());

                // A parsed result with no nickname counts as unusable and leaves the stored user
                // as it was. Otherwise the caller's access token is attached to the parsed model
                // before it replaces the stored user.
                if(mUser!=null && !TextUtils.isEmpty(mUser.getNickName())){
                    mUser.setAccessToken(accessToken);
                    //保存用户信息
                    app.setUser(mUser);
                    app.dismissProgressDialog();
                    // Rebuilds the rows and the adapter so the freshly stored profile is shown.
                    initData();
                }else{
                    app.dismissProgressDialog();
                }
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String e) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("个人信息", false);
        setContentLayout(R.layout.my_activity_centerinfo);
        // binding must be set here because initData and iniListener both use it.
        binding = CenterInfoBinding.bind(getContentView());

        initData();
        iniListener();
    }

    /**
     * 适配器
     */
    private class CenterInfoAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Usual view recycling: the row binding is kept as the view's tag and read back when
            // the view is reused.
            if (convertView == null) {
                itemBinding= DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_centerinfo_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (PhotoItemBinding) convertView.getTag();
            }
            CenterInfoBean bean = infoList.get(position);

            // Every visibility is set on both branches because a recycled view still holds the
            // previous row's state.
            if(bean.isShowImage()){
                itemBinding.photoImage.setVisibility(View.VISIBLE);
                itemBinding.contentText.setVisibility(View.GONE);
                itemBinding.arrowImage.setVisibility(View.INVISIBLE);
                // A non-empty favicon is loaded center-cropped, with the default header as both
                // placeholder and error image; an empty favicon shows the default header directly.
                if(!TextUtils.isEmpty(user.getFavicon())){
                    ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                    builder.setUrl(user.getFavicon());
                    builder.setImageView(itemBinding.photoImage);
                    builder.setPlaceholder(R.mipmap.bc_ic_default_header);
                    builder.setErrorImage(R.mipmap.bc_ic_default_header);
                    builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                    ImageLoadConfig config = builder.build();
                    imageLoaderUtil.loadImage(mContext, config);
                }else{
                    itemBinding.photoImage.setImageResource(R.mipmap.bc_ic_default_header);
                }
            }else{
                itemBinding.arrowImage.setVisibility(View.VISIBLE);
                itemBinding.photoImage.setVisibility(View.GONE);
                itemBinding.contentText.setVisibility(View.VISIBLE);
            }
            if(bean.isShowLine()){
                itemBinding.lineOne.setVisibility(View.GONE);
                itemBinding.lineTwo.setVisibility(View.VISIBLE);
            }else{
                itemBinding.lineOne.setVisibility(View.VISIBLE);
                itemBinding.lineTwo.setVisibility(View.GONE);
            }


            itemBinding.hintText.setText(bean.getHint());
            // The per-position switch overrides the arrow set above. For example, position 3 with
            // an empty city shows 未填写 with a visible arrow, matching the click handler that only
            // opens the editor in that case.
            switch (position){
                case 1:
                    itemBinding.arrowImage.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(user.getNickName())){
                        itemBinding.contentText.setText(user.getNickName());
                    }else{
                        itemBinding.contentText.setText("");
                    }

                    break;

                case 2:
                    itemBinding.arrowImage.setVisibility(View.VISIBLE);
                    itemBinding.contentText.setText("");
                    break;

                case 3:
                    if(!TextUtils.isEmpty(user.getCityName())){
                        itemBinding.contentText.setText(user.getCityName());
                        itemBinding.arrowImage.setVisibility(View.INVISIBLE);
                    }else{
                        itemBinding.contentText.setText("未填写");
                        itemBinding.arrowImage.setVisibility(View.VISIBLE);
                    }
                    break;

                case 4:

                    // Mirrors the click rule: a verified user sees 已实名 with no arrow, and anyone
                    // else sees 未绑卡 with an arrow.
                    if(user.getName_verified()){
                        itemBinding.contentText.setText("已实名");
                        itemBinding.arrowImage.setVisibility(View.INVISIBLE);
                    }else{
                        itemBinding.contentText.setText("未绑卡");
                        itemBinding.arrowImage.setVisibility(View.VISIBLE);
                    }

                    break;

                    // Positions 0 and 5 land here and show no text.
                    default:
                        itemBinding.contentText.setText("");
            }

            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContent();
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Code 33 is posted by the nickname and sex pages after a save; this reloads user and
        // redraws without rebuilding the rows. Code 39 fetches the profile again using the stored
        // token.
        if(event.getCode()== 33){
            user = app.getUserModel();
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }else if(event.getCode()==39){
            //获取用户信息
            getUserInfo(app.getUserModel().getAccessToken());
        }
    }

    @Override
    public void requestPermissionsResult(int requestCodeType) {
        // Request type 5 opens the gallery for one image, with the camera allowed and GIFs
        // excluded, and returns under request code 188.
        if(requestCodeType==5){
            //打开相册或拍照
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(true)
                    .isGif(false)
                    .forResult(188);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result goes straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Gallery pick: the first selected item is sent to the crop screen as request
                    // 3. The crop writes into a new file from getImageFile, and that file's path
                    // is kept in imagePath.
                    List<LocalMedia> selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                    //从相册选择图片
                    if (selectList != null && selectList.size() > 0) {
                        String path = selectList.get(0).getPath();
                        File file = getImageFile(false);
                        imagePath = file.getAbsolutePath();
                        startActivityForResult(BitmapSaver.getCropIntent(CenterNewInfoActivity.this, new File(path), Uri.fromFile(file), 1, 1), 3);
                    }

                    break;

                // Request 909 carries an image path in the path extra and follows the same crop
                // route as the gallery pick.
                case 909:
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (!TextUtils.isEmpty(path)) {
                            File file = getImageFile(false);
                            imagePath = file.getAbsolutePath();
                            startActivityForResult(BitmapSaver.getCropIntent(CenterNewInfoActivity.this, new File(path), Uri.fromFile(file), 1, 1), 3);
                        }
                    }
                    break;

                // After cropping, imagePath becomes both the avatar bean's imgUrl and the user's
                // favicon and is stored with app.setUser. The row shows it because getView loads
                // user.getFavicon().
                case 3:
                    //修剪照片后展示
                    CenterInfoBean photoBean = infoList.get(0);
                    photoBean.setImgUrl(imagePath);
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                    user.setFavicon(imagePath);
                    app.setUser(user);
                    break;
            }


        }//-------RESULT_OK

        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

}
