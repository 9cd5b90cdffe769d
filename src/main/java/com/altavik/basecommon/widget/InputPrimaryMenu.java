/*
 * Builds a chat input bar from an inflated layout and runs it in one of two modes. The default
 * mode uses et_sendmessage with the photo, gallery, face and voice buttons and a picture preview.
 * The publish mode starts once setEditText is called: it shows the publish row and sends inserts,
 * deletes and keyboard focus to the given RichEditText. Each button either swaps an icon with its
 * keyboard icon and calls a callback on the inherited listener, or posts an EventMessage with a
 * numeric code and a bundle carrying vid through EventBusUtil. mImagePath, ctrlPress, vid and
 * mEditText are shared by the listeners, and the send button's enabled state follows the text and
 * any attached picture.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

/**
 * Primary input menu of the chat widget: text box, send button, picture preview
 * and the photo, gallery, topic, emoji and voice buttons.
 */
public class InputPrimaryMenu extends InputPrimaryMenuBase implements View.OnClickListener {

    private BaseApplication app;

    private RelativeLayout rl_bg;
    private RelativeLayout rl_bottom;


    private ImageView iv_face;
    private ImageView iv_face_keyboard;

    private ImageView iv_voice;
    private ImageView iv_voice_keyboard;
    private RelativeLayout rl_pic_container;

    private ImageView iv_pic;
    private ImageView iv_delete;

    private TextView btn_send;
    private EditText et_sendmessage;
    private ImageButton btn_takephoto;
    private ImageButton btn_gallary;
    private ImageView iv_bg;

    /**
     * Loads the preview picture in setImagePath from an ImageLoadConfig built there.
     */
    protected ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();

    /**
     * Path of the attached picture, or null when none is attached. The first text watcher, the
     * delete button and the send click all read it, and setImagePath, iv_delete, clear and a send
     * clear it or set it.
     */
    private String mImagePath;
    /**
     * Rich editor given by setEditText. While it is non-null, getEditText, onTextInsert,
     * onEmojiconInputEvent and onEmojiconDeleteEvent act on it instead of et_sendmessage.
     */
    private RichEditText mEditText;
    /**
     * One flag shared by the key and editor-action listeners of both editors. Enter sends through
     * the editor-action path only while this is true.
     */
    private boolean ctrlPress = false;
    private ImageView iv_publish_gallery;
    private ImageView iv_publish_topic;
    private ImageView iv_publish_face;
    private RelativeLayout rl_publish_face_container;
    private ImageView iv_publish_keyboard1;
    private RelativeLayout rl_publish_voice_container;
    private ImageView iv_publish_voice;
    private ImageView iv_publish_keyboard2;
    private LinearLayout ll_publish_container;
    private RelativeLayout rl_face;
    private RelativeLayout rl_voice;
    /**
     * Id set by setCurrentId and put under the key "vid" in every bundle this class posts. It
     * stays null until setCurrentId is called.
     */
    private String vid;
    protected ViewUtil viewUtil;

    /**
     * Calls init with null attributes after super(context). The two-argument constructor goes
     * through the three-argument one, so init runs once for every constructor.
     */
    public InputPrimaryMenu(Context context) {
        super(context);
        init(context, null);
    }

    public InputPrimaryMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Must run before any other method. It fills every view field, and the listeners, initSize and
     * initListener all dereference those fields.
     */
    private void init(Context context, AttributeSet attrs) {
        app = (BaseApplication) context.getApplicationContext();
        viewUtil = new ViewUtil(context);
        // Inflates into this view itself, so each findViewById below searches the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.basecommon_im_widget_chat_primary_menu, this);

        ll_publish_container = (LinearLayout) findViewById(R.id.ll_publish_container);
        iv_publish_gallery = (ImageView) findViewById(R.id.iv_publish_gallery);
        iv_publish_topic = (ImageView) findViewById(R.id.iv_publish_topic);
        rl_publish_face_container = (RelativeLayout) findViewById(R.id.rl_publish_face_container);
        iv_publish_face = (ImageView) findViewById(R.id.iv_publish_face);
        iv_publish_keyboard1 = (ImageView) findViewById(R.id.iv_publish_keyboard1);

        rl_publish_voice_container = (RelativeLayout) findViewById(R.id.rl_publish_voice_container);
        iv_publish_voice = (ImageView) findViewById(R.id.iv_publish_voice);
        iv_publish_keyboard2 = (ImageView) findViewById(R.id.iv_publish_keyboard2);


        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        rl_pic_container = (RelativeLayout) findViewById(R.id.rl_pic_container);

        et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
        btn_takephoto = (ImageButton) findViewById(R.id.btn_takephoto);
        btn_gallary = (ImageButton) findViewById(R.id.btn_gallary);
        btn_send = (TextView) findViewById(R.id.btn_send);

        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);

