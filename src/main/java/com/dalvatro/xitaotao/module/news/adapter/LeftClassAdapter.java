/*
 * Backs the left category column: each row shows a ClassBean's mobile name, and only the row at
 * selectedPosition gets the highlighted style. Taps reach the LeftItemClickListener as a row
 * index, and setSelectedPosition moves the highlight by rebinding every row. The constructor's
 * list is read on every count and bind, so it must be non-null.
 */
package com.dalvatro.xitaotao.module.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.news.R;
import com.dalvatro.xitaotao.module.news.bean.ClassBean;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoaderUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.List;

/**
 * Description：分类左侧列表适配
 */

public class LeftClassAdapter extends RecyclerView.Adapter<LeftClassAdapter.LeftViewHolder> {

	private Context context;
	private List<ClassBean> classes;
	/**
	 * Starts at 0, so the first category is highlighted before any tap.
	 */
	private int selectedPosition = 0;
	private LeftItemClickListener listener;//左侧点击事件
	
	public LeftClassAdapter(Context context, List<ClassBean> classes) {
		this.context = context;
		this.classes = classes;
		BaseApplication application = (BaseApplication) this.context.getApplicationContext();
		ImageLoaderUtil imageLoader = new ImageLoaderUtil();
	}

	@Override
	public int getItemCount() {
		return classes.size();
	}

	public void setItemClickListener(LeftItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public LeftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//加载布局
		View view = LayoutInflater.from(context).inflate(R.layout.news_item_left_recyclerview, parent, false);
		return new LeftViewHolder(view);
	}
	
	/**
	 * Rebinds all rows because the old index is not kept; moving from 0 to 3 rebinds row 0
	 * unselected and row 3 selected.
	 */
	public void setSelectedPosition(int position){
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	@SuppressLint("ResourceType")
	@Override
	public void onBindViewHolder(LeftViewHolder holder, final int position) {
		ClassBean info = classes.get(position);
		holder.title.setText(info.getMobileName());
		//设置选中跟未选中的背景
		if(position == selectedPosition){
			//设置左侧选中状态
			DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
			// The selected row gets a rounded rectangle in the button colour, with text in the
			// page background colour for contrast.
			builder.setSolidColor(ContextCompat.getColor(context, R.color.bank_btn_noraml));
			builder.setCornerRadius(10.0F);
			builder.into(holder.title);
			holder.title.setTextColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
		}else{
			//设置左侧未选中状态
			holder.title.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
			// Both the plain background and this text colour must be reset, since a recycled
			// holder may still carry another row's selected styling.
			holder.title.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, context));
		}
		
		// The index is fixed at bind time, and a listener must be set before the first tap because
		// it is called without a null check.
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.itemClick(position);
			}
		});
	}

	/**
	 * Keeps the clickable row container and the title that carries the name and selection styling.
	 */
	class LeftViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout layout;
		TextView title;

		public LeftViewHolder(View itemView) {
			super(itemView);
			layout = (RelativeLayout) itemView.findViewById(R.id.layout);
			title = (TextView) itemView.findViewById(R.id.tv_title);
		}
	}

	public interface LeftItemClickListener {
		void itemClick(int pos);
	}

}
