/*
 * Shows a list of image URLs or paths as full-screen swipeable pages with a "current/total"
 * counter, where tapping an image closes the screen. The launching Intent supplies the list, the
 * start page and the flags that choose a large-image viewer and enable deleting and editing local
 * images. Each page is loaded by Glide into either a subsampling viewer or a PhotoView. Every
 * Glide target is kept so that back navigation can clear it and drop the ImageCache entries. In
 * local mode the possibly changed list goes back to the caller under "list". Saving the current
 * page to the album, after a permission result, either downloads GIFs as files or decodes other
 * images to a bitmap for BitmapSaver.
 */
package com.altavik.basecommon.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.ZoomViewPagerBinding;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.image.loader.callback.ImageLoadCallbackAdapter;
import com.altavik.basecommon.image.loader.cache.ImageCache;
import com.altavik.basecommon.util.AppFileUtils;
import com.altavik.basecommon.util.GifUtil;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.imageloader.ImageLoadCallback;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.widget.CircleSeekBar;
import com.altavik.basecommon.widget.graffiti.GraffitiActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Reads the extras "index", "imageUrls", "bigImage", "isLocal", "isEdit" and "imageName".
 * imageUrls and imageNames are parallel lists indexed by page position.
 */
public class ZoomViewPagerActivity extends BaseActivity {
    private ZoomViewPagerBinding binding;
    private ImagePagerAdapter adapter;
    /**
     * Selected page position, used by the counter, delete, edit, save and the GIF check;
     * onPageSelected moves it only while there is more than one image.
     */
    private int currentIndex;
    /**
     * Maps a pager position to the URL recorded when that page was instantiated; the album save
     * reads the entry for currentIndex.
     */
    private Map<Integer, String> pageUrls;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<CircleSeekBar> progressBars = new ArrayList<>();
    /**
     * Every Glide target created in instantiateItem is appended here so onBackPressed can clear
     * it.
     */
    private ArrayList<com.bumptech.glide.request.target.BaseTarget<?>> glideTargets = new ArrayList<>();
    /**
     * Optional file names parallel to imageUrls; each reader checks for null, because a missing
     * extra replaces this list with null.
     */
    private ArrayList<String> imageNames = new ArrayList<>();
    /**
     * While true, taps on an image do not close the screen.
     */
    private boolean interactionLocked;
    //大图
    private boolean bigImage = false;
    private boolean isLocal = false;
    private boolean isEdit = false;
    /**
     * Set once an edited path comes back, so that onBackPressed also returns "index".
     */
    private boolean imageEdited = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            currentIndex = getIntent().getIntExtra("index", 0);
            ArrayList<String> list = getIntent().getStringArrayListExtra("imageUrls");
            // The list is copied only when present and non-empty, so imageUrls is never null after
            // this and may be empty.
            if (null != list && list.size() > 0) {
                imageUrls.addAll(list);
            }

