/*
 * Keeps one process-wide TmsMo and notifies listeners on the main thread when it changes. The
 * constructor restores the last copy from an encrypted cache entry. fetchTms downloads fresh JSON
 * in a background AsyncTask and caches it again in encrypted form, then onPostExecute stores the
 * result and notifies every listener. A newly added listener at once has the current value posted
 * to it. The listener list is guarded by the instance lock, while tms is written by the
 * constructor and the fetch task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.sdk.infrastructure.tms.model.TmsMo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class TmsManager {
    private static TmsManager instance;
    /**
     * Prefixed with the environment mode name so each environment keeps its own cached copy.
     * Because it is static, MovieSdk must be ready before this class is first used.
     */
    private static final String CACHE_KEY = MovieSdk.getInstance().getEnvMode().name() + "movie_tms";
    private Handler handler;
    TmsMo tms = null;
    private List<TmsListener> listeners = new ArrayList<>();

    private TmsManager() {
        handler = new Handler(Looper.getMainLooper());
        // A missing, undecryptable or unparsable cache entry is ignored and leaves tms null until
        // a fetch completes.
        try {
            String tmsInfo = CacheStore.getInstance().getString(CACHE_KEY);
            if (!TextUtils.isEmpty(tmsInfo)) {
                tms = JSON.parseObject(DataEncryptor.SecurityEncryptor.getInstance().decrypt(tmsInfo),
                        TmsMo.class);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public synchronized static TmsManager getInstance() {
        if (null == instance)
            instance = new TmsManager();
        return instance;
    }

    public void addListener(TmsListener listener) {
        synchronized (this) {
            try {
                if (null != listener) {
                    // A listener already in the list is neither added again nor sent a second
                    // delivery.
                    if (!listeners.contains(listener)) {
                        listeners.add(listener);
                        // The delivery is posted rather than called inline, so the listener
                        // receives the current value later on the main thread, outside the lock.
                        handler.post(new TmsDeliverRunnable(this, listener));
                    }
                }
            } catch (Exception e) {
                LogUtils.logErrorAndRecord("skin", e.getMessage());
            }
        }
    }

    public void removeListener(TmsListener listener) {
        synchronized (this) {
            if (null != listener) {
                try {
                    listeners.remove(listener);
                } catch (Exception e) {
                    LogUtils.logErrorAndRecord("skin", e.getMessage());
                }
            }
        }
    }

    public TmsMo getTms() {
        return tms;
    }

    private void dispatchUpdate() {
        // Called from onPostExecute, this usually takes the direct branch; calls from other
        // threads are moved to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners();
        } else {
            handler.post(new TmsNotifyRunnable(this));
        }
    }

    final void notifyListeners() {
        synchronized (this) {
            try {
                // Iterates over a copy, so a listener may remove itself during its callback. An
                // exception from one listener ends the loop for any listeners after it.
                for (TmsListener listener : new ArrayList<>(listeners)) {
                    listener.onTmsUpdated(tms);
                }
            } catch (Exception e) {
                LogUtils.logErrorAndRecord("skin", e.getMessage());
            }
        }
    }

    public void fetchTms() {
        FetchTmsTask fetchTmsTask = new FetchTmsTask();
        // On API 11 and later the task runs on the shared thread pool instead of the serial
        // executor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            fetchTmsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            fetchTmsTask.execute();
        }
    }

    class FetchTmsTask extends AsyncTask<Void, Void, TmsMo> {

        @Override
        protected TmsMo doInBackground(Void... theParam) {
            return fetchInBackground(theParam);
        }

        @Override
        protected void onPostExecute(TmsMo result) {
            applyResult(result);
        }

        protected TmsMo fetchInBackground(Void... theParam) {
            TmsMo result = null;
            try {
                URL url = null;
                // The cached copy is read before the request so a non-OK response can fall back to
                // it.
                String tmsInfo = DataEncryptor.SecurityEncryptor.getInstance().decrypt(CacheStore.getInstance().getString(CACHE_KEY));
                String urlStr = MovieSdk.getInstance().getUrl("tmsUrl");
                if (!TextUtils.isEmpty(urlStr)) {
                    // A url that already has a key=value query gets "&t=", otherwise "?t=", for
                    // example "x?a=1" becomes "x?a=1&t=<server time>" and "x" becomes "x?t=<server
                    // time>"; the time makes each request url distinct.
                    if (urlStr.matches(".*\\?.*=.*")) {
                        urlStr += "&t=" + TimeSync.getServerTime();
                    } else {
                        urlStr += "?t=" + TimeSync.getServerTime();
                    }
                    url = new URL(urlStr);
                    URLConnection connection = url.openConnection();
                    // For HTTP error codes of 400 and above, HttpURLConnection throws here, so the
                    // catch keeps the current value.
                    InputStream myin = connection.getInputStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(myin));
                    try {
                    String inputLine = "";
                    String temp;
                    while ((temp = in.readLine()) != null) {
                        inputLine += temp;
                    }
                    int reponseCode = 0;
                    // A connection that is not HTTP leaves the code at 0 and takes the cached-copy
                    // branch.
                    if (connection instanceof HttpURLConnection) {
                        HttpURLConnection httpConnection = (HttpURLConnection) connection;
                        reponseCode = httpConnection.getResponseCode();
                    }
                    if (reponseCode == HttpURLConnection.HTTP_OK) {
                        // An OK response with an empty body clears the cache entry and yields
                        // null.
                        if (TextUtils.isEmpty(inputLine)) {
                            CacheStore.getInstance().putString2(CACHE_KEY, "");
                        } else {
                            String cipher = DataEncryptor.SecurityEncryptor.getInstance().encrypt(inputLine);
                            // A failed encryption stores an empty string.
                            if (cipher == null) {
                                cipher = "";
                            }
                            CacheStore.getInstance().putString2(CACHE_KEY, cipher);
                            result = JSON.parseObject(inputLine, TmsMo.class);
                        }
                    } else {
                        // Any non-OK code that did not throw falls back to the copy decrypted
                        // before the request.
                        result = JSON.parseObject(tmsInfo, TmsMo.class);
                    }
                    } finally {
                    myin.close();
                    in.close();
                    }
                } else {
                    // With no tmsUrl configured the cache entry is cleared and the result stays
                    // null.
                    CacheStore.getInstance().putString2(CACHE_KEY, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure keeps the value already in memory instead of clearing it.
                result = tms;
            }
            return result;
        }

        protected void applyResult(TmsMo result) {
            // Runs on the main thread, so dispatchUpdate notifies listeners directly.
            tms = result;
            dispatchUpdate();
        }
    }
}
