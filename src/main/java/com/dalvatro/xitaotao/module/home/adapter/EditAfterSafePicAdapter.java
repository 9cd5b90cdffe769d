/*
 * Shows a list of picked photos as tiles in a RecyclerView. A tile whose path is empty shows the
 * add icon over a blank picture. Any other tile loads its path center-cropped, with the middle
 * placeholder while loading and on error. The list given to the constructor is kept, not copied,
 * so later changes to it show after a notify call.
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
import com.luck.picture.lib.entity.LocalMedia;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;
import com.altavik.basecommon.utils.SafeClickListener;

import java.util.List;

/**
 * The photos picked for an after-sale request. An item with an empty path is the "add photo" tile; every item
 * reports its taps to the listener, which tells the two apart.
 */
public class EditAfterSafePicAdapter extends RecyclerView.Adapter<EditAfterSafePicAdapter.MyViewHolder> {
    private Context mContext;
    private List<LocalMedia> dataList;
    private onItemClickListener onItemClickListener;
    private ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();

    public EditAfterSafePicAdapter(Context context, List<LocalMedia> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items, so onBindViewHolder is never asked to read from it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_edit_after_safe_pic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        String path = dataList.get(position).getPath();
        if (TextUtils.isEmpty(path)) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            // Clears a photo that a recycled holder may still show from an earlier position.
            holder.ivPic.setImageDrawable(null);
        } else {
            // Hides the add icon again, because the holder may have been bound to the add tile
            // before.
            holder.ivAdd.setVisibility(View.GONE);
            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(path);
            builder.setImageView(holder.ivPic);
            builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
            builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
            builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
            imageLoaderUtil.loadImage(mContext, builder.build());
        }
        // The click listener is set again on every bind, and it reads the adapter's listener at
        // tap time, so a listener set after binding still gets the taps.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                if (onItemClickListener != null) {
                    // Uses the holder's current adapter position rather than the bound position,
                    // so the index stays right after items are inserted or removed; during a
                    // layout change it can be RecyclerView.NO_POSITION (-1).
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        ImageView ivAdd;

        public MyViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.iv_pic);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        }
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }
}
