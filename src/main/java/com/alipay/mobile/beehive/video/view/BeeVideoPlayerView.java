/*
 * Hosts a video player in a FrameLayout. From a type code it builds one player view and the
 * matching BasePlayerProxy controller, then lays UI plugins from PluginManager over that view.
 * Controller callbacks are turned into plugin updates, listener calls and statistics.
 * setPlayerConfig normally runs before playback: it inflates the plugins, picks the touch routing
 * and hands the config to the controller. play, pause, seek and stop then go through the
 * controller, and its state comes back through PlayerStateListener. Gestures, network changes,
 * audio focus and errors all read and write the same shared flags (playRejected,
 * networkCheckPending, pauseAction) and the current VideoReportEvent.
 */
package com.alipay.mobile.beehive.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v4.view.MotionEventCompat;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.beehive.utils.BeeSystemUtils;
import com.alipay.mobile.beehive.utils.JSONUtils;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.NetworkUtil;
import com.alipay.mobile.beehive.utils.NetworkUtil.Network;
import com.alipay.mobile.beehive.utils.event.BeeEventBus;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.BasePlayerProxy;
import com.alipay.mobile.beehive.video.base.GestureHandle;
import com.alipay.mobile.beehive.video.base.MFLivePlayerController;
import com.alipay.mobile.beehive.video.base.SightVideoPlayController;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.base.YoukuVideoPlayController;
import com.alipay.mobile.beehive.video.base.definition.Definition;
import com.alipay.mobile.beehive.video.base.definition.DefinitionInfo;
import com.alipay.mobile.beehive.video.base.view.MFLivePlayerView;
import com.alipay.mobile.beehive.video.base.view.YoukuVideoPlayView;
import com.alipay.mobile.beehive.video.listeners.BeeVideoPlayerListener;
import com.alipay.mobile.beehive.video.listeners.IStateInfoListener;
import com.alipay.mobile.beehive.video.plugin.PluginManager;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beehive.video.plugin.plugins.controls.StdToolbarPlugin;
import com.alipay.mobile.beehive.video.plugin.plugins.prompts.ErrorHintPlugin;
import com.alipay.mobile.beehive.video.plugin.plugins.prompts.MobileNetPromptPlugin;
import com.alipay.mobile.beehive.video.statistics.VideoReportEvent;
import com.alipay.mobile.beehive.video.statistics.VideoStatistics;
import com.alipay.mobile.beehive.video.utils.AudioStateRecordManager;
import com.alipay.mobile.beehive.video.utils.BundleUtil;
import com.alipay.mobile.beehive.video.utils.DrawingCacheUtils;
import com.alipay.mobile.beevideo.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Video Player, Support Sight & Youku Video Player Bese View
 */
public class BeeVideoPlayerView extends FrameLayout implements IEventSubscriber{
    /**
     * Includes hashCode() so log lines from several player instances in one process can be told
     * apart.
     */
    final String logTag = "BeeVideoPlayerView[" + hashCode() + "]";
    /**
     * String keys for BeeVideoPlayerListener.playerToolbarAction; within this class only
     * ACTION_TOOLBAR_FULLSCREEN is sent, from switchFullScreen.
     */
    public static final String ACTION_CENTER_PLAY = "action_center_play";
    public static final String ACTION_MOBILENET_PLAY = "action_mobilenet_play";
    public static final String ACTION_TOOLBAR_PLAY = "action_toolbar_play";
    public static final String ACTION_TOOLBAR_MUTE = "action_toolbar_mute";
    public static final String ACTION_TOOLBAR_FULLSCREEN = "action_toolbar_fullscreen";
    public static final String ACTION_ERROR_REPLAY = "action_error_replay";

    /**
     * Reason for the last pause, stored by pause(PauseAction). The audio-focus and network
     * listeners read it to decide whether they may resume playback by themselves.
     */
    public enum PauseAction {
        ACTION_DEFAULT,
        ACTION_USER,
        ACTION_SEEK,
        ACTION_NETWORK,
        ACTION_UI_PAUSED,
        ACTION_LOSE_AUDIO_FOCUS
    }

    Context context;
    BeeVideoPlayerListener playerListener;
    private FrameLayout playPluginsContainer;
    private FrameLayout playViewContainer;
    private View videoView;
    private int playerType;

    /**
     * Plugin tag to last known showing state, filled only for auto-hide plugins by
     * setControlsVisChanged; isAnyControlShowing ORs these values to decide whether a tap shows or
     * hides the controls.
     */
    private Map<String, Boolean> controlsVisibility = new HashMap<String, Boolean>();
    public BasePlayerProxy mVideoController;
    public GestureHandle mGestureHandler;
    public boolean mIsFullScreen;
    public int mScreenDirection = 1;

    /**
     * Starts as ACTION_DEFAULT; the explicit pause() sets ACTION_USER, which blocks both the
     * audio-focus and the Wi-Fi auto-resume paths.
     */
    PauseAction pauseAction = PauseAction.ACTION_DEFAULT;
    /**
     * Total length in milliseconds, set in onPrepared only while it is not yet positive; gesture
     * seeking, progress forwarding and play history all scale against it.
     */
    long duration;
    BeeSystemUtils systemUtils;
    View.OnTouchListener touchListener;
    /**
     * True until the first file-size callback has done the mobile-network check. While true the
     * network listener ignores changes and audio-focus regain does not resume; realStop sets it
     * back to true.
     */
    boolean networkCheckPending = true;
    /**
     * While true, the non-fullscreen touch listener ignores touches; set and cleared by
     * enterSimpleMode and exitSimpleMode.
     */
    boolean inSimpleMode = false;

    PluginManager pluginManager = new PluginManager(this);
    BeeEventBus eventBus = new BeeEventBus();
    UIConfig uiConfig = new UIConfig();
    VideoConfig videoConfig = new VideoConfig();
    VideoReportEvent reportEvent = new VideoReportEvent();
	/**
	 * Guards reportStatistics so one VideoReportEvent is reported at most once; setPlayerConfig
	 * and looping completion clear it.
	 */
	public boolean mHasReported = false;
    private DefinitionInfo definitionInfo;
    /**
     * Accumulated play time in milliseconds, grown by 500 per progress callback and reset to 0 by
     * realStop and handleError.
     */
    long playDuration = 0L;
    /**
     * Last progress position, used by replay() to resume from where playback was.
     */
    private long currentPosition = 0;
    /**
     * Set once the play-rejected event arrives. After that, play, pause, mute, seek, rate,
     * rotation, surface, quality list and quality switch all return without acting; no code here
     * clears it.
     */
    private boolean playRejected = false;// 播放被拒
    
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Object contentSecCenter;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private long videoFileSize = 0;//video文件大小
	public boolean mAllowPlayIn4G = false;
    private boolean isLive = false;

    /**
     * True between the first real frame and a stop or error; buffering time is only counted, and
     * buffering events only posted, while this is true.
     */
    private boolean realVideoStarted = false;
    /**
     * True between onSeekStart and onSeekComplete; buffering during a seek is not posted as
     * player_buffering_start or player_buffering_end.
     */
    private boolean seeking = false;

    /**
     * Wall-clock time of the last buffering start after the first frame; onBufferingComplete
     * subtracts it to get the stall length.
     */
    private long bufferingStartTime = 0;

    /**
     * Without a type argument the player is built as type 3, the same as the attribute-set
     * constructors.
     */
    public BeeVideoPlayerView(Context context) {
    	super(context);
    	initViews(context, 3);
    }
    
    /**
     * Video Player Constractor
     * @param context Context
     * @param type 播放器类型：0 URL／1 LAZY／3 优酷／4 直播
     */
    public BeeVideoPlayerView(Context context, int type) {
        super(context);
        initViews(context, type);
    }

