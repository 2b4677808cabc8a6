/*
 * Holds browser settings for the process and forwards most of them to shared objects: typed
 * key/value settings go to a settings controller, user-agent queries go to a user-agent manager,
 * resource checks go through an access cache and a policy manager, and platform preferences go to
 * the platform info instance when one exists. It also manages the WebCore thread's render
 * priority. setRenderPriority tries to apply it at once by thread id, and otherwise posts a
 * message to MessageDispatcher. That dispatcher's handler exists only after
 * syncSettingsAndCreateHandler runs on the WebCore thread. getInstance returns a lazily created
 * shared instance, and several fields are static and shared by all instances.
 */
package com.uc.webkit;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.uc.webview.browser.interfaces.IPlatformInfo;
import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;
import com.uc.webview.business.settings.SettingsController;
import com.uc.webview.export.annotations.Jni;
import com.uc.webview.export.annotations.Reflection;

import java.util.List;
import java.util.Locale;

@Jni
public class GlobalSettings implements IBrowserGlobalSettings {
    public static final int ZOOM_OPTIMUM = 1;
    public static final int LOAD_DEFAULT = -1;
    public static final int LOAD_NORMAL = 0;
    public static final int LOAD_CACHE_ELSE_NETWORK = 1;
    public static final int LOAD_NO_CACHE = 2;
    public static final int LOAD_CACHE_ONLY = 3;
    public static final int UC_FONT_SIZE_STANDARD_ACTUAL_SIZE = 14;
    public static final int UC_FONT_SIZE_LARGE = 20;
    public static final int UC_FONT_SIZE_MEDIUM = 16;
    public static final int UC_FONT_SIZE_SMALL = 12;
    public static final float UC_FONT_SIZE_STANDARD = 1.0f;
    public static final int UC_FONT_SIZE_ULTRALARGE = 26;
    public static final int ADAPT_SCREEN = 2;
    private static final String IPHONE_USERAGENT = "Mozilla/5.0 (iPhone; U; CPU iPhone OS 3_0 like Mac OS X; en-us) AppleWebKit/528.18 (KHTML, like Gecko) Version/4.0 Mobile/7A341 Safari/528.16";
    private static final String DESKTOP_USERAGENT = "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10_5_7; en-us) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Safari/530.17";
    private static final int GROUP_THEME = 1;
    /**
     * Created lazily by getInstance with a null context; the constructor also replaces the static
     * settings controller each time an instance is built.
     */
    private static GlobalSettings sWebSettings = null;
    /**
     * Static, so nativeCreate runs at most once per process no matter how many instances call
     * initNativeSettings.
     */
    private static boolean mHasInitNativeSettings = false;
    /**
     * Static and shared by all instances; it starts at 3 and changes only through
     * setDoubleTapToastCount.
     */
    private static int mDoubleTapToastCount = 3;
    private static final String DOUBLE_TAP_TOAST_COUNT = "double_tap_toast_count";
    private static SettingsController mSettingsController = null;

    /**
     * When non-null and non-empty, getUserAgent returns this string for every URL instead of
     * asking the user-agent manager.
     */
    public static String HARDCODE_UA_BY_TEST_SHELL = null;

    @Reflection
    public static enum RenderPriority {
        NORMAL, HIGH, LOW;
        
        private RenderPriority() {
        }
    }

    private static final String PREF_FILE = "WebViewSettings";
    private static final boolean DEBUG = false;
    private static final boolean SHOW_ERROR = false;
    private boolean mSyncPending = false;
    private boolean mHardwareAccelSkia = false;
    private boolean mShowVisualIndicator = false;
    /**
     * Both the direct path and the dispatcher's handler read this under this object's lock, so
     * each applies the last requested value.
     */
    RenderPriority mRenderPriority = RenderPriority.NORMAL;
    
    private int mDoubleTapZoom = 100;
    private boolean mAutoFillEnabled = false;

    private boolean mMediaPlaybackRequiresUserGesture = true;

    private boolean mDisplayZoomControls = true;
    private boolean mAllowContentAccess = true;
    private boolean mEnableSmoothTransition = true;
    private boolean mPasswordEchoEnabled = true;

