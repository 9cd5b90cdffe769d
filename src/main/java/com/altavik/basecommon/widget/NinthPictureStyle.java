/*
 * Shows a list of images as one large picture or as a grid. bindData stores the list, and setUI
 * shows the single ImageView when there is exactly one entry and the grid otherwise. For the
 * single picture, setImageView adds a click that opens ZoomViewPagerActivity, then setImageSize
 * fits the view to the image's aspect ratio and uses the corner tab as a badge for cropped long
 * images and GIFs. All sizes are fractions of the screen width taken from BaseApplication.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altavik.basecommon.R;
import com.altavik.basecommon.adapter.ImageGridAdapter;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.activity.ZoomViewPagerActivity;
import com.altavik.basecommon.common.model.ImgEntity;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.util.GifUtil;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 统一的九宫格样式
 */
public class NinthPictureStyle extends RelativeLayout {
    private Context mContext;
    private List<ImgEntity> imageGroup = new ArrayList<>();
    private GridViewForScrollView multiGraph;
    private ImageView longTab;
    private ImageView single;

    private BaseApplication app;
    private ImageLoaderUtil imageLoaderUtil;
    private CustomOnEditorAction mCustomOnEditorAction;
    /**
     * GRID_LENGTH is the fraction of screen width given to each grid column. GRID_IMAGE_LENGTH is
     * the thumbnail ratio passed to the adapter.
     */
    private final float GRID_LENGTH = 0.312f;
    private final float GRID_IMAGE_LENGTH = 0.3f;

    public NinthPictureStyle(Context context) {
        super(context);
        init(context, null);
    }

