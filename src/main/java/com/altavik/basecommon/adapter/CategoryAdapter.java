/*
 * Turns a list of SearchModel entries into tag views for an AdapterView, showing each entry's
 * content text. getView inflates a TagItemBinding only when no recycled view is offered. It then
 * styles that view once with a rounded rectangle background, a theme text colour, and padding and
 * margins from BaseApplication. The binding is stored as the view's tag, so later calls reuse it
 * and only reset the text.
 */
package com.altavik.basecommon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.binding.TagItemBinding;
import com.altavik.basecommon.database.model.SearchModel;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签Adapter
 */
public class CategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads that
     * list directly; changes to it appear after notifyDataSetChanged, and a null list makes
     * getCount throw.
     */
    private List<SearchModel> items = new ArrayList<>();
    /**
     * Holds whichever binding getView handled last; it is overwritten on every call and is not
     * tied to one row.
     */
    private TagItemBinding binding;

    /**
     * Only read in getView, where it is compared with the row position; it starts at 0.
     */
    private int selectedIndex = 0;

    private BaseApplication application;

    /**
     * 功能描述: 构造函数
     *
     * @param context context
     */
    public CategoryAdapter(Context context, List<SearchModel> items) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        // The ViewUtil instance is built and dropped at once; only whatever its constructor does
        // remains.
        new ViewUtil(this.context);
        application = (BaseApplication) this.context.getApplicationContext();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions, so they are not stable when the list is reordered.
        return position;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Styling is applied only at inflation; a recycled view keeps the look it got then and
        // only receives new text below.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.basecommon_tcl_item, parent, false);
            binding.tagText.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow,context));
            application.setViewPadding(binding.tagText, 0.0427f, 0.01067f, 0.0427f, 0.01067f);
            application.setViewMargins(binding.tagText,0f,0f,0.032f,0.032f);
            if (position == selectedIndex) {

                DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.divider_line,context));
                // Fixed radius of 18, unlike TagAdapter, which uses DrawableFactory.DEFAULT_RADIUS.
                builder.setCornerRadius(18);
                builder.into(binding.tagText);
                binding.tagText.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow,context));
            } else {
                DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.divider_line,context));
                builder.setCornerRadius(18);
                builder.into(binding.tagText);
                binding.tagText.setTextColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_shallow,context));
            }
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (TagItemBinding) convertView.getTag();
        }
        binding.tagText.setText(items.get(position).getContent());
        return convertView;
    }

}
