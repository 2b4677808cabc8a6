/*
 * Java side of the native engine: it loads the native library, hands the engine object to native
 * code and answers native requests in two ways. sendMessageToOprEngine runs synchronously on the
 * caller's thread and returns a bitmap, string or config value. postMessageToOprEngine queues a
 * message on a main-looper handler, which handles log output, trace ids, HDR and light-sensor
 * setup, spatial audio and downloads. Results go back through the native setters. Posted messages
 * are only handled once InitOPREngine has created the handler.
 */
package com.youku.android.opr;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

import com.youku.android.argift.OPRArGiftImpl;
import com.youku.android.audio.spatial.OPRSpatialAudioListener;
import com.youku.android.audio.spatial.OPRSpatialAudioManager;
import com.youku.android.barrage.utils.OPRBitmapUtils;
import com.youku.android.barrage.utils.OPRImageUtils;
import com.youku.android.barrage.utils.OPRTextUtils;
import com.youku.android.downloader.OPRDownloaderBase;
import com.youku.android.downloader.OPRDownloaderData;
import com.youku.android.downloader.OPRDownloaderDataCallback;
import com.youku.android.downloader.OPRDownloaderFileCallback;
import com.youku.android.downloader.OPRDownloaderHttp;
import com.youku.android.downloader.OPRDownloaderNetworkSDK;
import com.youku.android.downloader.OPRDownloaderType;
import com.youku.android.partner.LcmNitListener;
import com.youku.android.partner.OPRHDRManager;
import com.youku.android.utils.ApsConfigParams;
import com.youku.android.utils.OPRPixelAIMananger;
import com.youku.android.utils.OPRUtils;
import com.youku.android.utils.OprLogUtils;
import com.youku.arch.judge.PlayerJudge;

@Keep
public class OprEngine {
    private static final String TAG = "OPR_v3_OprEngine";

    /**
     * Created once in InitOPREngine on the main looper; while it is null, posted messages are
     * dropped.
     */
    private EventHandler mEventHandler = null;
    /**
     * Records whether spatial audio has been started, so a repeated on request does not start it
     * twice. It is cleared by the off request, by a failed start and by the manager's turn-off
     * callback.
     */
    private boolean mSpatialAudioEnabled = false;

    /**
     * Current downloader. The start-download message creates it lazily and later starts reuse it;
     * the cancel message stops it and resets it to null.
     */
    private OPRDownloaderBase mDownloader = null;
    /**
     * Native handle of the pending download, copied from the start request. Download callbacks
     * read it when they fire and skip the native call while it is zero, so zeroing it in the
     * cancel message silences late results.
     */
    private long mDataPointer = 0;

    /**
     * Dispatches posted messages by their what code on the looper given at construction, which
     * InitOPREngine makes the main looper.
     */
    private class EventHandler extends Handler {
        OprEngine mRef = null;

        public EventHandler(OprEngine ref, Looper looper) {
            super(looper);
            mRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mRef == null)
                return;

