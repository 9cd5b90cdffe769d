/*
 * Shows a captured photo inside RecordVideoLocalActivity with a return button, a confirm button
 * and an optional edit button. The host creates it through newInstance, and in onCreate the "edit"
 * flag decides whether the edit button is shown. Once the views exist, the host calls show with
 * the saved file path and bitmap, which slides the two buttons apart and displays the bitmap.
 * Return, confirm and edit all hand control back to the host activity, which must be a
 * RecordVideoLocalActivity or the casts fail.
 */
package com.luck.picture.lib.video.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.luck.picture.lib.R;
import com.luck.picture.lib.video.RecordVideoLocalActivity;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.widget.graffiti.GraffitiActivity;

/**
 * 自定义视频录制与拍照；
 */
public class PhotoFragment extends Fragment {

	private BaseApplication app;

	private ImageView showphoto;
	private RelativeLayout return_finish;
	private ImageButton return_;
	private ImageButton finish;
	private ImageButton ib_edit;

	private String mPhotoPath;
	private boolean isEdit;

	/**
	 * Options travel in the arguments Bundle so they survive fragment recreation, and onCreate
	 * reads "edit" back from it.
	 */
	public static PhotoFragment newInstance(String param, boolean canEdit) {
		PhotoFragment fragment = new PhotoFragment();
		Bundle args = new Bundle();
		args.putString("label", param);
		args.putBoolean("edit", canEdit);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("PhotoFragment", "onCreate");
		// Requires an attached activity whose application is a BaseApplication.
		app = (BaseApplication) getActivity().getApplication();
		isEdit = getArguments().getBoolean("edit");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("PhotoFragment", "onCreateView");
		View view = inflater.inflate(R.layout.picture_fragment_photo, container, false);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.d("PhotoFragment", "onHiddenChanged, hidden = " + hidden);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.d("PhotoFragment", "onViewCreated");
		showphoto = (ImageView) view.findViewById(R.id.showphoto);
		return_finish = (RelativeLayout) view.findViewById(R.id.return_finish);
		return_ = (ImageButton) view.findViewById(R.id.return_);
		finish = (ImageButton) view.findViewById(R.id.finish);
		ib_edit = (ImageButton) view.findViewById(R.id.ib_edit);

		// When editing is off, the button keeps whatever visibility the layout gives it.
		if (isEdit) {
			ib_edit.setVisibility(View.VISIBLE);
		}
		/// 设置尺寸，监听器；

		app.setViewSize(return_finish, 1f, 0.25f);
		app.setViewMargins(return_finish, 0f, 0f, 0f, 0.1f);

		app.setViewSize(return_, 0.18f, 0.18f);
		app.setViewSize(finish, 0.18f, 0.18f);

		return_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting both offsets returns the buttons to their resting place, so the next
				// show animation starts from the same point.
				return_.setTranslationX(0);
				finish.setTranslationX(0);
				((RecordVideoLocalActivity) getActivity()).closePhoto();
			}
		});

		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((RecordVideoLocalActivity) getActivity()).selectPhotoAndClose();
			}
		});
		ib_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), GraffitiActivity.class);
				intent.putExtra("imagePath", mPhotoPath);
				// The edit screen is started through the activity, so request code 910 and the
				// edited result arrive in the host activity's onActivityResult, not in this
				// fragment's.
				getActivity().startActivityForResult(intent, 910);
			}
		});
	}

	/**
	 * Must run after onViewCreated because it uses the views found there; the path is kept for the
	 * edit button.
	 */
	public void show(String path, Bitmap mPhotoBitmap) {
		Log.d("PhotoFragment", "show");
		Log.d("PhotoFragment", "bitmap.getWidth() = " + mPhotoBitmap.getWidth());
		Log.d("PhotoFragment", "bitmap.getHeight() = " + mPhotoBitmap.getHeight());

		mPhotoPath = path;
		AnimationBuilder returnAnimation = ViewAnimator.animate(return_);
		// Return slides left and confirm slides right by a quarter of the screen width while both
		// fade in over 500 ms, for example 270 pixels each way on a screen 1080 pixels wide.
		returnAnimation.translationX(0, -app.getScreenWidth() / 4);
		returnAnimation.alpha(new float[]{0f, 1f});
		returnAnimation.duration(500L);
		AnimationBuilder finishAnimation = returnAnimation.andAnimate(new View[]{finish});
		finishAnimation.translationX(0, app.getScreenWidth() / 4);
		finishAnimation.alpha(new float[]{0f, 1f});
		finishAnimation.duration(500L);
		finishAnimation.start();
		showphoto.setImageBitmap(mPhotoBitmap);
	}


}