    private static Object sLockForLocaleSettings;
    private static Locale sLocale;
    /**
     * Holds the host fragments matched by isInAlipayBlackList; while it is null, no URL matches.
     */
    private String[] mAlipayWebSiteBackList = null;
	private boolean mEnableEmbeddedSdk =false;

    /**
     * Evaluated once at class load from the device model; on the listed models, render priority
     * requests are validated but never applied.
     */
    static boolean sCanChangeWebCoreThreadPriority = !Build.MODEL.equalsIgnoreCase("ZTE U950")
            && !Build.MODEL.equalsIgnoreCase("ZTE U985") && !Build.MODEL.equalsIgnoreCase("ZTE V985")
            && !Build.MODEL.equalsIgnoreCase("V8") && !Build.MODEL.equalsIgnoreCase("V9");
    /**
     * Stays -1 until recordWebCoreThreadId runs on the WebCore thread, and
     * setRenderPriorityImediatly cannot act before then.
     */
    static int sWebCoreThreadId = -1;
    private Context mContext;
    private final MessageDispatcher mEventHandler;


    /**
     * Only the first instance captures the locale lock and the default locale, because one null
     * check guards both assignments.
     */
    GlobalSettings(Context context, WebView webView) {
        mSettingsController = SettingsController.getInstance();
        mEventHandler = new MessageDispatcher();
        mContext = context;
        if (sLockForLocaleSettings == null) {
            sLockForLocaleSettings = new Object();
            sLocale = Locale.getDefault();
        }
    }

    @Deprecated
    public void setEnableSmoothTransition(final boolean enable) {
        mEnableSmoothTransition = enable;
    }

    @Deprecated
    public boolean enableSmoothTransition() {
        return mEnableSmoothTransition;
    }

    /**
     * Posts a sync only when the value actually changes, so setting the current value again does
     * nothing.
     */
    public synchronized void setHardwareAccelSkiaEnabled(boolean skiaHardwareAccelerated) {
        if (mHardwareAccelSkia != skiaHardwareAccelerated) {
            mHardwareAccelSkia = skiaHardwareAccelerated;
            postSync();
        }
    }

    public synchronized boolean getHardwareAccelSkiaEnabled() {
        return mHardwareAccelSkia;
    }

    public synchronized void setShowVisualIndicator(boolean flag) {
        if (mShowVisualIndicator != flag) {
            mShowVisualIndicator = flag;
            postSync();
        }
    }

    public synchronized boolean getShowVisualIndicator() {
        return mShowVisualIndicator;
    }

    boolean isNarrowColumnLayout() {
        return true;
    }

    @Override
    public void setRenderPriority(String priority) {
        synchronized (this) {
            // valueOf throws IllegalArgumentException for any string other than NORMAL, HIGH or
            // LOW. This happens before the device check, so a bad name fails even on devices where
            // priority is ignored.
            RenderPriority rPriority = RenderPriority.valueOf(priority);
            if (!sCanChangeWebCoreThreadPriority) {
                return;
            }

            // Setting the same priority again does nothing. Otherwise the new value is stored
            // first, so a later handler run or syncSettingsAndCreateHandler reads it.
            if (mRenderPriority != rPriority) {
                mRenderPriority = rPriority;
                // Synchronize the render priority to WebCore Thread,
                // falling back to the handler if it cannot be applied now.
                if (!setRenderPriorityImediatly(rPriority)) {
                    // postMessage returns false while the handler does not exist yet. The stored
                    // value is still applied when syncSettingsAndCreateHandler creates the handler
                    // on the WebCore thread.
                    mEventHandler.postMessage(Message.obtain(null,
                            MessageDispatcher.PRIORITY));
                }
            }
        }
    }

    int getDoubleTapToastCount() {
        return mDoubleTapToastCount;
    }

    void setDoubleTapToastCount(int count) {
        // A message is posted only when the count changes; if no handler exists yet, nothing is
        // sent.
        if (mDoubleTapToastCount != count) {
            mDoubleTapToastCount = count;
            mEventHandler.postMessage(Message.obtain(null,
                    MessageDispatcher.CAPACITY));
        }
    }

