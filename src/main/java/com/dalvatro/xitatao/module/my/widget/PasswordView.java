/*
 * A six-digit PIN pad. It inflates a layout holding six digit slots, masking images, OK and cancel
 * buttons, and a VirtualKeyboardView whose grid it reuses with its own key list. Digit taps fill
 * the slots left to right and the delete key clears them right to left, both by moving inputIndex.
 * A watcher on the sixth slot assembles password when that slot fills and blanks it when the slot
 * empties. setOnFinishInput wires OK and cancel, and OK passes only a six-character password to
 * the callback.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.adapter.KeyboardAdapter;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PasswordView extends RelativeLayout {

    private Context context;
    private VirtualKeyboardView keyboard;
    private ArrayList<Map<String, String>> keyList;
    private TextView[] digitViews;
    private ImageView[] imageViews;
    /**
     * Index of the last filled slot: -1 when nothing is entered, 5 when all six are filled.
     */
    private int inputIndex = -1;
    private GridView gridView;
    private TextView okView;
    private TextView cancelView;
    /**
     * The assembled six-digit string. It is null before the sixth slot first fills and "" after
     * that slot is cleared.
     */
    private String password;

    public PasswordView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return keyboard;
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent and added as the only child at the end, after the keys, slots
        // and keyboard are set up.
        View view = View.inflate(context, R.layout.layout_popup_bottom, null);
        keyboard = (VirtualKeyboardView) view.findViewById(R.id.virtualKeyboardView);
        // The grid belongs to the embedded keyboard. setupKeyboard replaces its adapter with this
        // view's keys and adds the tap handling.
        gridView = keyboard.getGridView();

        // 初始化按钮上应该显示的数字
        initKeys();
        // initKeys must run before setupKeyboard, whose adapter is built from keyList.
        bindViews(view);

        setupKeyboard();

        addView(view);
    }

    private void setupKeyboard() {
        // 设置适配器
        KeyboardAdapter keyAdapterNumber = new KeyboardAdapter(context, keyList);
        // This adapter replaces the one VirtualKeyboardView installed, so position 9 shows a blank
        // key here instead of ".".
        gridView.setAdapter(keyAdapterNumber);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // 11和9 是自定义按钮
                        if (position < 11 && position != 9) {
                            // 判断输入位置————要小心数组越界
                            if (inputIndex >= -1 && inputIndex < 5) {
                                // 当前输入位置+1
                                inputIndex++;
                                digitViews[inputIndex].setText(keyList.get(position).get("name"));
                                // The digit stays in the hidden TextView so it can be assembled
                                // later, while the image masks it on screen.
                                digitViews[inputIndex].setVisibility(INVISIBLE);
                                imageViews[inputIndex].setVisibility(VISIBLE);
                            }
                        } else if (11 == position) {
                            // 判断是否删除完毕
                            if (inputIndex - 1 >= -1) {
                                digitViews[inputIndex].setText("");
                                digitViews[inputIndex].setVisibility(VISIBLE);
                                imageViews[inputIndex].setVisibility(INVISIBLE);
                                inputIndex--;
                            }
                        }
                    }
                }
        );
    }

    /**
     * 设置密码的 每一个 方块
     *
     * @param view
     */
    private void bindViews(View view) {
        // Both arrays hold six slots, matching the 0–5 range of inputIndex. Slot i pairs
        // tv_pass(i+1) with img_pass(i+1).
        digitViews = new TextView[6];
        imageViews = new ImageView[6];
        digitViews[0] = (TextView) view.findViewById(R.id.tv_pass1);
        digitViews[1] = (TextView) view.findViewById(R.id.tv_pass2);
        digitViews[2] = (TextView) view.findViewById(R.id.tv_pass3);
        digitViews[3] = (TextView) view.findViewById(R.id.tv_pass4);
        digitViews[4] = (TextView) view.findViewById(R.id.tv_pass5);
        digitViews[5] = (TextView) view.findViewById(R.id.tv_pass6);
        imageViews[0] = (ImageView) view.findViewById(R.id.img_pass1);
        imageViews[1] = (ImageView) view.findViewById(R.id.img_pass2);
        imageViews[2] = (ImageView) view.findViewById(R.id.img_pass3);
        imageViews[3] = (ImageView) view.findViewById(R.id.img_pass4);
        imageViews[4] = (ImageView) view.findViewById(R.id.img_pass5);
        imageViews[5] = (ImageView) view.findViewById(R.id.img_pass6);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        okView = (TextView) view.findViewById(R.id.tv_ok);

        // Only the sixth slot is watched. Slots fill strictly in order, so text appearing in the
        // sixth slot means all six are filled.
        digitViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entering 1, 2, 3, 4, 5, 6 makes this one character, and password becomes
                // "123456". Deleting the last digit sets password back to "".
                if (s.toString().length() == 1) {
                    String newpassword = "";
                    // 拼装成密码
                    for (int i = 0; i < 6; i++) {
                        newpassword += digitViews[i].getText().toString().trim();
                    }
                    password = newpassword;
                } else {
                    // 第六位被删除，密码不再完整
                    password = "";
                }

            }
        });

    }

    public void setOnCancle(PasswordCallback listener) {
    }

    /**
     * The same callback serves both buttons. Calling this again replaces both click listeners.
     */
    public void setOnFinishInput(final PasswordCallback listener) {
        cancelView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                listener.onCancel();
            }
        });

        okView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Keeps OK from finishing until six digits are in: null, "" or any shorter string
                // shows the toast instead of calling the callback.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    ToastUtil.show("请正确输入支付密码");
                    return;
                }
                listener.onFinish(password);
            }
        });
    }

    private void initKeys() {
        keyList = new ArrayList<Map<String, String>>();

        Map<String, String> map = null;
        // 初始化按钮上应该显示的数字
        for (int i = 1; i < 13; i++) {
            map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (10 == i) {
                map.put("name", "");
            } else if (11 == i) {
                map.put("name", String.valueOf(0));
            } else if (12 == i) {
                map.put("name", "");
            }
            keyList.add(map);
        }
    }

}