            switch (msg.what) {
                case 4: // TLog output
                    // Null or non-String log payloads are discarded.
                    if (null == msg.obj) {
                        Log.e(TAG, "NOTIFY_OPR_TLOG, obj is null");
                        return;
                    }
                    if (msg.obj instanceof String) {
                        OprLogUtils.TLogPrint("TLogs", (String) msg.obj);
                    }
                    break;
                case 11: // trace id
                    OPRUtils.setTraceId(PlayerJudge.startPlayerWhiteScreenCheck());
                    break;
                case 70: // HDR / light sensor parameters
                    // The payload is "engine_scene_layer_mode" or the literal "_0". Any other type
                    // ends handling here. The HDR manager is initialised with the stored context
                    // on every accepted message.
                    if (null == msg.obj || !(msg.obj instanceof String))
                        return;
                    try {
                        OPRHDRManager.getInstance().init(OPRUtils.getContext());
                        String str = (String) msg.obj;
                        String[] splitStr = str.split("_");
                        // For example, "3_1_7_2" gives engine 3, scene 1, layer 7 and mode 2. Mode
                        // 0 turns off the light sensor and app HDR and falls through to clear the
                        // listener. Any other mode turns HDR on; mode 2 also enables the light
                        // sensor. It then installs a listener that forwards light-sensor and
                        // panel-nit values to native code for these ids.
                        if (splitStr.length == 4) {
                            final int engineId = Integer.valueOf(splitStr[0]);
                            final int sceneId = Integer.valueOf(splitStr[1]);
                            final int layerId = Integer.valueOf(splitStr[2]);
                            int mode = Integer.valueOf(splitStr[3]);

                            if (mode == 0) {
                                OPRHDRManager.getInstance().enableLightSensor(false);
                                OPRHDRManager.getInstance().setAppHdrStatus(false);
                            } else {
                                if (mode == 2) {
                                    OPRHDRManager.getInstance().enableLightSensor(true);
                                }
                                OPRHDRManager.getInstance().setAppHdrStatus(true);
                                // The listener captures the three ids as finals, so different ids
                                // need a new message; onLightChange always reports the value as
                                // handled.
                                OPRHDRManager.getInstance().setLcmListener(new LcmNitListener() {
                                    @Override
                                    public boolean onLightChange(int nit) {
                                        nativeOnLightSensorChange(engineId, sceneId, layerId, nit);

                                        return true;
                                    }

                                    @Override
                                    public void onLcmNitChange(int nit) {
                                        nativeOnLcmNitChange(engineId, sceneId, layerId, nit);
                                    }
                                });
                                // Returns so that the clearing call below does not remove the
                                // listener just installed.
                                return;
                            }
                        } else {
                            // "_0" splits into two parts, so it lands here. It is the only short
                            // form accepted, and it disables HDR like mode 0 does.
                            if (str.equals("_0")) {
                                OPRHDRManager.getInstance().enableLightSensor(false);
                                OPRHDRManager.getInstance().setAppHdrStatus(false);
                            } else {
                                Log.e(TAG, "format illegal: " + str);
                                return;
                            }
                        }

                        // Reached only for mode 0 or "_0". It drops the light/nit listener so that
                        // no further values are sent to native code.
                        OPRHDRManager.getInstance().setLcmListener(null);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 71: // spatial audio on / off
                    if (null == msg.obj || !(msg.obj instanceof String))
                        return;

                    try {
                        // Payload "0" stops spatial audio and "1" starts it. A non-numeric payload
                        // throws and is caught below, and other numbers are only logged.
                        switch (Integer.valueOf((String) msg.obj)) {
                            case 0:
                                try {
                                    // A stop failure is swallowed, so the flag and the stored
                                    // angles are still reset.
                                    OPRSpatialAudioManager.getInstance().stopSpatialAudio();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                mSpatialAudioEnabled = false;
                                OPRUtils.setRollPitchYaw("");
                                break;
                            case 1:
                                // Clearing the stored angles first means readers of the
                                // roll/pitch/yaw request get an empty value until the first
                                // head-pose update.
                                OPRUtils.setRollPitchYaw("");
                                if (!mSpatialAudioEnabled) {
                                    try {
                                        OPRSpatialAudioManager.getInstance().setSpatialAudioListener(new OPRSpatialAudioListener() {
                                            @Override
                                            public void onHeadPoseUpdated(float roll, float pitch, float yaw) {
                                                 /*
                                                 * 保存空间音频的欧拉角数值，供C层读取
                                                 * */
                                                OPRUtils.setRollPitchYaw(roll +"_"+ pitch +"_"+ yaw);
                                            }

                                            @Override
                                            public void onTurnOffSpatialAudio(boolean status) {
                                                // Only a true status resets the state; the cleared
                                                // flag lets the next on request start audio again.
                                                if(status){
                                                    Log.e(TAG, "onTurnOffSpatialAudio true");
                                                    OPRUtils.setRollPitchYaw("");
                                                    mSpatialAudioEnabled = false;
                                                }
                                            }
                                        });

                                        // Starts only when not already running; a repeated "1"
                                        // just resets the angles and keeps the flag set.
                                        OPRSpatialAudioManager.getInstance().startSpatialAudio(OPRUtils.getContext());
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        OPRUtils.setRollPitchYaw("");
                                        mSpatialAudioEnabled = false;
                                        // Leaves the inner switch before the line that sets the
                                        // flag, so a failed start leaves spatial audio marked off.
                                        break;
                                    }
                                }
                                mSpatialAudioEnabled = true;
                                break;
                            default:
                                Log.e(TAG, "error, value not correct: " + (String) msg.obj);
                                break;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                case 81: { // cancel download
                    // Zeroed first, so callbacks from the stopped download that still arrive skip
                    // the native setters.
                    mDataPointer = 0;

                    // msg.obj can be String or null
                    try {
                        String url = (String) msg.obj;

                        if (null != mDownloader) {
                            // A non-empty url cancels a file download, while a null or empty one
                            // cancels a data download. The downloader is discarded either way, so
                            // the next start creates a new one.
                            if (!TextUtils.isEmpty(url)) {
                                mDownloader.StopDownloadFile(url);
                            } else {
                                mDownloader.StopDownloadData();
                            }
                            mDownloader = null;
                        }
                    } catch (Throwable e) {
                    }

                    break;
                }
                case 80: { // start download
                    if (null == msg.obj)
                        return;

                    try {
                        OPRDownloaderData downloaderData = (OPRDownloaderData) msg.obj;
                        // Overwrites any earlier handle, so results are reported only for the
                        // latest start request.
                        mDataPointer = downloaderData.mDataPointer;
                        String url = downloaderData.mUrl;
                        String folder = downloaderData.mFolder;
                        int downloadType = downloaderData.mDownloadType;
                        Log.e(TAG, "NOTIFY_OPR_START_DOWNLOAD dataPointer: " + mDataPointer
                                + ", downloadType: " + downloadType + ", url: " + url + ", folder: " + folder);

                        // A downloader is created only when none exists, so an existing one is
                        // reused even if the requested type differs.
                        if (downloadType == OPRDownloaderType.OPR_DOWNLOADER_TYPE_NETWORKSDK.ordinal()) {
                            // NetWorkSDK Download
                            if (null == mDownloader)
                                mDownloader = new OPRDownloaderNetworkSDK();
                        } else if (downloadType == OPRDownloaderType.OPR_DOWNLOADER_TYPE_HTTP.ordinal()) {
                            if (null == mDownloader)
                                mDownloader = new OPRDownloaderHttp();
                        } else {
                            Log.e(TAG, "NOTIFY_OPR_START_DOWNLOAD should not be here, downloadType: " + downloadType + ", url: " + url);
                        }

                        // An empty folder selects an in-memory download whose bytes go to
                        // nativeSetDownloadData. Otherwise the file is saved into the folder, and
                        // its path and size go to nativeSetDownloadFile.
                        if (TextUtils.isEmpty(folder)) {
                            mDownloader.StartDownloadData(url, new OPRDownloaderDataCallback() {
                                @Override
                                public void OnOPRDownloaderDataError(int error, String s) {
                                    if (mDataPointer != 0) {
                                        /*
                                         * 通知C层下载结果
                                         * */
                                        nativeSetDownloadData(url, mDataPointer, error, null, 0);
                                    }
                                }

                                @Override
                                public void OnOPRDownloaderDataReady(byte[] data) {
                                    // Empty byte arrays are not forwarded.
                                    if (mDataPointer != 0 && data.length > 0) {
                                        /*
                                         * 通知C层下载结果
                                         * */
                                        nativeSetDownloadData(url, mDataPointer, 0, data, data.length);
                                    }
                                }
                            });
                        } else {
                            mDownloader.StartDownloadFile(url, folder, new OPRDownloaderFileCallback() {
                                @Override
                                public void OnOPRDownloaderFileError(int error, String s) {
                                    // An error reports an empty path and a size of -1 alongside
                                    // the error code.
                                    if (mDataPointer != 0) {
                                        /*
                                         * 通知C层下载结果
                                         * */
                                        nativeSetDownloadFile(url, mDataPointer, error, "", -1);
                                    }
                                }
                                @Override
                                public void OnOPRDownloaderFileReady(String file, int fileSize) {
                                    if (mDataPointer != 0) {
                                        /*
                                         * 通知C层下载结果
                                         * */
                                        nativeSetDownloadFile(url, mDataPointer, 0, file, fileSize);
                                    }
                                }
                            });
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    Log.e(TAG, "Can not support such msg: " + msg.what);
                    break;
            }
        }
    }

    /*
     * 供Native侧同步获取数据，返回请求的对象或null
     * */
    private static Object sendMessageToOprEngine(int msgId, int arg1, int arg2, Object obj) {
        // Called from native code for values it needs at once. Each case either returns the
        // requested object or falls through to the final null, and so does a case whose cast or
        // bitmap call throws.
        switch (msgId) {
            case 3: // text bitmap
                if (null == obj) {
                    Log.e(TAG, "NOTIFY_GET_STR_BITMAP, obj is null");
                    return null;
                }

                // msg.obj == OPRTextUtils
                try {
                    OPRTextUtils data = (OPRTextUtils) obj;
                    String text = data.mText;
                    String fontFile = data.mFontFile;
                    int textColor = data.mTextColor;
                    int borderColor = data.mBorderColor;
                    int limitWidth = data.mLimitWidth;
                    int textSize = data.mTextSize;
                    boolean isGradualColor = data.mIsGradualColor;
                    boolean isVertical = data.mIsVertical;
                    int startColor = data.mStartColor;
                    int endColor = data.mEndColor;
                    boolean useSp = data.mUseSp;

                    // With mUseSp set, the size is converted through dp2pxConvertInt and written
                    // back into data. The gradual-border path receives the whole object, so it
                    // also sees the converted size.
                    if (useSp) {
                        textSize = OPRBitmapUtils.dp2pxConvertInt(OPRUtils.getContext(), textSize);
                        data.mTextSize = textSize;
                    }

                    // Gradual borders need the full object; otherwise the individual fields are
                    // passed.
                    if(data.mIsBorderGradual) {
                        return OPRBitmapUtils.getOPRBarrageBitmap(data);
                    } else {
                        return OPRBitmapUtils.getOPRBarrageBitmap(text, textColor, borderColor, textSize, fontFile, isGradualColor, isVertical, startColor, endColor, limitWidth);
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "NOTIFY_GET_STR_BITMAP error: " + e);
                }
                break;
            case 10: // round corner bitmap
                if (null == obj) {
                    Log.e(TAG, "NOTIFY_GET_STR_BITMAP, obj is null");
                    return null;
                }

                // msg.obj == OPRImageUtils
                try {
                    // Radius, stroke width and stretchable width come from an OPRImageUtils
                    // payload; a payload of another type throws in the cast and yields null.
                    OPRImageUtils data = (OPRImageUtils) obj;
                    float radius = data.mRadius;
                    int strokeWidth = data.mStrokeWidth;
                    int stretchableWidth = data.mStretchableWidth;

                    return OPRBitmapUtils.getRoundRectBitmap(radius, strokeWidth, stretchableWidth);
                } catch (Throwable e) {
                    Log.e(TAG, "NOTIFY_GET_STR_BITMAP error: " + e);
                }
                break;
            case 9: // phone level
                return OPRUtils.getCurrentPhoneLevel();
            case 6: // shader
                if (null == obj) {
                    Log.e(TAG, "NOTIFY_OPR_GET_SHADER, obj is null");
                    return null;
                }

                // Non-String payloads yield null.
                if (obj instanceof String) {
                    /*
                     * 获取shader的platform key
                     * */
                    return OPRUtils.getShaderAES((String) obj);
                }
                break;
            case 72: // roll / pitch / yaw
                // Pairs with setRollPitchYaw in the spatial audio case, which writes
                // "roll_pitch_yaw" or an empty string.
                return OPRUtils.getRollPitchYaw();
            case 8: // APS config
                if (null == obj) {
                    Log.e(TAG, "NOTIFY_OPR_GET_APS_CONFIG, obj is null");
                    return null;
                }

                // msg.obj == ApsConfigParams
                try {
                    ApsConfigParams params = (ApsConfigParams) obj;

                    // Namespace, key and default value come from an ApsConfigParams payload; a
                    // payload of another type throws and yields null.
                    return OPRUtils.getApsConfig(params.mNs, params.mKey, params.mDefaultVal);
                } catch (Throwable e) {
                    Log.e(TAG, "NOTIFY_OPR_GET_APS_CONFIG error: " + e);
                }
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * Asynchronous counterpart for native code. ref is cast to OprEngine, and the message is
     * queued on that engine's handler and handled later on the main thread. Nothing is sent when
     * ref or its handler is null.
     */
    private static void postMessageToOprEngine(Object ref, int msgId, int arg1, int arg2, Object obj) {
        OprEngine oprEngine = (OprEngine) ref;
        if (null == oprEngine) {
            Log.e(TAG, "postMessageToOprEngine ref is null");
            return;
        }

        if (null != oprEngine.mEventHandler) {
            // what, arg1, arg2 and obj carry the native values unchanged into the queued message.
            Message msg = oprEngine.mEventHandler.obtainMessage(msgId, arg1, arg2, obj);
            oprEngine.mEventHandler.sendMessage(msg);
        }

        return;
    }

    /**
     * Here ref is an OPRArGiftImpl rather than the engine. Message 60 makes it consume a frame,
     * while 50 and any other id are only logged, and the result is always null.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static Object postMessageWithObj(Object ref, final int msgId, Object obj) {
        switch (msgId) {
            case 60: // consume frame
                if (null == ref)
                    return null;

                try {
                    OPRArGiftImpl oprArGift = (OPRArGiftImpl) ref;
                    oprArGift.ConsumeFrame();
                } catch (Throwable e) {
                    Log.e(TAG, "err: " + e);
                }
                break;
            case 50: // set pts
                Log.e(TAG, "NOTIFY_OPR_SET_PTS not supported right now");
                break;
            default:
                Log.e(TAG, "Can not support such msg: " + msgId);
                break;
        }

        return null;
    }

    /**
     * The steps run in a set order. The engine object goes to native code first. The context is
     * stored before downloadPixelModels reads it back through getContext. The handler is created
     * last and only once, so repeated calls keep the same handler.
     */
    public void InitOPREngine(Context context) {
        InitOPREngineObj(this);

        OPRUtils.setContext(context);
        OPRPixelAIMananger.getInstance().downloadPixelModels(OPRUtils.getContext());
        if (null == mEventHandler) {
            mEventHandler = new EventHandler(this, Looper.getMainLooper());
        }
    }

    private native void nativeInitOPREngineObj(Object obj);
    public void InitOPREngineObj(Object obj) {
        nativeInitOPREngineObj(obj);
    }

    private native static void nativeInitOprWithObj(Object obj);
    public static void InitOprWithObj(Object obj) {
        nativeInitOprWithObj(obj);
    }

    private native static void nativeDestroyOprObj();
    public static void DestroyOprObj() {
        nativeDestroyOprObj();
    }

    /**
     * Deliver download results for the native handle passed as data; the callbacks pass error 0 on
     * success.
     */
    private native void nativeSetDownloadFile(String url, long data, int error, String file, int fileSize);
    private native void nativeSetDownloadData(String url, long data, int error, byte[] dataBuffer, int length);

    /*
     * LightSensor 变化时通知C层
     * */
    private native void nativeOnLightSensorChange(int engineId, int sceneId, int layerId, int value);

    /*
     * LcmNit 变化时通知C层
     * */
    private native void nativeOnLcmNitChange(int engineId, int sceneId, int layerId, int value);

    /*
     * 空间音频的欧拉角数值传给C层
     * */
    private native void nativeOnHeadPoseUpdated(final float roll, final float pitch, final float yaw);

    static {
        // Runs when the class is first initialised, so the native methods are bound before any of
        // them is called.
        System.loadLibrary("opr");
    }
}
