/*
 * Bottom-anchored popup that lists seven fixed time ranges and reports which one the user tapped.
 * initView builds one PopBean per label into items, and that one list is read by both the private
 * adapter, to draw rows, and the click handler. A row's position is also its index into items. The
 * click handler calls the listener directly, so setListener must be called before the user can tap
 * a row.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.PopBean;
import com.dalvatro.xitatao.module.my.binding.IconTextItemBinding;
import com.dalvatro.xitatao.module.my.binding.PopuAllDateBinding;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

import popup.base.BasePopup;

public class PeriodPopup extends BasePopup {

    private Context context;
    private PopuAllDateBinding binding;
    private PeriodAdapter adapter;
    private ItemSelectListener listener;
    /**
     * Filled once in initView and never changed afterwards, so list positions stay stable for the
     * life of the popup.
     */
    private List<PopBean> items = new ArrayList<>();

    /**
     * Array order fixes the position reported on selection, e.g. "最近1年" is position 4.
     */
    private String[] periodLabels = {"最近1个月", "最近3个月", "最近6个月", "最近9个月",  "最近1年", "最近2年", "最近3年"};
    /**
     * Holds the binding of whichever row getView handled last; it is reassigned on every call and
     * has no meaning between calls.
     */
    private IconTextItemBinding itemBinding;

    public void setListener(ItemSelectListener selectListener){
        this.listener = selectListener;
    }

    public PeriodPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        this.context = context;
        initView();
    }

    private void initView() {
        // Binds the view returned by getContentView(), so the binding type must match the layout
        // that onCreateContentView inflates.
        binding = PopuAllDateBinding.bind(getContentView());
        // Rounded background in the theme's content colour
        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        int bgColor = ThemeUtils.getAttrColor(R.attr.content_background_color, context);
        drawableBuilder.setSolidColor(bgColor);
        drawableBuilder.setCornerRadius(4.0F);
        // The rounded, theme-coloured shape becomes the list's background.
        drawableBuilder.into(binding.popuList);

        // Each label becomes a bean with a name only; the row icon is hidden in getView instead.
        for (int i = 0; i < periodLabels.length; i++) {
            PopBean bean = new PopBean();
            bean.setName(periodLabels[i]);
            items.add(bean);

        }

        adapter = new PeriodAdapter();
        binding.popuList.initAdapterAndListener(adapter);
        // The list is fixed and short, so the auto-load footer is turned off.
        binding.popuList.updateFootView(ListViewForAutoLoad.NONE);
        binding.popuList.setOnMyClickListener(new ListViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly: tapping the third row sends 2 and "最近6个月".
                listener.onItemSelected(position, items.get(position).getName());
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.my_popu_all_date);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation(true);
    }

    private class PeriodAdapter extends BaseAdapter {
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
            // A row's id is simply its position, matching the index into items.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // New rows store their binding in the view tag; recycled rows read it back, so child
            // views are not looked up again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.my_popu_item_all_date, parent, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (IconTextItemBinding) convertView.getTag();
                view = convertView;
            }
            // Period entries carry no icon, so the icon view is hidden on every bind, recycled
            // rows included.
            itemBinding.iconView.setVisibility(View.GONE);
            PopBean bean = items.get(position);
            itemBinding.nameView.setText(bean.getName());
            return view;

        }
    }


}
