/*
 * Adapter that turns a list of ItemBean into popup rows, each with an optional icon and a text
 * label. getView inflates and sizes a row only when no recycled view is given, caching its child
 * views in a ViewHolder stored as the row's tag. It then binds text, tag, icon and colours on
 * every call. The label width follows the longest-field count passed in by the popup builder.
 */
package com.altavik.basecommon.widget.popup.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.widget.CheckableRelativeLayout;
import com.altavik.basecommon.widget.popup.bean.ItemBean;

import java.util.List;

public class SortAdapter extends BaseAdapter {

    private List<com.altavik.basecommon.widget.popup.bean.ItemBean> mList;
    private LayoutInflater    mInflater;
    private Context           mContext;
    private BaseApplication   mBaseApplication;
    private int               mLongestField;

    public SortAdapter(Context context, List<com.altavik.basecommon.widget.popup.bean.ItemBean>
            list,int mLongestField) {
        mList = list;
        mContext = context;
        this.mLongestField = mLongestField;
        mInflater = LayoutInflater.from(context);
        mBaseApplication = (BaseApplication) mContext.getApplicationContext();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not the bean's string item id.
        return position;
    }

    class ViewHolder {
        public CheckableRelativeLayout root;
        public ImageView               header;
        public TextView                content;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = null;
        // Sizes and margins are applied only to freshly inflated rows; a recycled row keeps the
        // ones it was given when first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.basecommon_popup_list_item, null);

            holder.header = (ImageView) v.findViewById(R.id.iv_header);
            holder.content = (TextView) v.findViewById(R.id.tv_content);

            mBaseApplication.setDesignSize(holder.header, 40, 40);
            mBaseApplication.setDesignMargins(holder.header, 32, 16, 0, 16);
            mBaseApplication.setScaledTextSize(holder.content, 16);
            // Label width is 40 per character of the longest field, so 4 characters give 160.
            mBaseApplication.setDesignSize(holder.content, 40 * mLongestField, 0);
            mBaseApplication.setDesignMargins(holder.content, 32, 16, 32, 16);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }

        com.altavik.basecommon.widget.popup.bean.ItemBean itemBean = mList.get(position);
        holder.content.setText(itemBean.getItemContent());
        holder.content.setTag(itemBean.getItemId());

        // An image id of 0 means no icon. The icon is then hidden, the label centred, and its
        // colour is a list built from main_color and title_font_color instead of the plain title
        // colour. Both branches set visibility, gravity and colour, so a recycled row never keeps
        // the other branch's look.
        if (itemBean.getItemImageId() == 0) {
            holder.header.setVisibility(View.GONE);
            holder.content.setGravity(Gravity.CENTER);
            holder.content.setTextColor(DrawableFactory.createColors(ThemeUtils.getAttrColor(R.attr.main_color, mContext), ThemeUtils.getAttrColor(R.attr.title_font_color, mContext)).build());
        } else {
            holder.header.setVisibility(View.VISIBLE);
            holder.content.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            holder.header.setImageResource(itemBean.getItemImageId());
            holder.content.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, mContext));
        }

        return v;
    }
}