    /**
     * Video Player Constractor
     * @param context Context
     * @param attrs AttributeSet
     */
    public BeeVideoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, 3);
	}

    /**
     * Video Player Constractor
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle int
     */
	public BeeVideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, 3);
	}

	/*
	 * IEventSubscriber Implement
	 */
	@Override
	public void onEvent(String eventTo, Object data) {
		// Only the play-rejected key is handled; any other key is logged and dropped.
		LogUtils.error(logTag, "onEvent, key=" + eventTo);
		// This is subscribed with ThreadMode.BACKGROUND in initViews, so it can run off the main
		// thread. The handling below therefore goes through runOnUIThread.
		if (!TextUtils.isEmpty(eventTo) && "beebus://consec/player_play_rejected".equals(eventTo)) {
			LogUtils.debug(logTag, "onEvent, TYPE_PLAYER_PLAY_REJECTED received");
			runOnUIThread(new Runnable() {
				@Override
				public void run() {
			// handleError runs before the flag is set, because handleError stops playback through
			// realStop, and the flag would otherwise block the error hint and listener path from
			// seeing a normal player state.
			handleError(0, "-10000", null, false, "该视频不符合互联网安全规范，暂不支持播放", false, false);
			playRejected = true;
				}
			});
		}
	}

	/**
	 * Builds the view tree and the controller, then wires every listener. Type 0 and 1 share
	 * SightVideoPlayView and differ only in VideoPlayParams.mType; type 3 and 4 use their own view
	 * and controller classes. playerName records which engine feeds the statistics.
	 */
	private void initViews(Context context, int type) {
		LogUtils.debug(logTag, "initViews, type=" + type);
		this.context = context;
        this.playerType = type;
		pluginManager.setReportEvent(reportEvent);
		LayoutInflater.from(context).inflate(R.layout.layout_bee_video_player_view,
				this);
		playPluginsContainer = (FrameLayout) findViewById(R.id.fl_play_plugins_container);
		playViewContainer = (FrameLayout) findViewById(R.id.fl_play_view_container);

		if (type == 1 || type == 0) {
			VideoPlayParams playParams = new VideoPlayParams();
			if (type == 0) {
				LogUtils.debug(logTag, "initViews, Set TYPE_URL");
				playParams.mType = VideoPlayParams.TYPE_URL;
				videoView = new SightVideoPlayView(context, playParams);
			} else {
				LogUtils.debug(logTag, "initViews, Set TYPE_LAZY");
				playParams.mType = VideoPlayParams.TYPE_LAZY;
				videoView = new SightVideoPlayView(context, playParams);
			}
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			playViewContainer.addView(videoView, layoutParams);
			mVideoController = new SightVideoPlayController((SightVideoPlayView) videoView);
			reportEvent.playerName = "alipay";
		} else if (type == 3) {
			videoView = new YoukuVideoPlayView(context);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			playViewContainer.addView(videoView, layoutParams);
			mVideoController = new YoukuVideoPlayController((YoukuVideoPlayView)videoView);
			reportEvent.playerName = "youku";
		} else if (type == 4) {
			videoView = new MFLivePlayerView(context);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			playViewContainer.addView(videoView, layoutParams);
			mVideoController = new MFLivePlayerController((MFLivePlayerView)videoView);
			reportEvent.playerName = "mf-liveplayer";
		}

		// All controller wiring goes through the shared reportEvent, the PlayerStateListener and
		// the internal eventBus. Note that realStop and handleError replace reportEvent without
		// passing the new object to the controller here.
		mVideoController.setReportEvent(reportEvent);
		mVideoController.setStateInfoListener(new PlayerStateListener());
		mVideoController.setEventBus(eventBus);
		// State changes can arrive on any thread, so the listener call is posted to the main
		// thread and the null check is repeated there in case the listener was cleared meanwhile.
		mVideoController.setStateChangedListener(new BasePlayerProxy.IStateChangedListener() {
			@Override
			public void onStateChanged(final int state, final int subState) {
				if (playerListener != null) {
					runOnUIThread(new Runnable() {
						@Override
						public void run() {
							if (playerListener != null) {
								playerListener.playerStateChanged(state, subState);
							}
						}
					});
				}
			}
		});

		// Full-screen gesture handler. startPosition and seekPosition live in the anonymous class,
		// so one scroll sequence carries its running seek target from onScrollStart through
		// onScroll to onScrollEnd.
		mGestureHandler = new GestureHandle(new IPlayerPlugin.IGestureListener() {
			long startPosition = 0L;
			long seekPosition = 0L;

			@Override
			public void onClicked(final Point clickedPoint) {
				LogUtils.info(logTag, "onClicked, point=" + clickedPoint);
				// Taps are ignored in error or while buffering, so the controls are not toggled
				// over the error or buffering hint.
				if (mVideoController.isInError() || mVideoController.isBuffering()) {
					LogUtils.debug(logTag, "onClicked, isInError or Buffering, return");
					return;
				}
				// Toggles: if any auto-hide control is showing, everything is hidden, otherwise
				// shown; with alwaysShowBottomBar the toolbar is re-shown right after.
				showOrHideAll("Gesture-onClicked", !isAnyControlShowing(), isPlaying(), true);
				if (uiConfig != null && uiConfig.alwaysShowBottomBar) {
					showOrHideView("std_tool_bar", true, false, false);
				}

				if (playerListener != null) {
					runOnUIThread(new Runnable() {
						@Override
						public void run() {
							// The raw tap point and the controller-mapped point are both passed to
							// the listener, so a client can tell view coordinates from video
							// coordinates.
							Point point = mVideoController.getTouchPoint(clickedPoint.x, clickedPoint.y);
							if (playerListener != null) {
								playerListener.onViewClicked(clickedPoint, point);
							}
						}
					});
				}

				if (mIsFullScreen) {
					if ((context != null) && (context instanceof Activity)) {
						BeeSystemUtils.hideSystemBars((Activity)context);
					}
				}
			}

			@Override
			public void onScrollStart(int type) {
			    LogUtils.debug(logTag, "onScrollStart, type=" + type);
                if ((uiConfig != null) && !uiConfig.needGestureOper) {
                    return;
                }

				// Type 1 is the horizontal seek gesture and needs uiConfig.needProgressGesture;
				// other types need only full screen. The same guard is repeated in onScroll.
				if (mIsFullScreen && ((type != 1) || (uiConfig == null) || uiConfig.needProgressGesture)) {
					startPosition = mVideoController.getCurrentPosition();
					seekPosition = startPosition;

					// Controls and buffering hint are hidden so that only the center gesture
					// prompt shows brightness, volume or seek feedback during the drag.
					showOrHideAll("Gesture-onScrollStart", false, false, false);
					showOrHideView("buffering_hint", false, false, false);
					showOrHideView("center_gesture_prompt", true, false, false);
					if ((context != null) && (context instanceof Activity)) {
						BeeSystemUtils.hideSystemBars((Activity)context);
					}
				}
			}

			@Override
			public void onScrollEnd() {
			    LogUtils.debug(logTag, "onScrollEnd");
                if ((uiConfig != null) && !uiConfig.needGestureOper) {
                    return;
                }
				if (mIsFullScreen) {
					showOrHideView("center_gesture_prompt", false, false, false);
					// A drag that returns to its start seeks nothing and does not call play.
					if (seekPosition != startPosition) {
					    LogUtils.debug(logTag, "onScrollEnd, Call seek to position = " + seekPosition);
						if (playerListener != null) {
							playerListener.onProgressUpdate(seekPosition, reportEvent.playTime, duration);
						}
						mVideoController.seekTo(seekPosition);

						// For the type-3 controller play is skipped when fewer than 800 ms remain
						// after the seek target; for example, with duration 60000, a target of
						// 59500 leaves 500 and does not restart, while 59000 leaves 1000 and does.
						if (!(mVideoController instanceof YoukuVideoPlayController) || (duration - seekPosition) >= 800) {
							play();
						}
					}
				}
			}

			@Override
			public void onScroll(int type, int direction, Point startPoint,  Point currentPoint, float distanceX, float distanceY) {
				if ((uiConfig != null) && !uiConfig.needGestureOper) {
					return;
				}
				if (mIsFullScreen && ((type != 1) || (uiConfig == null) || uiConfig.needProgressGesture)) {
				    if (type == 1) {
				        LogUtils.debug(logTag, "onScroll, type=HORIZONTAL, direction=" + direction + ", distanceX=" + distanceX);
						// Each scroll callback moves the target by duration/200; with duration
						// 120000 ms a step is 600 ms. The result is clamped to the range 0 to
						// duration.
						long seekStep = (long)(duration * 1.0f / 200);	// 一次滑动的滑动快进时间：总时间的二百分之一
						if(distanceX > 0) {
							seekPosition += seekStep;
							if (seekPosition > duration) {
								seekPosition = duration;
							}
						} else if (distanceX < 0) {
							seekPosition -= seekStep;
							if (seekPosition < 0) {
								seekPosition = 0;
							}
						}

						// The gesture prompt gets mode 2 (seek), the toolbar and slice bar get -1;
						// the same mode values appear in other updateProgress calls in this class,
						// with 0 for brightness and 1 for volume.
						BaseUIPlugin centerGesturePlugin = pluginManager.getPlugin("center_gesture_prompt");
						if (centerGesturePlugin != null) {
							centerGesturePlugin.updateProgress(seekPosition, duration, 2);
						}
						BaseUIPlugin bottomToolbar = pluginManager.getPlugin("std_tool_bar");
						if (bottomToolbar != null) {
							bottomToolbar.updateProgress(seekPosition, duration, -1);
						}
						BaseUIPlugin sliceSeekbar = pluginManager.getPlugin("slice_progress_bar");
						if (sliceSeekbar != null) {
							sliceSeekbar.updateProgress(seekPosition, duration, -1);
						}
					} else if (type == -1) {
					    LogUtils.debug(logTag, "onScroll, type=VERTICAL, direction=" + direction);
						int screenWidth = mVideoController.getScreenSize().x;
						// The left half of the screen, measured from the drag start point, adjusts
						// brightness and the right half adjusts volume; the negated distanceY is
						// passed as the change and the returned value is shown on a 0 to 100
						// scale.
						if (startPoint.x <= screenWidth / 2) {
							if (systemUtils != null) {
								int value = systemUtils.adjustBrightness((int) -distanceY);
								BaseUIPlugin centerGesturePlugin = pluginManager.getPlugin("center_gesture_prompt");
								if (centerGesturePlugin != null) {
									centerGesturePlugin.updateProgress(value, 100, 0);
								}
							}
						} else {
							if (systemUtils != null) {
								int value = systemUtils.adjustVolume((int) -distanceY);
								BaseUIPlugin centerGesturePlugin = pluginManager.getPlugin("center_gesture_prompt");
								if (centerGesturePlugin != null) {
									centerGesturePlugin.updateProgress(value, 100, 1);
								}
							}
						}
					}
				}
			}
		});

        // NB 播放组件非全屏时使用的触摸处理
        touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent event) {
                LogUtils.debug(logTag, "onTouch");
                // Error, buffering and simple mode skip all handling; the return value still
                // follows mIsFullScreen.
                if (mVideoController.isInError() || mVideoController.isBuffering() || inSimpleMode) {
                    LogUtils.debug(logTag, "onTouch, isInError or Buffering, return");
                    return mIsFullScreen;
                }

                // Controls toggle only on ACTION_DOWN, yet the listener below is told of every
                // event, including moves and ups.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    showOrHideAll("Gesture-onTouch", !isAnyControlShowing(), isPlaying(), true);
                    if (uiConfig != null && uiConfig.alwaysShowBottomBar) {
                        showOrHideView("std_tool_bar", true, false, false);
                    }
                }

                // Here the same raw event point is passed twice, unlike the gesture path, which
                // also sends the controller-mapped point.
                if (playerListener != null) {
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            Point clickedPoint = new Point((int)event.getX(), (int)event.getY());
                            if (playerListener != null) {
                                playerListener.onViewClicked(clickedPoint, clickedPoint);
                            }
                        }
                    });
                }

                // Both branches return mIsFullScreen, so the event is consumed only in full screen
                // and passes through to the views below otherwise.
                if (mIsFullScreen) {
                    return mIsFullScreen;
                } else {
                    return mIsFullScreen;
                }
            }
        };

		// Audio focus and the brightness and volume helpers need an Activity; with another Context
		// systemUtils stays null and every use of it is skipped.
		if (context instanceof  Activity) {
			systemUtils = new BeeSystemUtils((Activity)context, new BeeSystemUtils.OnAudioFocusChangedListener() {
				@Override
				public void onAudioFocusLost() {
					if (isPlaying()) {
						// Recording ACTION_LOSE_AUDIO_FOCUS is what later lets onAudioFocusGained
						// resume the video.
						pause(PauseAction.ACTION_LOSE_AUDIO_FOCUS);
						if (playerListener != null) {
							playerListener.onLossAudioFocus();
						}
					}
				}

				@Override
				public void onAudioFocusGained() {
					// Resumes only a pause caused by focus loss, and only after the network check
					// has run, so a user pause or a pause behind the mobile-data prompt is never
					// undone by focus returning.
					if (isPaused() && (pauseAction == PauseAction.ACTION_LOSE_AUDIO_FOCUS) &&
							!networkCheckPending) {
						play();
					}
					if (playerListener != null) {
						playerListener.onGainAudioFocus();
					}
				}
			});
		}

		// Background thread mode is why onEvent hops to the main thread; release() undoes this
		// registration.
		EventBusManager.getInstance().register(this, ThreadMode.BACKGROUND, "beebus://consec/player_play_rejected");
		LogUtils.debug(logTag, "initViews Finished");
	}

	/**
	 * 设置播放相关的配置信息
	 * @param videoConfig  视频相关的配置，包括视频id等
	 * @param uiConfig     视频UI相关的配置
	 */
	public void setPlayerConfig(VideoConfig videoConfig, UIConfig uiConfig) {
        // Either argument null, or both equal to the current configs, makes the call a no-op, so
        // repeated calls with unchanged configs do not re-inflate plugins or re-register
        // listeners.
        if ((videoConfig == null) || (uiConfig == null)) {
            LogUtils.warn(logTag, "setPlayerConfig, videoConfig or uiConfig is null, just return!!");
        } else if ((this.videoConfig != null) && this.videoConfig.equals(videoConfig) &&
                   (this.uiConfig != null) && this.uiConfig.equals(uiConfig)) {
            LogUtils.warn(logTag, "setPlayerConfig, videoConfig and uiConfig not changed, just return!!");
        } else {
		    LogUtils.warn(logTag, "setPlayerConfig, videoConfig=" + videoConfig + ", uiConfig=" + uiConfig);
            try{
                // Stored as clones so later changes by the caller do not reach the player; if
                // cloning throws, the caller's object is kept as is.
                this.videoConfig = (VideoConfig) videoConfig.clone();
            }catch (Exception e){
                LogUtils.error(logTag, "setVideoConfig, exception in VideoConfig clone, e=" + e.getStackTrace());
                this.videoConfig = videoConfig;
            }

            try{
                this.uiConfig = (UIConfig) uiConfig.clone();
            }catch (Exception e){
                LogUtils.error(logTag, "setVideoConfig, exception in UIConfig clone, e=" + e.getStackTrace());
                this.uiConfig = uiConfig;
            }

            // With handleTouchEventByPlaceHolder the placeholder plugin receives the gesture
            // handler; otherwise the plugin manager gets none.
            if(this.uiConfig.handleTouchEventByPlaceHolder){
                pluginManager.setGestureHandler(mGestureHandler);
            }else{
                pluginManager.setGestureHandler(null);
            }

			// extraInfo is read from the caller's config but its results are written into the
			// cloned uiConfig, which is what applyConfig then uses.
			if (videoConfig.extraInfo != null) {
				try {
					JSONObject extraInfo = videoConfig.extraInfo;
					// "showWhenTap" stops the bottom bar from showing at start, "alwaysShow" pins
					// it; any other value, or none, leaves both flags as configured.
					String bottomBarShowMode = JSONUtils.getString(extraInfo, "bottomBarShowMode", "");
					if (!TextUtils.isEmpty(bottomBarShowMode)) {
						if ("showWhenTap".equals(bottomBarShowMode)) {
							this.uiConfig.showBottomBarWhenStarted = false;
						} else if ("alwaysShow".equals(bottomBarShowMode)) {
							this.uiConfig.alwaysShowBottomBar = true;
						}
					}
					this.uiConfig.seekbarForeColor = JSONUtils.getString(extraInfo, "seekBarForeColor", "");
					String festivalId = JSONUtils.getString(extraInfo, "festivalId", "");
					if (reportEvent != null) {
						reportEvent.festivalId = festivalId;
					}
					// A non-empty sourceAppId replaces the appId set by setAppId for statistics
					// only; the controller keeps its own appId.
					String sourceAppId = JSONUtils.getString(extraInfo, "sourceAppId", "");
					if (!TextUtils.isEmpty(sourceAppId)) {
						reportEvent.appId = sourceAppId;
					}
				} catch (Exception ee) {
					LogUtils.error(logTag, "setPlayerConfig, parse extraInfo exception");
				}
			}

            reportEvent.businessId = videoConfig.businessId;
            reportEvent.videoId = videoConfig.videoId;
            reportEvent.playMode = videoConfig.playMode;
            // A new configuration starts a new report, so the next stop, error or completion is
            // reported again.
            mHasReported = false;
            if (!TextUtils.isEmpty(reportEvent.videoId)) {
				// "https" is tested before "http" because every https id also starts with "http".
				// For example, an id beginning "https" gives protocol https, a path such as
				// "/sdcard/a.mp4" gives file and local, and a plain id gives protocol id with
				// source net.
				if (reportEvent.videoId.startsWith("https")) {
					reportEvent.protocol = "https";
					reportEvent.sourceType = "net";
				} else if (reportEvent.videoId.startsWith("http")) {
                    reportEvent.protocol = "http";
                    reportEvent.sourceType = "net";
                } else if (reportEvent.videoId.startsWith("rtmp")) {
                    reportEvent.protocol = "rtmp";
                    reportEvent.sourceType = "net";
                } else if (reportEvent.videoId.startsWith("/")) {
                    reportEvent.protocol = "file";
                    reportEvent.sourceType = "local";
                } else {
                    reportEvent.protocol = "id";
                    reportEvent.sourceType = "net";
                }
            }

			// applyConfig receives the cloned configs, so plugins see the bottom-bar overrides set
			// above.
			applyConfig(this.uiConfig, this.videoConfig);
			mVideoController.setVideoConfig(this.videoConfig);

            // Unregistering first keeps a repeated setPlayerConfig from registering the same
            // listener twice.
            NetworkUtil.getInstance().unregisterListener(networkListener);
            NetworkUtil.getInstance().registerListener(networkListener);
        }
	}

    /**
     * 设置app id和app verion信息
     * @param appId
     * @param appVersion
     */
    public void setAppId(String appId, String appVersion) {
        LogUtils.debug(logTag, "setAppIdAndVersion, appId=" + appId);
        // Must run before setPlayerConfig to take effect in plugins, since applyConfig copies the
        // controller's appId and version into the video config there.
        mVideoController.setAppIdAndVersion(appId, appVersion);
        reportEvent.appId = appId;
    }

	private void applyConfig(UIConfig uiConfig, VideoConfig videoConfig) {
		// Copies the controller's app id and version into the config before plugins are inflated,
		// so plugins read them from videoConfig.
		videoConfig.appId = mVideoController.getAppId();
		videoConfig.appVersion = mVideoController.getAppVersion();
		pluginManager.inflatePlugins(context, uiConfig, videoConfig, playPluginsContainer);
		// Businesses whose id starts with the NB component prefixes use the plain touch listener
		// while not full screen; all others get the full gesture handler. switchFullScreen repeats
		// this rule when the mode changes.
		if (uiConfig.handleTouchEvent) {
			if (!TextUtils.isEmpty(videoConfig.businessId) &&
					(videoConfig.businessId.startsWith("NBVideoPlayerComponent") ||
							videoConfig.businessId.startsWith("NBLivePlayerComponent"))) {
				mVideoController.setOnTouchListener(touchListener);
			} else {
				mVideoController.setGestureHandler(mGestureHandler);
			}
		}
	}

	/**
	 * 更新清晰度列表
	 *
	 * @param urlJson  清晰度列表的JSON字符串
	 **/
	public void updateQualityList(String urlJson) {
		LogUtils.debug(logTag, "updateQualityList, urlJson=" + urlJson);
		// Dropped after a play rejection.
		if (!playRejected && mVideoController != null) {
            mVideoController.updateQualityList(urlJson);
		}
	}

	public void play() {
	    LogUtils.debug(logTag, "play");
		play(0L);
	}

    public void replay() {
        LogUtils.debug(logTag, "replay, mCurrentPosition=" + currentPosition);
        // Resumes from the last progress position; with no progress yet it plays from the start.
        if( currentPosition > 0) {
            play(currentPosition);
        } else {
            play(0L);
        }
    }

	public void play(long msec) {
	    LogUtils.debug(logTag, "play, time=" + msec + ", mPlayRejected=" + playRejected);
		if (playRejected) {
			return;
		}
		// Play is refused while the mobile-data prompt is visible; the prompt's own play action
		// has to hide it first.
		BaseUIPlugin mobileNetHint = (BaseUIPlugin) pluginManager.getPlugin("network_prompt");
		if ((mobileNetHint != null) && mobileNetHint.isShowing()) {
			LogUtils.error(logTag, "play when network hint is showing");
			return;
		}
		// Zero or a negative value means a plain play; any positive value starts from that
		// position, cast to int milliseconds.
		if (msec <= 0) {
		    mVideoController.play();
		} else {
            mVideoController.playFrom((int)msec);
		}
        // Marks this video id for the history store; onProgressUpdate then records positions for
        // it.
        if (uiConfig.needPlayHistory){
            AudioStateRecordManager.getInstance().markRecordUrl(videoConfig.videoId);
        }
        // Content security is set up on every play request; initContentSecurity itself skips
        // creation when an instance already exists.
        if(videoConfig.needContentSecurity) {
            initContentSecurity();
        }
	}

	public void pause() {
	    LogUtils.debug(logTag, "pause, mPlayRejected=" + playRejected);
		if (playRejected) {
			return;
		}
        // A caller's pause is tagged ACTION_USER so neither audio focus nor a Wi-Fi switch resumes
        // it.
        pause(PauseAction.ACTION_USER);
	}

	public void stop() {
	    LogUtils.debug(logTag, "stop, this=" + this);
	    // Set before realStop so the single statistics report carries the user-exit reason.
	    reportEvent.exitReason = "userexit";
		realStop(true);
		LogUtils.debug(logTag, "stop finished, this=" + this);
	}

    /**
     * Stops the controller, sends the one report for this session and starts a fresh report that
     * keeps only the appId. Setting networkCheckPending makes the next session redo the
     * mobile-network check on its first file-size callback.
     */
    public void realStop(boolean needClearInfo) {
        LogUtils.error(logTag, "realStop, notify=" + needClearInfo);
        networkCheckPending = true;

        mVideoController.stop(needClearInfo);

        // reportStatistics does nothing when mHasReported is already true, so a session that was
        // reported on error or completion is not reported twice.
        reportStatistics(reportEvent);
        reportEvent = new VideoReportEvent();
        if (mVideoController != null) {
            reportEvent.appId = mVideoController.getAppId();
        }
        playDuration = 0L;
        LogUtils.error(logTag, "realStop, finished");
    }

    public void release() {
        LogUtils.error(logTag, "release, this=" + this);
        // Unsubscribes from the global bus first, so no rejection event reaches a released player;
        // plugin release and network-listener removal follow in PlayerStateListener.onReleased.
        EventBusManager.getInstance().unregister(this);
        mVideoController.release();
        LogUtils.error(logTag, "release finished, this=" + this);
    }

    public void mute(boolean mute) {
        LogUtils.debug(logTag, "mute, mute=" + mute + ", mPlayRejected=" + playRejected);
		if (playRejected) {
			return;
		}
		mVideoController.setMute(mute);
		// The toolbar's mute icon is updated directly here, because this path does not go through
		// the controller's prepare parameters.
		IPlayerPlugin toolbar = pluginManager.getPlugin("std_tool_bar");
		if (toolbar != null) {
			toolbar.setMute(mute);
		}
	}

	/**
	 * 拖动到指定位置播放
	 *
	 * @param msec 位置，可以从已知的播放时间msec
	 */
	public void seek(long msec) {
	    LogUtils.debug(logTag, "seek, time=" + msec + ", mPlayRejected=" + playRejected);
		if (playRejected) {
			return;
		}
		// A negative position is clamped to 0; the value is not checked against the duration.
		long position = (msec < 0) ? 0 : msec;
		mVideoController.seekTo(position);
	}

	public Bitmap takeSnapshot() {
		Bitmap result = null;
		try {
			// The plugin layer is drawn from its drawing cache with a transparent background, so
			// only the overlay pixels cover the video frame.
			DrawingCacheUtils.enableDrawingCache(playPluginsContainer);
			DrawingCacheUtils.setDrawingCacheBackgroundColor(playPluginsContainer, 0);
			Bitmap topLayer = DrawingCacheUtils.getDrawingCache(playPluginsContainer);
			Bitmap videoLayer = null;

			videoLayer = mVideoController.getSnapshot();

			// Both layers are scaled into a bitmap the size of the plugin layer, video first and
			// overlay on top; if either layer is missing the result is null.
			if ((topLayer != null) && (videoLayer != null)) {
            		result = Bitmap.createBitmap(topLayer.getWidth(), topLayer.getHeight(), Bitmap.Config.ARGB_8888);
			    Canvas canvas = new Canvas(result);
			    Rect targetRect = new Rect();
			    targetRect.top = 0;
			    targetRect.left = 0;
			    targetRect.right = topLayer.getWidth();
			    targetRect.bottom = topLayer.getHeight();
	    		canvas.drawBitmap(videoLayer, null, targetRect, null);
	    		canvas.drawBitmap(topLayer, null, targetRect, null);
			} else {
			    result = null;
			}

		    DrawingCacheUtils.destroyDrawingCache(playPluginsContainer);
		} catch (Throwable t) {
		    LogUtils.printException(logTag, t);
		}

	    return result;
	}

    public void setPlayRate(float rate) {
        LogUtils.debug(logTag, "setPlayRate, rate=" + rate + ", mPlayRejected=" + playRejected);
	    if (playRejected) {
			return;
		}
	    mVideoController.setPlayRate(rate);
	}

	public void setVideoRotation(int r) {
	    if (playRejected) {
			return;
		}
	    mVideoController.setVideoRotation(r);
	}

    public void setOutputSurface(Surface surface) {
        if (playRejected) {
            return;
        }
        LogUtils.debug(logTag, "setOutputSurface, surface=" + surface);
        mVideoController.setOutputSurface(surface);
    }

    public View getAndRemoveVideoView() {
        // Empties the whole container, not just the video view, and hands the view to the caller,
        // for example for moving it into another parent.
        if( (videoView != null) && (playViewContainer != null)) {
            playViewContainer.removeAllViews();
            return videoView;
        }
        return null;
    }

    public void addVideoViewBack() {
        if( (videoView != null) && (playViewContainer != null)) {
            // An Android view can have only one parent, so it is detached from wherever the caller
            // put it before being added back.
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playViewContainer.addView(videoView, layoutParams);
        }
    }

    public View getVideoView() {
        return videoView;
    }

    /**
     * 获取UI插件对象
     * @param category
     * @return
     */
    public BaseUIPlugin getUIPlugin(String category) {
    	if (!TextUtils.isEmpty(category) && (pluginManager != null)) {
    		return pluginManager.getPlugin(category);
    	}
    	return null;
    }

    public void switchQuality(String definitionCode) {
    	LogUtils.debug(logTag, "switchQuality, quality=" + definitionCode);
    	if (playRejected) {
			return;
		}
    	// definitionInfo comes only from onGetDefinitionInfoSuccess; before that, or for an
    	// unknown code, the switch is ignored.
    	if (definitionInfo == null) {
    		return;
    	}
    	LogUtils.debug(logTag, "switchQuality, mDefinitionInfo=" + definitionInfo);
    	Definition def = definitionInfo.findDefinition(definitionCode);
    	LogUtils.debug(logTag, "switchQuality, definition=" + def);
    	if (def == null) {
    		return;
    	}

    	LogUtils.debug(logTag, "switchQuality, definition=" + def);
    	// The switch is not done here; the matching Definition is posted on the internal event bus
    	// for whichever subscriber performs it.
    	PlayerEvent event = new PlayerEvent("beebus://ui/switch_definition");
    	event.data = def;
    	eventBus.postEvent(event);
    }

	/**
	 * Stores the info even when null, which turns switchQuality into a no-op until new info
	 * arrives; the listener hears only of non-null info.
	 */
	public void onGetDefinitionInfoSuccess(DefinitionInfo info) {
		LogUtils.debug(logTag, "onGetDefinitionInfoSuccess, updateQualityList, info=" + info);
		definitionInfo = info;
		if((info != null) && (playerListener != null)) {
			LogUtils.debug(logTag, "onGetDefinitionInfoSuccess, updateQualityList, call listener");
			playerListener.onGetDefinitionInfo(info);
		}
	}

    public int getPlayerType() {
        return playerType;
    }

	public boolean isPlaying() {
		return mVideoController.isPlaying();
	}

	public void loadVideoThumb(String strThumborUrl) {
		mVideoController.loadVideoThumb(strThumborUrl);
	}

	public boolean isPaused() {
		return mVideoController.isPaused();
	}

	public Point getTouchPoint(int x, int y) {
	    return mVideoController.getTouchPoint(x, y);
	}

	public long getCurrentPosition() {
		return mVideoController.getCurrentPosition();
	}

	public long getDuration() {
		// Returns the stored duration from onPrepared, not a fresh query of the controller.
		return duration;
	}

    public long getPlayDuration() {
        return playDuration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public BeeEventBus getEventBus() {
        return eventBus;
    }

    public long getVideoFileSize() {
        return videoFileSize;
    }

    public void setBeeVideoPlayerListener(BeeVideoPlayerListener listener){
        playerListener = listener;
        pluginManager.setBeeVideoPlayerListener(listener);
    }

    /**
     * Every show and hide in this class goes through here to the plugin manager; categories
     * without a plugin are left to the manager to handle.
     */
    public void showOrHideView(String category, boolean show, boolean isNewHint, boolean needAutoHide){
        pluginManager.showOrHidePlugin(category,show,isNewHint,needAutoHide);
    }

    public void addViewWithTAG(String category,BaseUIPlugin view){
        pluginManager.addViewWithTAG(category,view);
    }

    public void removeViewWithTAG(String category){
        pluginManager.removeViewWithTAG(category);
    }

    /**
     * Records the reason before pausing, so callbacks that fire during the pause already see it.
     */
    public void pause(PauseAction action) {
        LogUtils.debug(logTag, "pause, type=" + action);
        pauseAction = action;
        mVideoController.pause();
    }

    /**
     * Showing the mobile-data hint hides the other controls but keeps the close button, and shows
     * the top bar in full screen so the user can still leave.
     */
    private void showOrHideNetworkView(boolean show) {
        LogUtils.debug(logTag, "showOrHideNetworkView, show=" + show);
        if (show) {
            showOrHideView("network_hint", true, true, true);
            showOrHideView("network_prompt", true, false, false);
            showOrHideAll("NetHint-showHint", false, false, false);
            showOrHideView("close_btn", true, false, false);
            showOrHideView("buffering_hint", false, false, false);
            if (mIsFullScreen) {
                showOrHideView("top_tool_bar", true, false, false);
            }
            if (playerListener != null) {
                LogUtils.debug(logTag, "showOrHideNetworkView, post onFirstFrameRendered");
                // onFirstFrameRendered is sent here so the client takes down its own loading state
                // while the prompt waits for the user, even though no frame may have been drawn.
                playerListener.onFirstFrameRendered();
            }
        } else {
            showOrHideView("network_hint", false, false, false);
            showOrHideView("network_prompt", false, false, false);
            if (mIsFullScreen) {
                showOrHideView("top_tool_bar", false, false, false);
            }
        }
    }

    public int setWaterMarkInfo(int type, String content, int gravity, int padding, float xRatio, float yRatio, float alpha){
        return -1;
    }

    public void setLive(boolean isLive) {
        this.isLive = isLive;
    }
    // ===============================================
    // Network Detection Relation Start
    // ===============================================
    private NetworkUtil.NetworkListener networkListener = new NetworkUtil.NetworkListener() {
        @Override
        public void onNetworkChanged(Network oldNetwork, Network newNetwork) {
            LogUtils.error(logTag + "NetworkUtil", "onNetworkChanged, ot=" + oldNetwork + ", nt=" + newNetwork);
            // 在异常或播放结束状态不继续处理
            if (mVideoController.isErrorOrCompleted() || networkCheckPending) {
                return;
            }

            // From Wi-Fi or no network to mobile or no network: "_20" is traced for no network and
            // "_21" for mobile.
            if (((oldNetwork == Network.NETWORK_WIFI) || (oldNetwork == Network.NETWORK_NONE)) &&
                (newNetwork.ordinal() >= Network.NETWORK_MOBILE_FAST.ordinal()) && (newNetwork.ordinal() <= Network.NETWORK_NONE.ordinal())) {
                LogUtils.error(logTag + "NetworkUtil", "onNetworkChanged, wifi switched to mobile net");
                if (newNetwork.ordinal() == Network.NETWORK_NONE.ordinal()) {
                    reportEvent.stateTrace += "_20";
                } else {
                    reportEvent.stateTrace += "_21";
                }

				if (!mAllowPlayIn4G) {
					showOrHideNetworkView(true);
					// Playback pauses behind the prompt only when mobileNetHintLevel is 2 or more;
					// at lower levels the prompt shows while playing continues.
					if (isPlaying() && (uiConfig != null) && (uiConfig.mobileNetHintLevel >= 2)) {
						pause(PauseAction.ACTION_NETWORK);
					}
				}

            } else if ((newNetwork == Network.NETWORK_WIFI) && (oldNetwork.ordinal() >= Network.NETWORK_MOBILE_FAST.ordinal()) &&
                    (oldNetwork.ordinal() <= Network.NETWORK_NONE.ordinal())) {
                // From mobile or no network to Wi-Fi: the prompt is hidden.
                LogUtils.error(logTag + "NetworkUtil", "onNetworkChanged, mobile net switch to wifi");
                reportEvent.stateTrace += "_22";

				if (!mAllowPlayIn4G) {
					showOrHideNetworkView(false);
					// Resumes only a pause caused by the network or one with no recorded reason;
					// user and audio-focus pauses stay paused.
					if ((isPlaying() || isPaused()) && ((pauseAction == PauseAction.ACTION_NETWORK) ||
							(pauseAction == PauseAction.ACTION_DEFAULT)) && !networkCheckPending) {
						play();
					}
				}
            }
        }
    };

	// ===============================================
	// Network Detection Relation end
	// ===============================================

    private void handleError(final int mainCode, final String subCode, final Bundle bundle, boolean isUps, String extraMsg, boolean needRetry, boolean needFinish){
        // Reports the failure, resets the UI, tells the listener and stops the player. A
        // placeholder plugin, if present, is shown instead of the error hint.
        LogUtils.warn(logTag, "handleError, code=" + mainCode + ", msg=" + subCode + ", isUpsError=" + isUps);

        reportEvent.playResult = "fail";
        reportEvent.errorCode = mainCode;
        // For errors flagged isUps the main code is reported as 0, and only the sub code is kept.
        if (isUps) {
            reportEvent.errorCode = 0;
        }
        int subErrorCode;
        try {
            // The sub code must be numeric for the report; for example "-10000" becomes -10000,
            // while a non-numeric string falls back to mainCode.
            subErrorCode = Integer.parseInt(subCode);
        } catch (Exception e) {
            LogUtils.warn(logTag, "handleError, exception in parseInt");
            subErrorCode = mainCode;
        }
        reportEvent.subErrorCode = subErrorCode;
        reportStatistics(reportEvent);
        // The failed session is reported now and a fresh report started; the later realStop then
        // finds mHasReported true and sends nothing more.
        reportEvent = new VideoReportEvent();
        if (mVideoController != null) {
            reportEvent.appId = mVideoController.getAppId();
        }
		playDuration = 0L;

        BaseUIPlugin view = (BaseUIPlugin) pluginManager.getPlugin("error_hint");
        if ((view != null) && (view instanceof ErrorHintPlugin)) {
            ((ErrorHintPlugin) view).setErrorHint(mainCode, subErrorCode, extraMsg, needRetry, needFinish);
        }
        resetControls();
        showOrHideNetworkView(false);
        if (playerListener != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (playerListener != null) {
                        playerListener.playerError(mainCode, subCode, bundle);
                    }
                }
            });
        }

        // realStop(false) asks the controller to stop without clearing its info, and it also
        // resets networkCheckPending and starts yet another fresh report.
        realStop(false);
		EventBusManager.getInstance().postByName("beebus://playerinfo/player_stopped");

		contentSecCenter = null;
		realVideoStarted = false;
		// A placeholder plugin takes precedence over the error hint, and the stopped cover is
		// hidden so it does not sit over the placeholder.
		if (pluginManager.getPlugin("place_holder") != null) {
		    showOrHideView("place_holder", true, false, false);
		    showOrHideView("player_stopped_cover", false, false, false);
        } else {
		    showOrHideView("error_hint", true, false, false);
        }
        LogUtils.warn(logTag, "handleError finished");
    }

    private void resetControls() {
		LogUtils.error(logTag, "resetControls");

        // Puts every plugin back to the idle state: not seeking, progress 0 of the current
        // duration, not playing.
        pluginManager.notifySeeking(false);
        pluginManager.notifyUpdateProgress(0, duration, -1);
        pluginManager.notifyPlaying(false);

        showOrHideView("std_tool_bar", false, false, false);
        showOrHideView("slice_progress_bar", false, false, false);
        showOrHideView("center_play_btn", false, false, false);
        // The close button is the one control left visible, so the user can always exit after a
        // stop, error or completion.
        showOrHideView("close_btn", true, false, false);
        showOrHideView("buffering_hint", false, false, false);
        showOrHideView("error_hint", false, false, false);
        showOrHideView("network_prompt", false, false, false);
        showOrHideView("player_stopped_cover", false, false, false);

        showOrHideNetworkView(false);
        // The seek bar stays disabled until onPlaying enables it again.
        setSeekbarEnabled(false);
    }

    public void enterSimpleMode() {
        // Simple mode hides all controls and makes the touch listener ignore touches; the toolbar
        // is hidden again in case alwaysShowBottomBar had forced it on.
        inSimpleMode = true;
        showOrHideAll("Floating-Small", false, false, false);
        showOrHideView("std_tool_bar", false, false, false);
    }

    public void exitSimpleMode(boolean waitFullScreenBtn) {
        inSimpleMode = false;
        showOrHideAll("Floating-Big", true, true, false);
        if ((uiConfig != null) && uiConfig.showFullScreenBtn) {
            BaseUIPlugin plugin = pluginManager.getPlugin("std_tool_bar");
            if (plugin != null && (plugin instanceof StdToolbarPlugin)) {
                StdToolbarPlugin toolbarPlugin = (StdToolbarPlugin) plugin;
                // With waitFullScreenBtn the full-screen button stays GONE, for a caller that
                // shows it itself later; this applies only when showFullScreenBtn is configured.
                if (waitFullScreenBtn) {
                    toolbarPlugin.setFullScreenBtnVisibility(View.GONE);
                } else {
                    toolbarPlugin.setFullScreenBtnVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void showOrHideAll(String pointAction, boolean isShow, boolean bStateChanged, boolean isTop) {
        LogUtils.debug(logTag, "showOrHideAll, Action=" + pointAction + ", show=" + isShow);
        // 常显模式下底部工具栏一直显示
        if (uiConfig.alwaysShowBottomBar) {
            // With alwaysShowBottomBar the toolbar is always shown, whatever isShow says.
            showOrHideView("std_tool_bar", true, false, isTop);
        } else {
            showOrHideView("std_tool_bar", isShow, bStateChanged, isTop);
        }
        showOrHideView("center_play_btn", isShow, bStateChanged, isTop);
        showOrHideView("close_btn", isShow, bStateChanged, isTop);
        if(mIsFullScreen) {
            // The top toolbar follows isShow only in full screen and is always hidden otherwise.
            showOrHideView("top_tool_bar", isShow, bStateChanged, isTop);
        } else {
            showOrHideView("top_tool_bar", false, false, false);
        }

        // 清晰度
        showOrHideView("switch_definition_plugin", false, false, false);
        // The definition and speed pickers are always closed here; they open only through their
        // own toggle methods.
        showOrHideView("adjust_play_speed", false, false, false);
    }

    /**
     * 记录控件的显示状态
     * @param bShow  是否显示
     * @param view   View对象
     * @param tag    标签
     */
    public void setControlsVisChanged(boolean bShow, BaseUIPlugin view, String tag) {
        // The plugin's current isShowing() is stored, not the bShow argument, and only for
        // auto-hide plugins, so pinned controls never affect the tap toggle.
        if ((view == null) || TextUtils.isEmpty(tag)) {
            return;
        }

        boolean isControlShowing = view.isShowing();
        boolean isAutoHide = view.isAutoHide();

        LogUtils.debug(logTag, "setControlsVisChanged, tag=" + tag + ", isControlShowing=" + isControlShowing + ", isShow=" + bShow + ", isAutoHide=" + isAutoHide);

        if (isAutoHide) {
            controlsVisibility.put(tag, isControlShowing);
        }
    }

    /**
     * With no recorded controls, or all recorded as hidden, this returns false, so the next tap
     * shows the controls.
     */
    final boolean isAnyControlShowing() {
        if (controlsVisibility.size() == 0) {
            return false;
        } else {
            Set<String> keys = controlsVisibility.keySet();
            boolean isAnyControlShowing = false;
            if (keys != null) {
                for (String key : keys) {
                    isAnyControlShowing |= controlsVisibility.get(key);
                }
            }
            return isAnyControlShowing;
        }
    }

    /**
     * Does nothing unless the toolbar plugin is a StdToolbarPlugin.
     */
    private void setSeekbarEnabled(boolean enable) {
        BaseUIPlugin plugin = pluginManager.getPlugin("std_tool_bar");
        if (plugin != null && (plugin instanceof StdToolbarPlugin)) {
            ((StdToolbarPlugin)plugin).setSeekbarEnabled(enable);
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void setScreenDirection(int direction) {
        mScreenDirection = direction;
    }

    public int getScreenDirection() {
        return mScreenDirection;
    }

    /**
     * Toggles the definition picker without animation flags; the speed toggle below works the same
     * way.
     */
    public void showOrHideSwitchDefinitionPlugin() {
        LogUtils.debug(logTag, "showOrHideSwitchDefinitionPlugin");
        BaseUIPlugin switchDefinition = pluginManager.getPlugin("switch_definition_plugin");
        if (switchDefinition != null) {
            if (switchDefinition.isShowing()) {
                switchDefinition.hideControl(false);
            } else {
            	switchDefinition.showControl(false, false);
            }
        }
    }

    public void showOrHidePlaySpeedPlugin() {
    	LogUtils.debug(logTag, "showOrHidePlaySpeedPlugin");
    	BaseUIPlugin speedPlugin = pluginManager.getPlugin("adjust_play_speed");
    	if (speedPlugin != null) {
    		if (speedPlugin.isShowing()) {
    			speedPlugin.hideControl(false);
    		} else {
    			speedPlugin.showControl(false, false);
    		}
    	}
    }

    /**
     * Runs on the main thread. Asking for the mode already in effect does nothing, so the listener
     * hears only real changes.
     */
    public void switchFullScreen(final boolean fullscreen, final boolean byUser) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug(logTag, "switchFullScreen, current mIsFullScreen=" + mIsFullScreen + ", request fullscreen=" + fullscreen);
                if (mIsFullScreen == fullscreen) {
                    return;
                }

                // The flag is updated before the listener and the toolbar are told, so any call
                // back into isFullScreen() during these calls already sees the new mode.
                mIsFullScreen = fullscreen;
                if (playerListener != null) {
                    playerListener.playerToolbarAction(BeeVideoPlayerView.ACTION_TOOLBAR_FULLSCREEN, mIsFullScreen, byUser);
                }
                IPlayerPlugin toolbar = pluginManager.getPlugin("std_tool_bar");
                if (toolbar != null && (toolbar instanceof StdToolbarPlugin)) {
                    ((StdToolbarPlugin)toolbar).setFullScreen(mIsFullScreen);
                }

                // Touch routing is chosen again for the new mode: NB component businesses use the
                // plain listener when not full screen and the gesture handler in full screen;
                // other businesses keep the gesture handler.
                if (uiConfig != null && uiConfig.handleTouchEvent) {
                    if (videoConfig != null && !TextUtils.isEmpty(videoConfig.businessId) &&
                            (videoConfig.businessId.startsWith("NBVideoPlayerComponent") ||
                                    videoConfig.businessId.startsWith("NBLivePlayerComponent"))) {
                        if (!mIsFullScreen) {
                            mVideoController.setOnTouchListener(touchListener);
                        } else {
                            mVideoController.setGestureHandler(mGestureHandler);
                        }
                    } else {
                        mVideoController.setGestureHandler(mGestureHandler);
                    }
                }

                if (mIsFullScreen) {
                    // The top toolbar is shown on entering full screen; its state-changed flag is
                    // set only when the mobile-data prompt is not showing.
                    showOrHideView("top_tool_bar", true, !isControlShowing("network_prompt"), false);
                }
				// Plugins listening on the internal bus learn of the mode change after the flag
				// and touch routing are already updated.
				if (eventBus != null) {
					PlayerEvent event = new PlayerEvent("beebus://ui/screen_mode_changed");
					eventBus.postEvent(event);
				}
            }
        });
    }

    /**
     * Hides without the new-hint or auto-hide flags, and only if the plugin exists and is showing.
     */
    private void hidePlugin(String category) {
        BaseUIPlugin plugin = pluginManager.getPlugin(category);
        if ((plugin != null) && plugin.isShowing()) {
            plugin.hideControl(false);
        }
    }

    public boolean isControlShowing(String category) {
		BaseUIPlugin plugin = pluginManager.getPlugin(category);
		return (plugin != null) && plugin.isShowing();
    }

    /**
     * On the main thread the runnable runs at once, in the caller's order; from other threads it
     * is posted and runs later. A null runnable is ignored.
     */
    protected void runOnUIThread(Runnable r) {
        if (r != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        }
    }

	/**
	 * 实现类型监听接口，处理播放相关的各种回调事件
	 */
	final class PlayerStateListener implements IStateInfoListener {

		/**
		 * Each progress callback is treated as 500 ms of playback; for example, 20 callbacks add
		 * 10000 to both playTime and playDuration.
		 */
		@Override
		public void onProgressUpdate(final long val, final long buf) {
			LogUtils.debug(logTag, "onProgressUpdate, val=" + val + ", buf=" + buf);
			IPlayerPlugin toolbar = pluginManager.getPlugin("std_tool_bar");
			if (toolbar != null) {
				toolbar.updateProgress(val, buf, duration, -1);
			}
			IPlayerPlugin sliceSeekbar = pluginManager.getPlugin("slice_progress_bar");
			if (sliceSeekbar != null) {
				sliceSeekbar.updateProgress(val, buf, duration, -1);
			}

			// 有新进度更新时，认为已开始播放，不显示提示
			hidePlugin("buffering_hint");
			// A progress update means frames are moving, so any hint that covers the video is
			// hidden.
			hidePlugin("place_holder");
			hidePlugin("player_stopped_cover");
			hidePlugin("error_hint");

            // The progress report is sent before playTime is increased, so it carries the time
            // counted so far.
            VideoStatistics.reportProgress(reportEvent);
            reportEvent.playTime += 500;
            playDuration += 500;
            currentPosition = val;
            reportEvent.primaryPlayStat = mVideoController.getPrimaryPlayStat();
            reportEvent.secondaryPlayStat = mVideoController.getSecondaryPlayStat();
            reportEvent.duration = duration;

			// Self looping needs a start of 0 or more and a stop after the start. For example,
			// with start 2000 and stop 8000, a position of 8100 seeks back to 2000.
			if (videoConfig.selfLooping && (videoConfig.loopingStartPos >= 0) &&
                    (videoConfig.loopingStopPos > videoConfig.loopingStartPos) && (val > videoConfig.loopingStopPos)) {
				LogUtils.info(logTag, "onProgressUpdate, Self Looping reach end point");
                mVideoController.seekTo(videoConfig.loopingStartPos);
            }

            if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.onProgressUpdate(val, playDuration, duration);
						}
					}
				});
            }

            if(uiConfig.needPlayHistory) {
                long position = val;
                // When under 10 s remain the saved position is 0; for example, duration 60000 at
                // 52000 leaves 8000, so next time playback starts from the beginning.
                if (duration - position < 10000) {// 剩余进度小于10s,下次从头播放
                    position = 0;
                }
                AudioStateRecordManager.getInstance().recordPosition(videoConfig.videoId, (int) duration, (int)position);
            }
		}


		@Override
		public void onVideoSizeChanged(final int width, final int height,
				Bundle bundle) {
            LogUtils.debug(logTag, "onVideoSizeChanged, " + width + "x" + height);
            // Dimensions are stored for getVideoWidth and getVideoHeight and recorded as "WxH" in
            // the report; the listener receives a null bundle.
            videoWidth = width;
            videoHeight = height;
            reportEvent.resolution = "" + width + "x" + height;
			if (playerListener != null) {
				playerListener.onVideoSizeChanged(videoWidth,
						videoHeight, null);
			}
		}

		@Override
		public void onVideoFileSizeChanged(long fileSize) {
			LogUtils.debug(logTag, "onVideoFileSizeChanged, fileSize=" + fileSize);
			// The size is passed to the mobile-data prompt when one exists, so it can show the
			// data cost when showFlowRate is set.
			videoFileSize = fileSize;
			if (pluginManager.getPlugin("network_prompt") != null) {
				MobileNetPromptPlugin mobileNetPromptPlugin = (MobileNetPromptPlugin)(pluginManager.getPlugin("network_prompt"));
				mobileNetPromptPlugin.setFlowRate(uiConfig.showFlowRate, fileSize);
			}
			// The network check runs once per session, on the first file-size callback. If
			// mobileNetHintLevel is 0, networkCheckPending stays true, and the network listener
			// and audio-focus resume stay inactive for that session.
			if(networkCheckPending && uiConfig.mobileNetHintLevel > 0){
				networkCheckPending = false;
                Network network = NetworkUtil.getInstance().getNetworkType(context);
                boolean isMobileNet = (network == Network.NETWORK_MOBILE_FAST) ||
                        (network == Network.NETWORK_MOBILE_MIDDLE) ||
                        (network == Network.NETWORK_MOBILE_SLOW);
                if(isMobileNet && !mAllowPlayIn4G) {
                    showOrHideNetworkView(true);
                }
			}
		}

        /**
         * Forwards info synchronously on the calling thread and always reports the event as
         * handled.
         */
        @Override
        public boolean onInfo(final int info, final String extra, final Bundle bundle) {
            LogUtils.debug(logTag, "onInfo, var=" + info);
            if (playerListener != null) {
                playerListener.onPlayerInfo(info, extra, bundle);
            }
            return true;
        }

		@Override
		public void onSeekStart() {
		    LogUtils.debug(logTag, "onSeekStart");
			showOrHideView("close_btn", true, false, false);
			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerSeeking();
						}
					}
				});
			}

			// seeking is set after the listener is notified; it keeps buffering during the seek
			// off the internal bus.
			seeking = true;
			reportEvent.stateTrace += "_5";
		}

		@Override
		public void onSeekComplete(Bundle bundle) {
			LogUtils.debug(logTag, "onSeekComplete");
			pluginManager.notifySeeking(false);
			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerSeekComplete(true);
						}
					}
				});
			}

			// State trace code "_2" is shared with playing and buffering end, so seek completion
			// and resumed playback look the same in the trace.
			seeking = false;
			reportEvent.stateTrace += "_2";
		}

        @Override
        public void onRealVideoStart() {
            LogUtils.debug(logTag, "onRealVideoStart");
			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
					    LogUtils.debug(logTag, "onRealVideoStart, post onFirstFrameRendered");
						playerListener.onFirstFrameRendered();
					}
				});
			}
            VideoStatistics.reportFirstFrame(reportEvent);
            // Marks the first real frame; buffering after this point is timed and counted.
            realVideoStarted = true;
        }

		/**
		 * Lets the controller ask whether playback may go on; the answer is false while the
		 * mobile-data prompt is showing, the same rule as in play().
		 */
		@Override
		public boolean shouldContinuePlay() {
			BaseUIPlugin mobileNetHint = (BaseUIPlugin) pluginManager.getPlugin("network_prompt");
			if ((mobileNetHint != null) && mobileNetHint.isShowing()) {
				LogUtils.error(logTag, "play when network hint is showing");
				return false;
			}
			return true;
		}

		@Override
		public void onBufferingStart() {
		    LogUtils.debug(logTag, "onBufferingStart");
			// 如果播放中或暂停时，提示Buffering,否则不显示，不影响“稍候”的显示
			if ((mVideoController.isPlaying() || mVideoController.isPaused()) && shouldContinuePlay()) {
				// The hint appears only while playing or paused and not behind the mobile-data
				// prompt, so it never covers the prompt or an idle player.
				showOrHideView("buffering_hint", true, false, false);
			}
			showOrHideView("center_play_btn", false, false, false);

			if (mIsFullScreen && isLive) {
				showOrHideView("top_tool_bar", true, false, false);
			}

			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerBuffering();
						}
					}
				});
			}

            // Buffering before the first frame is initial loading, not a stall, so it is not
            // timed.
            if (realVideoStarted) {
                bufferingStartTime = System.currentTimeMillis();
                if(!seeking) {
                    eventBus.postEvent("beebus://playerinfo/player_buffering_start");
                }
            }
			reportEvent.stateTrace += "_4";
		}

		@Override
		public void onBufferingUpdate(int var1, Bundle bundle) {
		    LogUtils.debug(logTag, "onBufferingUpdate, var1=" + var1);
		}

		@Override
		public void onBufferingComplete(Bundle bundle) {
		    LogUtils.debug(logTag, "onBufferingComplete");
		    showOrHideView("buffering_hint", false, false, false);
			if (mIsFullScreen && isLive) {
				showOrHideView("top_tool_bar", true, true, false);
			}

			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerBufferingEnd();
						}
					}
				});
			}

            // Only stalls longer than 100 ms are counted; for example, 350 ms adds one to
            // bufferingCount and 350 to bufferingTime, while 80 ms adds nothing. The local
            // duration hides the field of the same name.
            if (realVideoStarted && (bufferingStartTime > 0)) {
                long duration = System.currentTimeMillis() - bufferingStartTime;
                if (duration > 100) {
                    if (reportEvent != null) {
                        ++reportEvent.bufferingCount;
                        reportEvent.bufferingTime += duration;
                    }
                }
            }
            if (realVideoStarted && !seeking) {
                eventBus.postEvent("beebus://playerinfo/player_buffering_end");
            }
			reportEvent.stateTrace += "_2";
		}

		@Override
		public void onInited() {
		    LogUtils.debug(logTag, "onInited");
			// Resets the state trace to "0" for a new session; later callbacks append codes such
			// as "_4" buffering, "_3" paused, "_6" completed, "_7" error and "_1" stopped.
			reportEvent.stateTrace = "0";
		}

		@Override
		public void onPrepared(final Bundle bundle) {
		    LogUtils.debug(logTag, "onPrepared, bundle=" + bundle);
            reportEvent.playResult = "success";
            reportEvent.errorCode = 0;
            reportEvent.subErrorCode = 0;
			// With no bundle the duration, toolbar setup and listener call are all skipped.
			if (bundle != null) {
				// An already known duration is kept. Otherwise the bundle value is used, or 100 if
				// the bundle lacks it; a value that is still not positive falls back to
				// videoConfig.videoDuration in seconds, for example 30 becomes 30000 ms.
				if (duration <= 0) {
					duration = bundle.getLong("duration", 100);
					if (duration <= 0) {
						duration = videoConfig.videoDuration * 1000L;
					}
				}
                // Clamps the self-looping stop point to the known duration, so the stop point can
                // be reached.
                if (videoConfig.selfLooping && (videoConfig.loopingStopPos > duration)) {
                    videoConfig.loopingStopPos = duration;
                }

				LogUtils.debug(logTag, "onPrepared, duration=" + duration);
				IPlayerPlugin toolbar = pluginManager.getPlugin("std_tool_bar");

				if (toolbar != null) {
					Bundle initParams = new Bundle();
					initParams.putLong("timePos", 0);
					initParams.putLong("duration", duration);
					initParams.putBoolean("isMute", mVideoController.isMute());
					// The control bar is shown only when both showControlBar and needBottomToolbar
					// are set.
					initParams.putBoolean("showControlBar",
							(uiConfig.showControlBar && uiConfig.needBottomToolbar));
					initParams.putBoolean("showMute", uiConfig.showMuteBtn);
					initParams.putBoolean("showFullScreen",
							uiConfig.showFullScreenBtn);
					initParams.putBoolean("showPlayBtn", uiConfig.showPlayBtn);
					initParams.putBoolean("isFullScreen", mIsFullScreen);
					if (uiConfig.useUserBackground) {
						if (toolbar instanceof StdToolbarPlugin) {
							((StdToolbarPlugin) toolbar)
									.setToolbarBackground(uiConfig.bottomBackground);
						}
					}
					toolbar.setInitParams(initParams);
				}

				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerPrepared(bundle);
						}
					}
				});
			}
		}

		@Override
		public void onPlaying() {
		    LogUtils.debug(logTag, "onPlaying");
            // Audio focus is requested on each start of playback and given up on pause, stop and
            // non-looping completion.
            if (systemUtils != null) {
                systemUtils.requestAudioFocus();
            }
            pluginManager.notifyPlaying(true);
            setSeekbarEnabled(true);

			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerPlaying();
						}
					}
				});
			}
			reportEvent.stateTrace += "_2";
		}

		@Override
		public void onPaused() {
		    LogUtils.debug(logTag, "onPaused");
            // Pausing gives up audio focus, so the system may not report focus regained later and
            // the audio-focus resume path may not run.
            if (systemUtils != null) {
                systemUtils.abandonAudioFocus();
            }
            pluginManager.notifyPlaying(false);

			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerPaused();
						}
					}
				});
			}
			reportEvent.stateTrace += "_3";
		}

		@Override
		public void onCompletion(Bundle bundle) {
		    LogUtils.debug(logTag, "onCompletion");
            // Each completion is reported with reason "completion"; for looping configs
            // mHasReported is cleared so the next round reports too.
            reportEvent.exitReason = "completion";
            reportStatistics(reportEvent);
            if (videoConfig.isLooping) {
                mHasReported = false;
            }
			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerPlayCompletion();
						}
					}
				});
			}

			pluginManager.notifySeeking(false);

            // Self looping restarts from its start point; otherwise isLooping makes the Sight
            // controller seek to 0, while other controllers only mark the report as looping.
            if (videoConfig.selfLooping && (videoConfig.loopingStartPos >= 0)) {
                LogUtils.debug(logTag, "onCompletion, start from " + videoConfig.loopingStartPos);
                mVideoController.playFrom((int)videoConfig.loopingStartPos);
            } else if (videoConfig.isLooping) {
				if (mVideoController instanceof SightVideoPlayController) {
                    mVideoController.seekTo(0L);
				} else {
                    reportEvent.markLooping();
				}
			} else {
			    // Without looping the player goes idle: controls reset and audio focus released.
			    resetControls();
                if (systemUtils != null) {
                    systemUtils.abandonAudioFocus();
                }
			}

            // A finished video has its saved position removed, so it starts from the beginning
            // next time.
            if (uiConfig.needPlayHistory){
                AudioStateRecordManager.getInstance().removeRecord(videoConfig.videoId);
            }

			reportEvent.stateTrace += "_6";
		}

		@Override
		public void onStopped() {
		    LogUtils.debug(logTag, "onStopped");
            if (systemUtils != null) {
                systemUtils.abandonAudioFocus();
            }
            pluginManager.notifyPlaying(false);
            // resetControls runs first, then alwaysShowBottomBar re-shows the toolbar, and
            // showPlaceHolderWhenStopped hides it again under the placeholder, so the last setting
            // wins.
            resetControls();

            if(uiConfig.alwaysShowBottomBar) {
                showOrHideView("std_tool_bar", true, false, false);
            }

            if (uiConfig.showPlaceHolderWhenStopped) {
                showOrHideView("place_holder", true, false, false);
				showOrHideView("std_tool_bar", false, false, false);
            }

			if (playerListener != null) {
				runOnUIThread(new Runnable() {
					@Override
					public void run() {
						if (playerListener != null) {
							playerListener.playerStopped();
						}
					}
				});
			}

			// Cleared so the next session's loading is not counted as buffering; player_stopped
			// goes to both the internal bus and the global EventBusManager.
			realVideoStarted = false;
			eventBus.postEvent(new PlayerEvent("beebus://playerinfo/player_stopped"));
			EventBusManager.getInstance().postByName("beebus://playerinfo/player_stopped");

			// Dropping the content-security object makes the next play create a new one for the
			// next video.
			contentSecCenter = null;
			reportEvent.stateTrace += "_1";
		}

		@Override
		public void onReleased() {
		    LogUtils.debug(logTag, "onReleased, release controls now!");
			// Plugins are released here, on the controller's release callback, not in release()
			// itself.
			pluginManager.releaseAllPlugins();
			EventBusManager.getInstance().postByName("beebus://playerinfo/player_released");
            NetworkUtil.getInstance().unregisterListener(networkListener);
        }

		@Override
		public void onError(final int i, final String s, final Bundle bundle, boolean isUps) {
			// Player errors offer both retry and finish in the error hint, unlike the rejection
			// path, which offers neither.
			handleError(i, s, bundle, isUps, "", true, true);
            // Appended after handleError has replaced reportEvent, so "_7" starts the trace of the
            // new report.
            reportEvent.stateTrace += "_7";
		}
	}

	/**
	 * Sends at most one result report per mHasReported cycle; later calls do nothing until the
	 * flag is cleared.
	 */
	private void reportStatistics(VideoReportEvent event) {
		if (!mHasReported) {
			VideoStatistics.reportPlayResult(event);
			mHasReported = true;
		}
	}

	private void initContentSecurity() {
	    LogUtils.debug(logTag, "initContentSecurity");
		// One instance per session; it is created by reflection, so the player works when that
		// class is absent, and any failure is only logged.
		if (contentSecCenter == null) {
			try {
				Class<?> contentSecCenterClass = Class.forName("com.alipay.mobile.beehive.contentsec.ContentSecCenter");
				if ((contentSecCenterClass != null) && (videoConfig != null)) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("businessId", videoConfig.businessId);
					params.put("appId", videoConfig.appId);
					params.put("appVersion", videoConfig.appVersion);
					params.put("videoId", videoConfig.videoId);
					if (mVideoController != null) {
						// The default definition's videoId, when available, replaces the config's
						// videoId in the parameters.
						DefinitionInfo info = mVideoController.getDefinitionInfo();
						if ((info != null) && (info.getDefaultDefinition() != null)) {
							params.put("videoId", info.getDefaultDefinition().videoId);
						}
					}
					params.put("userId", BundleUtil.getUserId2());

					Constructor<?> constructor = contentSecCenterClass.getConstructor(EventBusManager.class, Map.class);

					contentSecCenter = constructor.newInstance(EventBusManager.getInstance(), params);
				}
			} catch (Throwable t) {
				LogUtils.warn(logTag, "initContentSecurity Failed, this is not crash: ");
				LogUtils.printException(logTag, t);
			}
		}
		// Posted on every call, including when the content-security object already exists or could
		// not be created.
		EventBusManager.getInstance().postByName("beebus://playerinfo/player_playing");
	}
}
