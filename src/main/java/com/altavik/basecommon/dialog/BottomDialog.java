/*
 * Shows a full-width list sheet pinned to the bottom of the screen, built from BottomDialogBean
 * items, with a cancel button. The constructor builds views and listeners only when the list is
 * non-empty; with a null or empty list no content view is set. The inner adapter reads the
 * dialog's beans field for both the row count and the row contents. A row tap reports its position
 * to the listener set through setItemListener and then closes the dialog. Sizes and text scale
 * come from BaseApplication helpers.
 */
package com.altavik.basecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.dialog.bean.BottomDialogBean;
import com.altavik.basecommon.utils.ThemeUtils;

import java.util.List;

/**
 * Function:底部弹框
 */

public class BottomDialog extends Dialog {
    private Context context;
    private View rootView;
    private Button cancelButton;
    private View dividerLine;
    private ListView listView;

    private BaseApplication baseApp;
    private List<BottomDialogBean> beans;
    private BottomDialogAdapter adapter;
    private OnDialogItemClickListener itemListener;

    public BottomDialog(Context context, List<BottomDialogBean> beans) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        // The adapter must exist before initViews runs, because initViews attaches it to the
        // ListView.
        if (beans != null && beans.size() > 0) {
            this.beans = beans;
            adapter = new BottomDialogAdapter(context);
            initViews();
            bindListeners();
        }

    }


    private void initViews() {
        baseApp = (BaseApplication) context.getApplicationContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.basecommon_bottom_dialog, null);
        cancelButton = (Button) rootView.findViewById(R.id.tv_sheet_cancel);
        baseApp.setViewPadding(cancelButton, 0, 0.032f, 0, 0.032f);
        baseApp.setScaledTextSize(cancelButton, 16);
        dividerLine = rootView.findViewById(R.id.line);
        baseApp.setViewSize(dividerLine, 1, 0.0133f);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setFocusable(true);
        listView.setAdapter(adapter);

        setContentView(rootView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // The width is set to the full screen width so the sheet spans edge to edge, and gravity
        // BOTTOM keeps it on the lower edge.
        wl.width = baseApp.getScreenWidth();
        dialogWindow.setAttributes(wl);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_anim_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * A null argument is ignored, so a listener that is already registered stays in place.
     */
    public void setItemListener(OnDialogItemClickListener itemListener) {
        if (itemListener != null) {
            this.itemListener = itemListener;
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a row tap neither reports anything nor closes the dialog.
                if (itemListener != null) {
                    itemListener.onItemListListener(position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Bounds come from the drawable's own minimum size because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, relies on bounds already set. The gap between icon and text is
     * 2% of screen width, truncated to int: a 1080 px screen gives 1080 * 0.02 = 21.6, so 21 px.
     */
    protected void setLeftDrawable(int drawableId, TextView view) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //设置图片宽高
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        view.setCompoundDrawablePadding((int) (baseApp.getScreenWidth() * 0.02));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public interface OnDialogItemClickListener {
        void onItemListListener(int position);
    }

    /**
     * Reads the outer dialog's beans list directly, so the rows always follow that list.
     */
    private class BottomDialogAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;

        public BottomDialogAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public Object getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, and the item listener receives only the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and given a ViewHolder whose constructor stores itself as the
            // view tag. Recycled rows already carry that tag, so both paths read the holder back
            // from the tag on the next line.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.basecommon_bottom_dialog_item, parent, false);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            BottomDialogBean dialogBean = beans.get(position);
            holder.contentText.setText(dialogBean.getContent());
            // -1 means no icon, and then any earlier drawable is cleared.
            if (dialogBean.getImg() != -1) {
                setLeftDrawable(dialogBean.getImg(), holder.contentText);
            } else {
                holder.contentText.setCompoundDrawables(null, null, null, null);
            }

            // Both null and "" hide the mark line, and GONE also removes the space it took.
            if (!TextUtils.isEmpty(dialogBean.getMark())) {
                holder.markText.setVisibility(View.VISIBLE);
                holder.markText.setText(dialogBean.getMark());
            } else {
                holder.markText.setVisibility(View.GONE);
            }
            // contentColor holds a theme attribute id (R.attr.title_font_color by default in
            // BottomDialogBean), which is passed to ThemeUtils.getAttrColor with the context.
            holder.contentText.setTextColor(ThemeUtils.getAttrColor(dialogBean.getContentColor(), context));
            return convertView;
        }

        class ViewHolder {
            RelativeLayout contentLayout;
            TextView contentText, markText;

            /**
             * Margins, padding and text scaling are applied once per inflated row, because a
             * holder is built only for new views.
             */
            public ViewHolder(View view) {
                contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
                baseApp.setViewMargins(contentLayout, 0, 0.032f, 0, 0.032f);
                contentText = (TextView) view.findViewById(R.id.tv_content);
                baseApp.setScaledTextSize(contentText, 16);
                markText = (TextView) view.findViewById(R.id.tv_mark);
                baseApp.setViewPadding(markText, 0, 0.010f, 0, 0);
                baseApp.setScaledTextSize(markText, 12);
                view.setTag(this);
            }
        }
    }
}