        rl_face = (RelativeLayout) findViewById(R.id.rl_face);
        iv_face = (ImageView) findViewById(R.id.iv_face);
        iv_face_keyboard = (ImageView) findViewById(R.id.iv_face_keyboard);

        rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        iv_voice_keyboard = (ImageView) findViewById(R.id.iv_voice_keyboard);

        // normal, pressed and disabled backgrounds of the send button
        viewUtil.setBackground(btn_send, viewUtil.createSelector(
                viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.button_color_main, context), -1),
                viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.button_color_main_press, context), -1),
                viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.main_forbid_button_color, context), -1)));

        // Only btn_send and et_sendmessage are sent to this class's onClick. Every other button
        // gets its own anonymous listener in initListener.
        btn_send.setOnClickListener(this);
        et_sendmessage.setOnClickListener(this);


        // Gives the default text box focus as soon as the menu is built.
        et_sendmessage.requestFocus();
        et_sendmessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Enables send when there is text, or when the box is empty but a picture is attached.
            // For example, deleting the last character with mImagePath set leaves the button
            // enabled, while the same edit with no picture disables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_send.setEnabled(true);
                } else {
                    if (TextUtils.isEmpty(mImagePath)) {
                        btn_send.setEnabled(false);
                    } else {
                        btn_send.setEnabled(true);
                    }
                }
            }
        });

        et_sendmessage.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logs each key code and action under the tag "key".
                Log.d("key", "keyCode:" + keyCode + " action:" + event.getAction());
                // A key that reports KEYCODE_UNKNOWN sets ctrlPress on its press and clears it on
                // its release. No other key changes the flag.
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        ctrlPress = true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        ctrlPress = false;
                    }
                }
                // Returning false lets the key event go on to the editor, so typing is not
                // blocked.
                return false;
            }
        });

        // send on the IME send action or on enter while ctrlPress is set
        et_sendmessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for some IME actions, so the null check has to come before the
                // Enter test. The IME send action alone is enough and needs no key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN && ctrlPress)) {
                    // The text is read before the box is cleared, so the listener gets what was
                    // typed. This path sends text only and posts no picture event.
                    String s = et_sendmessage.getText().toString();
                    et_sendmessage.setText("");
                    listener.onSendBtnClicked(s);
                    // Returning true consumes the action, so the editor does not also handle the
                    // Enter key.
                    return true;
                }
                return false;
            }
        });
        initSize();
        initListener();
    }

    @Override
    public EditText getEditText() {
        // Falls back to et_sendmessage until setEditText supplies a rich editor. showModeKeyboard
        // focuses whichever editor this returns.
        return mEditText != null ? mEditText : et_sendmessage;
    }
    @Override
    public void setCurrentId(String vid) {
        this.vid = vid;
    }

    @Override
    public void hideGallery() {
        iv_publish_gallery.setVisibility(View.GONE);
    }

    /**
     * Switches to publish mode by showing ll_publish_container and hiding the background and
     * bottom rows. It then gives the rich editor the same click, key and send handling as
     * et_sendmessage.
     */
    @Override
    public void setEditText(final RichEditText editText) {
        mEditText = editText;
        ll_publish_container.setVisibility(View.VISIBLE);
        rl_bg.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.GONE);


        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the editor-action path, the click forwards to the listener only when one
                // is set.
                if (listener != null) {
                    listener.onEditTextClicked();
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the default watcher, this one ignores mImagePath, so send is enabled only
                // while the rich editor holds text.
                if (s.length() > 0) {
                    btn_send.setEnabled(true);
                } else {
                    btn_send.setEnabled(false);
                }
            }
        });

        mEditText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("key", "keyCode:" + keyCode + " action:" + event.getAction());
                if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Sets the same ctrlPress field as the default editor's key listener, so a
                        // press seen by either editor counts for both.
                        ctrlPress = true;
                    } else if (event.getAction() == KeyEvent.ACTION_UP) {
                        ctrlPress = false;
                    }
                }
                return false;
            }
        });

        // send on the IME send action or on enter while ctrlPress is set
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN && ctrlPress)) {
                    // Reads the rich editor's text, clears the editor, then hands the text to the
                    // listener.
                    String s = mEditText.getText().toString();
                    mEditText.setText("");
                    listener.onSendBtnClicked(s);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sizes and margins are passed to BaseApplication helpers as design values. For example,
     * et_sendmessage is 702 wide with margins of 24 on each side, which adds up to 750, the width
     * given to ll_publish_container and rl_bottom.
     */
    private void initSize() {
        app.setDesignSize(ll_publish_container, 750f, 100f);
        app.setDesignSize(iv_publish_gallery, 40f, 40f);
        app.setDesignMargins(iv_publish_gallery, 40f, 0f, 0f, 0f);
        app.setDesignSize(iv_publish_topic, 40f, 40f);
        app.setDesignMargins(iv_publish_topic, 40f, 0f, 0f, 0f);
        app.setDesignSize(rl_publish_face_container, 40f, 40f);
        app.setDesignMargins(rl_publish_face_container, 40f, 0f, 0f, 0f);
        app.setDesignSize(iv_publish_face, 40f, 40f);
        app.setDesignSize(iv_publish_keyboard1, 40f, 40f);
        app.setDesignSize(rl_publish_voice_container, 40f, 40f);
        app.setDesignMargins(rl_publish_voice_container, 40f, 0f, 0f, 0f);
        app.setDesignSize(iv_publish_voice, 40f, 40f);
        app.setDesignSize(iv_publish_keyboard2, 40f, 40f);
        app.setDesignSize(rl_bottom, 750f, 86f);
        app.setDesignSize(btn_takephoto, 36f, 36f);
        app.setDesignMargins(btn_takephoto, 50f, 0f, 0f, 0f);
        app.setDesignSize(btn_gallary, 36f, 36f);
        app.setDesignMargins(btn_gallary, 50f, 0f, 0f, 0f);
        app.setDesignMargins(rl_face, 50f, 0f, 0f, 0f);
        app.setDesignSize(iv_face, 36f, 36f);
        app.setDesignSize(iv_face_keyboard, 36f, 36f);
        app.setDesignMargins(rl_voice, 50f, 0f, 0f, 0f);
        app.setDesignSize(iv_voice, 36f, 36f);
        app.setDesignSize(iv_voice_keyboard, 36f, 36f);
        // The send button alone uses setViewSize, with fractional values instead of design values.
        app.setViewSize(btn_send, 0.186f, 0.08f);
        app.setDesignMargins(btn_send, 0f, 0f, 28f, 0f);
        app.setDesignSize(iv_bg, 702f, 170f);
        app.setDesignSize(et_sendmessage, 702f, 170f);
        app.setDesignMargins(et_sendmessage, 24f, 24f, 24f, 0f);
        app.setDesignMargins(iv_bg, 24f, 24f, 24f, 0f);
        app.setDesignPadding(et_sendmessage, 20f, 20f, 20f, 20f);
        // Text sizes go through setScaledTextSize: 15 for the input box and 14 for the send
        // button.
        app.setScaledTextSize(et_sendmessage, 15);
        app.setDesignSize(rl_pic_container, 130f, 130f);
        app.setDesignMargins(rl_pic_container, 0f, 44f, 47f, 0f);
        app.setScaledTextSize(btn_send, 14);
    }

    /**
     * Attaches the click handlers for the preview delete button and every publish-row and
     * bottom-row icon.
     */
    public void initListener() {
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the preview and forgets the path. Send is then disabled only when the
                // default text box is empty too, so typed text can still be sent.
                rl_pic_container.setVisibility(GONE);
                iv_pic.setImageBitmap(null);
                mImagePath = null;
                if (TextUtils.isEmpty(et_sendmessage.getText().toString())) {
                    btn_send.setEnabled(false);
                }
            }
        });

        iv_publish_gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each event bundle in this method carries vid under the same key, and the numeric
                // code passed to EventMessage is the only thing that tells the buttons apart.
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(18, bundle));
            }
        });

        iv_publish_topic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topic button posts code 8 with an empty string instead of a bundle, so no
                // vid goes with it.
                EventBusUtil.post(new EventMessage(8, ""));
            }
        });

        iv_publish_face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and swaps the face icon for its keyboard icon before asking
                // the listener to show the emoji panel.
                hideKeyboard();
                iv_publish_face.setVisibility(GONE);
                iv_publish_keyboard1.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onShowEmojiconClicked();
                }
            }
        });

        iv_publish_keyboard1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the keyboard through showModeKeyboard and swaps the face pair back.
                showModeKeyboard();
                iv_publish_face.setVisibility(VISIBLE);
                iv_publish_keyboard1.setVisibility(GONE);
                if (listener != null) {
                    listener.onShowKeyboard1Clicked();
                }
            }
        });


        iv_publish_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 17 and resets the publish face pair to its face icon. The voice pair
                // itself is swapped by openMIC.
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(17, bundle));
                iv_publish_face.setVisibility(VISIBLE);
                iv_publish_keyboard1.setVisibility(GONE);
            }
        });

        iv_publish_keyboard2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the keyboard and turns the publish voice pair back to its voice icon.
                showModeKeyboard();
                iv_publish_voice.setVisibility(VISIBLE);
                iv_publish_keyboard2.setVisibility(GONE);
                if (listener != null) {
                    listener.onShowKeyboard2Clicked();
                }
            }
        });


        btn_takephoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(9, bundle));
            }
        });


        btn_gallary.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(7, bundle));
            }
        });


        iv_face.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the keyboard icon in the face slot and sets the voice slot back to its
                // voice icon, so at most one of the two pairs shows a keyboard icon.
                iv_face.setVisibility(GONE);
                iv_face_keyboard.setVisibility(VISIBLE);
                iv_voice.setVisibility(VISIBLE);
                iv_voice_keyboard.setVisibility(GONE);
                hideKeyboard();
                if (listener != null) {
                    listener.onShowNormalEmojiconClicked();
                }
            }
        });

        iv_face_keyboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both bottom-row pairs to their plain icons before showing the keyboard.
                iv_face.setVisibility(VISIBLE);
                iv_face_keyboard.setVisibility(GONE);
                iv_voice.setVisibility(VISIBLE);
                iv_voice_keyboard.setVisibility(GONE);
                showModeKeyboard();
                if (listener != null) {
                    listener.onShowFaceKeyboardClicked();
                }
            }
        });

        iv_voice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts code 17. The voice and keyboard icons are swapped later by
                // openNormalMIC.
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(17, bundle));
            }
        });

        iv_voice_keyboard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both bottom-row pairs and brings the keyboard back.
                iv_voice.setVisibility(VISIBLE);
                iv_voice_keyboard.setVisibility(GONE);
                iv_face.setVisibility(VISIBLE);
                iv_face_keyboard.setVisibility(GONE);
                showModeKeyboard();
                if (listener != null) {
                    listener.onShowVoiceKeyboardClicked();
                }
            }
        });
    }

    @Override
    public void setImagePath(String imagePath) {
        // Sets the path before the preview loads, so a send click or a text change in the meantime
        // already treats a picture as attached. Send is enabled right away, even when the text box
        // is empty.
        mImagePath = imagePath;
        btn_send.setEnabled(true);
        rl_pic_container.setVisibility(VISIBLE);
        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(mImagePath);
        builder.setImageView(iv_pic);
        // Center crop fills the 130 by 130 preview box from initSize.
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        ImageLoadConfig config = builder.build();
        imageLoaderUtil.loadImage(getContext(), config);
    }

    @Override
    public void onExtendMenuContainerHide() {
    }



    /**
     * With a rich editor the text goes in at its cursor and only focus is requested. In default
     * mode, inserting at the cursor is followed by showModeKeyboard, which also toggles the soft
     * keyboard.
     */
    @Override
    public void onTextInsert(CharSequence text) {
        if (mEditText != null) {
            int start = mEditText.getSelectionStart();
            Editable editable = mEditText.getEditableText();
            editable.insert(start, text);
            mEditText.requestFocus();
        } else {
            int start = et_sendmessage.getSelectionStart();
            Editable editable = et_sendmessage.getEditableText();
            editable.insert(start, text); // 光标所在位置插入文字
            showModeKeyboard();
        }
    }

    @Override
    public void openMIC() {
        hideKeyboard();
        iv_publish_voice.setVisibility(GONE);
        iv_publish_keyboard2.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShowVoiceClicked();
        }
    }

    @Override
    public void openNormalMIC() {
        hideKeyboard();
        iv_voice.setVisibility(GONE);
        iv_voice_keyboard.setVisibility(VISIBLE);
        iv_face.setVisibility(VISIBLE);
        iv_face_keyboard.setVisibility(GONE);
        if (listener != null) {
            listener.onShowNormalVoiceClicked();
        }
    }

    @Override
    public void clear() {
        // The attached picture path, the text and the preview are cleared here.
        mImagePath = null;
        // Only et_sendmessage is cleared. A rich editor keeps its text.
        et_sendmessage.setText("");
        rl_pic_container.setVisibility(GONE);
        iv_pic.setImageBitmap(null);
    }

    /**
     * Inserts the emoji text at the cursor of the active editor. Unlike onTextInsert, it does not
     * change focus or the keyboard.
     */
    @Override
    public void onEmojiconInputEvent(CharSequence text) {
        if (mEditText != null) {
            int start = mEditText.getSelectionStart();
            Editable editable = mEditText.getEditableText();
            editable.insert(start, text); // 光标所在位置插入文字
        } else {
            int start = et_sendmessage.getSelectionStart();
            Editable editable = et_sendmessage.getEditableText();
            editable.insert(start, text); // 光标所在位置插入文字
        }
    }

    @Override
    public void onEmojiconDeleteEvent() {
        if (mEditText != null) {
            if (!TextUtils.isEmpty(mEditText.getText())) {
                // Builds a delete key event with zero times and the soft-keyboard flag, so the
                // editor removes the character before the cursor as a backspace would. It is
                // skipped when the editor is empty.
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                mEditText.dispatchKeyEvent(event);
            }
        } else {
            if (!TextUtils.isEmpty(et_sendmessage.getText())) {
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                et_sendmessage.dispatchKeyEvent(event);
            }
        }

    }


    /**
     * Hides the keyboard and shows the face icon, making its keyboard icon INVISIBLE so the icon
     * keeps its space in the layout.
     */
    protected void setModeVoice() {
        hideKeyboard();
        iv_face.setVisibility(VISIBLE);
        iv_face_keyboard.setVisibility(INVISIBLE);
    }

    protected void showModeKeyboard() {
        // Focuses whichever editor getEditText returns, then calls toggleSoftInput on
        // InputMethodManager.
        getEditText().requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Nothing happens without a listener. The text is always read from et_sendmessage, even in
        // publish mode.
        if (id == R.id.btn_send) {
            if (listener != null) {
                String content = et_sendmessage.getText().toString();
                // Shows a toast and stops when there is neither text nor a picture, so the event
                // needs at least one of the two.
                if (TextUtils.isEmpty(content) && TextUtils.isEmpty(mImagePath)) {
                    ToastUtil.show("请输入文字或图片");
                    return;
                }

                // Clears the box, then gives the text to the listener. The bundle is built while
                // mImagePath still holds the path, and only after posting code 19 is the path
                // cleared.
                et_sendmessage.setText("");
                listener.onSendBtnClicked(content);

                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                bundle.putString("imagePath", mImagePath);
                bundle.putString("vid", vid);
                EventBusUtil.post(new EventMessage(19, bundle));
                mImagePath = null;
            }
        } else if (id == R.id.et_sendmessage) {
            // Clicking the text box sets the face slot back to its face icon, keeping the space of
            // its keyboard icon, and then tells the listener.
            iv_face.setVisibility(VISIBLE);
            iv_face_keyboard.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onEditTextClicked();
            }
        } else if (id == R.id.rl_face) {
            if (listener != null) {
                listener.onToggleEmojiconClicked();
            }
        } 

    }
}
