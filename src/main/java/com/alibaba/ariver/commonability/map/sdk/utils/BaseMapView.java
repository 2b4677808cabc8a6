/*
 * Provides the base frame layout for map views across the supported SDKs: it picks the SDK, asks
 * the subclass to create the real map view in onCreateMapView, and holds that view as mSDKNode. If
 * creation throws, it records the failure and puts an error text view in the map's place. On the
 * first window attach it logs creation time and a renderMap event. The lifecycle, child-view and
 * map-loading calls are forwarded to mSDKNode only when it exists. It can also cap its measured
 * area to the screen and track press state for gesture detection.
 */
package com.alibaba.ariver.commonability.map.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alibaba.ariver.commonability.map.api.uitls.RVMapUtils;
import com.alibaba.ariver.commonability.map.sdk.api.IAMap;
import com.alibaba.ariver.commonability.map.sdk.api.IMapSDKNode;
import com.alibaba.ariver.commonability.map.sdk.api.IMapView;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMap;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMapOptions;
import com.alibaba.ariver.kernel.common.utils.RVLogger;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("DisplayMetricsDetector")
public abstract class BaseMapView extends FrameLayout implements IMapSDKNode<IMapView>, MapSDKContext {

    private static final String TAG = "BaseMapView";
    /**
     * Holds the real SDK map view that the subclass creates in onCreateMapView. It stays null when
     * creation fails, and every forwarding method checks it first.
     */
    protected IMapView mSDKNode;
    protected RVAMap mAMap;
    /**
     * Set on the first attach so the creation metrics are logged once. setCreateMapTracked(false)
     * allows them to be logged again.
     */
    private boolean mCreateMapTracked;
    private boolean mMatchScreenSize;
    protected MapSDK mMapSDK;
    protected RVAMapOptions mMapOptions;
    protected boolean mCreateMapFailed;
    protected long mCreateBeginTime;
    protected long mCreateEndTime;


    public BaseMapView(Context context, RVAMapOptions mapOptions) {
        super(context);
        this.mMapOptions = mapOptions;
        init(context, null, 0);
    }

