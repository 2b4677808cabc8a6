/*
 * Builds a GET tracking URL and fires it in the background. The URL holds a page action name,
 * fixed spm and page fields, a timestamp, the device utdid, the app version and optional extra
 * key/value pairs. A single lazily created instance holds the utdid, read once in the private
 * constructor from the app context. sendLog assembles the URL on the caller's thread, and fetchUrl
 * then requests it on the task executor and logs the first line of the response.
 */
package com.taobao.movie.android.common.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ta.utdid2.device.UTDevice;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Set;

import unnamed.EntryFormatter;
import unnamed.StringAppender;

/**
 * 快速写日志漏斗
 */
public class Slog {
    private static Slog instance;
    private String utdid;

    private Slog() {
        utdid = UTDevice.getUtdid(MovieAppInfo.getInstance().getContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and read the utdid only
     * once.
     */
    public synchronized static Slog getInstance() {
        if (instance == null) {
            instance = new Slog();
        }
        return instance;
    }

    public void sendLog(@NonNull String pageActionLogName, @Nullable Map<String, String> paramMap) {
        StringBuilder builder = new StringBuilder();
        // The scheme follows the app-wide useHttp flag, and the rest of the URL is the same either
        // way.
        if (MovieAppInfo.getInstance().useHttp()) {
            builder.append("http");
        } else {
            builder.append("https");
        }
        StringAppender.append(builder, "://stats.example/vx/", "movieandroid.slog.", pageActionLogName, "?");
        StringAppender.append(builder, "spm-cnt=", "YOUR_SPM_A", ".", "YOUR_SPM_B");
        builder.append(".0.0");
        builder.append("&");
        builder.append("cache=");
        // The current time in milliseconds gives each request URL a distinct cache value.
        builder.append(System.currentTimeMillis());
        builder.append("&p_url=https://page.example/Page_MVSlog.html");
        StringAppender.append(builder, "&gmkey=OTHER", "&title=", "Page_MVSlog", "&pc_i=");
        builder.append(utdid);
        builder.append("&app_version=");
        builder.append(MovieAppInfo.getInstance().getAppVersion());

        // A null map sends only the fixed fields; otherwise each entry adds an ampersand-separated
        // pair after them.
        if (paramMap != null) {
            Set<Map.Entry<String, String>> paramSet = paramMap.entrySet();
            for (Map.Entry<String, String> entry : paramSet) {
                builder.append("&"); //加分隔符
                //参数
                builder.append((String) EntryFormatter.formatEntry(builder, entry.getKey(),"=",entry));
            }
        }
        String logUrl = builder.toString();
        // The finished string is copied into a local for the lambda, so sendLog returns before any
        // network work starts.
        TaskExcutorHelper.getInstance().execute(() -> fetchUrl(logUrl));
    }

    // helper method for sendLog
    private void fetchUrl(String logUrl) {
        try {
            URL url = new URL(logUrl);

            // openConnection does not connect; the request goes out when getInputStream is called
            // below.
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Only the first response line is read and logged. Try-with-resources closes the
            // reader, and then finally disconnects.
            try (
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), Charset.forName("UTF-8")));
            ) {
                //输出抓包的log
                ShawshankLog.log("Slog",br.readLine());
            }finally {
                urlConnection.disconnect();
            }
        }catch(Exception e){
            // Any failure, from a malformed URL to a network error, is logged and swallowed, so
            // the caller never sees it.
            LogUtil.e(e);
        }
    }

}
