/*
 * Shows a list of picture URLs as full-size swipeable pages inside a container and reports taps by
 * page index. show reuses the container's pager when the pager is the only child. Otherwise it
 * clears the container and adds a new pager, and in both cases it installs a fresh Pages adapter.
 * Pages copies the list and builds one center-cropped ImageView per page when the pager asks. It
 * loads each URL through ImageLoaderUtil with one placeholder for loading, error and blank URLs,
 * and removes the view when the pager drops the page.
 */
package com.dalvatro.xitaotao.module.home.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a banner container (the ConvenientBanner of a layout) with a pager of pictures, one page each; a tap on
 * a page tells the listener which one.
 */
public final class PictureBanner {

    /**
     * position is the zero-based index into the list given to show, e.g. 2 for the third picture.
     */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private PictureBanner() {
    }

    /**
     * Shows the pictures in the container (replacing what it showed) and returns the pager.
     */
    public static ViewPager show(ViewGroup container, List<String> pictures, OnPageClickListener listener) {
        ViewPager pager;
        // A second call on the same container keeps the existing pager and only swaps its adapter,
        // so a pager returned earlier stays attached.
        if (container.getChildCount() == 1 && container.getChildAt(0) instanceof ViewPager) {
            pager = (ViewPager) container.getChildAt(0);
        } else {
            // Any other content, such as two children or a single non-pager view, is dropped
            // first.
            container.removeAllViews();
            pager = new ViewPager(container.getContext());
            container.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        pager.setAdapter(new Pages(pictures, listener));
        return pager;
    }

    private static class Pages extends PagerAdapter {
        private final List<String> pictures;
        private final OnPageClickListener listener;
        private final ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();

        Pages(List<String> pictures, OnPageClickListener listener) {
            // The copy fixes the page count at call time; a null list gives zero pages instead of
            // failing in getCount.
            this.pictures = pictures == null ? new ArrayList<String>() : new ArrayList<>(pictures);
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing identity
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = pictures.get(position);
            // Null or empty URLs show the placeholder directly and start no load.
            if (TextUtils.isEmpty(url)) {
                image.setImageResource(R.mipmap.bc_ic_placeholder_large);
            } else {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(url);
                builder.setImageView(image);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_large);
                builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                imageLoaderUtil.loadImage(container.getContext(), builder.build());
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Taps are ignored when no listener was given.
                        listener.onPageClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
