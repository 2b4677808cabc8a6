/*
 * Hosts a Weex-rendered interactive overlay inside the player as a component. initInstance creates
 * a DWWXSDKInstance that points back at this component and reports render events here. renderView
 * sends the interactive object's template and data to that instance, and onViewCreated puts the
 * view it produces into a FrameLayout container. onRenderSuccess stores the rendered size, may
 * reposition the view and sets mRenderFinished, while onException hides the container and clears
 * that flag. destroy tears down the Weex instance after the base cleanup.
 */
package com.taobao.avplayer.component.weex;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

public class DWWXComponent extends DWComponent implements IWXRenderListener {
    protected static final int sCONTROLLER_BAR_HEIGHT = 40;

    public DWWXComponent(DWInstance dwInstance, Context context, DWInteractiveObject dwInteractiveObject, boolean z) {
        super(dwInstance, context, dwInteractiveObject, z);
    }

    /**
     * Casts the stored component instance, so it is only valid after initInstance has replaced it
     * with a DWWXSDKInstance.
     */
    public DWWXSDKInstance getWXSDKInstance() {
        return (DWWXSDKInstance) mDWComponentInstance;
    }

    /**
     * 初始化 WeexInstance
     */
    @Override
    protected void initInstance() {
        super.initInstance();
        // The listener and back-reference let render events arrive here and let script module
        // calls reach this component for hide, show and data sync.
        DWWXSDKInstance dwwxsdkInstance = new DWWXSDKInstance(mContext, mDWInstance);
        dwwxsdkInstance.registerRenderListener(this);
        dwwxsdkInstance.component = this;
        mDWComponentInstance = dwwxsdkInstance;
    }

    /**
     * 初始化 weex 容器View
     */
    @Override
    protected void initComView() {
        super.initComView();
        mComView = new FrameLayout(mContext);
    }

    /**
     * Both dimensions are passed to render as the requested size; subclasses can override either
     * one.
     */
    protected int getRenderWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getRenderHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void renderView() {
        super.renderView();

        String jsTemplate = mDWInteractiveObject.getJsTemplate();

        // Nothing is rendered when there is no template, and missing data falls back to an empty
        // JSON object.
        if (!TextUtils.isEmpty(jsTemplate)) {
            String jsData = "{}";
            String dataString = mDWInteractiveObject.getJsData();
            if (!TextUtils.isEmpty(dataString)) {
                jsData = dataString;
            }
            // The four position keys are stripped so only the remaining fields reach the template;
            // for example, data holding left, top and name reaches render with just name.
            JSONObject jsonObject = JSONObject.parseObject(jsData);
            jsonObject.remove("left");
            jsonObject.remove("top");
            jsonObject.remove("right");
            jsonObject.remove("bottom");
            getWXSDKInstance().render("DW", jsTemplate, null, jsonObject.toJSONString(), getRenderWidth(), getRenderHeight(), WXRenderStrategy.APPEND_ASYNC);
        }
    }

    @Override
    public void refreshComponent(String data) {
        getWXSDKInstance().refreshInstance(data);
    }


    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        // Android refuses to add a view that already has a parent, so the view is detached from
        // any earlier parent first.
        if (null != view) {
            ViewParent parent = view.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(view);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mComView.addView(view, params);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int width, int height) {
        mWidth = width;
        mHeight = height;
        // Only the first child of the container is treated as the rendered view; with no child the
        // size is stored but mRenderFinished stays unchanged.
        View containerView = mComView.getChildAt(0);
        if (null != containerView) {
            // For align value 5 the view is placed near the right and bottom edges. For example,
            // in portrait with a 1080 by 1920 screen at density 3, width 200, height 100 and
            // container height 600, leftMargin is 1080 - 200 - 3 = 877 and topMargin is 600 - 100
            // - 126 = 374.
            if (mDWInteractiveObject.getAlign() == 5) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
                int screenWidth = DWViewUtil.getScreenWidth();
                int screenHeight = DWViewUtil.getScreenHeight();
                // Portrait uses the shorter screen side and the container height; landscape uses
                // the longer side and takes the container width as the vertical extent.
                if (mPortrait) {
                    layoutParams.leftMargin = (screenWidth > screenHeight ? screenHeight : screenWidth) - mWidth - DWViewUtil.dip2px(mContext, 1.0f);
                    layoutParams.topMargin = mDWInteractiveObject.mVideoContainerHeight - mHeight - DWViewUtil.dip2px(mContext, 42.0f);
                } else {
                    layoutParams.leftMargin = (screenWidth > screenHeight ? screenWidth : screenHeight) - mWidth - DWViewUtil.dip2px(mContext, 1.0f);
                    layoutParams.topMargin = mDWInteractiveObject.mVideoContainerWidth - mHeight - DWViewUtil.dip2px(mContext, 42.0f);
                }
            }
            mRenderFinished = true;
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance wxsdkInstance, String errCode, String msg) {
        // The container is hidden rather than removed, so it stays attached.
        if (null != mComView) {
            mComView.setVisibility(View.GONE);
        }
        mRenderFinished = false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base cleanup, and it also clears the instance's lifecycle listeners.
        getWXSDKInstance().destroyInstance();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onDestroy() {

    }

}
