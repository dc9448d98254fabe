/*
 * Plays a video from the "url" intent extra on a full screen. The toolbar is hidden, the root top
 * margin is cleared and the status bar is made transparent. Listeners are attached before loadData
 * sets the URI and starts playback, and the progress bar disappears once the player is prepared.
 */
package com.zenraria.common.base.base;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import res.LayoutIds;
import res.ViewIds;

public class VideoActivity extends BaseActivity {

	private VideoView videoView;
	private ProgressBar progressBar;


	private String url;

	@Override
	protected void initView() {
		toolbar.setVisibility(View.GONE);
		clearTopMargin();

		showLoadingView();

		videoView = findViewById(ViewIds.videoView);
		progressBar = findViewById(ViewIds.progressBar);
	}

	@Override
	protected void setupListeners() {

		videoView.setMediaController(new MediaController(this));
		videoView.setOnCompletionListener(VideoActivity::onVideoCompleted);
		// Completion is ignored. The progress bar stays visible until the player reports that it
		// is prepared.
		videoView.setOnPreparedListener(this::onVideoPrepared);
	}

	private static void onVideoCompleted(MediaPlayer mediaPlayer) {

	}

	private void onVideoPrepared(MediaPlayer mediaPlayer) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {

		// Stops playback and releases the player before the base teardown.
		videoView.stopPlayback();

		super.onDestroy();
	}

	@Override
	protected int getContentLayoutId() {
		return LayoutIds.activityVideo;
	}

	@Override
	protected void setupStatusBar() {
		com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);
		// Passing false turns light mode off, so the status bar icons are drawn light.
		com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false);
	}

	@Override
	protected void loadData() {
		// 设置视频文件的URI
		Uri uri = Uri.parse(url);
		videoView.setVideoURI(uri);
		// start is called right after setting the URI; VideoView begins playing once the media is
		// prepared.
		videoView.start();
	}


	@Override
	protected void readIntentExtras() {
		super.readIntentExtras();
		url = getIntent().getStringExtra("url");
	}
}
