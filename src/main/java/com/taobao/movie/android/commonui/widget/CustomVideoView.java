/*
 * Wraps a VideoView in an inflated layout with its own controller overlay: a play/pause button, a
 * seek bar, elapsed and total time labels, and a full-screen button. Two Runnables run on the
 * view's Handler. One refreshes the progress every 200 ms while playing. The other toggles the
 * controller and is re-armed by scheduleHide to fire 3 seconds after the last interaction. Player
 * callbacks update the controller first and are then forwarded to the optional listeners set from
 * outside. Every Handler call is skipped while getHandler() returns null, so timing starts only
 * once the view is attached.
 */
package com.taobao.movie.android.commonui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.taobao.movie.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CustomVideoView extends LinearLayout{

	private Context context;
	View mediaController;
	VideoView videoView;
	ImageView playButton;
	ImageView fullScreenButton;
	SeekBar seekBar;
	TextView playTimeView, totalTimeView;
	MediaPlayer.OnCompletionListener completionListener;
	MediaPlayer.OnErrorListener errorListener;
	MediaPlayer.OnPreparedListener preparedListener;
	/**
	 * Set only by pause() and cleared when play() starts playback; it makes setVideoUrl resume
	 * instead of loading a new path.
	 */
	private boolean paused;
	private String videoUrl;
	public View.OnClickListener fullScreenListener=null;

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.custom_video_view, this);
		videoView = findViewById(R.id.videoview);
		videoView.setOnTouchListener(touchListener);
		playTimeView = findViewById(R.id.play_time);
		totalTimeView = (TextView) findViewById(R.id.total_time);
		playButton = findViewById(R.id.play_btn);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		mediaController = findViewById(R.id.mediaControler);
		fullScreenButton = findViewById(R.id.full_screen_btn);
		fullScreenButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		seekBar.setOnSeekBarChangeListener(seekBarListener);
		setupListeners();
	}
	/***
	 * 设置视频路径
     */
	public void customSetVideoPath(String path) {
		videoView.setVideoPath(path);
	}

	/**
	 * 设置视频地址并播放，暂停状态下继续播放。
	 * @return 设置了新地址时返回true
	 */
	public boolean setVideoUrl(String url) {
		if (videoView != null) {
			// When paused, the given url is ignored and playback resumes at the old position,
			// returning false.
			if (paused) {//如果是暂停状态
				play();
			} else if (!TextUtils.isEmpty(url)) {//如果不是暂停状态 并且URL地址不为空
				videoUrl = url;
				videoView.setVideoPath(videoUrl);//则直接进行播放
				play();
				return true;
			}
		}
		return false;
	}

	/***
	 * 设置视频URI
     */
	public void customSetVideoURI(Uri uri) {
		videoView.setVideoURI(uri);
	}

	/***
	 * 设置全屏按钮点击事件
     */
	public void customSetFullScreenClickListener(View.OnClickListener listener) {
		this.fullScreenListener=listener;
	}

	/***
	 * videoView回收方法
	 */
	public void customRecoveryVideoView(){
		// Clears the labels, seek bar and button icon before stopping, so a reused view starts
		// blank.
		resetPlayer();
		customDestoryVedioView();
	}

	/**
	 * 停止视频
	 */
	public void customDestoryVedioView(){
		videoView.stopPlayback();
		if (getHandler()!=null) {
			// Removing both tasks stops the self-reposting progress loop and any pending hide from
			// touching a stopped VideoView.
			getHandler().removeCallbacks(updateProgressTask);
			getHandler().removeCallbacks(hideControllerTask);
		}
	}

	private OnTouchListener touchListener = new OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A tap posts the toggle task at once, so it shows a hidden controller or hides a
			// visible one.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (getHandler()!=null) {
					getHandler().post(hideControllerTask);
				}
			}
			// Consumes every touch event, so the VideoView's own handling never sees them.
			return true;
		}
	};

	private OnClickListener clickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.play_btn) {//控制播放和暂停
				play();
			} else if (v.getId() == R.id.full_screen_btn) {//全屏
				if (fullScreenListener!=null){
					fullScreenListener.onClick(v);
				}
			}
		}
	};

	private void setupListeners() {
		videoView.requestFocus();
		//准备完成
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer player) {
				// Starts the 3-second auto-hide as soon as the media is ready.
				scheduleHide();
				totalTimeView.setText(formatTime(videoView.getDuration()));
				if (preparedListener != null) {
					preparedListener.onPrepared(player);
				}
			}
		});
		//播放完成
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				playButton.setImageResource(R.drawable.video_btn_down);
				if (getHandler()!=null) {
					getHandler().removeCallbacks(updateProgressTask);
				}
				if (completionListener != null) {
					completionListener.onCompletion(player);
				}
			}
		});
		//播放出错
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer player, int arg1, int arg2) {
				if (errorListener != null) {
					errorListener.onError(player, arg1, arg2);
				}
				// Returning true marks the error as handled, so the VideoView shows no default
				// error dialog and does not call the completion callback.
				return true;
			}
		});
	}

	public void play() {
		if (videoView.isPlaying()) {//如果视频正在播放
			videoView.pause();//暂停
			if (getHandler()!=null) {
				getHandler().removeCallbacks(updateProgressTask);
			}
			playButton.setImageResource(R.drawable.video_btn_down);//将播放按钮改为“播放”的样式
		} else {//视频不是正在播放（暂停）
			// A position of 0 means playback has not advanced, so the labels and seek bar are
			// reset before starting.
			if (videoView.getCurrentPosition() == 0) {//如果当前进度是0，则回复到最初状态
				resetPlayer();
			}
			paused = false;//暂停状态标识
			videoView.start();//视频起始
			if (getHandler()!=null) {
				getHandler().post(updateProgressTask);
			}
			playButton.setImageResource(R.drawable.video_btn_on);//将播放按钮改为“暂停”的样式
		}
		// Either branch restarts the auto-hide countdown, so pressing the button keeps the
		// controller visible for 3 more seconds.
		scheduleHide();
	}

	@SuppressLint("SimpleDateFormat")
	final String formatTime(long time) {
		// Formatting the millisecond count as a UTC date with pattern mm:ss turns 75000 into
		// "01:15". Hours are dropped, so 3700000 (61:40) shows as "01:40".
		SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dateFormat.format(new Date(time));
	}

	Runnable updateProgressTask = new Runnable() {

		@Override
		public void run() {
			int progress = videoView.getCurrentPosition();
			if (progress > 0) {
				playTimeView.setText(formatTime(progress));
				if (videoView.getDuration() > 0) {
					// Converts the position to a 0–100 value, e.g. 30000 of 120000 ms gives 25.
					progress = progress * 100 / videoView.getDuration();
					seekBar.setProgress(progress);
				}

				// Shows the buffered share as the secondary progress.
				seekBar.setSecondaryProgress(videoView.getBufferPercentage());

			}
			// Reposts itself unconditionally and runs until pause, completion or destroy removes
			// it.
			if (getHandler()!=null) {
						getHandler().postDelayed(updateProgressTask, 200);
				}
		}
	};

	Runnable hideControllerTask = new Runnable() {

		@Override
		public void run() {
			toggleController();
		}
	};

	final void toggleController() {
		if (mediaController.getVisibility() == View.VISIBLE) {
			// Hiding plays the leave animation and sets the controller GONE only when it ends, so
			// the slide-out stays visible.
			mediaController.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.option_leave_from_top);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mediaController.setVisibility(GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mediaController.startAnimation(animation);
			if (getHandler()!=null) {
				// Cancels any pending hide, so the next toggle comes only from a tap.
				getHandler().removeCallbacks(hideControllerTask);
			}
		} else {
			// The controller must be VISIBLE before the entry animation starts, or nothing would
			// be drawn.
			mediaController.setVisibility(View.VISIBLE);
			mediaController.clearAnimation();
			Animation animation = AnimationUtils.loadAnimation(context,
					R.anim.option_entry_from_top);
			mediaController.startAnimation(animation);
			scheduleHide();
		}
	}

	final void scheduleHide() {
		if (getHandler()!=null) {
			// Removing before posting keeps at most one pending hide and restarts the 3-second
			// countdown.
			getHandler().removeCallbacks(hideControllerTask);
			getHandler().postDelayed(hideControllerTask, 3000);
		}
	}

	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			scheduleHide();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (getHandler()!=null) {
				// Cancels the auto-hide while dragging, so the controller stays up until
				// onStopTrackingTouch re-arms it.
				getHandler().removeCallbacks(hideControllerTask);
			}
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags seek, which avoids feedback from the update task's setProgress. A
			// drag onto the maximum value does not seek.
			if (fromUser && progress != seekBar.getMax()) {
				// Inverse of the update task's scaling: progress 25 of a 120000 ms video seeks to
				// 30000.
				final int position = videoView.getDuration() * progress / 100;
				videoView.seekTo(position);
			}
		}
	};

	private void resetPlayer() {
		playTimeView.setText("00:00");
		seekBar.setProgress(0);
		playButton.setImageResource(R.drawable.video_btn_down);
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		this.completionListener = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		this.errorListener = l;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		this.preparedListener = l;
	}

	/**
	 * 暂停播放的视频。
	 */
	public void pause() {
		// Does nothing if the VideoView reports it cannot pause, which leaves the paused flag and
		// progress loop unchanged.
		if (videoView != null && videoView.canPause()) {
			paused = true;
			videoView.pause();
			if (getHandler()!=null) {
				getHandler().removeCallbacks(updateProgressTask);
			}
			playButton.setImageResource(R.drawable.video_btn_down);
		}
	}
}
