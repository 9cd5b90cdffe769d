/*
 * Provides the base layout for a chat input bar's primary menu. Subclasses supply the edit text
 * and the handlers for emoji, delete and text-insert events. The base holds the host activity, the
 * input method service and one listener that receives the bar's button and touch events. Every
 * constructor runs init, which casts the context to Activity, so the view must be built with an
 * Activity context or a ClassCastException is thrown. The methods with empty bodies are optional
 * hooks that do nothing unless a subclass overrides them.
 */
package com.altavik.basecommon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class InputPrimaryMenuBase extends RelativeLayout {
	protected InputMethodManager inputManager;
	protected Activity activity;
	protected EaseChatPrimaryMenuListener listener;
	
	public InputPrimaryMenuBase(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public InputPrimaryMenuBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public InputPrimaryMenuBase(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		activity = (Activity) context;
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	

	public void hideKeyboard() {
		// Compares the window's whole softInputMode value with SOFT_INPUT_STATE_HIDDEN and hides
		// the keyboard only when they differ. The focus check is needed because the window token
		// is taken from the focused view, so with no focus the call would throw a
		// NullPointerException.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null){
			    inputManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
          }
		}
	}
		
	public abstract EditText getEditText();
	
	public void openMIC(){
	}

	public void openNormalMIC(){
	}
	
	public void clear(){
	}
	
	public void hideGallery(){
	}
	
	public abstract void onExtendMenuContainerHide();

	public abstract void onEmojiconInputEvent(CharSequence emojiContent);
	
	public abstract void onEmojiconDeleteEvent();
	
	public abstract void onTextInsert(CharSequence text);


	public abstract void setEditText(RichEditText editText);

	public void setImagePath(String uri){
	}
	public void setCurrentId(String id){}
	/**
	 * Holds a single listener, so a later call replaces the earlier one and null clears it.
	 */
	public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener){
		this.listener = listener;
	}
	
	public interface EaseChatPrimaryMenuListener{
		void onSendBtnClicked(String content);
		void onToggleVoiceBtnClicked();
		void onToggleExtendClicked();
		void onEditTextClicked();
		void onShowNormalVoiceClicked();
		void onShowNormalEmojiconClicked();
		void onShowVoiceKeyboardClicked();
		boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
		void onShowVoiceClicked();
		void onShowEmojiconClicked();
		void onToggleEmojiconClicked();
        void onShowKeyboard2Clicked();
        void onShowKeyboard1Clicked();
        void onShowFaceKeyboardClicked();
	}
}
