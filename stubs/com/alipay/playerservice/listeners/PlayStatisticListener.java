package com.alipay.playerservice.listeners;

import com.alipay.uplayer.OnPreLoadPlayListener;
import com.alipay.uplayer.OnVideoCurrentIndexUpdateListener;
import com.alipay.uplayer.OnVideoIndexUpdateListener;
import com.alipay.uplayer.OnVideoRealIpUpdateListener;
import com.youku.uplayer.OnCdnSwitchListener;
import com.youku.uplayer.OnConnectDelayListener;
import com.youku.uplayer.OnCpuUsageListener;
import com.youku.uplayer.OnDropVideoFramesListener;
import com.youku.uplayer.OnHttp302DelayListener;
import com.youku.uplayer.OnInfoListener;
import com.youku.uplayer.OnIsInitialListener;
import com.youku.uplayer.OnNetworkErrorListener;

/* Stand-in for the wallet video SDK's player statistics listener (see stubs/com/alipay/uplayer/MediaPlayerProxy). */
public interface PlayStatisticListener extends OnInfoListener, OnConnectDelayListener, OnHttp302DelayListener,
        OnIsInitialListener, OnDropVideoFramesListener, OnVideoRealIpUpdateListener, OnNetworkErrorListener,
        OnVideoIndexUpdateListener, OnPreLoadPlayListener, OnVideoCurrentIndexUpdateListener, OnCdnSwitchListener,
        OnCpuUsageListener {
}