    public BaseMapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // When the options constructor is used, the options are set before init runs, so they
        // decide the SDK. The other constructors have no options, so they fall back to the
        // process-wide current SDK.
        if (mMapSDK == null) {
            mMapSDK = (mMapOptions != null ? mMapOptions.getMapSDK() : RVMapSDKUtils.getCurrentSDK());
        }
        mCreateBeginTime = System.currentTimeMillis();
        try {
            // This runs inside the superclass constructor, so a subclass's own field initializers
            // have not run yet when its onCreateMapView executes.
            onCreateMapView(context, attrs, defStyleAttr);
        } catch (Throwable e) {
            mCreateMapFailed = true;
            RVLogger.e(TAG, e);
            showMapErrorMessage();
        }
        mCreateEndTime = System.currentTimeMillis();
    }

    @Override
    public MapSDK getMapSDK() {
        return mMapSDK;
    }

    @Override
    public boolean is2dMapSdk() {
        return mMapSDK == MapSDK.AMap2D;
    }

    @Override
    public boolean is3dMapSdk() {
        return mMapSDK == MapSDK.AMap3D;
    }

    @Override
    public boolean isWebMapSdk() {
        return mMapSDK == MapSDK.WebMap;
    }

    @Override
    public boolean isGoogleMapSdk() {
        return mMapSDK == MapSDK.Google;
    }

    protected abstract void onCreateMapView(Context context, AttributeSet attrs, int defStyleAttr);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mCreateMapTracked) {
            mCreateMapTracked = true;
            try {
                String appId = RVMapUtils.getTopAppId();
                // The logged duration is the time spent in init around onCreateMapView, measured
                // at construction and reported only when the view is attached.
                MapLoggerFactory.getPerformanceLogger().logCreateMapTime(getContext(), appId, is2dMapSdk(), mCreateEndTime - mCreateBeginTime);
                Map<String, String> ext = new HashMap<String, String>();
                // The code "2" marks a failed creation and "1" a successful one.
                ext.put("mapCode", mCreateMapFailed ? "2" : "1");
                ext.put("tiny", "2");
                // The value is the SDK node's own map SDK, or an empty string when no node was
                // created.
                ext.put("type", String.valueOf(mSDKNode != null ? (Object) mSDKNode.getMapSDK() : ""));
                MapLoggerFactory.getBusinessLogger().logEvent(getContext(), appId, "renderMap", ext);
            } catch (Exception e) {
                RVLogger.e(TAG, e);
            }
        }
    }

    public boolean isCreateMapFailed() {
        return mCreateMapFailed;
    }

    public void setCreateMapTracked(boolean createMapTracked) {
        mCreateMapTracked = createMapTracked;
    }

    private void showMapErrorMessage() {
        // Clears any partly created map children before showing the full-size error text.
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setBackgroundColor(0xFFE1DDDC);
        text.setTextColor(0xFF565656);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setText("\u5730\u56fe\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        text.setLayoutParams(frameParams);
        addView(text);
    }

    public void setMatchScreenSize(boolean matchScreenSize) {
        mMatchScreenSize = matchScreenSize;
    }

    public boolean isMatchScreenSize() {
        return mMatchScreenSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cap applies only when it is enabled and the context is an Activity whose window
        // exists; otherwise the normal measurement stands.
        if (mMatchScreenSize) {
            View decorView = getDecorView();
            if (decorView != null) {
                int w = decorView.getWidth();
                int h = decorView.getHeight();
                int screenSize = w * h;
                int mW = getMeasuredWidth();
                int mH = getMeasuredHeight();
                int measuredSize = mW * mH;
                // The fix is needed only when the measured area is larger than the window's area.
                // Because that area is then above zero, mW is positive and the divisions below
                // cannot divide by zero. For example, with a 1080x1920 window (area 2073600), a
                // measurement of 1200x2000 is capped to 1080x1920. A measurement of 1000x2500
                // keeps its width and becomes 1000x2073.
                if (screenSize > 0 && measuredSize > screenSize) {
                    RVLogger.d(TAG, "measure size overflow: " + mW + "," + mH + " > " + w + "," + h);
                    if (mW > w) {
                        mW = w;
                        mH = screenSize / mW;
                    } else {
                        mH = screenSize / mW;
                    }
                    setMeasuredDimension(mW, mH);
                    // The children are measured again with exact specs so that they match the
                    // reduced size instead of the larger one.
                    measureChildren(
                            MeasureSpec.makeMeasureSpec(mW, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(mH, MeasureSpec.EXACTLY)
                    );
                    RVLogger.d(TAG, "fix measure size after overflow: " + mW + "," + mH);
                }
            }
        }
    }

    private View getDecorView() {
        Context ctx = getContext();
        if (ctx instanceof Activity) {
            Activity ac = (Activity)ctx;
            return ac.getWindow() == null ? null : ac.getWindow().getDecorView();
        }
        return null;
    }

    @Override
    public IMapView getSDKNode() {
        return mSDKNode;
    }

    /**
     * Gets the RVAMap object contained in the MapView
     */
    public RVAMap getMap() {
        if (mAMap == null) {
            IAMap iaMap = (mSDKNode != null ? mSDKNode.getMap() : null);
            if (iaMap != null) {
                mAMap = new RVAMap(iaMap);
            }
        }
        return mAMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mSDKNode != null) {
            mSDKNode.onCreate(savedInstanceState);
        }
    }

    public void onResume() {
        if (mSDKNode != null) {
            mSDKNode.onResume();
        }
    }

    public void onPause() {
        if (mSDKNode != null) {
            mSDKNode.onPause();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mSDKNode != null) {
            mSDKNode.onSaveInstanceState(outState);
        }
    }

    public void onDestroy() {
        if (mSDKNode != null) {
            mSDKNode.onDestroy();
        }
    }

    public int getTargetChildCount() {
        return mSDKNode != null ? mSDKNode.getChildCount() : 0;
    }

    public View getTargetChildAt(int index) {
        return mSDKNode != null ? mSDKNode.getChildAt(index) : null;
    }

    public void addTargetView(View view, ViewGroup.LayoutParams params) {
        if (mSDKNode != null) {
            mSDKNode.addView(view, params);
        }
    }

    public void removeTargetView(View view) {
        if (mSDKNode != null) {
            mSDKNode.removeView(view);
        }
    }

    public void loadWorldVectorMap(boolean bool) {
        if (mSDKNode != null) {
            mSDKNode.loadWorldVectorMap(bool);
        }
    }

    protected boolean mDetectGesture;

    protected boolean mPressed;

    protected long mPressedTime;

    public void setDetectGesture(boolean detectGesture) {
        mDetectGesture = detectGesture;
    }

    @Override
    public boolean isPressed() {
        return mPressed;
    }

    public long getPressedTime() {
        return mPressedTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The press flag and down time are updated only while gesture detection is enabled. The
        // event is passed to the superclass in every case.
        if (mDetectGesture) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPressed = true;
                    mPressedTime = ev.getDownTime();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mPressed = false;
                    break;
                case MotionEvent.ACTION_UP:
                    mPressed = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