    private synchronized void postSync() {
    }

    /**
     * The flag is static, but the lock here is only this instance's monitor.
     */
    public synchronized void initNativeSettings() {
        if (!mHasInitNativeSettings) {
            nativeCreate();
            mHasInitNativeSettings = true;
        }
    }

    private native void nativeCreate();

    /**
     * Clamps a size into 1..72: for example, 0 becomes 1, 100 becomes 72 and 16 stays 16.
     */
    private int pin(int size) {
        return size < 1 ? 1 : (size > 72 ? 72 : size);
    }

    /**
     * Lazily creates the shared instance with no context. Synchronizing on the class keeps two
     * first callers from creating two instances.
     */
    public static synchronized GlobalSettings getInstance() {
        if(sWebSettings==null){
            sWebSettings = new GlobalSettings((Context)null, (WebView)null);
        }
        return sWebSettings;
    }

    
    public synchronized void setAlipayWebSiteBackList(String[] list){
        mAlipayWebSiteBackList = list;
    }
    
    public boolean isInAlipayBlackList(String url) {

        boolean isInBlackList = false;
        if (url.length() != 0) {

            if (url.startsWith("http://")) {
                

                int lastIndex = url.indexOf("/", 7);
                if (lastIndex != -1) {
                    url = url.substring(7, lastIndex);
                } else {
                    // Some URLs have no path after the host
                    url = url.substring(7);
                }
            } else if (url.startsWith("https://")) {
                int lastIndex = url.indexOf("/", 8);
                url = lastIndex != -1 ? url.substring(8, lastIndex) : url.substring(8);
            } else {
                // Without a known scheme, the string is taken to start with the host, so
                // "example.com/a" yields "example.com".
                int indexOfBackSlash = url.indexOf("/");
                if (indexOfBackSlash != -1) {
                    url = url.substring(0, indexOfBackSlash);
                }
            }
            
            // The field is read once into a local, so the loop sees one array even if
            // setAlipayWebSiteBackList replaces it meanwhile.
            String[] aliWebsites = mAlipayWebSiteBackList;
            if (aliWebsites == null) {
                return false;
            }
            // Matching is by substring in both directions: entry "example.com" matches host
            // "m.example.com", and entry "m.example.com" matches host "example.com".
            for (String website : aliWebsites) {
                if (url.contains(website) || website.contains(url)) {
                    isInBlackList = true;
                    break;
                }
            }
        }

        return isInBlackList;
    }

	public String getHUCStringValue(String key) {
		return com.uc.webview.business.huc.HucSettings.getInstance().getStringValue(key);
	}

    /**
     * Resolves a policy in up to three steps: the cached result for the referrer and resource,
     * then the policy manager's match, then the cache's default. Results from the last two steps
     * are stored in the cache, so the next call for the same pair is answered by the first step. A
     * result of 2 from a step means fall through to the next one, and an empty or null resource
     * returns 2 with nothing consulted.
     */
    public int isResourceAccessible(String referrer,String resource) {
        int accessPolicy = 2;
        if(!TextUtils.isEmpty(resource)){
            if (com.uc.webview.business.access.AccessControlCache.getInstance() != null) {
                accessPolicy = com.uc.webview.business.access.AccessControlCache.getInstance().getCachedPolicy(referrer,resource);
                if (accessPolicy != 2) {
                    return accessPolicy;
                }
            }
            
            if (com.uc.webview.business.access.AccessPolicyManager.getInstance() != null) {
               accessPolicy = com.uc.webview.business.access.AccessPolicyManager.getInstance().matchPolicy(referrer, resource);
               if(accessPolicy != 2) {
                    com.uc.webview.business.access.AccessControlCache.getInstance().putCachedPolicy(referrer, resource, accessPolicy);
                    return accessPolicy;
               }
            }
            accessPolicy = com.uc.webview.business.access.AccessControlCache.getInstance().getDefaultPolicy(referrer,resource);
            com.uc.webview.business.access.AccessControlCache.getInstance().putCachedPolicy(referrer, resource, accessPolicy);
        }
        return accessPolicy;
    }

