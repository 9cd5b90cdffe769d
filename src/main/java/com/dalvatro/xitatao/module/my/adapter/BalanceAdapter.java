/*
 * Feeds a RecyclerView with one row per string in the given list, writing each string into the
 * row's item_title text view. RecyclerView calls onCreateViewHolder to inflate
 * balance_recycle_item and wrap it in a holder, then calls onBindViewHolder to put the string at
 * that position into a holder that may be reused.
 */
package com.dalvatro.xitatao.module.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceHolder> {

    /**
     * Holds the same list object the caller passed, so after changing that list the caller has to
     * notify the adapter before rows update.
     */
    private List<String> items;

    public BalanceAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BalanceAdapter.BalanceHolder holder, int position) {
        holder.title.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BalanceAdapter.BalanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_recycle_item, parent, false);
        return new BalanceHolder(view);
    }


    public class BalanceHolder extends RecyclerView.ViewHolder {

        private TextView title;
        public BalanceHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
            TextView amount = itemView.findViewById(R.id.item_amount);
            TextView date = itemView.findViewById(R.id.item_date);
            TextView other = itemView.findViewById(R.id.item_other);
        }
    }
}
