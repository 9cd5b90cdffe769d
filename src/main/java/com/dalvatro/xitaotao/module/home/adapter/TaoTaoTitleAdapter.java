/*
 * Shows a list of TaoTaoTitleBean entries as rows with a name and a status, and highlights one
 * selected row. The selection is a single index kept in the adapter. setSelectPostion stores that
 * index and rebinds every row. onBindViewHolder then compares each position with it and gives the
 * row either full opacity and larger text, or dimmed, smaller text. A tap on a row is passed by
 * position to the registered onItemClickListener, which may in turn call setSelectPostion to move
 * the highlight.
 */
package com.dalvatro.xitaotao.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.bean.TaoTaoTitleBean;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.SafeClickListener;

import java.util.List;

public class TaoTaoTitleAdapter extends RecyclerView.Adapter<TaoTaoTitleAdapter.MyViewHolder> {
    private Context mContext;
    private List<TaoTaoTitleBean> dataList;
    private onItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted until setSelectPostion is called.
     */
    private int selectPostion;
    private BaseApplication app;

    public TaoTaoTitleAdapter(Context context, List<TaoTaoTitleBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        // The cast requires the application object to be a BaseApplication; any other application
        // class makes this constructor throw ClassCastException.
        app = (BaseApplication) mContext.getApplicationContext();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        // Rebinding every row is what lets both the previously selected row and the newly selected
        // one update their size and opacity.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final TaoTaoTitleBean bean = dataList.get(position);
        // Both branches set text size and both alphas, because a recycled holder keeps whatever
        // styling it had for the row it showed last.
        if (selectPostion == position) {
            app.setScaledTextSize(holder.tvName, 15);
            holder.tvName.setAlpha(1f);
            holder.tvStatus.setAlpha(1f);
        } else {
            app.setScaledTextSize(holder.tvName, 13);
            holder.tvName.setAlpha(0.4f);
            holder.tvStatus.setAlpha(0.4f);
        }
        holder.tvName.setText(bean.getName());
        holder.tvStatus.setText(bean.getStatus());
        holder.layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row can be tapped.
                onItemClickListener.itemClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_taotao_title_list, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView tvName;
        TextView tvStatus;

        public MyViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.ll_layout);
            tvName = (TextView) view.findViewById(R.id.tv_title);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
        }
    }


    public interface onItemClickListener {
        void itemClick(int position);
    }
}
