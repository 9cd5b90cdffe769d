/*
 * A list row view that inflates a fixed layout into itself, reads an optional head image, name,
 * description, right text, right image, head size and divider visibility from XML attributes, and
 * sizes and spaces its children through scaling helpers on the application object. Each optional
 * part is hidden when its attribute is absent or empty. Clicking the row is forwarded to one
 * callback if it is set. Callers can later swap the right image for their own view or change the
 * name and right text.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;

public class CustomListItem extends RelativeLayout implements View.OnClickListener
{

	private BaseApplication app;
	public ImageView		imageHead, imageRight;
	public CustomView      mRight;
	public TextView			tvName, tvDescribe, tvRight;
	public LinearLayout		llInfo;

	public CustomListItem(Context context)
	{
		super(context);
		init(context, null);
	}

	public CustomListItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public CustomListItem(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private OnCustomClickListener		mOnCustomClickListener;

	private void init(Context context, AttributeSet attrs)
	{
		// The application context must be a BaseApplication, or this cast throws
		// ClassCastException.
		app = (BaseApplication) context.getApplicationContext();
		// 获得参数
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomListItem);
		Drawable headSrc = typedArray.getDrawable(R.styleable.CustomListItem_image_head_src);
		Drawable rightSrc = typedArray.getDrawable(R.styleable.CustomListItem_image_right_src);
		String describe = typedArray.getString(R.styleable.CustomListItem_text_describe);
		String name = typedArray.getString(R.styleable.CustomListItem_text_name);
		String right = typedArray.getString(R.styleable.CustomListItem_text_right);
		// The same value is later passed for both width and height, so the head image stays
		// square.
		Float headSize = typedArray.getFloat(R.styleable.CustomListItem_head_size, 0.128f);
		// The value goes straight to setVisibility, so it should be View.VISIBLE (0), INVISIBLE
		// (4) or GONE (8); the default of 0 shows the divider.
		int lineVisibility = typedArray.getInteger(R.styleable.CustomListItem_line_visibility, 0);
		// All attributes are read before this, since the array can't be used after recycling.
		typedArray.recycle();
		LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is attached to this view, so the findViewById calls below only work after
		// this line.
		inflate.inflate(R.layout.basecommon_layout_custom_list_item, this);

		imageHead = (ImageView) findViewById(R.id.iv_head);
		llInfo = (LinearLayout) findViewById(R.id.ll_info);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvDescribe = (TextView) findViewById(R.id.tv_describe);
		app.setViewSize(imageHead, headSize, headSize);
		app.setViewMargins(imageHead, 0.04f, 0, 0, 0);
		if (headSrc != null)
		{
			imageHead.setImageDrawable(headSrc);
		}
		// Visibility is set even when no drawable is given, so a missing attribute hides the
		// image.
		imageHead.setVisibility(headSrc == null ? View.GONE : View.VISIBLE);

		app.setViewSize(llInfo, 0, 0.096f);
		app.setViewMargins(llInfo, 0.04f, 0, 0, 0);

		app.setScaledTextSize(tvName, 15);
		app.setScaledTextSize(tvDescribe, 11);
		if (!TextUtils.isEmpty(name))
		{
			tvName.setText(name);
		}
		tvName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(describe))
		{
			tvDescribe.setText(describe);
		}
		tvDescribe.setVisibility(TextUtils.isEmpty(describe) ? View.GONE : View.VISIBLE);
		mRight = (CustomView) findViewById(R.id.fv_item_right);
		imageRight = (ImageView) findViewById(R.id.iv_right);
		app.setViewMargins(imageRight, 0, 0, 0.04f, 0);
		tvRight = (TextView) findViewById(R.id.tv_right);
		app.setScaledTextSize(tvRight, 13);
		app.setViewMargins(tvRight, 0, 0, 0.032f, 0);
		if (rightSrc != null)
		{
			imageRight.setImageDrawable(rightSrc);
		}
		imageRight.setVisibility(rightSrc == null ? View.GONE : View.VISIBLE);
		if (!TextUtils.isEmpty(right))
		{
			tvRight.setText(right);
		}
		tvRight.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);

		View splitHorizontal = findViewById(R.id.split_horizontal);
		app.setViewMargins(splitHorizontal, 0.04f, 0, 0, 0);
		setLineVisibility(lineVisibility);
		// The row handles its own clicks; a later setOnClickListener from outside would replace
		// this and the custom listener would no longer fire.
		setOnClickListener(this);
	}
	/**
	 * 自定义RIGHT视图，也可以根据业务需求定义右侧视图绘制方法
	 * @param view 自定义右边部分视图
	 */
	public void initRight(View view){
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		// Only the default right image is removed; tvRight stays, and calling this again adds
		// another view next to the first.
		mRight.removeView(imageRight);
		mRight.addView(view,lp);
		invalidate();
	}

	@Override
	public void onClick(View v)
	{
		if (mOnCustomClickListener != null)
		{
			// With no listener set, a click does nothing.
			mOnCustomClickListener.onCustomClick();
		}
	}

	public void setLineVisibility(int visibility)
	{
		findViewById(R.id.split_horizontal).setVisibility(visibility);
	}

	public void setOnCustomClickListener(OnCustomClickListener onClickLister)
	{
		mOnCustomClickListener = onClickLister;
	}

	public void setTvName(String name)
	{
		tvName.setText(name);
		// Unlike init, this shows the name even when it is null or empty.
		tvName.setVisibility(VISIBLE);
	}

	public void setTvRightName(String name)
	{
		tvRight.setText(name);
		// Unlike init, this shows the right text even when it is null or empty.
		tvRight.setVisibility(VISIBLE);
	}

	public interface OnCustomClickListener
	{
		/**
		 * No arguments are passed, so a listener shared by several rows cannot tell which one was
		 * clicked.
		 */
		void onCustomClick();
	}
}
