/*
 * Binds a list of image entities to a RecyclerView, loading each entity's url into a
 * center-cropped ImageView. One ImageLoaderUtil serves every row, and the same placeholder appears
 * while a picture loads, when loading fails, and when the url is empty. A null list yields no
 * rows.
 */
package com.dalvatro.xitaotao.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.common.model.ImgEntity;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.List;

/**
 * The proof pictures of an after-sale request, one square picture per item (its url).
 */
public class AfterSafePicAdapter extends RecyclerView.Adapter<AfterSafePicAdapter.MyViewHolder> {
    private Context mContext;
    private List<ImgEntity> dataList;
    /**
     * A single loader instance is created with the adapter and reused for every bind.
     */
    private ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();

    public AfterSafePicAdapter(Context context, List<ImgEntity> dataList) {
        this.mContext = context;
        // The list is kept as given, so it is read again on each count and bind.
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind ever reads it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_after_safe_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are reused, so an empty url must still set the placeholder here or the previous
        // row's picture would remain.
        String url = dataList.get(position).getUrl();
        if (TextUtils.isEmpty(url)) {
            holder.ivPic.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            return;
        }
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(url);
        builder.setImageView(holder.ivPic);
        builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
        builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        imageLoaderUtil.loadImage(mContext, builder.build());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        public MyViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }
}
