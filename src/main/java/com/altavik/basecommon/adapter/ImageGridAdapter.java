/*
 * Fills a grid with rounded thumbnails for a list of ImgEntity. Each cell is inflated once, sized
 * through BaseApplication and cached via an ImageViewHolder tag. Every bind then loads a scaled
 * URL through the supplied ImageLoaderUtil, resets the click handler and toggles a GIF badge.
 * Tapping a thumbnail opens ZoomViewPagerActivity with all image URLs and names and the tapped
 * index.
 */
package com.altavik.basecommon.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.activity.ZoomViewPagerActivity;
import com.altavik.basecommon.common.model.ImgEntity;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private List<ImgEntity> images;
    private Context context;
    private LayoutInflater inflater;
    private ImageLoaderUtil imageLoader;
    /**
     * Both start at the same ratio and setThumbnailRatio keeps them equal; they size the cell and,
     * multiplied by screen width, the requested image size.
     */
    private float widthRatio = 0.224f, heightRatio = 0.224f;
    private boolean zoomOnClick = true;
    private BaseApplication application;

    public ImageGridAdapter(Context c, List<ImgEntity> images,
                            ImageLoaderUtil imageLoader) {
        super();
        this.inflater = LayoutInflater.from(c);
        context = c;
        this.images = images;
        this.imageLoader = imageLoader;
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int index) {
        return images.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View child, ViewGroup parent) {
        ImageViewHolder holder;
        if (child != null) {
            holder = (ImageViewHolder) child.getTag();
        } else {
            holder = new ImageViewHolder();
            // Inflating with a null parent means the layout root's own layout_ attributes are not
            // applied; the thumbnail is sized by setViewSize below instead.
            child = inflater.inflate(R.layout
                    .basecommon_item_grid_image, null);
            holder.thumbnail = (RoundedImageView) child.findViewById(R.id.iv_thumbnail);
            holder.gifIcon = (ImageView) child.findViewById(R.id.iv_gif);
            application.setViewSize(holder.thumbnail, widthRatio, heightRatio);
            child.setTag(holder);
        }
        ImageLoadConfig.Builder builder = new ImageLoadConfig
                .Builder();
        // Requested size is ratio times screen width; with 0.224 and a 1080-pixel-wide screen,
        // both width and height passed are 241.92.
        builder.setUrl(BitmapSaver.getScaledUrl(images.get(position)
                .getUrl(), widthRatio * application.getScreenWidth(), heightRatio * application
                .getScreenWidth()));
        builder.setImageView(holder.thumbnail);
        builder.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
        builder.setErrorImage(R.mipmap.bc_ic_placeholder_large);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        ImageLoadConfig config = builder.build();
        imageLoader.loadImage(context, config);
        if (widthRatio != heightRatio) {
            holder.thumbnail.setCornerRadius(application.getScreenWidth() * 0.005f);
        }
        if (zoomOnClick) {
            // The listener is set on every bind so a recycled cell opens the zoom view at its
            // current position, not the one it was first created for.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ArrayList<String> urls = new ArrayList<String>();
                    ArrayList<String> names = new ArrayList<String>();
                    for (int i = 0; i < images.size(); i++) {
                        // Each URL prefers the entity's sets_url and falls back to url when
                        // sets_url is null or empty; urls and names stay index-aligned with
                        // images.
                        urls.add(TextUtils.isEmpty(images.get(i).getSets_url()) ?
                                images.get(i).getUrl() : images.get(i).getSets_url());
                        names.add(images.get(i).getName());
                    }
                    Intent it = new Intent(context, ZoomViewPagerActivity.class);
                    it.putExtra("index", position);
                    it.putStringArrayListExtra("imageUrls", urls);
                    it.putStringArrayListExtra("imageName", names);
                    // The bigImage extra depends only on the tapped image's width and height, with
                    // the fixed factors handed to BitmapSaver.isBigImage.
                    boolean bigImageUrl = BitmapSaver.isBigImage(images.get(position)
                            .getWidth(), images.get(position).getHeight(), application, 0.56f, 0.24f);
                    it.putExtra("bigImage", bigImageUrl);
                    context.startActivity(it);
                }
            });
        }
        // The badge shows only when the name ends with ".gif" in lower case; a null or empty name
        // hides it, and the else branch resets a recycled cell.
        if (!TextUtils.isEmpty(images.get(position).getName()) && images.get(position).getName
                ().endsWith(".gif")) {

            holder.gifIcon.setVisibility(View.VISIBLE);
        } else {
            holder.gifIcon.setVisibility(View.GONE);
        }
        return child;
    }

    class ImageViewHolder {
        public RoundedImageView thumbnail;
        public ImageView gifIcon;
    }


    /**
     * Cell size changes only for cells inflated after this call, because setViewSize runs only at
     * inflation, while the load size uses the new ratio on every bind.
     */
    public void setThumbnailRatio(float ratio) {
        this.widthRatio = ratio;
        this.heightRatio = ratio;
    }

}
