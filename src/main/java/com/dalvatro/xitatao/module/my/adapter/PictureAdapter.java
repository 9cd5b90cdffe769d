/*
 * Shows a list of LocalMedia items as pictures in a RecyclerView and reports taps on each cell by
 * position. Binding loads an item's path into the cell's image through one ImageLoaderUtil that
 * all rows share, with a placeholder shown while loading and on error. An item whose path is null
 * or empty shows the camera icon instead. Taps go to the PictureClickListener registered through
 * setItemClickListener.
 */
package com.dalvatro.xitatao.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {

    private List<LocalMedia> medias;
    private Context context;
    private PictureClickListener listener;

    private ImageLoaderUtil imageLoader;


    public PictureAdapter(Context context, List<LocalMedia> medias) {
        this.context = context;
        this.medias = medias;
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        imageLoader = new ImageLoaderUtil();
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    /**
     * Must be set before any cell can be tapped, since the click handler calls the listener
     * directly.
     */
    public void setItemClickListener(PictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_item_after_safe_pic_recyclerview, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(PictureHolder holder, final int position) {
        LocalMedia media = medias.get(position);
        // TextUtils.isEmpty treats null and "" alike, so both cases fall through to the camera
        // icon.
        if (!TextUtils.isEmpty(media.getPath())) {
            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(media.getPath());
            builder.setImageView(holder.picture);
            builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
            builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
            ImageLoadConfig config = builder.build();
            imageLoader.loadImage(context, config);
        } else {
            holder.picture.setImageResource(R.mipmap.camera_icon);
        }

        // A new handler is attached on every bind so that the captured position matches the item
        // now shown; the base onClick runs before the position is passed on.
        holder.container.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                listener.itemClick(position);
            }
        });
    }


    class PictureHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        RelativeLayout container;

        public PictureHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.iv_pic);
            container = view.findViewById(R.id.layout);
            ImageView delete = view.findViewById(R.id.iv_del);
        }
    }

    public interface PictureClickListener{

        void itemClick(int position);
    }
}
