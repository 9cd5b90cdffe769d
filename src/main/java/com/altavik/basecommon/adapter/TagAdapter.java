/*
 * Shows TagEntity names as rounded, outlined tags with one selected entry. getView inflates a
 * TagItemBinding when no recycled view exists, pads it through BaseApplication and caches the
 * binding as the view's tag. On every call it then rebuilds the background and text colour
 * according to whether the row equals selectedIndex, and sets the name.
 */
package com.altavik.basecommon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.binding.TagItemBinding;
import com.altavik.basecommon.common.model.TagEntity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签Adapter
 */
public class TagAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    private List<TagEntity> tags = new ArrayList<>();
    private TagItemBinding binding;

    /**
     * Starts at 0, so the first tag is selected until setSelectedIndex changes it; a value outside
     * 0 to getCount()-1 leaves no tag selected.
     */
    private int selectedIndex = 0;

    private BaseApplication application;

    /**
     * 功能描述: 构造函数
     *
     * @param context context
     */
    public TagAdapter(Context context, List<TagEntity> tags) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.tags = tags;
        new ViewUtil(this.context);
        application = (BaseApplication) this.context.getApplicationContext();
    }

    /**
     * notifyDataSetChanged makes visible rows rebind, so after setSelectedIndex(2) row 2 gets the
     * selected stroke and text colour and the previously selected row reverts.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids change when tags are reordered.
        return position;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.basecommon_tcl_item, parent, false);
            // Padding is set only at inflation because it stays on a recycled view; the style
            // below is redone on every call.
            application.setViewPadding(binding.tagText, 0.0427f, 0.01067f, 0.0427f, 0.01067f);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (TagItemBinding) convertView.getTag();
        }
        // 复用的视图也按当前选中项设置样式
        if (position == selectedIndex) {
            // Both branches share the fill and corner radius; only the width-1 stroke colour and
            // the text colour differ between selected and unselected tags.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color,context));
            builder.setStroke(1, ContextCompat.getColor(context, R.color.bank_btn_transparent));
            builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
            builder.into(binding.tagText);
            binding.tagText.setTextColor(ContextCompat.getColor(context, R.color.bank_btn_noraml));
        } else {
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color,context));
            builder.setStroke(1, ContextCompat.getColor(context, R.color.mark_transparent));
            builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
            builder.into(binding.tagText);
            binding.tagText.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color,context));
        }
        binding.tagText.setText(tags.get(position).getName());
        return convertView;
    }

}
