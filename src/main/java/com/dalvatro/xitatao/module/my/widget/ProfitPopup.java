/*
 * Bottom-anchored popup that lists four earnings categories, each with an icon, and reports the
 * tapped one. initView pairs icons[i] with names[i] into PopBean objects held in items. That list
 * feeds both the private adapter, which draws icon-and-text rows, and the click handler, which
 * sends position and name to the listener. It must be set through setListener before a row is
 * tapped.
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

public class ProfitPopup extends BasePopup {
    private Context context;
    private ItemSelectListener listener;
    private PopuAllDateBinding binding;

    private IconTextItemBinding itemBinding;
    private ProfitAdapter adapter;
    /**
     * Built once in initView; a row's position in the list equals its index here.
     */
    private List<PopBean> items = new ArrayList<>();
    /**
     * Sets each row's icon, matched to names by index; the first two entries use the same image.
     */
    private int[] icons = new int[]{R.mipmap.profit_price_icon, R.mipmap.profit_price_icon,R.mipmap.profit_quan_icon,R.mipmap.profit_soure_icon};
    /**
     * Read with the same index as icons, so the two arrays must keep the same length and order.
     */
    private String[] names = new String[]{"粉丝收益", "转手收益", "淘券收益", "积分收益"};

    public void setListener(ItemSelectListener selectListener){
        this.listener = selectListener;
    }

    public ProfitPopup(Context context) {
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
        // The rounded shape in the theme colour is applied as the list's background.
        drawableBuilder.into(binding.popuList);

        // The loop bound comes from icons, so a names array shorter than icons would fail here
        // with an index error.
        for (int i = 0; i < icons.length; i++) {
            PopBean bean = new PopBean();
            bean.setIcon(icons[i]);
            bean.setName(names[i]);
            items.add(bean);
        }

        adapter = new ProfitAdapter();
        binding.popuList.initAdapterAndListener(adapter);
        // There are only four fixed rows, so no auto-load footer is shown.
        binding.popuList.updateFootView(ListViewForAutoLoad.NONE);
        binding.popuList.setOnMyClickListener(new ListViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the index and its name, e.g. tapping the third row sends 2 and "淘券收益".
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
        // A fade-in alpha animation runs when the popup is shown.
        return getDefaultAlphaAnimation(true);
    }


    private class ProfitAdapter extends BaseAdapter {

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
            // A row's id is its position, which is also its index into items.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // New rows save their binding in the view tag; recycled rows reuse it, so child views
            // are not looked up again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.my_popu_item_all_date, parent, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (IconTextItemBinding) convertView.getTag();
                view = convertView;
            }
            PopBean bean = items.get(position);
            // The icon is set on every bind, so a recycled row never keeps the image of the entry
            // it showed before.
            itemBinding.iconView.setImageResource(bean.getIcon());
            itemBinding.nameView.setText(bean.getName());
            return view;
        }
    }


}
