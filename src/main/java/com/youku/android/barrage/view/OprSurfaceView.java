/*
 * Shows a transparent SurfaceView that sits above other surfaces and passes its surface lifecycle
 * on to a listener. All four constructors end in the same initialization, so inflating from XML
 * and creating in code give the same setup. The view registers itself as its holder's callback. It
 * forwards each created, changed and destroyed event to the OprViewCallback stored by
 * setupCallback. Until setupCallback is called, or after it is given null, those events are
 * silently dropped.
 */
package com.youku.android.barrage.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.youku.sopalladium.fix.SurfaceViewHook;

import unnamed.ConfigSwitch;

public class OprSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "OPR_v3_" + OprSurfaceView.class.getSimpleName();

    private OprViewCallback mCallback = null;

    public OprSurfaceView(Context context) {
        super(context);

        initView();
    }

    public OprSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public OprSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public OprSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        // The hook is applied only when this remote switch is on; the third argument passed is
        // "1".
        if (ConfigSwitch.isSwitchOn("player_switch", "surface_hook_new", "1")) {
            SurfaceViewHook.hook(OprSurfaceView.this);
        }
        // Z-order flags have to be set before the view is attached to its window, which is why
        // they sit on the construction path rather than in a later setup call.
        this.setZOrderOnTop(true);
        this.setZOrderMediaOverlay(true);

        SurfaceHolder holder = this.getHolder();
        // A transparent pixel format lets whatever lies beneath show through wherever nothing has
        // been drawn on this surface.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
    }

    public void setupCallback(OprViewCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (null != mCallback) {
            mCallback.surfaceChanged(holder, format, width, height);
        } // if
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null != mCallback) {
            mCallback.surfaceCreated(holder);
        } // if
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mCallback) {
            mCallback.surfaceDestroyed(holder);
        } // if
    }

}
