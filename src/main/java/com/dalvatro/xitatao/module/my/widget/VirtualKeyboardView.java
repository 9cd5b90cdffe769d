/*
 * A numeric keyboard view. The constructor inflates a grid layout, fills a twelve-entry key list,
 * binds that list through a KeyboardAdapter and adds the layout as its child. The getters expose
 * the grid, the back layout and the key list so an owner can attach tap handling or swap in its
 * own adapter, as PasswordView does.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VirtualKeyboardView extends RelativeLayout {
    Context context;
    /**
     * Must be created before initKeys, which only appends. A second initKeys call would add
     * another twelve entries.
     */
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    private RelativeLayout layoutBack;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    /**
     * 初始化0-11按钮上的数字
     */
    private void initKeys() {
        // Positions 0–8 are "1"–"9", 9 is ".", 10 is "0" and 11 is blank.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (10 == i) {
                map.put("name", ".");
            } else if (11 == i) {
                map.put("name", String.valueOf(0));
            } else if (12 == i) {
                map.put("name", "");
            }
            valueList.add(map);
        }
    }

    private void setupGrid() {
        KeyboardAdapter keyAdapterNumber = new KeyboardAdapter(context, valueList);
        gridView.setAdapter(keyAdapterNumber);
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    /**
     * Returns the same list the adapter was built from, not a copy.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, null);
        valueList = new ArrayList<>();
        layoutBack = (RelativeLayout) view.findViewById(R.id.layoutBack);
        gridView = (GridView) view.findViewById(R.id.gv_keybord);

        // 初始化按钮上应该显示的数字
        initKeys();
        setupGrid();
        addView(view);
    }

}
