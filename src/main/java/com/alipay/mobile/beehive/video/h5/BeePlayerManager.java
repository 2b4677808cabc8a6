/*
 * Keeps one process-wide registry of video player wrappers, keyed by strings, so that H5 pages can
 * create, find, resize-target and tear down players by key. Keys built by generateKey end with the
 * page's hashCode after the last underscore. destroyWebView and findPlayersByPage group players by
 * page through that suffix, while setPlayerSurface matches by substring. Every public instance
 * method is synchronized on the single instance, so a lookup never interleaves with a create or
 * removal done through this class. Page pause, resume and close notices go out to the players of
 * that page, and notifyPageClosed then removes them through destroyWebView.
 */
package com.alipay.mobile.beehive.video.h5;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.h5container.api.H5Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
  * <p>Play view manager</p>
  *
  */
public class BeePlayerManager {
    private static final String TAG = "BeePlayerManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-built object.
     */
    private volatile static BeePlayerManager instance = null;
    /**
     * ConcurrentHashMap holds no null keys or values, so a value read back for a present key is
     * non-null, and a null key passed to containsKey throws NullPointerException.
     */
    private ConcurrentHashMap<String, BeeVideoPlayerViewWrapper> mPlayerList = new ConcurrentHashMap<String, BeeVideoPlayerViewWrapper>();

    private BeePlayerManager(){}

