/*
 * A progress view that draws a grey full ring, a red arc over it for the current percent, and a
 * red square in the middle. The paints are built once in init. The width and height are captured
 * on the first global layout and then reused by every onDraw. setPercent stores the value and
 * requests a redraw, so it can be called from any thread.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.blankj.utilcode.util.LogUtils;
import com.altavik.basecommon.R;
import com.altavik.basecommon.utils.ThemeUtils;

/**
 * 用于做下载样式
 */

public class DownLoadView extends View
{
  private static final String TAG = "DownLoadView";
  private Context mContext;
  private Paint mRedPaint;
  private int mPercent;
  private Paint mWhitePaint;
  private Paint mArcGrayPaint;
  private Paint mArcRedPaint;
  /**
   * Cached on the first layout only; until then both are 0, and later size changes are not picked
   * up.
   */
  private int mWidth;
  private int mHeight;

  public DownLoadView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    mContext = context;
    init();
  }

  public DownLoadView(Context context)
  {
    super(context);
    mContext = context;
    init();
  }

  /**
   * 根据手机屏幕密度像素转换
   */
  public int dp2px(Context context, float dpValue)
  {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel; for example, 2dp at density 3.0
    // gives 6.5, which becomes 6.
    return (int) (dpValue * scale + 0.5f);
  }

  public void init()
  {
    mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mWhitePaint.setColor(Color.WHITE);

    mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mRedPaint.setColor(Color.RED);

    mArcGrayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mArcGrayPaint.setColor(ThemeUtils.getAttrColor(R.attr.forbid_font_color, mContext));
    mArcGrayPaint.setStrokeWidth(dp2px(mContext, 2));
    mArcGrayPaint.setStyle(Paint.Style.STROKE);

    mArcRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mArcRedPaint.setColor(Color.RED);
    mArcRedPaint.setStrokeWidth(dp2px(mContext, 2));
    mArcRedPaint.setStyle(Paint.Style.STROKE);

    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        // The listener removes itself, so the size is captured just once.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        mWidth = getWidth();
        mHeight = getHeight();

        postInvalidate();
      }
    });
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    LogUtils.e(TAG, "onAttachedToWindow");
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    LogUtils.e(TAG, "onDetachedFromWindow");
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    LogUtils.e(TAG, "onDraw");

    int left = 0;
    int top = 0;

    // For a 100 by 100 view the centre is (50, 50), and the square below spans 25 to 75 on each
    // axis, half the view's width and height.
    int centerX = mWidth / 2;
    int centerY = mHeight / 2;

    /*
     画圆弧
     */
    RectF rectF = new RectF();

    // The oval is inset 2dp on each side, so the 2dp stroke, which is centred on the oval's edge,
    // stays inside the view.
    rectF.left = left + dp2px(mContext, 2);
    rectF.top = top + dp2px(mContext, 2);
    rectF.right = mWidth - dp2px(mContext, 2);
    rectF.bottom = mHeight - dp2px(mContext, 2);

    //画灰色背景
    canvas.drawArc(rectF, -90, 360, false, mArcGrayPaint);

    LogUtils.e(TAG, "mPercent = " + mPercent);
    //画红色圆弧
    canvas.drawArc(rectF, -90, 360 * (mPercent / 100.0f), false, mArcRedPaint);

    /*
     画中间红色方块
     */
    Rect rect = new Rect();
    rect.left = centerX - mWidth / 4;
    rect.top = centerY - mHeight / 4;
    rect.right = centerX + mWidth / 4;
    rect.bottom = centerY + mHeight / 4;

    canvas.drawRect(rect, mRedPaint);
  }

  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    LogUtils.e(TAG, "onFinishInflate");
  }

  /**
   * 设置百分比
   *
   * @param percent
   */
  public void setPercent(int percent)
  {
    // Any int is accepted; the value only affects the red arc's sweep.
    mPercent = percent;
    postInvalidate();
  }
}