    public void clearAccessControlCache(String referrer){
        if (com.uc.webview.business.access.AccessControlCache.getInstance() != null) {
            com.uc.webview.business.access.AccessControlCache.getInstance().clearAccessControlCache(referrer);
        }
    }
    public int isPluginAccessible(String referrer, String plugin) {
        return com.uc.webview.business.access.AccessControlCache.getInstance().isPluginAccessible(referrer,plugin);
    }
    /**
     * Each platform getter returns "", 0, 0 or false when no platform info instance exists, and
     * each setter then does nothing.
     */
    public String platformGetString(String pref) {
         return IPlatformInfo.getInstance() != null ? IPlatformInfo.getInstance().platformGetString(pref) : "";
    }

    public int platformGetInt(String pref) {
         return IPlatformInfo.getInstance() != null ? IPlatformInfo.getInstance().platformGetInt(pref) : 0;
    }

    public double platformGetDouble(String pref) {
         return IPlatformInfo.getInstance() != null ? IPlatformInfo.getInstance().platformGetDouble(pref) : 0;
    }

    public boolean platformGetBool(String pref) {
         return IPlatformInfo.getInstance() != null ? IPlatformInfo.getInstance().platformGetBool(pref) : false;
    }

    public void platformString(String pref, String value) {
         if (IPlatformInfo.getInstance() != null) {
             IPlatformInfo.getInstance().platformString(pref, value);
         }

    }

    public void platformSetInt(String pref, int value) {
        if (IPlatformInfo.getInstance() != null) {
            IPlatformInfo.getInstance().platformSetInt(pref, value);
        }

    }

    public void platformSetDouble(String pref, double value) {
        if (IPlatformInfo.getInstance() != null) {
            IPlatformInfo.getInstance().platformSetDouble(pref, value);
        }

    }

    public void platformSetBool(String pref, boolean value) {
        if (IPlatformInfo.getInstance() != null) {
            IPlatformInfo.getInstance().platformSetBool(pref, value);
        }
    }
	
	/**
	 * When this is enabled and UCMobileWebKit is initialized, setBoolValue and setIntValue also
	 * notify UCMobileWebKit about certain keys.
	 */
	public void setEnableEmbeddedSdk(boolean enable) {
        mEnableEmbeddedSdk = enable;
    }
    public boolean isEnableEmbeddedSdk() {
        return mEnableEmbeddedSdk;
    }

    public void setProperty(String key, String value) {
    }

    public String getProperty(String key) {
        return "";
    }

    static final String LOGTAG = "GlobalSettings";
	/**
	 * Reports the device-model check made at class load.
	 */
	public static boolean canChangeWebCoreThreadPriority() {
        return sCanChangeWebCoreThreadPriority;
    }

    /**
     * Returns true only when a thread id is recorded and the priority was set on that thread. The
     * value -1 is one step above THREAD_PRIORITY_DEFAULT (0), and THREAD_PRIORITY_BACKGROUND is
     * lower. A missing thread or a refused change throws IllegalArgumentException or
     * SecurityException; both become false, so the caller falls back to posting a message.
     */
    private boolean setRenderPriorityImediatly(RenderPriority priority) {
        synchronized (this) {
            if (!sCanChangeWebCoreThreadPriority)
                return false;
            try {
                int tid = getWebCoreThreadId();
                if (tid == -1) {
                    return false;
                }

                if (priority == RenderPriority.NORMAL) {
                    UCMobileWebKit.getInstance().resetRenderThreadPriority();
                    Process.setThreadPriority(tid, Process.THREAD_PRIORITY_DEFAULT);
                    return true;
                } else if (priority == RenderPriority.HIGH) {
                    UCMobileWebKit.getInstance().resetRenderThreadPriority();
                    Process.setThreadPriority(tid, -1);
                    return true;
                } else if (priority == RenderPriority.LOW) {
                    UCMobileWebKit.getInstance().resetRenderThreadPriority();
                    Process.setThreadPriority(tid, Process.THREAD_PRIORITY_BACKGROUND);
                    return true;
                }
            } catch (IllegalArgumentException e) {
                // priority could not be applied; report failure
            } catch (SecurityException e) {
                // priority could not be applied; report failure
            }
            return false;
        }
    }

