/*
 * Lets the user draw on an image passed by path in the launching intent, then keep it in the
 * gallery or send it back to the caller. Setup runs in a fixed order: views, sizing, listeners,
 * then data, which starts an image load. The load callback writes and re-reads the image through
 * temporary files and only then creates the GraffitiView. Keep and send both call
 * GraffitiView.save, which calls back onSaved; saveFlag tells the two apart, and isSave lets
 * repeated saves of an unchanged drawing reuse the last written file. Single taps on the canvas
 * fade the control panel in or out after a delay.
 */
package com.altavik.basecommon.widget.graffiti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.GraffitiActivityBinding;
import com.altavik.basecommon.common.model.ColorModel;
import com.altavik.basecommon.util.AppFileUtils;
import com.altavik.basecommon.util.BitmapUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.imageloader.ImageLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GraffitiActivity extends BaseActivity implements ImageLoadCallback, GraffitiView.GraffitiListener, View.OnTouchListener {

    public static final String KEY_PARAMS = "key_graffiti_params";
    private GraffitiView mGraffitiView;
    private GraffitiParams mGraffitiParams = new GraffitiParams();
    private ColorPickGradient mColorPickGradient = new ColorPickGradient();
    /**
     * The JPEG written by the most recent save; it is reused while isSave stays true.
     */
    private File saveFile;
    /**
     * Index into number for the brush size; nothing shown changes it, so the brush starts at 5.
     */
    private int selectSize = 0;
    private int[] number={5,10,15,20};
    /**
     * Set just before calling save: true means send the result back and finish, false means only
     * keep it in the gallery.
     */
    private boolean saveFlag=false;
    /**
     * Any value other than 0 only relabels the send button.
     */
    private int type=0;
    //true 为 无法加载
    private Boolean isFail =false;
    /**
     * True once the current drawing has been written to saveFile; a touch down on the canvas or an
     * undo clears it, so the next save writes a new file.
     */
    private boolean isSave;
    private GraffitiActivityBinding binding;
    private AlphaAnimation mViewShowAnimation;
    private AlphaAnimation mViewHideAnimation;
    private Runnable mHideDelayRunnable;
    private Runnable mShowDelayRunnable;
    private ColorAdapter adapter;
    /**
     * Index 2 is the default: it is pre-checked in the palette and also set as the first brush
     * color when the view is created, so both places must change together.
     */
    private final String[] colors = new String[]{"#ffffff","#2c2a2b","#ff1a12","#fff309","#14d720","#199eed","#8c0bef"};
    private List<ColorModel> data=new ArrayList<>();
    /**
     * Position of the last touch down, compared on touch up to tell a tap from a stroke.
     */
    private float startX = 0, startY = 0;
    private int mIndex;//记录activity是由第几个图片启动的

    @Override
    protected void initContent() {
        // initView must run first because it creates binding and adapter, which the other steps
        // and initData use.
        initView();
        initSize();
        initListener();
        initData();
    }

    private void initData() {
        // Each load callback path dismisses this dialog, whether it succeeds or fails.
        app.showProgressDialog(mContext,"");
        mGraffitiParams.mImagePath = getIntent().getStringExtra("imagePath");
        mIndex = getIntent().getIntExtra("index", 0);
        type=getIntent().getIntExtra("type",0);
        // The result comes back through onSuccess, onFailed or onError of this activity; until
        // then mGraffitiView is null.
        imageLoaderUtil.loadBitmap(this, mGraffitiParams.mImagePath, this);
        data.clear();
        for (int i=0;i<colors.length;i++){
            ColorModel model = new ColorModel();
            model.setColor(colors[i]);
            // The third swatch starts checked to match the initial brush color.
            if (i==2) {
                model.setChecked(true);
            }else{
                model.setChecked(false);
            }
            data.add(model);
        }
        adapter.notifyDataSetChanged();
        if(type!=0){
            binding.sendText.setText("完成");
        }
    }
    private void initListener() {
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.revokeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit actions are refused once loading has failed, since no GraffitiView was
                // created.
                if (isFail) {
                    ToastUtil.show("获取图片失败，不可编辑");
                    return;
                }
                // After an undo the drawing differs from saveFile, so the next save must write
                // again.
                isSave = false;
                mGraffitiView.undo();
            }
        });
        binding.keepLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFail) {
                    ToastUtil.show("获取图片失败，不可编辑");
                    return;
                }
                saveFlag=false;
                mGraffitiView.save(false);
            }
        });
        binding.sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFail) {
                    ToastUtil.show("获取图片失败，不可编辑");
                    return;
                }
                saveFlag=true;
                mGraffitiView.save(true);
            }
        });
        /**
         * 动画初始化
         */
        mViewShowAnimation = new AlphaAnimation(0, 1);
        mViewShowAnimation.setDuration(500);

        mViewHideAnimation = new AlphaAnimation(1, 0);
        mViewHideAnimation.setDuration(500);

        // Posted by onTouch after a delay and removed again on each tap, so rapid taps leave at
        // most one pending toggle.
        this.mHideDelayRunnable = new Runnable() {
            @Override
            public void run() {
                hideView(binding.graffitiControl);
            }
        };

        this.mShowDelayRunnable = new Runnable() {
            @Override
            public void run() {
                showView(binding.graffitiControl);
            }
        };

    }
    private void initSize() {
        app.setScaledTextSize(binding.cancelText, 17);
        app.setViewMargins(binding.cancelText, 0.0533f, 0.0533f, 0, 0);
        app.setViewSize(binding.colorLayout, 1.0f, 0.16f);
        app.setViewMargins(binding.colorList, 0.0373f, 0.0f, 0, 0);
        app.setViewSize(binding.revokeIcon, 0.1173f, 0.1173f);
        app.setViewPadding(binding.revokeIcon, 0.032f, 0.032F, 0.032F, 0.032F);
        app.setViewMargins(binding.revokeIcon, 0.032F, 0.0F, 0.032F, 0.0F);

        app.setViewSize(binding.doneLayout, 1.0f, 0.16f);
        app.setViewPadding(binding.doneLayout, 0.064F, 0.0F, 0.0427F, 0.0F);
        app.setViewSize(binding.keepIcon, 0.0533F, 0.0533F);
        app.setScaledTextSize(binding.keepText, 15);
        app.setViewMargins(binding.keepText, 0.0213F, 0.0F, 0.0f, 0.0f);
        app.setViewSize(binding.sendText, 0.197f, 0.096f);
        app.setScaledTextSize(binding.sendText, 15);
        // Builds pressed and normal rounded backgrounds from theme colors and combines them into a
        // selector for the send button.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main_press, mContext));
        builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable pressDraw = builder.build();
        builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main, mContext));
        builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable normalDraw = builder.build();
        DrawableFactory.selector(pressDraw,normalDraw).into(binding.sendText);
    }

    private void initView() {
        setContentLayout(R.layout.basecommon_activity_graffiti);
        binding=GraffitiActivityBinding.bind(getContentView());
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        binding.colorList.setLayoutManager(manager);
        adapter = new ColorAdapter();
        binding.colorList.setAdapter(adapter);
    }

    /**
     * Palette of color swatches over data; the checked swatch is drawn larger, and a click both
     * sets the brush color and moves the check.
     */
    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.basecommon_item_rv_graffiti, parent, false);
            ColorViewHolder holder = new ColorViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ColorViewHolder vh = (ColorViewHolder) holder;
            if(data.get(position).isChecked()){
                // Checked size plus side margins, 0.0747 + 2 * 0.0186, equals the unchecked 0.0587
                // + 2 * 0.0266, both 0.1119, so neighbors do not shift when the selection changes.
                app.setViewSize(vh.v_color,0.0747f,0.0747f);
                app.setViewMargins(vh.v_color,0.0186f,0.0f,0.0186f,0);
            }else{
                app.setViewSize(vh.v_color,0.0587f,0.0587f);
                app.setViewMargins(vh.v_color,0.0266f,0.008f,0.0266f,0);
            }
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(Color.parseColor(data.get(position).getColor()));
            builder.setStroke(1, ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            builder.setCornerRadius(2.0f);
            vh.v_color.setBackground(builder.build());
            vh.v_color.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swatches can be tapped before the image has loaded, when there is no view to
                    // receive the color.
                    if (mGraffitiView == null) {
                        return;
                    }
                    mGraffitiView.setColor(Color.parseColor(data.get(position).getColor()));
                    for (int i=0;i<data.size();i++){
                        if (i==position) {
                            data.get(i).setChecked(true);
                        }else{
                            data.get(i).setChecked(false);
                        }
                    }
                    // A full refresh is needed because both the old and the new swatch change
                    // size.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        class ColorViewHolder extends RecyclerView.ViewHolder {

            private View v_color;

            public ColorViewHolder(View view) {
                super(view);
                v_color = view.findViewById(R.id.v_color);
                // Starts every holder at the unchecked size; onBindViewHolder resizes it when its
                // item is checked.
                app.setViewSize(v_color, 0.0587f, 0.0587f);
                app.setViewMargins(v_color, 0.0266f, 0.0f, 0.0266f, 0);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate, ahead of any
        // content view being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        // Replaces the default params with the ones stored by onSaveState under KEY_PARAMS.
        mGraffitiParams = savedInstanceState.getParcelable(KEY_PARAMS);
    }

    @Override
    protected void onSaveState(Bundle outState) {
        outState.putParcelable(KEY_PARAMS, mGraffitiParams);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onFailed(String error) {
        isFail = true;
        app.dismissProgressDialog();
        ToastUtil.show("图片错误:" + error);
    }

    @Override
    public void onError(int code, String message) {
        isFail = true;
        app.dismissProgressDialog();
        ToastUtil.show("图片错误:" + message);
    }

    @Override
    public void onSuccess(String imagePath, Bitmap bitmap) {
        // The loaded bitmap is written to a temporary file so it can be passed through
        // compressImage by path.
        File oldFile = AppFileUtils.createImageFile(false, this);
        String oldPath = oldFile.getAbsolutePath();
        try {
            BitmapUtil.saveBitmap(bitmap, oldPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isFail = true;
            app.dismissProgressDialog();
            ToastUtil.show("获取图片失败");
            return;
        }
        File newFile = AppFileUtils.createImageFile(false, this);
        String newPath = newFile.getAbsolutePath();
        String urlPath = oldPath.replaceAll("file://", "");
        try {
            BitmapUtil.compressImage(urlPath, newPath, 480.0f, false);
        } catch (Exception e) {
            isFail = true;
            app.dismissProgressDialog();
            ToastUtil.show("获取图片失败");
            return;
        }
        try {
            Bitmap newBitmap = BitmapUtil.decodeFile(newPath);
            // A null decode is treated the same as an exception: the image is marked failed and
            // the canvas is never created.
            if(newBitmap==null){
                isFail =true;
                app.dismissProgressDialog();
                ToastUtil.show("获取图片失败");
                return;
            }
            // Both temporary files can go once the decoded bitmap is in memory.
            if (oldFile.exists()) {
                oldFile.delete();
            }
            if (newFile.exists()) {
                newFile.delete();
            }
            mGraffitiView = new GraffitiView(this, newBitmap, mGraffitiParams.mEraserPath, mGraffitiParams.mEraserImageIsResizeable, this);
            mGraffitiView.setIsDrawableOutside(mGraffitiParams.mIsDrawableOutside);
            mGraffitiView.setOnTouchListener(this);
            // Brush size and color are set here rather than at field setup because the view only
            // exists after loading.
            mGraffitiView.setPaintSize(number[selectSize]);
            mGraffitiView.setColor(Color.parseColor(colors[2]));
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the canvas fills the container in both
            // directions.
            binding.graffitiContainer.addView(mGraffitiView, -1, -1);
            app.dismissProgressDialog();
        } catch (Exception e) {
            isFail = true;
            ToastUtil.show("获取图片失败");
            app.dismissProgressDialog();
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onSaved(Bitmap bitmap, Bitmap srcBitmap) {

        // Records, before isSave changes, whether this call writes a new file; only a new file is
        // inserted into MediaStore below.
        boolean written = !isSave;
        if(!isSave) {
            File path = new File(AppFileUtils.getImageDirPath(this));
            // Files are named by the current time in milliseconds.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(path, fileName);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream outStream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                saveFile = file;
                isSave = true;
            } catch (Exception e) {
                ToastUtil.show("保存失败");
                e.printStackTrace();
                // On failure isSave stays false, so the next keep or send tries to write again.
                return;
            }
        }
        if(saveFlag) {
            // executeOperation reads the bitmap size before it is recycled; its finish() call does
            // not stop this method, so the recycle and gallery steps still run.
            executeOperation(bitmap, saveFile.getAbsolutePath());
            if (srcBitmap != null) {
                srcBitmap.recycle();
            }
            bitmap.recycle();
        }else{
            ToastUtil.show("保存到相册");
        }
        // Runs for both keep and send when a new file was written, after the bitmap may already
        // be recycled. It reads the image from saveFile, not from the bitmap.
        if (written) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        saveFile.getAbsolutePath(), saveFile.getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(saveFile));
        sendBroadcast(intent);
    }

    /**
     * 执行操作
     */
    private void executeOperation(Bitmap bitmap, String path) {
        // The caller receives the saved path, the index it passed in, and the bitmap size when the
        // bitmap has not been recycled.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", path);
        bundle.putInt("index", mIndex);
        if (bitmap != null && !bitmap.isRecycled()) {
            bundle.putInt("width", bitmap.getWidth());
            bundle.putInt("height", bitmap.getHeight());
        }
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any new touch may start a stroke, so the drawing is treated as unsaved.
                isSave = false;
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel at exactly the down position counts as a tap and toggles the
                // control panel.
                if (ev.getX() - startX == 0.0F && ev.getY() - startY == 0.0F) {
                    // Clearing both pending runnables first means only the toggle for the latest
                    // tap runs.
                    binding.graffitiControl.removeCallbacks(this.mHideDelayRunnable);
                    binding.graffitiControl.removeCallbacks(this.mShowDelayRunnable);
                    // 8 is View.GONE.
                    if (binding.graffitiControl.getVisibility() == 8) {
                        binding.graffitiControl.postDelayed(this.mShowDelayRunnable,
                                mGraffitiParams.mChangePanelVisibilityDelay);
                    } else {
                        binding.graffitiControl.postDelayed(this.mHideDelayRunnable,
                                mGraffitiParams.mChangePanelVisibilityDelay);
                    }
                }
                break;
        }
        // Returning false leaves the event to the GraffitiView itself, so drawing still works.
        return false;
    }

    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.clearAnimation();
            view.startAnimation(this.mViewHideAnimation);
            // GONE is set right after the fade starts; hideView and showView both pass -1 to
            // setAmplifierScale.
            view.setVisibility(View.GONE);
            mGraffitiView.setAmplifierScale(-1);
        }
    }

    private void showView(View view) {
        // 0 is View.VISIBLE, so an already visible panel is left alone.
        if (view.getVisibility() == 0) {
            return;
        }
        view.clearAnimation();
        view.startAnimation(this.mViewShowAnimation);
        view.setVisibility(View.VISIBLE);
        mGraffitiView.setAmplifierScale(-1);
    }

}