    /**
     * <p>Get an instance of BeePlayerManager</p>
     */
    public static BeePlayerManager getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (BeePlayerManager.class) {
                if (instance == null) {
                    instance = new BeePlayerManager();
                }
            }
        }

        return instance;
    }

    /**
     * <p>set player surface</p>
     * @param key excepted key
     * @param surface surface
     * @return the player whose key contains the given key, or null
     */
    public synchronized BeeVideoPlayerViewWrapper setPlayerSurface(String key, Surface surface) {
        LogUtils.b(TAG, "setPlayerSurface start, key=" + key + ", surface=" + surface);
        
        // An empty key must return early, because every string contains "" and the substring match
        // below would otherwise pick an arbitrary player.
        if (TextUtils.isEmpty(key) || mPlayerList.size() == 0) {
            // 没有播放窗口，返回空
            return null;
        }

        // 遍历全部窗口，找到第一个key包含所给key的窗口
        BeeVideoPlayerViewWrapper beeVideoPlayerViewWrapper = null;
        Set<Map.Entry<String, BeeVideoPlayerViewWrapper>> entrySet = mPlayerList.entrySet();

        Iterator<Map.Entry<String, BeeVideoPlayerViewWrapper>> iterator = entrySet.iterator();
        while (iterator.hasNext()){
            Map.Entry<String, BeeVideoPlayerViewWrapper> entry = iterator.next();
            String tmpKey = entry.getKey();
            // Skips entries with an empty key, or whose mapping reads back as absent at this
            // moment.
            if (TextUtils.isEmpty(tmpKey) || mPlayerList.get(tmpKey) == null) {
                continue;
            }
            LogUtils.b(TAG, "setPlayerSurface, find player, entryKey=" + tmpKey + ", key=" + key);
            // tmpKey包含key，找到目标播放窗口，返回
            if (tmpKey.contains(key)) {
                beeVideoPlayerViewWrapper = entry.getValue();
                if (beeVideoPlayerViewWrapper != null) {
                    // The surface is handed to the wrapper before it is returned, so callers get a
                    // player already bound to it.
                    beeVideoPlayerViewWrapper.setOutputSurface(surface);
                }
                LogUtils.b(TAG, "setPlayerSurface, found, return!");
                return beeVideoPlayerViewWrapper;
            }
        }

        return null;
    }

    /**
     * <p>Create a video player view</p>
     * @param context context
     * @param key key to find the unique view player
     * @return the existing or newly created player
     */
    public synchronized BeeVideoPlayerViewWrapper createView(Context context, String key, String playerUrl
            , BeeVideoPlayerViewWrapper.IEventListener eventListener){
        LogUtils.b(TAG, "createPlugin start, viewId=" + key + ", size=" + mPlayerList.size());
        
        BeeVideoPlayerViewWrapper result = null;
        
        // 要创建的播放窗口已经存在，直接返回
        if (mPlayerList.containsKey(key)){
            LogUtils.b(TAG, "createPlugin finished, already exist, viewId=" + key);
            result = mPlayerList.get(key);
        } else {
        		// 创建需创建的播放窗口
            BeeVideoPlayerViewWrapper videoPlayer = new BeeVideoPlayerViewWrapper(context, playerUrl);
            videoPlayer.setEventListener(eventListener);
            mPlayerList.put(key, videoPlayer);
            LogUtils.b(TAG, "createPlugin finished, viewId=" + key + ", size=" + mPlayerList.size());
            result = videoPlayer;
        }
        
        return result;
    }

    /**
     * <p>destroy view area</p>
     * @param key which player to destroy
     */
    public synchronized void destroyView(String key){
        LogUtils.b(TAG, "destroyView start, key=" + key + ", size=" + mPlayerList.size());
        if (mPlayerList.containsKey(key)){
            BeeVideoPlayerViewWrapper bhPlayer = mPlayerList.get(key);
            // The entry leaves the map before destroyPlay runs, so the registry no longer refers
            // to a player that is being torn down.
            mPlayerList.remove(key);
            if(bhPlayer != null) {
                bhPlayer.destroyPlay();
            }
        }
        LogUtils.b(TAG, "destroyView finished, key=" + key + ", size=" + mPlayerList.size());
    }

    /**
     * <p>destroy all player instances at webview's destroy</p>
     * @param webViewHashCode
     */
    public synchronized void destroyWebView(String webViewHashCode) {
        LogUtils.b(TAG, "destroyWebView, Webview.hashCode=" + webViewHashCode + ", size=" + mPlayerList.size());
        if (TextUtils.isEmpty(webViewHashCode) || mPlayerList.size() == 0) {
            return;
        }

        // key格式为A_B_C_D_..._hashCode，使用"_"进行分割，比较最后一个部分
        Set<Map.Entry<String, BeeVideoPlayerViewWrapper>> entrySet = mPlayerList.entrySet();

        Iterator<Map.Entry<String, BeeVideoPlayerViewWrapper>> iterator = entrySet.iterator();
        while (iterator.hasNext()){
            Map.Entry<String, BeeVideoPlayerViewWrapper> entry = iterator.next();
            String key = entry.getKey();
            if (TextUtils.isEmpty(key) || mPlayerList.get(key) == null) {
                continue;
            }

            // For example, "S1_v1_42" splits into ["S1","v1","42"] and "42" is compared, while a
            // key made only of underscores such as "__" splits to an empty array, which the length
            // check skips.
            String[] arrayElements = key.split("_");
            if (arrayElements.length <= 0) {
                continue;
            }

            // 忽略大小写比较String值来过滤key
            if (webViewHashCode.equalsIgnoreCase(arrayElements[arrayElements.length - 1])) {
                BeeVideoPlayerViewWrapper bhPlayer = entry.getValue();
                // Players in global floating mode are not stopped, but the next step still drops
                // them from the map.
                if (bhPlayer != null && !bhPlayer.isGlobalFloating()) {
                    bhPlayer.destroyPlay();
                }

                // 移除MAP中的播放窗口引用
                iterator.remove();
            }
        }

        LogUtils.b(TAG, "destroyWebView finished, size=" + mPlayerList.size());
    }

    /**
     * <p>返回键</p>
     * @return 是否有全屏播放窗口退出全屏
     */
    public synchronized boolean handleBackPressed() {
        boolean isConsumed = false;
        // Every full-screen player is taken out of full screen, not just the first, and the result
        // is true if at least one was.
        Set<String> iterator = mPlayerList.keySet();
        for (String key : iterator) {
            BeeVideoPlayerViewWrapper videoPlayer =  mPlayerList.get(key);
            if (videoPlayer.isFullScreen()) {
                LogUtils.b(TAG, "player, key=" + key + " is fullscreen");
                videoPlayer.exitFullScreen();
                isConsumed = true;
            }
        }
        return isConsumed;
    }

    /**
     * <p>H5页面退到后台</p>
     * @param h5Page 退到后台的H5页面
     */
    public synchronized void notifyPagePaused(H5Page h5Page){
        // 没有页面或者播放窗口，返回
        if (h5Page == null || mPlayerList.size() == 0) {
            return;
        }
        LogUtils.b(TAG, "notifyPagePaused, h5Page=" + h5Page);

        // 找到退到后台的播放窗口，并且通知播放窗口后台通知
        for (BeeVideoPlayerViewWrapper videoPlayer : findPlayersByPage(h5Page.hashCode())) {
            videoPlayer.onPagePause();
        }
    }

    /**
     * <p>H5页面返回前台</p>
     * @param h5Page 返回前台的H5页面
     */
    public synchronized void notifyPageResumed(H5Page h5Page){
        // 没有页面或者播放窗口，返回
        if (h5Page == null || mPlayerList.size() == 0) {
            return;
        }
        LogUtils.b(TAG, "notifyPageResumed, h5Page=" + h5Page);

        // 找到返回前台的播放窗口，并且通知播放窗口前台通知
        for (BeeVideoPlayerViewWrapper videoPlayer : findPlayersByPage(h5Page.hashCode())) {
            videoPlayer.onPageResume();
        }
    }

    /**
     * <p>H5页面关闭</p>
     * @param h5Page 关闭的H5页面
     */
    public synchronized void notifyPageClosed(H5Page h5Page){
        // 没有页面或者播放窗口，返回
        if (h5Page == null || mPlayerList.size() == 0) {
            return;
        }
        LogUtils.b(TAG, "notifyPageClosed, h5Page=" + h5Page);

        // 找到关闭的播放窗口，并且通知播放窗口页面关闭
        for (BeeVideoPlayerViewWrapper videoPlayer : findPlayersByPage(h5Page.hashCode())) {
            videoPlayer.onPageClosed();
        }

        // After the players are told, they are removed from the registry; any error there is
        // logged and not passed on.
        try {
            String h5PageStr = String.valueOf(h5Page.hashCode());
            destroyWebView(h5PageStr);
        } catch (Throwable e) {
            LogUtils.a(TAG, e);
        }
    }

    // 遍历播放窗口列表，找到key最后一部分与页面hashCode相同的窗口并返回
    private List<BeeVideoPlayerViewWrapper> findPlayersByPage(int pageHashCode) {
        List<BeeVideoPlayerViewWrapper> players = new ArrayList<BeeVideoPlayerViewWrapper>();
        if (mPlayerList.size() != 0) {
            String pageHashCodeStr = Integer.toString(pageHashCode);
            Set<String> iterator = mPlayerList.keySet();
            for (String key : iterator) {
                String[] arrayElements = key.split("_");
                if (arrayElements.length <= 0) {
                    continue;
                }

                // 使用equals比较String值来过滤key
                if (pageHashCodeStr.equals(arrayElements[arrayElements.length - 1])) {
                    players.add(mPlayerList.get(key));
                }
            }
        }
        return players;
    }

    /**
     * <p>生成全局唯一播放窗口key</p>
     * key格式为: sessionId_特殊部分_h5Page.hashCode()<br/>
     * 页面没有session时直接使用特殊部分<br/>
     * @param specialKey 播放窗口的特殊部分
     * @return 生成的key
     */
    public static String generateKey(String specialKey, H5Page h5Page) {
        // For example, session id "S1", specialKey "v1" and page hashCode 42 give "S1_v1_42",
        // while a page without a session, or a null page, gives just "v1", which has no page
        // suffix for the lookups above.
        if (h5Page != null) {
            String uniqueKey = specialKey;
            if (h5Page.getSession() != null) {
                uniqueKey = h5Page.getSession().getId() + "_" + specialKey + "_" + h5Page.hashCode();
            }
            LogUtils.b(TAG, "generateKey, uniqueKey=" + uniqueKey);
            return uniqueKey;
        }
        return specialKey;
    }
}
