/*
 * Gives the Kraken host the FlutterBoost engine's Dart executor as its binary messenger and
 * FlutterBoost's current activity as its context. Both values are read from FlutterBoost on every
 * call, not cached. getHostContext is marked nullable, so callers must handle the case where no
 * activity is present.
 */
package com.taobao.movie.unikraken.base.kraken;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.unikraken.api.inter.IKrakenHost;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * 获取宿主，即Activity
 */
public class MovieKrakenHost implements IKrakenHost {

    /**
     * @return
     * @desc 设置加载bunder其实就是获取BinaryMessenger
     */
    @Override
    public Object getHostBinaryMessenger() {
        return getBinaryMessenger();
    }

    /**
     * @return
     * @desc 从FlutterEngine里面获取了DartExecutor【DartExecutor可以理解为存放了bunder的一个管理中心】
     */
    public BinaryMessenger getBinaryMessenger() {
        return FlutterBoost.instance().engine().getDartExecutor();
    }

    /**
     * @return
     * @desc 获取当前的Activity
     */
    @Nullable
    @Override
    public Context getHostContext() {

        return FlutterBoost.instance().currentActivity();
    }
}
