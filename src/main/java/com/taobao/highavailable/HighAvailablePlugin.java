/*
 * Serves a start time, a preheat start time and the display refresh rate to Flutter over the
 * "high_available" method channel. Attaching creates the channel and keeps the application
 * context, and detaching undoes both and drops any display listener. The two time values are
 * public static fields that are read once and then reset to -1. The first "getRefreshRate" call
 * with a context also registers a display listener that pushes "updateRefreshRate" back over the
 * same static channel whenever a display changes.
 */
package com.taobao.highavailable;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.WindowManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class HighAvailablePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Static so the anonymous display listener can reach it, and replaced on every attach.
     */
    public static MethodChannel channel;
    private android.content.Context context;
    private DisplayManager.DisplayListener displayListener;
    /**
     * -1 means no value; the first read returns the value and resets it, so a second read gets
     * "-1".
     */
    public static long startTime = -1;
    /**
     * Last snapped rate, 60 until the first successful lookup, and kept unchanged when there is no
     * context.
     */
    private static float refreshRate = 60;

    public static long preheatStartTime = -1;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "high_available");
        channel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The listener is unregistered before the context is cleared, because unregistering needs
        // the context to get the DisplayManager.
        channel.setMethodCallHandler(null);
        if (displayListener != null) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(android.content.Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                displayManager.unregisterDisplayListener(displayListener);
            }
            // Cleared so that after a reattach the next "getRefreshRate" call registers a fresh
            // listener.
            displayListener = null;
        }
        context = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getStartTime": {
                // Sent as a string, e.g. 1234 becomes "1234", then reset so the value is delivered
                // only once.
                result.success(String.valueOf(startTime));
                startTime = -1;
                break;
            }
            case "getRefreshRate": {
                android.content.Context context = this.context;
                if (context == null) {
                    context = null;
                }
                if (context != null) {
                    WindowManager wm = (WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE);
                    if (wm != null) {
                        DisplayManager displayManager = (DisplayManager) context.getSystemService(android.content.Context.DISPLAY_SERVICE);
                        // The null check keeps registration to one listener per attachment,
                        // however often the rate is requested.
                        if (displayManager != null && displayListener == null) {
                            // With a null handler, callbacks run on the looper of the thread that
                            // registers the listener.
                            displayManager.registerDisplayListener(displayListener = new DisplayManager.DisplayListener() {
                                @Override
                                public void onDisplayAdded(int displayId) {
                                }

                                @Override
                                public void onDisplayRemoved(int displayId) {
                                }

                                @Override
                                public void onDisplayChanged(int displayId) {
                                    // The default display is read on every change, whatever the
                                    // display id passed in.
                                    float displayRefreshRate = wm.getDefaultDisplay().getRefreshRate();
                                    float result = -1;
                                    // Snaps near-standard rates to whole values: 59.94 falls in
                                    // (57, 63) and becomes 60, while 75 matches no window and
                                    // stays -1.
                                    if (57f < displayRefreshRate && displayRefreshRate < 63f) {
                                        result = 60;
                                    } else if (77f < displayRefreshRate && displayRefreshRate < 83f) {
                                        result = 80;
                                    } else if (87f < displayRefreshRate && displayRefreshRate < 93f) {
                                        result = 90;
                                    } else if (117f < displayRefreshRate && displayRefreshRate < 123f) {
                                        result = 120;
                                    } else if (141f < displayRefreshRate && displayRefreshRate < 147f) {
                                        result = 144;
                                    }
                                    // The snapped value, which can be -1, is pushed to Flutter
                                    // without waiting for a request.
                                    channel.invokeMethod("updateRefreshRate", result);
                                }
                            }, null);
                        }
                    }
                    if (wm != null) {
                        // The same windows as the listener; a 75 Hz display stores -1, replacing
                        // the earlier 60.
                        float displayRefreshRate = wm.getDefaultDisplay().getRefreshRate();
                        float rate = -1;
                        if (57f < displayRefreshRate && displayRefreshRate < 63f) {
                            rate = 60;
                        } else if (77f < displayRefreshRate && displayRefreshRate < 83f) {
                            rate = 80;
                        } else if (87f < displayRefreshRate && displayRefreshRate < 93f) {
                            rate = 90;
                        } else if (117f < displayRefreshRate && displayRefreshRate < 123f) {
                            rate = 120;
                        } else if (141f < displayRefreshRate && displayRefreshRate < 147f) {
                            rate = 144;
                        }
                        refreshRate = rate;
                    }
                }
                // Returns the stored float, so a call without a context still answers with the
                // last known rate.
                result.success(refreshRate);
                break;
            }
            case "getPreheatStartTime": {
                result.success(String.valueOf(preheatStartTime));
                preheatStartTime = -1;
                break;
            }
            default: {
                // Any other method name gets the channel's not-implemented reply.
                result.notImplemented();
                break;
            }
        }
    }
}