    /**
     * Must run on the WebCore thread. It applies the stored priority to the calling thread,
     * creates the handler on that thread's looper, and records that thread's id for later direct
     * calls.
     */
    synchronized void syncSettingsAndCreateHandler(BrowserFrame frame) {
        mSyncPending = false;
        // Both this step and the id recording below run under this object's lock, so a concurrent
        // setRenderPriority blocks until the handler and the thread id both exist.
        mEventHandler.applyRenderPriority();
        recordWebCoreThreadId();
    }

    synchronized void onDestroyed() {
    }

    /**
     * Throwable is caught, so a failure leaves the id at its previous value, which is -1 if it was
     * never recorded.
     */
    private void recordWebCoreThreadId() {
        try {
            sWebCoreThreadId = android.os.Process.myTid(); 
        } catch (Throwable e) {
            // ignored; the thread id stays unknown
        }
    }

    private int getWebCoreThreadId() {
        return sWebCoreThreadId;
    }

    // Applies the render priority on the WebCore thread and dispatches messages to it
    final class MessageDispatcher {
        static final int PRIORITY = 1;
        static final int CAPACITY = 2;

        /**
         * Null until applyRenderPriority runs. It is built with the no-argument Handler
         * constructor, so it binds to the calling thread's looper; that thread must have a looper,
         * or construction throws.
         */
        private Handler handler;

