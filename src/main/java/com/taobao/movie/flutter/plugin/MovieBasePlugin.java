/*
 * Base class for the app's Flutter plugins. On engine attach it opens a method channel under the
 * name the subclass gives in channelName and sends incoming calls to the subclass's onMethodCall.
 * While attached to an activity, it keeps that activity only if it is a MovieFlutterActivity. The
 * channel lasts from engine attach to engine detach. The activity reference is set on attach or
 * reattach and cleared on every detach, so getActivity returns null outside that window.
 */
package com.taobao.movie.flutter.plugin;

import androidx.annotation.NonNull;

import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.flutter.MovieFlutterActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class MovieBasePlugin
        implements FlutterPlugin, ActivityAware,
        MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    /**
     * Set only when the host activity is a MovieFlutterActivity and cleared on every detach;
     * subclasses read it through getActivity.
     */
    private MovieFlutterActivity activity;

    public MovieFlutterActivity getActivity() {
        return activity;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        LogUtil.logDebug("FlutterPlugin", "MovieBasePlugin.onAttachedToActivity/in activity:" + binding.getActivity());

        if (binding.getActivity() instanceof MovieFlutterActivity) {
            activity = (MovieFlutterActivity) binding.getActivity();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Each subclass supplies its own channel name. Registering this object as the handler
        // sends calls on that channel to the subclass's onMethodCall.
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName());
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        LogUtil.logDebug("FlutterPlugin", "MovieBasePlugin.onDetachedFromActivity/in activity:");
        activity = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        // A reattach after a configuration change repeats the normal attach, so the recreated
        // activity replaces the one cleared on detach.
        onAttachedToActivity(binding);
    }

    /**
     * 方法通道名
     */
    protected abstract String channelName();


}
