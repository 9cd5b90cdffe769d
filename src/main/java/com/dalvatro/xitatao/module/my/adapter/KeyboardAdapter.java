/*
 * Supplies the cells of a key grid from a list of maps, reading each key's label from the map's
 * "name" entry. getView reuses a recycled cell when it is given one, taking the holder stored in
 * the cell's tag so it can skip repeat findViewById calls. It then styles the cell by position:
 * index 9 shows its label on a grey background, index 11 hides the label and shows the delete
 * layout, and every other index shows its label.
 */
package com.dalvatro.xitatao.module.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyboardAdapter extends BaseAdapter {
    private ArrayList<Map<String, String>> keys;
    private Context context;

    public KeyboardAdapter(Context context, ArrayList<Map<String, String>> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int i) {
        return keys.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        KeyboardHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            holder = new KeyboardHolder();
            holder.keyText = convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = convertView.findViewById(R.id.imgDelete);
            // Storing the holder in the tag is what lets the else branch below get the same two
            // views back from a recycled cell.
            convertView.setTag(holder);
        } else {
            holder = (KeyboardHolder) convertView.getTag();
        }

        // Each branch sets both visibilities, because a recycled cell may last have been drawn as
        // the delete key or as a text key; at index 11 the map's "name" entry is not read at all.
        if (i == 9) {
            //隐藏该布局中显示Delete图片的布局
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keys.get(i).get("name"));
            holder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (i == 11) {
            //找到该布局中用于显示其他字符的TextView并将其隐藏
            holder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keys.get(i).get("name"));
        }
        return convertView;
    }

    public final class KeyboardHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
