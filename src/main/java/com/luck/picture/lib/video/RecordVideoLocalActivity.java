/*
 * Full-screen camera screen that takes a photo on a tap of the record button and, unless the
 * onlyCamera extra is set, records a video of up to ten seconds while the button is held. The
 * legacy Camera is opened when the SurfaceView's surface is created and released when it is
 * destroyed. setCamera and setStartPreview configure the camera and are rerun after a camera
 * switch and after each photo. A circular progress animation times the recording, and its end,
 * whether after the full ten seconds or when the finger lifts, stops the MediaRecorder and shows
 * the clip. Front-camera photos are mirrored in memory and front-camera videos by a VideoEditor
 * hflip pass. A hidden photo or video fragment then previews the result, and selectPhotoAndClose
 * or selectVideoAndClose return its path to the caller.
 */
package com.luck.picture.lib.video;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.luck.picture.lib.R;
import com.luck.picture.lib.video.fragment.PhotoFragment;
import com.luck.picture.lib.video.fragment.VideoFragment;
import com.luck.picture.lib.video.widget.CameraHelper;
import com.luck.picture.lib.video.widget.CircleProgressView;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.util.AppFileUtils;
import com.altavik.basecommon.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import videoeditor.OnEditorListener;
import videoeditor.VideoEditor;

public class RecordVideoLocalActivity extends BaseFragmentActivity implements SurfaceHolder.Callback {

    public static String TAG = "RecordVideoLocalActivity";
    private ImageButton mRecord;
    private ImageButton back;
    private ImageButton switcher;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private MediaRecorder mRecorder;
    /**
     * Tracks which lens is open; it starts true to match the no-argument Camera.open() in
     * surfaceCreated. switchCamera flips it only after the new camera is open, and the photo and
     * record code read it to choose rotation and mirroring.
     */
    private boolean isBackCameraOn = true;
    private TextView hint;
    private ImageView focus;
    /**
     * Length in milliseconds of the last recording, measured from the progress animation's start
     * to its end; selectVideoAndClose returns it as the "length" extra.
     */
    private long timer = 0;

    private PhotoFragment mPhotoFragment;
    private VideoFragment mVideoFragment;
    private FragmentManager fm;

    private String mPhotoPath;
    private String mVideoPath;
    /**
     * Output of the front-camera hflip pass; on success it replaces mVideoPath and the unflipped
     * file is deleted.
     */
    private String mMirrorVideoPath;
    private MyOrientationDetector cameraOrientation;
    /**
     * Set by a two-finger move so that the ACTION_UP ending a pinch does not also trigger
     * tap-to-focus; cleared on every ACTION_UP.
     */
    private boolean isZoomed;
    private ValueAnimator mAnimator;
    /**
     * Set on a long press so that the click arriving on the same release is ignored.
     */
    private boolean isLongPress;
    /**
     * True once the record button has been lifted; an autofocus callback that arrives after the
     * lift then does not start recording.
     */
    private boolean isRecordReleased;
    /**
     * Wall-clock start of the progress animation, used to compute timer.
     */
    long startime;
    private RelativeLayout record_parent;
    private RelativeLayout record_container;
    private CircleProgressView mCircleProgressView;

    /**
     * Orientation bucket from the latest photo or recording; being static, it is shared by every
     * instance of this activity.
     */
    public static PhotoRotation mPhotoRotation;//拍照时的方向
    protected BaseApplication app;  // 顶级application


