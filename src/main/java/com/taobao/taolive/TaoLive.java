/*
 * Wraps a native live-streaming engine: Java calls pass configuration, camera, send/play and
 * effect commands to native methods, and events come back as messages that EventHandler dispatches
 * on a Looper thread. After init(), a background StatisticThread polls native counters by integer
 * key about once a second and appends readable lines to a shared StringBuilder. The on-screen
 * TextView shows that text when getLogView() runs or a LOG_SHOW message arrives. The StringBuilder
 * is the shared state, and every reader and writer synchronizes on it. startVideoPlay depends on
 * setConfig having stored a config with a surface, and deInit stops the statistics thread before
 * tearing down native state.
 */
package com.taobao.taolive;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class TaoLive implements Serializable{
	
	static{
		// Both libraries load when the class is initialized, before any native method below can
		// run; a failed load throws UnsatisfiedLinkError and the class cannot be used.
		System.loadLibrary("Facebeauty");
		System.loadLibrary("TaoLive");
	}
	/**
	 * textView and stringBuilder together form the on-screen log; stringBuilder is the lock for
	 * every access to the accumulated text.
	 */
	private TextView textView = null;
	private StringBuilder stringBuilder = null;
	private BuryingPointAdaptor mBuryingPointAdaptor = null;
	public void setBuryingPointAdaptor(BuryingPointAdaptor b){
		mBuryingPointAdaptor = b;
	}
	/**
	 * Copies the accumulated text into the view under the builder's lock, so the view never shows
	 * a half-appended line; the constructor always creates textView, so this normally returns a
	 * view.
	 */
	public TextView getLogView() {
		if(textView != null) {
			/* just to trigger a flush operation on TextView */
			synchronized (stringBuilder) { textView.setText(stringBuilder.toString()); }
			textView.setTextSize(7.0f);
		}
		return textView;
	}
	/**
	 * Ticks once per loop with a one-second sleep, and three counters track separate periods:
	 * every 600 ticks the log text is cleared, every 3 ticks FPS and bitrate lines are built, and
	 * every 5 ticks three statistic lines are logged and appended.
	 */
	class StatisticThread extends Thread {
		/**
		 * volatile so that a stopRunning() call from another thread is seen by the loop; the loop
		 * exits only after its current sleep ends, up to about a second later.
		 */
		private volatile boolean m_bRun = true;
		private int m_cache_tick_count = 0;
		private int m_stats_tick_count = 0;
		private int m_fps_tick_count = 0;
		public void stopRunning(){
			m_bRun = false;
		}
		@Override
		public void run() {
			String line = new String();
			
			while(m_bRun) {
				/* avoid textView's cache be too large */
				m_cache_tick_count += 1;
				m_stats_tick_count += 1;
				m_fps_tick_count +=1;
				// 10*60 ticks at one second each is about ten minutes, after which the log text
				// starts over so the buffer cannot grow without bound.
				if(m_cache_tick_count == 10*60) {
					synchronized (stringBuilder) { stringBuilder.setLength(0); }
					m_cache_tick_count = 0;
				}
				if(m_fps_tick_count == 3){
					m_fps_tick_count = 0;
					// Each lookup asks the native side for the current value of one key from the
					// constants below.
					int cameraFPS = get_property_int(TAOLIVE_VIDEO_CAP_REAL_FPS);
					int encoderFPS = 0;
					int swEncodeDiffUs = get_property_int(TAOLIVE_AVC_SW_ENC_TIME);
					int hwEncodeDiffUs = get_property_int(TAOLIVE_AVC_HW_ENC_TIME);
					long curTick = System.currentTimeMillis();
					// Encode times are per-frame durations in microseconds, so 1,000,000 divided
					// by one gives frames per second; for example 50000 us gives 20. The hardware
					// time is checked second, so a nonzero hardware time replaces the software
					// result, and the zero checks avoid an ArithmeticException.
					if(swEncodeDiffUs != 0)
						encoderFPS = 1000 * 1000 / swEncodeDiffUs;
					if(hwEncodeDiffUs != 0)
						encoderFPS = 1000 * 1000 / hwEncodeDiffUs;
					line = "tick: "+curTick+", cameraFps: " + cameraFPS +",encodeFps: "+encoderFPS;
					if(mBuryingPointAdaptor != null) {
						BuryingPointAdaptor adaptor = mBuryingPointAdaptor;
					}

					line = "tick: " + curTick+", encodeBps: " + get_property_int(TAOLIVE_ENCODE_BPS)+", sendBps: "+get_property_long(TAOLIVE_SEND_BPS);
					if(mBuryingPointAdaptor!=null) {
						BuryingPointAdaptor adaptor = mBuryingPointAdaptor;
					}
				}
				// Every fifth tick, the audio, video and camera lines are each logged and then
				// appended under the builder's lock, one lock per append.
				if(m_stats_tick_count == 5) {
					line = "Audio statistic => pcm queue: " + get_property_int(TAOLIVE_PCM_BUFFER) +
							", aac queue: " + get_property_int(TAOLIVE_AAC_BUFFER) +
							", aac enc diff: +" + get_property_int(TAOLIVE_AAC_ENC_TIME) +
							", audio diff: " + get_property_long(TAOLIVE_AUDIO_DIFF);
					
					log(line);
					synchronized (stringBuilder) { stringBuilder.append(line+"\n"); }
					line = "Video statistic => yuv queue1: " + get_property_int(TAOLIVE_YUVBUFFER_1) +
							", yuv queue: " + get_property_int(TAOLIVE_YUVBUFFER_2)+
							", avc queue: " + get_property_int(TAOLIVE_AVC_BUFFER) +
							", avc sw enc diff: " + get_property_int(TAOLIVE_AVC_SW_ENC_TIME)+
							", avc hw enc diff: " + get_property_int(TAOLIVE_AVC_HW_ENC_TIME)+
							", video diff: " + get_property_long(TAOLIVE_VIDEO_DIFF)+
							", video encode bps: " + get_property_int(TAOLIVE_ENCODE_BPS);
					log(line);
					synchronized (stringBuilder) { stringBuilder.append(line+"\n"); }
					
					line = "Camera statistic => camera ori fps: " + get_property_int(TAOLIVE_VIDEO_CAP_ORI_FPS)+
							",real fps: " + get_property_int(TAOLIVE_VIDEO_CAP_REAL_FPS)+
							",seng bps: " + get_property_long(TAOLIVE_SEND_BPS)+
							",audio gain: " + get_property_int(TAOLIVE_AUDIO_GAIN)+
							",net level: " + get_property_int(TAOLIVE_NETWORK_LEVEL);

					log(line);
					synchronized (stringBuilder) { stringBuilder.append(line+"\n"); }
					
					// Reset only here, so the five-tick period restarts after each batch of three
					// lines.
					m_stats_tick_count = 0;
				}
				try {
					// An interrupt is printed and the loop goes on; only stopRunning() ends it.
					Thread.sleep(1000);
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	
	/**
	 * Set by openCamera; the flash, snapshot and closeCamera methods use it only when it is
	 * non-null.
	 */
	private CameraPreview mCameraPreview = null;
	private Context		  mCtx = null;
	private Context       mApplicationCtx = null;
	/**
	 * Kept by setConfig so startVideoPlay can check the surface, direction and media type.
	 */
	private TaoLiveConfig mConfig = null;
	private EventHandler  mEventHandler;
	private StatisticThread statistic_thread_ = null;
	
	/**
	 * Keys passed to get_property_int and get_property_long; the statistic thread and the getters
	 * near the end read values by these numbers.
	 */
	static public final int TAOLIVE_PCM_BUFFER = 1;
	static public final int TAOLIVE_AAC_BUFFER = 2;
	static public final int TAOLIVE_AAC_ENC_TIME = 3;
	static public final int TAOLIVE_AUDIO_DIFF = 4;
	static public final int TAOLIVE_YUVBUFFER_1 = 5;
	static public final int TAOLIVE_YUVBUFFER_2 = 6;
	static public final int TAOLIVE_AVC_BUFFER = 7;
	static public final int TAOLIVE_AVC_SW_ENC_TIME = 8;
	static public final int TAOLIVE_AVC_HW_ENC_TIME = 9;
	static public final int TAOLIVE_VIDEO_DIFF = 10;
	static public final int TAOLIVE_VIDEO_CAP_ORI_FPS = 11;
	static public final int TAOLIVE_VIDEO_CAP_REAL_FPS = 12;
	static public final int TAOLIVE_SEND_BPS = 13;
	static public final int TAOLIVE_AUDIO_GAIN = 14;
	static public final int TAOLIVE_ENCODE_BPS = 15;
	static public final int TAOLIVE_NETWORK_LEVEL = 16;
	
	
	static public int GAME_TYPE_SMILE = 0x02;
	static public int GAME_TYPE_BLINK = 0x01;
	
	static public int PROP_DYNAMIC_SET_VIDEO_ENCODE_BITRATE = 1000;
	static public final int TAOLIVE_SET_PROP_AEC_BYTEBUFFER = 1001;
	
	//media_type
	public class MediaType implements Serializable{
		public static final int MediaType_None = 0;
		public static final int MediaType_Audio = 1;
		public static final int MediaType_Video = 2;
		public static final int MediaType_AV = 3;
	}
	
	//data_dir
	public class DataDIR implements Serializable{
		public static final int DataDIR_None = 0;  /* none */
		public static final int DataDIR_Upload = 1; /* for upload */
		public static final int DataDIR_Download = 2; /* for download */
	};
	
	/**
	 * Defaults give 368x640 video at 20 fps and 550000 bps, with 44100 Hz, two-channel, 64000 bps
	 * audio. dataDir and mediaType start at None, so startVideoPlay refuses to start until they
	 * are set to Download and to Video or AV.
	 */
	public static class TaoLiveConfig implements Serializable{
		public String url;
		public int dataDir = DataDIR.DataDIR_None;
		public int mediaType = MediaType.MediaType_None;
		public Surface surface = null;
		public int cameraId = -1;
		
		public int autoBitrateControl = 0;
		public String videoCodec = "H264";
		public String videoProfile = "high";
		public int videoWidth = 368;
		public int videoHeight = 640;
		public int videoFps = 20;
		public long videoBitrate = 550000;
		public String audioCodec = "AAC";
		public String audioProfile = "LC";
		public long audioSamplerate = 44100;
		public int audioChannels = 2;
		public long audioBitrate = 64000;
	};
	
	
	/**
	 * Runs handleMessage on the looper chosen in the constructor. The cast to EventData happens
	 * for every message, so an obj of another type throws ClassCastException, and a null obj fails
	 * when the ERROR or INFO case reads its fields.
	 */
	class EventHandler extends Handler implements Serializable{
		private TaoLive mTaoLive;

		public EventHandler(TaoLive liveServer, Looper looper) {
			super(looper);
			mTaoLive = liveServer;
		}

		@Override
		public void handleMessage(Message msg) {
			EventData ed = (EventData)msg.obj;
			
			switch (msg.what) {
			case MEDIA_PREPARED:
				log("MEDIA_PREPARED");
				if (mOnPreparedListener != null) {
					OnPreparedListener listener = mOnPreparedListener;
				}
				break;
				
			case MEDIA_ERROR: {
				log("Error ("+ed.eventCode+","+ed.eventArg1+")");
				Log.e(TAG, "Error ("+ed.eventCode+","+ed.eventArg1+")");
				if (mOnErrorListener != null) {
					OnErrorListener listener = mOnErrorListener;
				}
			} break;
			
			case MEDIA_INFO: {
				log("Info ("+ed.eventCode+","+ed.eventArg1+")");
				// A keyframe-send notice ends the case with its own break, so it never reaches the
				// info-listener step.
				if(ed.eventCode==MEDIA_INFO_MONITOR_NET_SEND_KEYFRAME){
					String line = "tick: "+ ed.eventArg1 + ", pts: "+ed.pts+", dts: "+ed.dts;
					if(mBuryingPointAdaptor != null){
						BuryingPointAdaptor adaptor = mBuryingPointAdaptor;
					}
					break;
				}
				if (mOnInfoListener != null) {
					OnInfoListener listener = mOnInfoListener;
				}
			} break;
			// Refreshes the view on the handler's thread; when that thread is the main looper, the
			// update runs on the UI thread that owns the TextView.
			case LOG_SHOW:
			{
				if(textView != null && stringBuilder!=null) {
					synchronized (stringBuilder) { textView.setText(stringBuilder.toString()); }
					textView.setTextSize(7.0f);
				}
				
				break;
			}
			default:
				log("Unknown message type " + msg.what);

			}
		}
	}
	
	/**
	 * Receives the application context and the object passed in init(), which is a WeakReference
	 * to this instance.
	 */
	private native int init(Context context, Object TaoLiveServerThis);
	private native int deinit();
	private native int SetConfig(TaoLiveConfig config);
	public  native int set_property_int(int key, int value);
	public  native int set_property_long(int key, long value);
	private native int get_property_int(int key);
	private native long get_property_long(int key);
	private native int open_camera(Object object1, int w, int h, int fps, boolean isUse1080p);
	private native int close_camera();
	private native int   PrepareAsync();
    public native void comeToFront();
    public native void goToBack();
	private native int StartSendVideo();
	private native int StopSendVideo();
	private native int StartSendAudio();
	private native int StopSendAudio();

	
	private native int StartVideoPlay();
	private native int StopVideoPlay();
	private native int StartAudioPlay();
	private native int StopAudioPlay();
	
	private native void native_updateTieTu(int type, byte[]buf, int w, int h);
	
	public native int test();
	public native int disableNsAgc();
	public native int enableNsAgc();
	public native int enableFacebeauty(String modelPath);
	public native int disableFacebeauty();
	public native void openAEC();
	public native void closeAEC();
	
	public native int set_property_bytebuffer(int key, byte[] datas);
	public native void startTieTu(String file_folder);
	public native void stopTieTu();
	
	public native void startGame(String file_folder, String effectName, String soundFilePath, int type);
	public native void stopGame();

	private  long pointer = 0;
	/**
	 * The event handler binds to the calling thread's looper if it has one, else to the main
	 * looper. Integer.MIN_VALUE as an ARGB color is 0x80000000, half-transparent black, and the
	 * scrolling method lets the log view scroll.
	 */
	public TaoLive(Context ctx, Context ApplicationCtx) {
		mCtx = ctx;
		mApplicationCtx = ApplicationCtx;
		textView = new TextView(ctx);
		textView.setBackgroundColor(Integer.MIN_VALUE);
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());
		stringBuilder = new StringBuilder();
		Looper looper;
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else {
			mEventHandler = null;
		}
	}
	
	/**
	 * The instance is wrapped in a WeakReference, so that reference alone does not keep it
	 * reachable. Only the first call starts the statistic thread; repeat calls still call native
	 * init but do not start a second thread.
	 */
	public int init(){
		log("commit : d03c19627e954d0d49e6847bc17bdc1375c53191,  Wed Jun 1 21:04:27 2016 +0800");
		log("[IN] init");
		int ret = init(mApplicationCtx, new WeakReference<TaoLive>(this));
		if(statistic_thread_ == null) {
			statistic_thread_ = new StatisticThread();
			statistic_thread_.start();
		}
		
		log("[OUT] init");
		return ret;
	}
	
	/**
	 * join waits up to 500 ms. The field is cleared only when join returns without an interrupt,
	 * and a cleared field lets a later init() start a fresh thread.
	 */
	public int deInit(){
		log("[IN] deInit");
		if(statistic_thread_ != null) {
			statistic_thread_.stopRunning();
			try {
				statistic_thread_.join(500);
				statistic_thread_ = null;
			}  catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
		log("statistic_thread_ exit");
		int ret = deinit();
		
		log("[OUT] deInit");
		return ret;
	}

	/**
	 * The config is stored before the native call, so it is kept even when SetConfig returns an
	 * error code.
	 */
	public int setConfig(TaoLiveConfig config){
		log("[IN] setConfig");
		mConfig = config;
		int ret = SetConfig(config);
		log("[OUT] setConfig");
		return ret;
	}
	
	/**
	 * The native side receives the new preview object before the Java preview opens, and the
	 * SurfaceView that Open returns is handed to the caller to display.
	 */
	public SurfaceView openCamera(int cameraId, int fps, int keyInterval){
		log("[IN] openCamera");
		mCameraPreview = new CameraPreview(mCtx, new WeakReference<TaoLive>(this));
		open_camera(mCameraPreview, cameraId, fps, keyInterval, false);
		SurfaceView preview = mCameraPreview.Open(cameraId, fps, keyInterval, false);

		log("[OUT] openCamera");
		return preview;
	}

	/**
	 * Same sequence as the three-argument version, with the 1080p choice passed to both the native
	 * side and the preview.
	 */
	public SurfaceView openCamera(int cameraId, int fps, int keyInterval, boolean isUse1080p){
		log("[IN] openCamera");
		mCameraPreview = new CameraPreview(mCtx, new WeakReference<TaoLive>(this));
		open_camera(mCameraPreview, cameraId, fps, keyInterval, isUse1080p);
		SurfaceView preview = mCameraPreview.Open(cameraId, fps, keyInterval, isUse1080p);

		log("[OUT] openCamera");
		return preview;

	}

	/**
	 * Sent to native code by ordinal, so the declaration order fixes the numbers;
	 * LIANLIANKAN_NONE_TYPE is 0, the same value sent when the image is null.
	 */
	public static enum LianliankanChartsetType{
		LIANLIANKAN_NONE_TYPE,
		LIANLIANKAN_BOTTOM_YUEMA,
		LIANLIANKAN_BOTTOM_BUYUE,
		LIANLIANKAN_CHEST_DUIXIANG,
		LIANLIANKAN_CHEST_MEMEDA,
		LIANLIANKAN_FACE_SHUAI,
		LIANLIANKAN_FACE_MEI,
		LIANLIANKAN_FACE_KITTY,
		LIANLIANKAN_FACE_WULIAN,
		LIANLIANKAN_FACE_HAIDAO,
		LIANLIANKAN_CHEST_JIUSHIAI,
	};
	
	/**
	 * Pixels are copied into a heap buffer of rowBytes times height. For example, a 100x100
	 * ARGB_8888 bitmap has 400 row bytes, so 40000 bytes go to native along with the width and
	 * height. A null image sends type 0 with no buffer.
	 */
	public void updateTieTu(LianliankanChartsetType type, Bitmap image){
		log("[IN] updateTieTu");
		if(image != null) {
			int w = image.getWidth();
			int h = image.getHeight();
			ByteBuffer buf = ByteBuffer.allocate(image.getRowBytes() * image.getHeight());
			image.copyPixelsToBuffer(buf);
			byte[] array = buf.array();
			native_updateTieTu(type.ordinal(), array, w, h);
		}
		else {
			native_updateTieTu(0, null, 0, 0);
		}
		
		log("[OUT] updateTieTu");
	}
	
	public int closeCamera(){
		log("[IN] closeCamera");
		// The Java preview is stopped only if openCamera created one. The native side
		// closes before the Java preview stops, and the result is always 0.
		close_camera();
		
		if(mCameraPreview != null) {
			mCameraPreview.Stop();
			mCameraPreview.Close();
		}
		log("[OUT] closeCamera");
		return 0;
	}
    /**
     * Does nothing until openCamera has created a preview; turnLightOff follows the same rule.
     */
    public  void turnLightOn(){
        log("[IN] turnLightOn");
		if(mCameraPreview!=null) {
			mCameraPreview.turnLightOn();
		}
        log("[OUT] turnLightOn");
    }
    public  void turnLightOff(){
        log("[IN] turnLightOff");
		if(mCameraPreview!=null) {
			mCameraPreview.turnLightOff();
		}
        log("[OUT] turnLightOff");
    }
    /**
     * Returns null when no camera preview exists.
     */
    public byte[] getPicPrew(){
    	log("[IN] getPicPrew");
    	byte[] picByte = null;
		if(mCameraPreview!=null) {
			picByte = mCameraPreview.getPicPrew();
		}
		return picByte;
    }
	
	public int prepareAsync(){
		log("[IN] prepareAsync");
		int ret = PrepareAsync();
		log("[OUT] prepareAsync");
		return ret;
	}

	public int startSendVideo(){
		log("[IN] startSendVideo");
		int ret = StartSendVideo();
		log("[OUT] startSendVideo");
		return ret;
	}

	public int stopSendVideo(){
		log("[IN] stopSendVideo");
		int ret = StopSendVideo();
		log("[OUT] stopSendVideo");
		return ret;
	}

	public int startSendAudio(){
		log("[IN] startSendAudio");
		int ret = StartSendAudio();
		log("[OUT] startSendAudio");
		return ret;
	}

	public int stopSendAudio(){
		log("[IN] stopSendAudio");
		int ret = StopSendAudio();
		log("[OUT] stopSendAudio");
		return ret;
	}

	/**
	 * Returns -1 without calling native code when no config or surface is set, or unless the
	 * direction is Download and the media type is Video or AV; for example, an Upload config
	 * returns -1.
	 */
	public int startVideoPlay(){
		if (mConfig==null||mConfig.surface==null) {
			log("m_config==null||m_config.surface==null");
			return -1;
		}
		
		if (mConfig.dataDir==DataDIR.DataDIR_Download
			&& (mConfig.mediaType==MediaType.MediaType_Video
				||mConfig.mediaType==MediaType.MediaType_AV)) {
			return StartVideoPlay();
		} else {
			log("startVideoPlay() at wrong state, datadir: "+mConfig.dataDir+", media_type: "+mConfig.mediaType);
			return -1;
		}
	}
	
	/**
	 * These three play calls go straight to native code with no config check.
	 */
	public int stopVideoPlay() {	
		return StopVideoPlay();
	}
	
	public int startAudioPlay() {	
		return StartAudioPlay();
	}
	
	public int stopAudioPlay() {	
		return StopAudioPlay();
	}
	
	
	/**
	 * Reads the same network-level key that the statistic thread logs.
	 */
	public int getNetworkLevel() {
		return get_property_int(TAOLIVE_NETWORK_LEVEL);
	}
	
	public long getSendBPS() {
		return get_property_long(TAOLIVE_SEND_BPS);
	}
	
	/**
	 * The message what-codes that EventHandler switches on; any other code is logged as unknown.
	 */
	public static final int MEDIA_PREPARED = 10001;
	public static final int MEDIA_ERROR = 10002;
	public static final int MEDIA_INFO = 10003;
	public static final int LOG_SHOW = 10010;
	public static final int INVOKE_ERROR = -1;
	public static final int INVOKE_ON_ERROR_STATE   = -1;
	public static final int INVOKE_OK					= 0;
	
	//cause of error
	public static final int SW_AUDIO_ENCODER_CONFIG_ERROR = 14;
	public static final int SW_AUDIO_ENCODER_ENCODE_ERROR = 15;
	public static final int SW_VIDEO_ENCODER_CONFIG_ERROR = 16;
	public static final int SW_VIDEO_ENCODER_ENCODE_ERROR = 17;
	public static final int HW_VIDEO_ENCODER_NOT_EXIST = 10;
	public static final int HW_VIDEO_ENCODER_CONFIG_ERROR = 11;
	public static final int HW_VIDEO_DEQUEUE_INPUT_TIMEOUT = 12;
	public static final int HW_VIDEO_DEQUEUE_OUTPUT_TIMEOUT = 13;
	public static final int HW_ENCODER_CHANGE_TO_SW = 50;
	public static final int RTMP_CONNECT_ERROR = 18;
	public static final int RTMP_SEND_ERROR = 19;
	public static final int NETWORK_TOO_SLOW = 20;
	public static final int MEDIA_INFO_FACEDETECT_ERROR = 54;
	
	
	//cause of info
	public static final int MEDIA_INFO_MONITOR_NET_SEND_KEYFRAME = 51;
	public static final int MEDIA_INFO_BLINK = 52;
	public static final int MEDIA_INFO_SMILE = 53;
	public static final int FORCE_CLOSE_CAMERA = 88;
	private static final String TAG = "AVSDK";
	
	
	public interface OnPreparedListener {
	}

	public interface OnInfoListener {
	}

	public interface OnErrorListener {
	}
	
	public interface OnLogPrintCallback {
	}
	
	/**
	 * Carries one event in a message's obj; the handler reads eventCode, eventArg1, pts and dts.
	 */
	public static class EventData {
		public long eventCode = 0;
		public long eventArg1 = 0;
		public long pts = 0;
		public long dts = 0;
		public long eventArg2 = 0;
		public long eventArg3 = 0;
		public long eventArg4 = 0;
		public Object payload = null;
	}
	
	/**
	 * Set through the setters below; EventHandler checks each one for null before use.
	 */
	private OnPreparedListener  mOnPreparedListener;
	private OnErrorListener     mOnErrorListener;
	private OnInfoListener      mOnInfoListener;
	private OnLogPrintCallback  mOnLogPrintCallback;

	public void setOnPreparedListener(OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}
	public void setOnErrorListener(OnErrorListener listener) {
		mOnErrorListener = listener;
	}
	public void setOnInfoListener(OnInfoListener listener) {
		mOnInfoListener  = listener;
	}
	public void setOnLogPrintCallback(OnLogPrintCallback callback) {
		mOnLogPrintCallback = callback;
	}

	
	private void log(String msg) {
		if (mOnLogPrintCallback != null)
		{
			String result = "TAOLIVE : " + msg; 
		}
	}
	
	abstract public class BuryingPointAdaptor {
	}
}
