/*
 * Plays a local video whose path comes from the "path" intent extra, and loops it until the screen
 * closes. onCreate runs initContent, which builds the views and starts playback. The back button
 * just finishes, while the delete button first sets RESULT_OK so the caller can tell the two exits
 * apart. Leaving the screen (onStop) finishes the activity, and onDestroy stops playback.
 */
package com.luck.picture.lib.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.luck.picture.lib.R;
import com.altavik.basecommon.base.BaseActivity;

public class  PlayVideoLocalActivity extends BaseActivity {
	
	private VideoView videoview;
	private RelativeLayout top_panel;
	private ImageButton img_back;
	private ImageButton img_delete;

	private void initView() {

		setContentLayout(R.layout.activity_play_video_local);

		top_panel = (RelativeLayout) findViewById(R.id.top_panel);
		app.setViewSize(top_panel, 1, 0.1173f);

		img_back = (ImageButton) findViewById(R.id.img_back);
		img_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		img_delete = (ImageButton) findViewById(R.id.img_delete);
		img_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The caller receives RESULT_OK only from this button; finishing through the back
				// button leaves the default canceled result.
				setResult(RESULT_OK);
				finish();
			}
		});

		videoview = (VideoView) findViewById(R.id.videoview);
		videoview.setVideoPath(getIntent().getStringExtra("path"));
		// Restarting on completion makes the video loop until the activity ends.
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				videoview.start();
			}
		});
		videoview.start();

	}

	@Override
	protected void initContent() {
		initView();
	}

	@Override
	protected void onRestoreState(Bundle savedInstanceState) {

	}

	@Override
	protected void onSaveState(Bundle outState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The video is a local file, so it plays with or without a network.
		initContent();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Playback is stopped only while it is still playing, and the field is cleared inside that
		// same branch.
		if(videoview != null && videoview.isPlaying()){
			videoview.stopPlayback();
			videoview = null;
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Any move to the background, such as pressing home, closes this screen instead of keeping
		// it for later.
		finish();
	}
}