        /**
         * Calls Process.setThreadPriority without a thread id, so it changes the priority of
         * whichever thread calls it.
         */
        private void applyRenderPriority() {
            // Synchronize the render priority to WebCore Thread.
            synchronized (this) {
                synchronized (GlobalSettings.this) {
                    if (mRenderPriority == RenderPriority.NORMAL) {
                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                    } else if (mRenderPriority == RenderPriority.HIGH) {
                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                        Process.setThreadPriority(-1);
                    } else if (mRenderPriority == RenderPriority.LOW) {
                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    }
                }

                handler = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        // mRenderPriority is read again under the settings lock when the message
                        // runs, so several queued PRIORITY messages all apply the latest value
                        // rather than the value at posting time.
                        switch (message.what) {
                            case PRIORITY: {
                                // Synchronize the render priority
                                // to WebCore Thread.
                                synchronized (GlobalSettings.this) {
                                    if (mRenderPriority == RenderPriority.NORMAL) {
                                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                                        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                                    } else if (mRenderPriority == RenderPriority.HIGH) {
                                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                                        Process.setThreadPriority(-1);
                                    } else if (mRenderPriority == RenderPriority.LOW) {
                                        UCMobileWebKit.getInstance().resetRenderThreadPriority();
                                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                                    }
                                }
                                break;
                            }
                        }
                    }
                };
            }
        }

        /**
         * Synchronized on this dispatcher like applyRenderPriority, so a message is sent only to a
         * fully created handler; with no handler, it returns false.
         */
        private synchronized boolean postMessage(Message msg) {
            if (handler != null) {
                handler.sendMessage(msg);
                return true;
            } else {
                return false;
            }
        }
    }

    
    @Override
    public void setBoolValue(String key, boolean value) {
        // The value is stored before any notification below, so a notification always follows the
        // write.
        mSettingsController.setBoolValue(key, value);
        if(isEnableEmbeddedSdk() && UCMobileWebKit.isInitialized()) {
            if("IsNightMode".equals(key)){
                UCMobileWebKit.getInstance().notifyNightModeChanged();
            }else if("IsTransparentTheme".equals(key) && value) {
                UCMobileWebKit.getInstance().notifySettingChanged(key);
            }else if("EnableSmartReader".equals(key)) {
                UCMobileWebKit.getInstance().notifySettingChanged(key);
            }
        }
    }


    @Override
    public void setIntValue(String key, int value) {
        mSettingsController.setIntValue(key, value);
        if(isEnableEmbeddedSdk() && UCMobileWebKit.isInitialized()) {
            // Each listed key triggers one notification; any other key is only stored.
            if("LayoutStyle".equals(key)) {
                UCMobileWebKit.getInstance().notifyLayoutStyleChanged();
            }else if("PageForceUserScalable".equals(key)) {
                UCMobileWebKit.getInstance().notifySettingChanged(key);
            }else if("PageColorTheme".equals(key)) {
                UCMobileWebKit.getInstance().notifySettingChanged(key);
            }else if("PrereadOptions".equals(key)) {
                UCMobileWebKit.getInstance().notifySettingChanged(key);
            }
        }
    }

    @Override
    public void setFloatValue(String key, float value) {
        mSettingsController.setFloatValue(key, value);
    }
    
    
    @Override
    public void setStringValue(String key, String value) {
        mSettingsController.setStringValue(key, value);
    }

    @Override
    public boolean getBoolValue(String key) {
        return mSettingsController.getBoolValue(key);
    }

    @Override
    public String getStringValue(String key) {
        return mSettingsController.getStringValue(key);
    }

    @Override
    public int getIntValue(String key) {
        return mSettingsController.getIntValue(key);
    }

    @Override
    public float getFloatValue(String key) {
        return mSettingsController.getFloatValue(key);
    }
    
    @Override
    public List<String> getCoreCareSettingKeys(int module) {
        return mSettingsController.getCoreCareSettingKeys(module);
    }
    
    public String getUserAgent(String url,String pkgFrameUrl) {
        // A non-empty override applies to every URL; otherwise the user-agent manager chooses by
        // page URL and frame URL.
        return HARDCODE_UA_BY_TEST_SHELL != null && HARDCODE_UA_BY_TEST_SHELL.length()>0 ? HARDCODE_UA_BY_TEST_SHELL: com.uc.webview.business.useragent.UserAgentManager.getInstance().getUserAgent(url,pkgFrameUrl);
    }

    public String getXUserAgent(String url){
        // Logs the settings controller's and the business logger's information on every call
        // before returning.
        printBusinessInfos();
        return com.uc.webview.business.useragent.UserAgentManager.getInstance().getXUserAgent(url);
    }
    
    public String getXDUserAgent(String url) {
        String ua = "";
        com.uc.webview.business.useragent.UserAgentManager ins = com.uc.webview.business.useragent.UserAgentManager.getInstance();
        // Reads the flag from the shared instance rather than this one. When the flag is false, or
        // the URL is null or matches none of the host fragments, the result is the empty string.
        if (getInstance().getBoolValue("UBISiIsInterVersion")) {
            // Facebook hosts get a dedicated XD user agent
            if (url != null && (url.contains("facebook.") || url.contains("fbcdn") || url.contains("akamaihd."))) {
                ua = ins.getConfigValue("facebook_xdua");
            }
        }
        return ua;
    }
    
    public String getSimpleAccept(String pattern) {
        return com.uc.webview.business.useragent.UserAgentManager.getInstance().getSimpleAccept(pattern);
    }
    private void printBusinessInfos() {
        mSettingsController.printInfos();
        com.uc.webview.business.settings.BusinessInfoLogger.getInstance().printInfos();
    }

    
    public boolean isEnableVideoHAC() {
        // Reads the key through the settings controller like any other boolean.
        return getBoolValue("video_hardward_accelerate");
    }
    
    /**
     * Forwards resource and path to the policy manager with update code 2; removeAccessiblePolicy
     * uses code 4 for the same pair.
     */
    public boolean appendAccessiblePolicy(String resource, String path, int type) {
        return com.uc.webview.business.access.AccessPolicyManager.getInstance().updatePolicy(2, resource,path);
        
    }
    
    public boolean removeAccessiblePolicy(String resource,String path) {
        return  com.uc.webview.business.access.AccessPolicyManager.getInstance().updatePolicy(4, resource,path);
    }
}