            bigImage = getIntent().getBooleanExtra("bigImage", false);
            isLocal = getIntent().getBooleanExtra("isLocal", false);
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            imageNames = getIntent().getStringArrayListExtra("imageName");
        }
        // Runs after the extras are read, because the adapter, the counter and the button
        // visibility all depend on them.
        initContent();
    }

    @Override
    protected void initContent() {
        setContentLayout(R.layout.basecommon_activity_zoom_view_pager);
        binding = ZoomViewPagerBinding.bind(getContentView());
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The listener is attached before the start page is selected, so a page change it reports
        // already updates the counter and the edit button.
        binding.viewPager.setOnPageChangeListener(new PageChangeListener());
        adapter = new ImagePagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(currentIndex);
        // The counter is 1-based: index 2 of 5 images shows "3/5".
        binding.zoomText.setText((currentIndex + 1) + "/" + imageUrls.size());

        pageUrls = new HashMap<>();
        //根据屏幕宽高适配
        app.setViewSize(binding.topLayout, 1, 0.1173f);
        app.setScaledTextSize(binding.zoomText, 16);
        app.setViewMargins(binding.zoomText, 0.04f, 0f, 0f, 0f);
        app.setViewMargins(binding.deleteImage, 0.04f, 0.04f, 0.04f, 0.04f);
        app.setViewMargins(binding.editImage, 0.04f, 0.04f, 0, 0.04f);

        // Delete is offered only for local images; edit also needs isEdit and is hidden when the
        // current page is a GIF.
        if (isLocal) {
            binding.deleteImage.setVisibility(View.VISIBLE);
            if (isEdit) {
                if (isCurrentGif()) {
                    binding.editImage.setVisibility(View.GONE);
                } else {
                    binding.editImage.setVisibility(View.VISIBLE);
                }
            }
        }
        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with 3 images: deleting index 2 (the last) leaves index 1 and "2/2".
                // Deleting index 0 keeps index 0, the next image slides in, and the counter shows
                // "1/2".
                if (imageUrls.size() > 1) {
                    if (currentIndex == imageUrls.size() - 1) {
                        //最后一张
                        imageUrls.remove(currentIndex);
                        if (null != imageNames) {
                            imageNames.remove(currentIndex);
                        }
                        adapter.notifyDataSetChanged();
                        // Setting the adapter again makes the ViewPager rebuild its pages; a
                        // PagerAdapter that does not override getItemPosition leaves existing
                        // pages in place after notifyDataSetChanged alone.
                        binding.viewPager.setAdapter(adapter);
                        currentIndex--;
                        binding.viewPager.setCurrentItem(currentIndex);
                        binding.zoomText.setText((currentIndex + 1) + "/" + imageUrls.size());
                    } else {
                        imageUrls.remove(currentIndex);
                        if (null != imageNames) {
                            imageNames.remove(currentIndex);
                        }
                        adapter.notifyDataSetChanged();
                        binding.viewPager.setAdapter(adapter);
                        binding.viewPager.setCurrentItem(currentIndex);
                        binding.zoomText.setText((currentIndex + 1) + "/" + imageUrls.size());
                    }
                } else if (imageUrls.size() == 1) {
                    imageUrls.clear();
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("list", imageUrls);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GraffitiActivity on the current path with type 1 under request code 1; the
                // edited path comes back in onActivityResult.
                Intent intent = new Intent(mContext, GraffitiActivity.class);
                intent.putExtra("imagePath", imageUrls.get(currentIndex));
                intent.putExtra("index", currentIndex);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled, and its data is read without a
        // null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                String path = bundle.getString("imagePath");
                int index = bundle.getInt("index");
                // The returned index says which entry the edited file replaces, and the screen
                // then closes at once so the caller receives the updated list.
                imageUrls.set(index, path);
                imageEdited = true;
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only local mode returns a result. "index" is added only after an edit and holds
        // currentIndex.
        if (isLocal) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("list", imageUrls);
            if (imageEdited) {
                intent.putExtra("index", currentIndex);
            }
            setResult(RESULT_OK, intent);
        }
        // Each target is cleared to cancel pending loads, then each URL's ImageCache entry is
        // deleted. Any exception is printed and skips super.onBackPressed, so the screen stays
        // open.
        try {
            //销毁glide载入的target
            for (com.bumptech.glide.request.target.BaseTarget<?> glideTarget : glideTargets) {
                Glide.with(getApplicationContext()).clear(glideTarget);
            }
            //清理缓存
            for (String url : imageUrls) {
                ImageCache.deleteCache(url);
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        //还原
        currentIndex = (int) savedInstanceState.get("index");
        imageUrls = savedInstanceState.getStringArrayList("imageUrls");
    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {
        //保存
        savedInstanceState.putInt("index", currentIndex);
        savedInstanceState.putStringArrayList("imageUrls", imageUrls);
    }

    @Override
    public void requestPermissionsResult(int requestCode) {
        //保存图片到相册
        if (requestCode == 4 && !TextUtils.isEmpty(pageUrls.get(currentIndex))) {
            app.showProgressDialog(ZoomViewPagerActivity.this, "");
            // GIFs are downloaded as raw files, so the animation is kept. The file goes to
            // DCIM/Camera and is named by the current time in milliseconds plus ".gif".
            if (isCurrentGif()) {
                String dcimPath = AppFileUtils.getPublicDirectory("DCIM");
                File appDir = new File(dcimPath, "Camera");
                if (!appDir.exists()) {
                    // mkdir creates only the last directory level, so the DCIM directory must
                    // already exist.
                    appDir.mkdir();
                }
                String fileName = System.currentTimeMillis() + ".gif";
                saveGifToAlbum(pageUrls.get(currentIndex), appDir.getPath(), fileName);
            } else {
                // Other images are decoded to a Bitmap first; the success toast appears only when
                // BitmapSaver returns a path.
                imageLoaderUtil.loadBitmap(ZoomViewPagerActivity.this, pageUrls.get(currentIndex), new ImageLoadCallback() {
                    @Override
                    public void onFailed(String error) {
                        app.dismissProgressDialog();
                        ToastUtil.show(getResources().getString(R.string.download_image_fail));
                    }

                    @Override
                    public void onSuccess(String result, Bitmap bitmap) {
                        app.dismissProgressDialog();
                        String filePath = BitmapSaver.saveToAlbum(bitmap, ZoomViewPagerActivity.this);
                        if (filePath != null) {
                            ToastUtil.show("\u56fe\u7247\u5df2\u4fdd\u5b58\u81f3\u76f8\u518c");
                        }
                    }
                });
            }
        }
    }

    private boolean isCurrentGif() {
        // Only an exact ".gif" or ".GIF" ending counts, so "a.Gif" is false. A null name list or
        // an empty name is also false.
        if (null != imageNames && !TextUtils.isEmpty(imageNames.get(currentIndex)) && (imageNames.get(currentIndex).endsWith(".gif") || imageNames.get(currentIndex).endsWith(".GIF"))) {
            return true;
        } else {
            return false;
        }
    }

    private void saveGifToAlbum(String url, final String filePath, final String fileName) {
        // The download is prepared and both listeners are attached before startDownload.
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        networkRequest.prepareDownload(url, filePath, fileName);
        networkRequest.setLogTag(TAG);
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                app.dismissProgressDialog();
                ToastUtil.show("\u56fe\u7247\u5df2\u4fdd\u5b58\u81f3\u76f8\u518c");
                File saveFile = new File(filePath, fileName);
                // The saved file's Uri is broadcast to the media scanner so that gallery apps list
                // it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(saveFile);
                intent.setData(uri);
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onRequestFail(String error, int resultCode) {
                app.dismissProgressDialog();
                ToastUtil.show(getResources().getString(R.string.download_image_fail));
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                ToastUtil.show(getResources().getString(R.string.download_image_fail));
            }
        });
        networkRequest.startDownload();
    }

    /**
     * The page count follows imageUrls directly, so a change to that list requires
     * notifyDataSetChanged and, as the delete handler does, setting the adapter again.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is its root view, as returned by instantiateItem, so removing it is
            // enough to drop the page.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup view, final int position) {
            // The layout is inflated unattached and is added to the container explicitly after
            // loading starts.
            View imageLayout = inflater.inflate(R.layout.basecommon_item_zoompager_image, view, false);
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) imageLayout.findViewById(R.id.image);
            final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.photo);
            final CircleSeekBar progressBar = (CircleSeekBar) imageLayout.findViewById(R.id.cs_download);
            app.setDesignSize(progressBar, 100, 100);
            progressBars.add(progressBar);

            // Each viewer closes the screen on tap. The subsampling view uses a click listener and
            // PhotoView uses a photo-tap listener.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!interactionLocked) {
                        onBackPressed();
                    }
                }
            });
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (!interactionLocked) {
                        onBackPressed();
                    }
                }
            });
            final String imageUrl = imageUrls.get(position);
            // The URL is registered with ImageCache before loading. The ready and failed callbacks
            // below delete that entry again.
            ImageCache.cacheImage(imageUrl, new ImageLoadCallbackAdapter() {
            });
            // Large non-GIF images go to the subsampling viewer. GIFs, or every image when
            // bigImage is false, go to PhotoView through a Drawable request.
            if (bigImage && (null == imageNames || !GifUtil.isGif(imageNames.get(position)))) {

                imageView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                // This request is bound to the activity's lifecycle, while the PhotoView branch
                // uses the application context.
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(ZoomViewPagerActivity.this).asBitmap();
                bitmapRequestBuilder.load(imageUrl);
                // dontTransform keeps the decoded image untransformed, and
                // DiskCacheStrategy.RESOURCE caches the decoded result on disk.
                bitmapRequestBuilder.apply(new RequestOptions().dontTransform().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE));
                com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        Log.d("Ok", "onLoadStarted : ");
                        progressBar.showBar();
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Log.d("Ok", "onResourceReady : ");
                        ImageCache.deleteCache(imageUrl);
                        progressBar.hideBar();
                        if (null != bitmap) {
                            try {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                                // Integer division: a 1080x3240 bitmap on a 1920-pixel-high
                                // display passes (3240 >= 1920, 3240/1080 = 3) and opens at scale
                                // 1 at the top-left corner. A 1080x2000 bitmap gives 2000/1080 = 1
                                // and takes the else branch.
                                if (height >= wm.getDefaultDisplay().getHeight() && height / width >= 3) {
                                    imageView.setMinimumScaleType(2);
                                    imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap),
                                            new com.davemorrissey.labs.subscaleview.ImageViewState(1, new PointF(0, 0), 0));
                                } else {
                                    imageView.setMinimumScaleType(3);
                                    imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
                                    imageView.setDoubleTapZoomStyle(3);
                                }
                            } catch (Exception ex) {
                                LogUtils.e(TAG, ex.toString());
                            }
                        }

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.d("Ok", "onLoadFailed : ");
                        ImageCache.deleteCache(imageUrl);
                        progressBar.hideBar();
                        // On failure the large placeholder resource replaces the image.
                        imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.resource(R.mipmap.bc_ic_placeholder_large));
                    }
                };
                bitmapRequestBuilder.into(target);
                // The target is kept so onBackPressed can clear it, even after this page is
                // destroyed.
                glideTargets.add((com.bumptech.glide.request.target.BaseTarget<?>) target);

            } else {
                imageView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(getApplicationContext()).load(imageUrl);
                drawableRequestBuilder.apply(new RequestOptions().dontTransform().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE));
                // DrawableImageViewTarget puts the loaded drawable into photoView through
                // super.onResourceReady, which also lets Drawable-based animated images play
                // there.
                com.bumptech.glide.request.target.DrawableImageViewTarget target = new com.bumptech.glide.request.target.DrawableImageViewTarget(photoView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        Log.d("Ok", "onLoadStarted : ");
                        progressBar.showBar();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        Log.d("Ok", "onResourceReady : ");
                        ImageCache.deleteCache(imageUrl);
                        progressBar.hideBar();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Log.d("Ok", "onLoadFailed : ");
                        ImageCache.deleteCache(imageUrl);
                        progressBar.hideBar();
                        photoView.setImageResource(R.mipmap.bc_ic_placeholder_large);
                        super.onLoadFailed(errorDrawable);
                    }
                };
                drawableRequestBuilder.into(target);
                glideTargets.add((com.bumptech.glide.request.target.BaseTarget<?>) target);
            }
            //保存图片URL
            pageUrls.put(position, imageUrls.get(position));
            // Index 0 puts the new page at the front of the container's child list.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their root view, matching the object returned from
            // instantiateItem.
            return view == object;
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int index, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            // With a single image the position can only be 0, so skipping the update changes
            // nothing.
            if (imageUrls.size() > 1) {
                currentIndex = index;
                binding.zoomText.setText((currentIndex + 1) + "/" + imageUrls.size());
            }
            // The edit button is shown or hidden again for each page, because GIF pages cannot be
            // edited.
            if (isLocal) {
                if (isEdit) {
                    if (imageUrls.size() > 0) {
                        if (isCurrentGif()) {
                            binding.editImage.setVisibility(View.GONE);
                        } else {
                            binding.editImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
