/*
 * Builds a dimmed list popup that can be closed by tapping outside it, fills it with ItemBean rows
 * and reports taps by position. initSortPopup creates the popup, sizes its ListView, attaches a
 * SortAdapter and checks the first row. setItemChecked and the click handler rely on the listView,
 * sortAdapter and sortPopup fields set there, so initSortPopup must run before them. A listener
 * set through setOnPopupClickListener receives the tapped position.
 */
package com.altavik.basecommon.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.widget.popup.adapter.SortAdapter;
import com.altavik.basecommon.widget.popup.bean.ItemBean;
import com.altavik.basecommon.widget.popup.lib.EasyPopup;

import java.util.List;

public class PopupUtils {
    private Context            context;
    private EasyPopup          sortPopup;
    private ListView           listView;
    private SortAdapter        sortAdapter;
    private BaseApplication    mBaseApplication;
    private OnPopupClickListener mOnPopupClickListener;

    public PopupUtils(Context context) {
        this.context = context;
        mBaseApplication = (BaseApplication) context.getApplicationContext();
    }

    public EasyPopup initSortPopup(List<ItemBean> datas, int longestField,boolean getAll) {
        sortPopup = new EasyPopup(context)
                .setContentView(R.layout.basecommon_popup_list)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .createPopup();
        listView = (ListView) sortPopup.getView(R.id.lv_popup);

        // The list is at least a fifth of the screen wide
        float widthScaled = longestField * 45 + (getAll ? 80 : 0);
        float minWidth = mBaseApplication.getScreenWidth() * 0.2f;
        if (widthScaled < minWidth)
            widthScaled = minWidth;
        mBaseApplication.setDesignSize(listView, widthScaled, 0);

        sortAdapter = new SortAdapter(context, datas,longestField);
        listView.setAdapter(sortAdapter);
        listView.setItemChecked(0, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap neither closes the popup nor reports anything.
                if (mOnPopupClickListener != null) {
                    sortPopup.dismiss();
                    mOnPopupClickListener.onItem(position);
                }
            }
        });
        return sortPopup;
    }

    /**
     * Checks each row whose id matches itemId, using TextUtils.equals so that two null ids also
     * match. Throws if initSortPopup has not run, since listView and sortAdapter are still null.
     */
    public void setItemChecked(String itemId, List<ItemBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (TextUtils.equals(datas.get(i).getItemId(),itemId)) {
                listView.setItemChecked(i, true);
            }
        }
        sortAdapter.notifyDataSetChanged();
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.mOnPopupClickListener = onPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onItem(int position);
    }
}