    public NinthPictureStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NinthPictureStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The application object must be a BaseApplication, or this cast throws
        // ClassCastException. It supplies the screen width and the view sizing.
        app = (BaseApplication) context.getApplicationContext();
        imageLoaderUtil = new ImageLoaderUtil();
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.basecommon_layout_ninth_picture_style, this);
        longTab = (ImageView) findViewById(R.id.iv_long_chart_tab);
        single = (ImageView) findViewById(R.id.iv_single);
        multiGraph = (GridViewForScrollView) findViewById(R.id.grid_much);
    }

    /**
     * Makes the image's longer side 0.56 of the screen width while keeping its aspect ratio, but
     * never lets the shorter side drop below 0.24 of the screen width. When that floor applies,
     * the image is center-cropped and the tab is shown. Equal ratios, including both zero, take
     * the else branch.
     */
    private void setImageSize(String width, String height, ImageView target, final ImageView longTab, String url, String fileName) {
        int wid, hei;
        float widS = SizeHelper.getInstance().parseRatio(width);
        float heiS = SizeHelper.getInstance().parseRatio(height);
        // Example: on a 1080-pixel screen, w = 604 (the long-side limit) and h = 259 (the
        // short-side floor).
        int w = (int) (app.getScreenWidth() * 0.560f);
        int h = (int) (app.getScreenWidth() * 0.240f);

        // Wide image, 3000×1000 on a 1080-pixel screen: scale = 604/3000 rounded to 0.201, so hei
        // = 201. That is below 259, so hei becomes 259, the view is sized 0.56×0.24 and the tab is
        // shown.
        if (widS > heiS) {
            BigDecimal scale = new BigDecimal(w).divide(new BigDecimal(widS), 3, BigDecimal.ROUND_HALF_UP);
            BigDecimal a = new BigDecimal(heiS);
            hei = a.multiply(scale).intValue();
            wid = w;

            if (hei < h) {
                hei = h;
                app.setViewSize(target, 0.560f, 0.240f);
                if (longTab != null) {
                    longTab.setVisibility(View.VISIBLE);
                }
            } else {
                app.setViewSize(target, 0.560f, 0.0f);
                if (longTab != null) {
                    longTab.setVisibility(View.GONE);
                }
            }
            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(url).setPlaceholder(R.mipmap.bc_ic_placeholder_large).setErrorImage(R.mipmap.bc_ic_placeholder_large)
                    .setImageView(target).setSize(wid, hei).setType(ImageLoadConfig.TYPE_CENTER_CROP);
            ImageLoadConfig config = builder.build();
            imageLoaderUtil.loadImage(mContext, config);
        } else {
            // heiS is 0 here when both sizes are missing; BigDecimal.divide throws
            // ArithmeticException on a zero divisor, so that case is sized as a square instead.
            BigDecimal scale = heiS == 0 ? BigDecimal.ZERO : new BigDecimal(w).divide(new BigDecimal(heiS), 3, BigDecimal.ROUND_HALF_UP);
            BigDecimal a = new BigDecimal(widS);
            wid = heiS == 0 ? w : a.multiply(scale).intValue();
            hei = w;
            // Tall image, 1000×4000 on a 1080-pixel screen: the height is fixed at w = 604, scale
            // = 604/4000 = 0.151, so wid = 151. That is below 259, so wid becomes 259 and the tab
            // is shown.
            if (wid < h) {
                wid = h;
                app.setViewSize(target, 0.240f, 0.560f);
                if (longTab != null) {
                    longTab.setVisibility(View.VISIBLE);
                }
            } else {
                app.setViewSize(target, 0f, 0.560f);
                if (longTab != null) {
                    longTab.setVisibility(View.GONE);
                }
            }
            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(url).setPlaceholder(R.mipmap.bc_ic_placeholder_large).setErrorImage(R.mipmap.bc_ic_placeholder_large)
                    .setImageView(target).setSize(wid, hei).setType(ImageLoadConfig.TYPE_CENTER_CROP);
            ImageLoadConfig config = builder.build();
            imageLoaderUtil.loadImage(mContext, config);
        }
        // After sizing, the tab's visibility tells whether the image was cropped. If the tab is
        // hidden, it is shown only as a GIF badge for GIF files. If it is visible, it shows the
        // GIF badge for GIFs and the long-image badge otherwise.
        if (longTab.getVisibility() ==View.GONE) {
            if (GifUtil.isGif(fileName)) {
                if (longTab != null) {
                    longTab.setVisibility(View.VISIBLE);
                    longTab.setImageResource(R.mipmap.bc_ic_gif);
                }
            }else {
                longTab.setVisibility(View.GONE);
            }
        } else {

            if (GifUtil.isGif(fileName)) {
                longTab.setImageResource(R.mipmap.bc_ic_gif);
            } else {
                longTab.setImageResource(R.mipmap.bc_ic_long_chart);
            }
        }
    }

    private void setImageView(final ImgEntity imgEntity, ImageView imageView, final ImageView tab) {
        String width = imgEntity.getWidth();
        // A missing width or height becomes "0" so that parseRatio never receives an empty string.
        width = TextUtils.isEmpty(width) ? "0" : width;
        String height = imgEntity.getHeight();
        height = TextUtils.isEmpty(height) ? "0" : height;
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZoomViewPagerActivity.class);
                ArrayList<String> tempUrl = new ArrayList<>();
                ArrayList<String> tempName = new ArrayList<>();
                String url;
                // The zoom screen gets one URL, preferring sets_url over url when it is present,
                // plus the image name. bigImage is computed from the raw width and height strings
                // rather than the "0" defaults, using the same 0.56 and 0.24 fractions as the
                // thumbnail.
                url = TextUtils.isEmpty(imgEntity.getSets_url()) ? imgEntity.getUrl() : imgEntity.getSets_url();
                tempUrl.add(url);
                tempName.add(imgEntity.getName());
                intent.putStringArrayListExtra("imageUrls", tempUrl);
                intent.putStringArrayListExtra("imageName", tempName);

                String wid = imgEntity.getWidth();
                String hei = imgEntity.getHeight();
                intent.putExtra("bigImage", BitmapSaver.isBigImage(wid, hei,app, 0.560f, 0.240f));
                mContext.startActivity(intent);
            }
        });
        setImageSize(width, height, imageView, tab, imgEntity.getUrl(),imgEntity.getName());
    }

    private void setUI() {
        // An empty list also takes the grid branch and gets an adapter with no items. Each call
        // builds a new adapter for the same grid.
        if (imageGroup.size() == 1) {
            setImageView(imageGroup.get(0), single, longTab);
            single.setVisibility(View.VISIBLE);
            multiGraph.setVisibility(View.GONE);
        } else {
            single.setVisibility(View.GONE);
            multiGraph.setVisibility(View.VISIBLE);
            ImageGridAdapter adapter = new ImageGridAdapter(mContext, imageGroup, imageLoaderUtil);
            adapter.setThumbnailRatio(GRID_IMAGE_LENGTH);
            multiGraph.setAdapter(adapter);

            // Four images get 2 columns at 0.624 of the screen width. Any other count of two or
            // more gets 3 columns at 0.936.
            if (imageGroup.size() == 4) {
                multiGraph.setNumColumns(2);
                app.setViewSize(multiGraph,GRID_LENGTH*2,0f);
            } else {
                multiGraph.setNumColumns(3);
                app.setViewSize(multiGraph,GRID_LENGTH*3,0f);
            }
        }
    }

    public void bindData(List<ImgEntity> imgEntities) {
        // Keeps the caller's list object rather than a copy, and the adapter receives that same
        // list.
        imageGroup = imgEntities;
        setUI();
    }

    public void setEditorAction(CustomOnEditorAction customOnEditorAction) {
        mCustomOnEditorAction = customOnEditorAction;
    }


    public interface CustomOnEditorAction {
        void onEditorAction();
    }
}
