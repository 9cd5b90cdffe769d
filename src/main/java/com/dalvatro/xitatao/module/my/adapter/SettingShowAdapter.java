/*
 * Shows SettingShowBean items as equal-width cells in a RecyclerView grid, each with a title and
 * an icon resource. Each holder sizes its root view when it is created, using the screen width
 * from BaseApplication divided by the current item count. Taps on a cell pass its position to the
 * ShowClickListener set through setItemClickListener.
 */
package com.dalvatro.xitatao.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class SettingShowAdapter extends RecyclerView.Adapter<SettingShowAdapter.SettingShowHolder> {

    private Context context;
    private ShowClickListener listener;
    private List<SettingShowBean> items;

    /**
     * Holders read this when sizing cells; the application context must be a BaseApplication, or
     * the cast in the constructor throws.
     */
    private BaseApplication app;


    public SettingShowAdapter(Context context, List<SettingShowBean> items) {
        this.context = context;
        this.items = items;
        this.app = (BaseApplication) context.getApplicationContext();
        new ImageLoaderUtil();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ShowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public SettingShowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_item_setting_show_recyclerview, parent, false);
        return new SettingShowHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingShowHolder holder, final int position) {
        SettingShowBean bean = items.get(position);
        holder.title.setText(bean.getTitle());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(position);
            }
        });
        holder.icon.setImageResource(bean.getIcon());
    }


    class SettingShowHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        RelativeLayout root;

        public SettingShowHolder(View view) {
            super(view);
            root = view.findViewById(R.id.layout);
            // 每项平分屏幕宽度
            ViewGroup.MarginLayoutParams params = (GridLayoutManager.LayoutParams) root.getLayoutParams();
            // This is integer division: a 1080-pixel screen with 4 items gives 270 each, and with
            // 7 items gives 154, leaving 2 pixels over. The width is fixed when the holder is
            // made, so reused holders keep it if the list size changes later.
            params.width = app.getScreenWidth() / items.size();
            root.setLayoutParams(params);
            title = view.findViewById(R.id.tv_title);
            icon = view.findViewById(R.id.iv_icon);
        }
    }

    public interface ShowClickListener {

        void itemClick(int position);
    }
}
