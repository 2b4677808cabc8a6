/*
 * Shows a vertical debug panel with a video's original address, its local proxy address and an
 * on/off label for the isDisUkseCache flag on the shared VideoCacheManager. setData fills the
 * texts from a DebugData and reads the flag. A click on the label flips the flag on the singleton
 * and relabels it, so any code reading VideoCacheManager.getInstance() sees the change.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.videocache.manager.VideoCacheManager;

/**
 * 视频播放诊断浮层
 */
public class PlayDebugView extends LinearLayout implements View.OnClickListener {

    public PlayDebugView(Context context) {
        super(context);
        initView(context);
    }


    private TextView urlView;
    private TextView useCacheView;
    private TextView localProxyView;

    /**
     * Must run before setData or onClick, since both use the cached text views; only the toggle
     * label gets this view as its click listener.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_player_debug_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        urlView = findViewById(R.id.tv_url);
        useCacheView = findViewById(R.id.tv_use_cache);
        localProxyView = findViewById(R.id.local_proxy);
        localProxyView.setOnClickListener(this);
    }

    /**
     * A null or empty URL leaves that view's earlier text in place rather than clearing it; data
     * itself must be non-null because its fields are read directly.
     */
    public void setData(DebugData data) {
        if (!TextUtils.isEmpty(data.originalUrl)) {
            urlView.setText("原始地址=" + data.originalUrl);
        }
        if (!TextUtils.isEmpty(data.localProxyUrl)) {
            useCacheView.setText("本地代理地址=" + data.localProxyUrl);
        }
        // The label follows the singleton flag, not anything in data: 关闭 while the flag is true,
        // 开启 while it is false.
        if (VideoCacheManager.getInstance().isDisUkseCache) {
            localProxyView.setText("关闭");
        } else {
            localProxyView.setText("开启");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == localProxyView) {
            // Flip first, then relabel from the new value, e.g. false becomes true and the label
            // reads 关闭.
            VideoCacheManager.getInstance().isDisUkseCache = !VideoCacheManager.getInstance().isDisUkseCache;
            if (VideoCacheManager.getInstance().isDisUkseCache) {
                localProxyView.setText("关闭");
            } else {
                localProxyView.setText("开启");
            }
        }
    }

    public static final class DebugData {
        public String originalUrl;

        public String localProxyUrl;

    }

}
