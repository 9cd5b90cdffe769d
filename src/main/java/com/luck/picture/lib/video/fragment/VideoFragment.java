/*
 * Previews a recorded video inside RecordVideoLocalActivity, looping it behind a return button and
 * a confirm button. The host creates it with newInstance and, after the views exist, calls show
 * with the file path. show slides the buttons apart and starts playback on a media-overlay
 * surface. Both buttons stop playback and drop the overlay before handing control to the host's
 * closeVideo or selectVideoAndClose, so the host must be a RecordVideoLocalActivity.
 */
package com.luck.picture.lib.video.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.luck.picture.lib.R;
import com.luck.picture.lib.video.RecordVideoLocalActivity;
import com.altavik.basecommon.base.BaseApplication;

/**
 * 自定义视频录制与拍照；
 */
public class VideoFragment extends Fragment {

	private BaseApplication app;

	private VideoView videoview;
	private RelativeLayout return_finish;
	private ImageButton return_;
	private ImageButton finish;

	public static VideoFragment newInstance(String param) {
		VideoFragment fragment = new VideoFragment();
		Bundle args = new Bundle();
		args.putString("label", param);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (BaseApplication) getActivity().getApplication();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.picture_fragment_video, container, false);
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		Log.d("VideoFragment", "onHiddenChanged, hidden = " + hidden);
		// Toggles the VideoView together with the fragment; the null check covers calls made
		// before onViewCreated.
		if (videoview != null) {
			videoview.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Log.d("VideoFragment", "onViewCreated");
		videoview = (VideoView) view.findViewById(R.id.videoview);
		return_finish = (RelativeLayout) view.findViewById(R.id.return_finish);
		return_ = (ImageButton) view.findViewById(R.id.return_);
		finish = (ImageButton) view.findViewById(R.id.finish);

		/// 设置尺寸，监听器；

		app.setViewSize(return_finish, 1f, 0.25f);
		app.setViewMargins(return_finish, 0f, 0f, 0f, 0.1f);

		app.setViewSize(return_, 0.18f, 0.18f);
		app.setViewSize(finish, 0.18f, 0.18f);

		return_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Undoing the overlay and stopping the player reverses what show set up before
				// control returns to the host.
				videoview.setZOrderMediaOverlay(false);
				videoview.stopPlayback();

				// Clearing the offsets lets the next show animation start from the buttons'
				// resting place.
				return_.setTranslationX(0);
				finish.setTranslationX(0);

				((RecordVideoLocalActivity) getActivity()).closeVideo();
			}
		});

		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				videoview.setZOrderMediaOverlay(false);
				videoview.stopPlayback();

				((RecordVideoLocalActivity) getActivity()).selectVideoAndClose();
			}
		});
	}

	/**
	 * Must run after onViewCreated. The buttons animate as in the photo preview, moving a quarter
	 * of the screen width apart and fading in over 500 ms.
	 */
	public void show(String path) {
		Log.d("VideoFragment","show");
		AnimationBuilder returnAnimation = ViewAnimator.animate(return_);
		returnAnimation.translationX(0, -app.getScreenWidth() / 4);
		returnAnimation.alpha(new float[]{0f, 1f});
		returnAnimation.duration(500L);
		AnimationBuilder finishAnimation = returnAnimation.andAnimate(new View[]{finish});
		finishAnimation.translationX(0, app.getScreenWidth() / 4);
		finishAnimation.alpha(new float[]{0f, 1f});
		finishAnimation.duration(500L);
		finishAnimation.start();
		videoview.setVideoPath(path);
		// Media-overlay ordering places the video surface above other surfaces in the window, so
		// it stays visible in the preview.
		videoview.setZOrderMediaOverlay(true);
		// Restarting on completion loops the preview until a button stops it.
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview.start();
			}
		});
		videoview.start();

	}


}
