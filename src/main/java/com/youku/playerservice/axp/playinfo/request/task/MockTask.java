/*
 * Fetches playback info from a configurable mock server instead of the real endpoint when a debug
 * switch is on. enable() decides whether the switch is on, the constructor fixes the mock domain
 * and path, and getData() sends the original request's query string to that mock URL with a
 * blocking OkHttp GET. The outcome is recorded in one ConnectStat and returned inside a
 * GetInfoResult.
 */
package com.youku.playerservice.axp.playinfo.request.task;

import android.content.Context;
import android.util.Log;

import com.youku.media.arch.instruments.ConfigFetcher;
import com.youku.playerservice.axp.utils.SystemUtil;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.data.GetInfoResult;
import com.youku.upsplayer.data.RequestData;
import com.youku.upsplayer.network.INetworkTask;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MockTask implements INetworkTask {


    public static final String TAG = "MockTask";
    /**
     * The same instance is filled in by every getData call on this task and handed back in each
     * result.
     */
    private final ConnectStat connectStat = new ConnectStat();
    private final String mDomain;
    private final String mPath;

    public MockTask(Context context) {
        // Debug system properties override the default domain and path; both are read once, at
        // construction.
        mDomain = SystemUtil.getSystemProperty("debug.ups.get.mock.domain", "https://mock-server.example");
        mPath = SystemUtil.getSystemProperty("debug.ups.get.mock.path", "/api/upsHooker/get.json");
    }

    public static boolean enable(Context context) {
        boolean enable = false;
        final String apaasEnable = ConfigFetcher.getInstance().getConfig("axp_mock", "debug.ups.get.mock", "0");
        final String localEnable = getSharedPreference(context, "debug.ups.get.mock");
        // Either source set to exactly "1" turns mocking on; with a null context the local value
        // falls back to an empty string.
        if ("1".equals(localEnable) || "1".equals(apaasEnable)) {
            enable = true;
        }
        return enable;
    }

    private static String getSharedPreference(final Context context, final String key) {
        if (context != null) {
            return context.getSharedPreferences("eggDialog", Context.MODE_MULTI_PROCESS).getString(key, "");
        }
        return "";
    }


    @Override
    public GetInfoResult getData(RequestData requestData) {
        try {
            final String actualUrl = requestData.url;
            // reuse the original request's query string against the mock endpoint
            final String query = actualUrl.substring(actualUrl.lastIndexOf('?'));
            connectStat.url = mDomain + mPath + query;
            final Request request = new Request.Builder().url(connectStat.url).get().build();
            final OkHttpClient okHttpClient = new OkHttpClient();
            final Call call = okHttpClient.newCall(request);
            final Response rep = call.execute();
            if (rep.isSuccessful()) {
                connectStat.rawUpsData = rep.body().string();
                connectStat.connect_success = true;
            } else {
                // HTTP failures are offset by 10000, so a 404 is recorded as 10404.
                connectStat.response_code = rep.code() + 10000;
                rep.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Timeouts are reported as 29504 and every other exception as 29505.
            connectStat.response_code = e instanceof SocketTimeoutException ? 29504 : 29505;
            TLogUtil.loge(TAG, Log.getStackTraceString(e));
        }
        // When the request fails, rawUpsData keeps whatever value it already had.
        return new GetInfoResult(connectStat.rawUpsData, null, connectStat);
    }
}
