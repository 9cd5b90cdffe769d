/*
 * Lists SettingShowBean rows in a RecyclerView, each showing an icon resource, a title and an
 * optional price. onBindViewHolder removes the price view from the layout when the bean's price is
 * null or empty and shows it otherwise. It also attaches a click handler that passes the row's
 * position to the SettingClickListener set through setItemClickListener.
 */
package com.dalvatro.xitatao.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.SettingShowBean;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingHolder> {

    private Context context;
    private SettingClickListener listener;
    private List<SettingShowBean> items;


    public SettingAdapter(Context context, List<SettingShowBean> items) {
        this.context = context;
        this.items = items;
        BaseApplication app = (BaseApplication) context.getApplicationContext();
        new ImageLoaderUtil();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(SettingClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_item_setting_list, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingHolder holder, final int position) {
        SettingShowBean bean = items.get(position);
        // Both branches set visibility because holders are reused: without the VISIBLE call, a row
        // that once had no price would stay hidden after being rebound to an item that has one.
        // For example, a price of "" gives GONE, while a price of "9.90" shows that text.
        if (TextUtils.isEmpty(bean.getPrice())) {
            holder.price.setVisibility(View.GONE);
        } else {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(bean.getPrice());
        }
        holder.title.setText(bean.getTitle());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setItemClickListener has to run before the
                // first tap.
                listener.itemClick(position);
            }
        });
        // getIcon supplies an int drawable resource id, which is passed straight to
        // setImageResource.
        holder.icon.setImageResource(bean.getIcon());
    }


    class SettingHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        TextView price;
        RelativeLayout root;

        public SettingHolder(View view) {
            super(view);
            root = view.findViewById(R.id.layout);
            title = view.findViewById(R.id.tv_title);
            price = view.findViewById(R.id.tv_price);
            icon = view.findViewById(R.id.iv_icon);
        }
    }

    public interface SettingClickListener {

        void itemClick(int position);
    }
}
