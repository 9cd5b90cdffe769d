/*
 * Backs the right category grid: each row shows a ClassBean's mobile name and the image at its
 * mobile URL, loaded through ImageLoaderUtil with a placeholder. setClasses swaps in a new list
 * and rebinds everything, and taps reach the RightItemClickListener as a row index.
 */
package com.dalvatro.xitaotao.module.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.news.R;
import com.dalvatro.xitaotao.module.news.bean.ClassBean;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.List;

/**
 * Description：分类右侧列表适配
 */

public class RightClassAdapter extends RecyclerView.Adapter<RightClassAdapter.RightViewHolder> {

	private Context context;
	private List<ClassBean> classes;
	private RightItemClickListener listener;
	private ImageLoaderUtil imageLoader;

	public RightClassAdapter(Context context, List<ClassBean> classes) {
		this.context = context;
		this.classes = classes;
		BaseApplication application = (BaseApplication) this.context.getApplicationContext();
		imageLoader = new ImageLoaderUtil();
	}

	@Override
	public int getItemCount() {
		return classes.size();
	}

	public void setItemClickListener(RightItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public RightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		//加载布局
		View view = LayoutInflater.from(context).inflate(R.layout.news_item_right_recyclerview, parent, false);
		return new RightViewHolder(view);
	}

	/**
	 * Keeps the passed list itself rather than a copy, so later changes to it appear on the next
	 * bind.
	 */
	public void setClasses(List<ClassBean> classes) {
		this.classes = classes;
		notifyDataSetChanged();
	}

	@SuppressLint("ResourceType")
	@Override
	public void onBindViewHolder(RightViewHolder holder, final int position) {
		ClassBean data = classes.get(position);
		holder.title.setText(data.getMobileName());
		// The listener must be set before any tap; the index is the one current at bind time.
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.itemClick(position);
			}
		});
		// TextUtils.isEmpty treats both null and an empty string as no URL, so either goes to the
		// placeholder branch.
		if(!TextUtils.isEmpty(data.getMobileUrl())){
			//加载网络图片
			ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
			builder.setUrl(data.getMobileUrl());
			builder.setImageView(holder.photo);
			// The same placeholder shows while loading and when loading fails.
			builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
			builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
			ImageLoadConfig config = builder.build();
			imageLoader.loadImage(context, config);
		}else{
			// Setting the placeholder explicitly stops a recycled holder from showing the previous
			// row's image.
			holder.photo.setImageResource(R.mipmap.bc_ic_placeholder_middle);
		}

	}

	/**
	 * Caches the clickable row, title and image views for each row.
	 */
	class RightViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout layout;
		TextView title;
		ImageView photo;

		public RightViewHolder(View itemView) {
			super(itemView);
			layout = (RelativeLayout) itemView.findViewById(R.id.layout);
			title = (TextView) itemView.findViewById(R.id.tv_title);
			photo = (ImageView) itemView.findViewById(R.id.iv_photo);
		}
	}

	public interface RightItemClickListener {
		void itemClick(int pos);
	}

}
