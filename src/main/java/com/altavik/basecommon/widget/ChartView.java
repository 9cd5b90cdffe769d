/*
 * Draws a line chart of integer scores with one text label per point. init takes parallel lists of
 * names and values and builds the paints. On the next pre-draw, setInvalidate turns the values
 * into screen points and two paths: path1 is the polyline through the value points, and path2 is
 * the same line closed back along the baseline so it can be filled with a gradient. onDraw reads
 * the point lists, paths and the mWidth/mHeight captured by setInvalidate, so nothing is drawn
 * until init has run. Labels sit in the bottom 15% of the height, and values are scaled against
 * mMaxHeight.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.altavik.basecommon.R;
import com.altavik.basecommon.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.Collections;

public class ChartView extends View {
    private final static String TAG = "ChartView";
    private Context mContext;
    private ArrayList<String> mNameList;
    private ArrayList<Integer> mValueList;
    private int mHeight;
    private int mWidth;
    /**
     * The value that maps to the top edge of the plot. init sets it to 1.5 times the largest
     * value, rounded up, so the tallest point lands one third of the way down the plot area.
     */
    private int mMaxHeight;

    private Paint mLinePaint;//灰线
    private Paint mLineDashPaint;//虚线
    private Paint mBlueLinePaint;//蓝线
    private Paint mTextPaint;
    private Paint mTextValuePaint;
    private Paint mBluePaint;
    private Paint mWhitePaint;
    private Paint mShaderPaint;//渐变画笔
    /**
     * Baseline points, all at 85% of the height, and the matching value points. There is one of
     * each per name, index-aligned with mNameList and mValueList.
     */
    private ArrayList<Point> mBasePointList = new ArrayList<>();
    private ArrayList<Point> mValuePointList = new ArrayList<>();
    /**
     * Fallback scale used when the largest value is 0, so mMaxHeight never becomes zero.
     */
    private final int MAX = 1000;

    public ChartView(Context context) {
        super(context);
        mContext = context;
        setWillNotDraw(false);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setWillNotDraw(false);
    }

    private Path path1 = new Path();
    private Path path2 = new Path();

    /**
     * Clears both paths and both point lists, so that a new init call does not append to the
     * previous data set.
     */
    private void reSetPath() {
        path1.reset();
        path2.reset();
        mBasePointList.clear();
        mValuePointList.clear();
    }

    /**
     * Converts the data into pixel coordinates using the current view size, which is why it must
     * run after layout. Point 0 sits at 5% of the width and point i at 15%*i + 5%. For example, a
     * 400px wide view places points at x = 20, 80, 140…, and the seventh point lands at 95% of the
     * width.
     */
    private void setInvalidate() {
        mWidth = getWidth();
        mHeight = getHeight();
        int base = (int) (mWidth * 0.05f);
        int pointX = (int) (mWidth * 0.15f);
        for (int i = 0; i < mNameList.size(); i++) {
            Point point;
            if (i == 0) {
                point = new Point((i + 1) * base, (int) (mHeight * 0.85));//画点
                mBasePointList.add(point);
                // y = 0.85h * (mMaxHeight - value) / mMaxHeight, so a value of 0 lies on the
                // baseline. For example, with h = 200 and a largest value of 40, mMaxHeight is 60
                // and the value 40 maps to 170 / 60 * 20 = 56.
                point = new Point((i + 1) * base, (int) (((mHeight * 0.85) / mMaxHeight) * (mMaxHeight - mValueList.get(i))));//画点
                mValuePointList.add(point);
            } else {
                point = new Point(pointX * i + base, (int) (mHeight * 0.85));//画点
                mBasePointList.add(point);
                point = new Point(pointX * i + base, (int) (((mHeight * 0.85) / mMaxHeight) * (mMaxHeight - mValueList.get(i))));//画点
                mValuePointList.add(point);
            }
            // Here point is the value point. The first one starts both paths and later ones extend
            // them, so path1 and path2 share the same upper edge.
            if (path1.isEmpty()) {
                path1.moveTo(point.x, point.y);
                path2.moveTo(point.x, point.y);
            } else {
                path1.lineTo(point.x, point.y);
                path2.lineTo(point.x, point.y);
            }
        }
        // Walking the baseline points backwards closes path2 along the bottom. This forms the area
        // under the line that gets the gradient fill.
        for (int i = mBasePointList.size() - 1; i >= 0; i--) {
            path2.lineTo(mBasePointList.get(i).x, mBasePointList.get(i).y);
        }
        postInvalidate();
    }

    /**
     * 将dp转换为px
     */
    public int dp2px(float dpValue) {
        // Rounds dp times density to the nearest pixel. For example, 11dp at density 1.5 gives
        // (int)(16.5 + 0.5) = 17.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void init(ArrayList<String> nameList, ArrayList<Integer> valueList) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        reSetPath();
        // valueList must not be empty, because Collections.max throws NoSuchElementException on an
        // empty collection.
        mMaxHeight = Collections.max(valueList) == 0 ? MAX : (int) Math.ceil(Collections.max(valueList) * 1.5);
        // Both lists are kept by reference, not copied.
        mNameList = nameList;
        mValueList = valueList;

        //初始化画笔
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow, mContext));
        mTextPaint.setTextSize(dp2px(11));

        mTextValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextValuePaint.setColor(ThemeUtils.getAttrColor(R.attr.rank_third, mContext));
        mTextValuePaint.setTextSize(dp2px(11));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(ThemeUtils.getAttrColor(R.attr.divider_line, mContext));

        mLineDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineDashPaint.setColor(ThemeUtils.getAttrColor(R.attr.divider_line, mContext));
        mLineDashPaint.setStyle(Paint.Style.STROKE);//不填充
        mLineDashPaint.setStrokeWidth(3);//线的宽度
        mLineDashPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));//虚线画笔

        mWhitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePaint.setColor(Color.parseColor("#ffffff"));
        mWhitePaint.setStyle(Paint.Style.FILL);//填充

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(ThemeUtils.getAttrColor(R.attr.rank_third, mContext));
        mBluePaint.setStyle(Paint.Style.FILL);//填充

        mBlueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlueLinePaint.setColor(ThemeUtils.getAttrColor(R.attr.rank_third, mContext));
        mBlueLinePaint.setStyle(Paint.Style.STROKE);//不填充
        mBlueLinePaint.setStrokeWidth(dp2px(1));

        mShaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The listener removes itself before computing. As a result, setInvalidate runs once per
        // init call, on the first frame after the view has its size.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                setInvalidate();
                return true;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mBlueLinePaint is set only in init, so null means no data has been supplied yet and
        // nothing is drawn.
        if (mBlueLinePaint == null) {
            return;
        }
        canvas.drawRect(0, (int) (mHeight * 0.85), mWidth, mHeight, mWhitePaint);//擦白
        //将点连成线
        canvas.drawLine(mBasePointList.get(0).x, mBasePointList.get(0).y, mBasePointList.get(mBasePointList.size() - 1).x, mBasePointList.get(mBasePointList.size() - 1).y, mLinePaint);
        canvas.drawPath(path1, mBlueLinePaint);//蓝线
        // The gradient runs from the height of the first value point down to the baseline. CLAMP
        // repeats the end colours beyond that span.
        LinearGradient mShader = new LinearGradient(mValuePointList.get(0).x, mValuePointList.get(0).y, mBasePointList.get(0).x, mBasePointList.get(0).y,
                new int[]{Color.parseColor("#64fe801a"), Color.parseColor("#64ffffff")}, null, Shader.TileMode.CLAMP);
        mShaderPaint.setShader(mShader);
        canvas.drawPath(path2, mShaderPaint);

        //loop 画圆点和虚线
        for (int i = 0; i < mBasePointList.size(); i++) {
            Point point = mBasePointList.get(i);//点
            // The point lists were sized from mNameList when setInvalidate ran. This check keeps
            // the name index in range.
            if (i < mNameList.size()) {
                canvas.drawLine(point.x, point.y, mValuePointList.get(i).x, mValuePointList.get(i).y, mLineDashPaint);
                Rect rect = new Rect();
                mTextPaint.getTextBounds(mNameList.get(i), 0, mNameList.get(i).length(), rect);
                // Centres the label horizontally on its point and vertically in the bottom 15%
                // strip, with text baseline y = h - (0.15h - textHeight) / 2.
                canvas.drawText(mNameList.get(i), point.x - rect.width() / 2, mHeight - ((int) (mHeight * 0.15) - rect.height()) / 2, mTextPaint);
                // A 4dp filled circle under a 3dp white one draws a ring marker on each value
                // point.
                canvas.drawCircle(mValuePointList.get(i).x, mValuePointList.get(i).y, dp2px(4), mBluePaint);
                canvas.drawCircle(mValuePointList.get(i).x, mValuePointList.get(i).y, dp2px(3), mWhitePaint);
                // The value text with the 分 suffix, centred over the point, shifted 6px left, and
                // drawn 10dp above it.
                canvas.drawText(String.valueOf(mValueList.get(i)) + "分", mValuePointList.get(i).x - mTextValuePaint.measureText(String.valueOf(mValueList.get(i)) + "分") / 2 - 6, mValuePointList.get(i).y - dp2px(10), mTextValuePaint);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