    /**
     * Created during field initialisation on the main thread, so messages run there. Message 1
     * hides the hint three seconds after initContent. Message 2 shows the video fragment once a
     * mirrored clip is ready, so the fragment work runs on this thread whatever thread calls the
     * editor callback.
     */
    private Handler doActionHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hint.setVisibility(View.GONE);
                    break;
                case 2://显示传递过来的视频
                    FragmentTransaction ft1 = fm.beginTransaction();
                    ft1.show(mVideoFragment);
                    ft1.commitAllowingStateLoss();
                    mVideoFragment.show(mVideoPath);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("onResume");
    }

    /**
     * Limits x to the range [min, max]; calculateTapArea uses it to keep area edges inside the
     * camera's -1000..1000 coordinate range.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * tap focus
     */
    private Rect calculateTapArea(float x, float y, float coefficient) {
        // Maps a point given in preview-size pixels to a square in camera area space, where
        // -1000..1000 spans the whole preview on each axis. With a 1280x720 preview, x=640, y=360
        // and coefficient 1 give center (0,0) and size 300, so the rect is (-150,-150,150,150);
        // coefficient 1.5 widens it to 450. Right and bottom come from the already-clamped left
        // and top, so at x=0 the rect runs from -1000 to -700, and at x=1280 it runs from 850 to
        // 1000.
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        int centerX = (int) (x / getResolution().width * 2000 - 1000);
        int centerY = (int) (y / getResolution().height * 2000 - 1000);
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int right = clamp(left + areaSize, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=(BaseApplication) getApplication();
        fm = getSupportFragmentManager();
        // Must be read before initContent, which uses it for the hint text and to decide whether
        // recording is wired up.
        onlyCamera = getIntent().getBooleanExtra("onlyCamera", false);
        initContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 910 with an "imagePath" extra is handled; that image becomes the
        // result path and the activity finishes at once.
        if (resultCode == Activity.RESULT_OK && requestCode == 910 && data != null) {
            mPhotoPath = data.getExtras().getString("imagePath");
            selectPhotoAndClose();
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initContent() {
        // The detector is enabled before any capture so getOrientation has a reading. Until the
        // first event its value is 0; that value and the library's unknown value -1, reported
        // while the device lies flat, both fall into the upright bucket.
        cameraOrientation = new MyOrientationDetector(this);
        cameraOrientation.enable();
        setContentView(R.layout.picture_activity_record_video);
        mProgressDialog = new ProgressDialog(this);
        // Both preview fragments are added hidden into the same frame; a photo or a finished
        // recording shows one, and closePhoto or closeVideo hides it again. The "edit" extra, true
        // by default, is passed to the photo fragment.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame, mPhotoFragment = PhotoFragment.newInstance("photo", getIntent().getBooleanExtra("edit", true)));
        ft.hide(mPhotoFragment);
        ft.add(R.id.frame, mVideoFragment = VideoFragment.newInstance("video"));
        ft.hide(mVideoFragment);
        ft.commitAllowingStateLoss();

        focus = (ImageView) findViewById(R.id.focus);
        mCircleProgressView = (CircleProgressView) findViewById(R.id.circleProgressbar);
        // A maximum of 360 matches the 0..360 range of the recording animator, so the full
        // animation fills the view.
        mCircleProgressView.setMaxProgress(360);

        record_parent = (RelativeLayout) findViewById(R.id.record_parent);
        record_container = (RelativeLayout) findViewById(R.id.record_container);
        mRecord = (ImageButton) findViewById(R.id.record);
        back = (ImageButton) findViewById(R.id.back);
        switcher = (ImageButton) findViewById(R.id.switcher);
        hint = (TextView) findViewById(R.id.hint);
        if(onlyCamera)hint.setText("轻触拍照");
        app.setViewSize(record_parent, 1.0f, 0.25f);
        app.setViewMargins(record_parent, 0, 0, 0, 0.1f);
        app.setViewSize(record_container, 0.2f, 0.2f);
        app.setViewSize(mRecord, 0.15f, 0.15f);
        app.setScaledTextSize(hint, 13);
        app.setViewMargins(back, 0.1f, 0,0,0 );
        app.setViewMargins(switcher, 0, 0, 0.1f, 0);
        mSurfaceView = (SurfaceView) findViewById(R.id.surface);
        mSurfaceHolder = mSurfaceView.getHolder();
        // The camera is opened in surfaceCreated, not here, so mCamera stays null until the
        // surface exists.
        mSurfaceHolder.addCallback(this);

        mRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A long press is followed by this click on release; that click only clears the
                // flag, so no photo is taken after recording.
                if (isLongPress) {
                    isLongPress = false;
                    return;
                }
                // show the focus indicator
                AnimationBuilder viewAnimator = ViewAnimator.animate(focus);
                // For a button tap the indicator is centred on the screen, whereas onTouchEvent
                // places it at the touch point; the custom 0..1 update only forces a relayout on
                // each frame.
                viewAnimator.scale(1.2f,0.8f);
                viewAnimator.duration(400L);
                viewAnimator.onStart(new AnimationListener.Start(){
                    @Override
                    public void onStart() {
                        focus.setVisibility(View.VISIBLE);
                        focus.setX((app.getScreenWidth()-focus.getWidth())/2);
                        focus.setY((app.getScreenHeight() - focus.getHeight())/2);
                        focus.requestLayout();
                        focus.postInvalidate();
                    }
                });
                viewAnimator.onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        focus.setVisibility(View.INVISIBLE);
                    }
                });
                viewAnimator.custom(new AnimationListener.Update<ImageView>() {
                    @Override
                    public void update(ImageView target, float value) {
                        focus.requestLayout();
                        focus.postInvalidate();
                    }
                }, new float[]{0f, 1f});
                viewAnimator.start();
                // get image rotation params
                int cameraRotation = cameraOrientation.getOrientation();
                // Device orientation is split into four 90-degree ranges, and each range sets both
                // mPhotoRotation and the JPEG rotation parameter. A reading of 100 falls in
                // 45..135 and gives shun_90 with rotation 180 on either lens. A reading of 0 gives
                // zheng with 90 on the back lens and 270 on the front. startMediaRecorder uses the
                // same table for setOrientationHint.
                Camera.Parameters mParameters = mCamera.getParameters();
                if (cameraRotation >= 315 || cameraRotation < 45) {
                    mPhotoRotation = PhotoRotation.zheng;//button is down ,image rotation is up
                    if (isBackCameraOn) {
                        mParameters.setRotation(90);
                        mParameters.set("rotation", 90);
                    } else {
                        mParameters.setRotation(270);
                        mParameters.set("rotation", 270);
                    }
                } else if (cameraRotation >= 45 && cameraRotation < 135) {
                    mPhotoRotation = PhotoRotation.shun_90;//button is left ,image rotation is right
                    if (isBackCameraOn) {
                        mParameters.setRotation(180);
                        mParameters.set("rotation", 180);
                    } else {
                        mParameters.setRotation(180);
                        mParameters.set("rotation", 180);
                    }
                } else if (cameraRotation >= 135 && cameraRotation < 225) {
                    mPhotoRotation = PhotoRotation.dao;//button is up ,image rotation is down
                    if (isBackCameraOn) {
                        mParameters.setRotation(270);
                        mParameters.set("rotation", 270);
                    } else {
                        mParameters.setRotation(90);
                        mParameters.set("rotation", 90);
                    }
                } else if (cameraRotation >= 225 && cameraRotation < 315) {
                    mPhotoRotation = PhotoRotation.ni_90;//button is right ,image rotation is left
                    if (isBackCameraOn) {
                        mParameters.setRotation(0);
                        mParameters.set("rotation", 0);
                    } else {
                        mParameters.setRotation(0);
                        mParameters.set("rotation", 0);
                    }
                }
                // The parameters must be written back before takePicture so the rotation applies
                // to this shot.
                mCamera.setParameters(mParameters);
                // The picture is taken only when autofocus reports success; on failure the tap
                // produces nothing beyond the indicator animation.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] data, Camera camera) {
                                    // Width and height are read from the decoded JPEG before any
                                    // mirroring, so a portrait frame has width < height; both the
                                    // mirror step and the preview branch below test these values.
                                    Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length);
                                    float bmpWidth = bitmap2.getWidth();
                                    float bmpHeight = bitmap2.getHeight();
                                    // Front-camera shots are mirrored by a scale of -1 on one
                                    // axis, plus a rotation for some buckets, and then re-encoded
                                    // as JPEG at quality 100. The file saved below is therefore
                                    // already flipped.
                                    if (!isBackCameraOn) {//mirror
                                        Matrix matrix = new Matrix();
                                        if (mPhotoRotation == PhotoRotation.zheng) {//up
                                            if (bmpWidth < bmpHeight) {
                                                matrix.postScale(-1, 1); // 镜像水平翻转
                                            } else {
                                                matrix.postScale(1, -1); // 镜像垂直翻转
                                                matrix.postRotate(270f);
                                            }
                                        } else if (mPhotoRotation == PhotoRotation.ni_90) {//left
                                            matrix.postScale(-1, 1); // 镜像水平翻转
                                            matrix.postRotate(0);
                                        } else if (mPhotoRotation == PhotoRotation.shun_90) {//right
                                            matrix.postScale(-1, 1); // 镜像水平翻转
                                            matrix.postRotate(180);
                                        } else if (mPhotoRotation == PhotoRotation.dao) {//down
                                            matrix.postScale(1, -1); // 镜像垂直翻转
                                            matrix.postRotate(90);
                                        }
                                        // bitmap3 is recycled as soon as its JPEG bytes exist,
                                        // since only data is used afterwards.
                                        Bitmap bitmap3 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                                        data = Bitmap2Bytes(bitmap3);
                                        bitmap3.recycle();
                                    }
                                    FileOutputStream outputStream = null;
                                    try {
                                        // Each save gets a timestamped name; two shots within the
                                        // same second map to the same path, and the later one
                                        // overwrites the file.
                                        mPhotoPath = getPhotoPath();
                                        outputStream = new FileOutputStream(mPhotoPath);
                                        outputStream.write(data);
                                        outputStream.close();
                                        getBitmapDegree(mPhotoPath);
                                        FragmentTransaction ft = fm.beginTransaction();
                                        ft.show(mPhotoFragment);
                                        ft.commitAllowingStateLoss();
                                        // The preview bitmap is decoded again from data and
                                        // rotated for display only; the saved file is not changed.
                                        // A landscape back-camera frame is turned 90 degrees.
                                        // Front-camera frames use the bucket angle, for example 90
                                        // for ni_90 and 270 for shun_90.
                                        if (isBackCameraOn) {//up
                                            if (bmpWidth < bmpHeight) {
                                                mPhotoFragment.show(mPhotoPath, Bytes2Bimap(data));
                                            } else {
                                                mPhotoFragment.show(mPhotoPath, rotateBitmap(Bytes2Bimap(data), 90f));
                                            }
                                        } else {
                                            if (mPhotoRotation == PhotoRotation.zheng) {//up
                                                mPhotoFragment.show(mPhotoPath, rotateBitmap(Bytes2Bimap(data), 0f));
                                            } else if (mPhotoRotation == PhotoRotation.ni_90) {//left
                                                mPhotoFragment.show(mPhotoPath, rotateBitmap(Bytes2Bimap(data), 90f));
                                            } else if (mPhotoRotation == PhotoRotation.shun_90) {//right
                                                mPhotoFragment.show(mPhotoPath, rotateBitmap(Bytes2Bimap(data), 270f));
                                            } else if (mPhotoRotation == PhotoRotation.dao) {//down
                                                mPhotoFragment.show(mPhotoPath, rotateBitmap(Bytes2Bimap(data), 0f));
                                            }
                                        }
                                        // takePicture leaves the preview stopped, so the
                                        // parameters are reapplied and the preview restarted for
                                        // the next shot.
                                        setCamera();
                                        setStartPreview(mCamera, mSurfaceHolder);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.show("拍照失败");
                                    } finally {
                                        if (outputStream != null) {
                                            try {
                                                outputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // In photo-only mode no long-click listener exists and isLongPress stays false, so every
        // release is handled by onClick.
        if (!onlyCamera) {
            mRecord.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Recording starts in the focus callback whatever the focus result, as long as
                    // the finger has not been lifted since the long press.
                    // onLongClick returns false, so the release that follows still fires
                    // onClick. This flag makes that click return without taking a picture.
                    isLongPress = true;
                    // Cleared here and set by the touch listener on ACTION_UP; the focus callback
                    // checks it when it arrives.
                    isRecordReleased = false;
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            LogUtils.d("onAutoFocus, " + success);
                            if (isRecordReleased) {
                                return;
                            }
                            // start anim
                            AnimationBuilder viewAnimator = ViewAnimator.animate(record_container);
                            // Enlarges the outer container and shrinks the button together over
                            // 300 ms; ACTION_UP resets both scales to 1 directly.
                            viewAnimator.scale(1.0f, 1.2f);
                            viewAnimator.duration(300L);
                            AnimationBuilder viewAnimator2 = viewAnimator.andAnimate(new View[]{mRecord});
                            viewAnimator2.scale(1f, 0.8f);
                            viewAnimator2.duration(300L);
                            viewAnimator2.start();

                            // The animator is both the progress display and the recording timer:
                            // it runs 0..360 over 10000 ms, about 27.8 ms per step. It ends either
                            // after ten seconds or when ACTION_UP cancels it, and ValueAnimator
                            // calls onAnimationEnd in both cases. That single callback stops the
                            // recorder and decides the outcome.
                            mAnimator = ValueAnimator.ofInt(0, 360);
                            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int value = (int) animation.getAnimatedValue();
                                    mCircleProgressView.setProgress(value);
                                }
                            });
                            mAnimator.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    startime = System.currentTimeMillis();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The recorder is stopped before the elapsed time is checked.
                                    // Clips of 2000 ms or less only get a toast and are not shown.
                                    // A cancel right after the start gives a timer near 0, which
                                    // also lands in the too-short branch.
                                    stopMediaRecorder();
                                    timer = System.currentTimeMillis() - startime;
                                    if (timer > 2000) {
                                        // Front-camera recordings are flipped horizontally by a
                                        // VideoEditor pass into a new file while the progress
                                        // dialog is shown. The clip lasted over two seconds, so
                                        // the new second-resolution timestamp name differs from
                                        // the source's.
                                        if (!isBackCameraOn) {//mirror
                                            mMirrorVideoPath = getVideoPath();
                                            mProgressDialog.show();
                                            Log.d(TAG, "start");
                                            VideoEditor.execCmd("-i " + mVideoPath + " -vf hflip " + mMirrorVideoPath, 0, new OnEditorListener() {
                                                @Override
                                                public void onFailure() {
                                                    // On failure only the dialog is dismissed;
                                                    // mVideoPath still names the unflipped clip and no
                                                    // preview is shown.
                                                    Log.d(TAG, "onFailure");
                                                    mProgressDialog.dismiss();
                                                }

                                                @Override
                                                public void onProgress(float progress) {
                                                    Log.d(TAG, "onProgress = " + progress);
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    // The unflipped source is deleted and the path
                                                    // swapped before the handler shows the video, so
                                                    // selectVideoAndClose returns the mirrored file.
                                                    Log.d(TAG, "onSuccess");
                                                    mProgressDialog.dismiss();
                                                    new File(mVideoPath).delete();
                                                    mVideoPath = mMirrorVideoPath;
                                                    doActionHandler.sendEmptyMessage(2);
                                                }
                                            });
                                        } else {
                                            FragmentTransaction ft = fm.beginTransaction();
                                            ft.show(mVideoFragment);
                                            ft.commitAllowingStateLoss();
                                            mVideoFragment.show(mVideoPath);
                                        }
                                    } else {
                                        ToastUtil.show("录像时间太短");
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            // Ten seconds is the longest clip. startMediaRecorder is called after
                            // the animator starts, so startime slightly precedes the real
                            // recording start.
                            mAnimator.setDuration(10000);
                            mAnimator.start();
                            // If prepare or start throws, startMediaRecorder cancels the animator,
                            // and the end callback then takes the too-short branch.
                            startMediaRecorder();
                        }
                    });
                    return false;
                }
            });
        }
        // Returns false so the button's own click and long-click detection still sees every event.
        // Lifting the finger marks the press as released, restores the scaled views and empties
        // the progress ring. It also cancels a running recording animator, which stops recording
        // through onAnimationEnd.
        mRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        isRecordReleased = true;
                        record_container.setScaleX(1.0f);
                        record_container.setScaleY(1.0f);
                        mRecord.setScaleX(1.0f);
                        mRecord.setScaleY(1.0f);
                        if (mAnimator != null && mAnimator.isRunning()) {
                            mAnimator.cancel();
                        }
                        mCircleProgressView.setProgress(0);
                }
                return false;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        // Hides the hint three seconds after start through message 1.
        doActionHandler.sendEmptyMessageDelayed(1, 3000);

    }
    /**
     * 视角切换
     */
    public void switchCamera() {
        // Looks for the first camera facing the other way from the current one. The old camera is
        // released before the new one is opened because a camera can be held by only one client at
        // a time. If no such camera exists, the loop ends with nothing changed.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (isBackCameraOn) {//back to front
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    releaseCamera();
                    mCamera = Camera.open(i);
                    setCamera();
                    setStartPreview(mCamera, mSurfaceHolder);
                    isBackCameraOn = false;
                    break;
                }
            } else {//front to back
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    releaseCamera();
                    mCamera = Camera.open(i);
                    setCamera();
                    setStartPreview(mCamera, mSurfaceHolder);
                    isBackCameraOn = true;
                    break;
                }
            }
        }
    }

    /**
     * 释放camera
     */
    private void releaseCamera() {
        // Does nothing when no camera is open and leaves mCamera null afterwards, so
        // surfaceDestroyed and switchCamera can both call it.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
    /**
     * 关闭视频
     */
    public void closeVideo() {
        // Hides the video preview and sets the SurfaceView back as a media overlay.
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(mVideoFragment);
        ft.commitAllowingStateLoss();
        mSurfaceView.setZOrderMediaOverlay(true);
    }

    /**
     * 确认使用录像以及关闭界面
     */
    public void selectVideoAndClose() {
        // The path is added only when mVideoPath is non-empty, but length, the timer in
        // milliseconds, is always sent.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(mVideoPath)) {
            intent.putExtra("path", mVideoPath);
        }
        intent.putExtra("length",timer);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 关闭选取图片
     */
    public void closePhoto() {
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(mPhotoFragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * 确认使用图片以及关闭页面
     */
    public void selectPhotoAndClose() {
        // Returns RESULT_OK even when no photo path exists; the "path" extra is then absent.
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(mPhotoPath)) {
            intent.putExtra("path", mPhotoPath);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 获取重定向角度之后的图片
     *
     * @param bitmap
     * @param angle
     * @return
     */
    private Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        // A null input, such as Bytes2Bimap returns for empty data, passes through as null.
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(angle);//重定向角度
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);//创建
        // createBitmap can return the source itself when the matrix changes nothing, for example
        // at angle 0. Recycling it then would destroy the result, so the source is freed only when
        // a new bitmap was made.
        if (rotateBitmap.equals(bitmap)) {
            return rotateBitmap;
        }
        bitmap.recycle();//回收
        return rotateBitmap;
    }

    /**
     * 获取图片生成的角度
     *
     * @param filePath
     * @return
     */
    private int getBitmapDegree(String filePath) {
        // Maps the EXIF orientation tag to 90, 180 or 270; every other tag value, including the
        // mirrored ones, and any read failure give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 获取路径
     *
     * @return
     */
    public String getPhotoPath() {
        // Names the file from the current time as yyyyMMdd_HHmmss, so paths are unique only to the
        // second; the folder comes from AppFileUtils.
        DateFormat df = new DateFormat();
        String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
        name = name + ".jpg";
        return AppFileUtils.getStoragePath(this) + "/" + name;
    }

    /**
     * 生成视频路径
     *
     * @return
     */
    public String getVideoPath() {
        // Same naming scheme as getPhotoPath with .mp4; it is called at recording start and again
        // for the mirrored copy.
        DateFormat df = new DateFormat();
        String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)).toString();
        name = name + ".mp4";
        return AppFileUtils.getStoragePath(this) + "/" + name;
    }

    /**
     * 开始录像
     */
    public void startMediaRecorder() {
        // An active recorder makes this call a no-op, so a second start cannot replace it;
        // stopMediaRecorder sets the field back to null.
        if (mRecorder != null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<Camera.Size> mSupportedPreviewSizes = params.getSupportedPreviewSizes();
        List<Camera.Size> mSupportedVideoSizes = params.getSupportedVideoSizes();
        // The surface's longer side is passed first and its shorter side second.
        Camera.Size mOptimalPreviewSize = CameraHelper.getOptimalVideoSize(mSupportedVideoSizes, mSupportedPreviewSizes,
                Math.max(mSurfaceView.getWidth(), mSurfaceView.getHeight()),
                Math.min(mSurfaceView.getWidth(), mSurfaceView.getHeight()));
        // The high-quality profile supplies the codecs and format, while frame size and bitrate
        // are overridden. The bitrate is 2 times width times height, so 1280x720 gives 1,843,200.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        profile.videoFrameWidth = mOptimalPreviewSize.width;
        profile.videoFrameHeight = mOptimalPreviewSize.height;
        profile.videoBitRate = 2 * profile.videoFrameWidth * profile.videoFrameHeight;
        // On the front camera the size is replaced by the first supported preview size that is
        // 1280 wide, if there is one; otherwise the helper's choice stays.
        if (!isBackCameraOn) {
            for (int i = 0; i < mSupportedPreviewSizes.size(); i++) {
                if (mSupportedPreviewSizes.get(i).width == 1280) {
                    profile.videoFrameWidth = mSupportedPreviewSizes.get(i).width;
                    profile.videoFrameHeight = mSupportedPreviewSizes.get(i).height;
                    profile.videoBitRate = 2 * profile.videoFrameWidth * mSupportedPreviewSizes.get(i).height;
                    break;
                }
            }
        }
        mRecorder = new MediaRecorder();
        // MediaRecorder needs this order: attach the camera and unlock it so the recorder can use
        // it, set the sources before setProfile, and set the output file before prepare.
        mRecorder.setCamera(mCamera);
        mCamera.unlock();
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // Same orientation table as the photo tap, used here as the recorded file's rotation hint;
        // it also updates mPhotoRotation.
        int cameraRotation = cameraOrientation.getOrientation();
        if (cameraRotation >= 315 || cameraRotation < 45) {
            mPhotoRotation = PhotoRotation.zheng;//button is down ,image rotation is up
            if (isBackCameraOn) {
                mRecorder.setOrientationHint(90);
            } else {
                mRecorder.setOrientationHint(270);
            }
        } else if (cameraRotation >= 45 && cameraRotation < 135) {
            mPhotoRotation = PhotoRotation.shun_90;//button is left ,image rotation is right
            if (isBackCameraOn) {
                mRecorder.setOrientationHint(180);
            } else {
                mRecorder.setOrientationHint(180);
            }
        } else if (cameraRotation >= 135 && cameraRotation < 225) {
            mPhotoRotation = PhotoRotation.dao;//button is up ,image rotation is down
            if (isBackCameraOn) {
                mRecorder.setOrientationHint(270);
            } else {
                mRecorder.setOrientationHint(90);
            }
        } else if (cameraRotation >= 225 && cameraRotation < 315) {
            mPhotoRotation = PhotoRotation.ni_90;//button is right ,image rotation is left
            if (isBackCameraOn) {
                mRecorder.setOrientationHint(0);
            } else {
                mRecorder.setOrientationHint(0);
            }
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setProfile(profile);
        // Each recording gets a fresh timestamped path, which onAnimationEnd reads after stopping.
        mVideoPath = getVideoPath();
        mRecorder.setOutputFile(mVideoPath);
        mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                // A recorder error stops and releases the recorder, leaving mRecorder null for the
                // next start.
                stopMediaRecorder();
            }
        });
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // On failure the recorder is released and the animator cancelled, so the user gets the
            // too-short toast rather than a running progress ring.
            e.printStackTrace();
            stopMediaRecorder();
            if (mAnimator != null && mAnimator.isRunning()) {
                mAnimator.cancel();
            }
        }
    }

    /**
     * 关闭视频录制
     */
    public void stopMediaRecorder() {
        // stop throws when the recording holds no valid data, for example when it is stopped right
        // after the start. The finally block then still releases the recorder and relocks the
        // camera so preview and photos can resume. After either path mRecorder is null, so repeat
        // calls do nothing.
        try {
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                if (mCamera != null) {
                    mCamera.lock();
                }
                mRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
                if (mCamera != null) {
                    mCamera.lock();
                }
                mRecorder = null;
            }
        }
    }

    /**
     * 获取当前预览尺寸
     *
     * @return
     */
    public Camera.Size getResolution() {
        // Returns the current preview size; both tap-area calculations scale by it, so it needs an
        // open camera.
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size s = params.getPreviewSize();
        return s;
    }

    /**
     * 将byte数组转换为bitmap
     *
     * @param bytes
     * @return
     */
    public Bitmap Bytes2Bimap(byte[] bytes) {
        // Empty input gives null; a null array throws when its length is read.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    /**
     * 设置相机属性
     */
    public void setCamera() {
        // Applied on every camera open and after each photo. For picture and preview size, each
        // supported size that is 1280 wide is set in turn with no break, so the last such size in
        // the list wins; if there is none, the camera's current sizes stay.
        Camera.Parameters params = mCamera.getParameters();

        // 设置图片格式
        params.setPictureFormat(ImageFormat.JPEG);
        // 设置jpg照片质量
        params.set("jpeg-quality", 85);

        // 获取支持的图片大小
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Iterator<Camera.Size> itos = pictureSizes.iterator();
        while (itos.hasNext()) {
            Camera.Size s = itos.next();
            if (s.width == 1280) {
                params.setPictureSize(s.width, s.height);
            }
        }
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        for (Camera.Size s : previewSizes) {
            if (s.width == 1280) {
                params.setPreviewSize(s.width, s.height);
            }
        }
        mCamera.setParameters(params);
    }

    /**
     * 设置SurfaceView
     *
     * @param camera
     * @param surfaceHolder
     */
    private void setStartPreview(Camera camera, SurfaceHolder surfaceHolder) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            // This rotation affects the on-screen preview only; saved photos and videos get theirs
            // from the setRotation and setOrientationHint tables.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The no-argument open picks the first back-facing camera, matching the initial true
            // value of isBackCameraOn. If any step fails, an opened camera is released and the
            // field is left null.
            mCamera = Camera.open();
            setCamera();
            setStartPreview(mCamera, mSurfaceHolder);
            // This first autofocus only logs its result.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    LogUtils.d("onAutoFocus, " + success);
                }
            });


        } catch (Exception e) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed whenever the surface goes away, and surfaceCreated opens it again.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending hint and video messages are dropped. The animator's listeners are removed before
        // cancel so onAnimationEnd does not stop, show or toast on a destroyed activity, and the
        // recorder is then stopped directly.
        doActionHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        stopMediaRecorder();
        cameraOrientation.disable();
    }

    /**
     * Keeps the latest device orientation in degrees as the system reports it; the value is 0
     * until the first event and is read by the photo and record rotation tables.
     */
    class MyOrientationDetector extends OrientationEventListener {

        @Override
        public void onOrientationChanged(int orientation) {
            Orientation = orientation;
        }

        int Orientation;

        public int getOrientation() {
            return Orientation;
        }

        public MyOrientationDetector(Context context) {
            super(context);
        }

    }

    /**
     * Four orientation buckets chosen from the device angle: zheng below 45 or from 315 up,
     * shun_90 for 45 to 134, dao for 135 to 224 and ni_90 for 225 to 314. The front-camera photo
     * path picks its mirror matrix and preview angle from them.
     */
    public enum PhotoRotation {
        zheng,//竖
        ni_90,//逆时针90度
        shun_90,//顺时针90度
        dao,//倒
    }

    /**
     * Read from the "onlyCamera" intent extra; true disables recording and changes the hint text.
     */
    private boolean onlyCamera;

    /**
     * Pinch state for onTouchEvent: the last two distances between the first two pointers, and
     * mode, a running finger count that is 1 on the first down, rises by 1 per extra pointer,
     * falls by 1 per pointer lifted and is 0 on the final up.
     */
    private float oldDist;
    private float newDist;
    private int mode;

    /**
     * 返回两点的距离
     *
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Needs at least two pointers; it is called on a pointer-down and on moves while mode is 2
        // or more.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 缩小
     */
    public void zoomIn() {
        // Steps zoom down by one and never below 0, so 3 becomes 2 and 0 stays 0; devices without
        // zoom are left unchanged.
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(params.getZoom() >= 1 ? (params.getZoom() - 1 <= 0 ? 0 : params.getZoom() - 1) : (params.getZoom()));
            mCamera.setParameters(params);
        }
    }

    /**
     * 方法：放大看
     */
    public void zoomOut() {
        // Steps zoom up by one, capped at getMaxZoom, so with a maximum of 30 a zoom of 29 becomes
        // 30 and 30 stays.
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(params.getZoom() < params.getMaxZoom() ? (params.getZoom() + 1) : (params.getMaxZoom()));
            mCamera.setParameters(params);
        }
    }


    /**
     * 点击对焦
     */
    public void focusOnTouch(MotionEvent event) {
        if (mCamera == null)
            return;
        // The preview is shown rotated 90 degrees, so the screen axes are swapped: the raw Y
        // fraction scales the preview width and the mirrored raw X fraction scales the preview
        // height. On a 1080x1920 screen with a 1280x720 preview, a tap at (1080, 0) maps to
        // preview (0, 0), the -1000 corner. The metering rect is 1.5 times the focus size.
        final Rect rect = calculateTapArea(event.getRawY() / app.getScreenHeight() * getResolution().width, (app.getScreenWidth() - event.getRawX()) / app.getScreenWidth() * getResolution().height, 1f);
        final Rect meteringRect = calculateTapArea(event.getRawY() / app.getScreenHeight() * getResolution().width, (app.getScreenWidth() - event.getRawX()) / app.getScreenWidth() * getResolution().height, 1.5f);
        Camera.Parameters parameters = mCamera.getParameters();
        // Areas are set only when the camera reports support for at least one, each with the
        // maximum weight of 1000.
        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(rect, 1000));
            parameters.setFocusAreas(focusAreas);
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            parameters.setMeteringAreas(meteringAreas);
        }
        // A rejected parameter set is ignored, and autofocus still runs with the previous areas.
        try {
            mCamera.setParameters(parameters);
        } catch (Exception e) {

        }
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, android.hardware.Camera camera) {

            }
        });
    }

    /**
     * 点击屏幕对焦
     *
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index so that secondary-finger downs and ups match the
        // cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                break;
            case MotionEvent.ACTION_UP:
                mode = 0;
                // A plain tap animates the indicator at the touch point and focuses there; after a
                // pinch, the lift only clears isZoomed.
                if (!isZoomed) {
                    // show the focus indicator
                    AnimationBuilder viewAnimator = ViewAnimator.animate(focus);
                    viewAnimator.scale(1.2f,0.8f);
                    viewAnimator.duration(400L);
                    viewAnimator.onStart(new AnimationListener.Start(){
                        @Override
                        public void onStart() {
                            focus.setVisibility(View.VISIBLE);
                            focus.setX(event.getRawX() - focus.getWidth()/2);
                            focus.setY(event.getRawY() - focus.getHeight()/2);
                            focus.requestLayout();
                            focus.postInvalidate();
                        }
                    });
                    viewAnimator.onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            focus.setVisibility(View.INVISIBLE);
                        }
                    });
                    viewAnimator.custom(new AnimationListener.Update<ImageView>() {
                        @Override
                        public void update(ImageView target, float value) {
                            focus.requestLayout();
                            focus.postInvalidate();
                        }
                    }, new float[]{0f, 1f});
                    viewAnimator.start();
                    focusOnTouch(event);
                }
                isZoomed = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                mode += 1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode -= 1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move with two or more fingers compares the spread with the previous one and
                // steps zoom once. A spread growing from 200 to 210 px calls zoomOut, a shrinking
                // one calls zoomIn, and an equal one does nothing. oldDist is then updated so each
                // step follows the change since the last move.
                if (mode >= 2) {
                    isZoomed = true;
                    newDist = spacing(event);
                    if (newDist > oldDist) {
                        zoomOut();

                    }
                    if (newDist < oldDist) {
                        zoomIn();
                    }
                    oldDist = newDist;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    // 将Bitmap转换成Byte数组
    public byte[] Bitmap2Bytes(Bitmap bitmap) {
        // Re-encodes at JPEG quality 100; front-camera photos pass through it after mirroring,
        // before they are saved.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Created in initContent and shown only during the front-camera video flip; it is dismissed on
     * the flip's success or failure.
     */
    ProgressDialog mProgressDialog;
}
