/*
 * Builds and owns the views and player callbacks for one video session. Outside live mode it
 * places a DWContainer of mWidth×mHeight in mRootView, starts mVideoUrl, and in video mode 1 also
 * wraps everything in a clickable layer with a close button. In live mode it only creates a
 * DWLiveController, and render passes responses to it. The instance listens to the container and
 * re-broadcasts every player callback to mLifecycleListeners, where the timeline and comprehension
 * controllers are enrolled unless the mode is 2. start() asks the network adapter for interactive
 * data; onSuccess parses it, merges its tracking params into mUtParams and posts an
 * InteractiveVideoReadyTask on the Activity UI thread, while components are attached inside
 * mRootView or onto the Activity decor view and tracked in mCurrentInteractiveList.
 */
package com.taobao.avplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.model.DWRequest;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.avplayer.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.interactive.sdk.R;
import com.taobao.weex.WXEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.taobao.avplayer.common.IDWAlarmAdapter;
import com.taobao.avplayer.common.IDWEventAdapter;
import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWImageAdapter;
import com.taobao.avplayer.common.IDWKeyEventHandler;
import com.taobao.avplayer.common.IDWLiveRenderListener;
import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.component.DWComponentManager;
import com.taobao.avplayer.interactive.DWComponentInfo;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.interactive.comprehension.DWComprehensionController;
import com.taobao.avplayer.interactive.live.DWLiveController;
import com.taobao.avplayer.interactive.timeline.DWTimelineController;
import com.taobao.avplayer.protocol.DWProtocolParser;

import unnamed.DWAlarmData;
import unnamed.DWPlayerControllerStateListener;
import unnamed.VideoLayerClickListener;
import unnamed.CloseButtonClickListener;
import unnamed.InteractiveVideoReadyTask;
import unnamed.VideoPlayerLifecycleListener;
import unnamed.DensityUtil;
import unnamed.ScreenUtil;

public class DWInstance implements VideoPlayerLifecycleListener, IDWKeyEventHandler, IDWNetworkListener, IDWObject {

    /**
     * Sentinel for ids that were not supplied. Params starts both ids with it, and start() skips
     * the interactive request while mInteractiveId still equals it.
     */
    private static final long INVALID = -1;
    protected FrameLayout mRootView;
    public DWContainer mVideoContainer;
    private String mVideoUrl;
    /**
     * Also written into mUtParams as a string, so an unset id is tracked as "-1".
     */
    private long mInteractiveId = INVALID;
    private long mUserId = INVALID;
    private int mWidth;
    private int mHeight;
    protected IDWNetworkAdapter mNetworkAdapter;
    private Map<String, String> mUtParams;
    protected IDWUserTrackAdapter mUTAdapter;
    protected IDWConfigAdapter mConfigAdapter;
    protected IDWFileUploadAdapter mFileUploadAdapter;
    protected IDWEventAdapter mDWEventAdapter;
    private DWComprehensionController mDWComprehensionController;
    private DWLiveController mDWLiveController;
    public DWTimelineController mTimelineController;
    private DWInteractiveVideoObject mInteractiveVideoObject;
    private String mFrom;
    protected IDWImageAdapter mDWImageAdapter;
    protected Context mContext;
    /**
     * Only ever set to true, in onVideoStart, and read from outside through the static
     * isVideoStarted.
     */
    private volatile boolean mVideoStarted;
    private boolean mFullScreen;
    /**
     * Interactive infos that are currently shown. showInteractiveComponent adds each info at most
     * once, and hide or remove takes it out again. showCurrentInteractiveComponent walks this list
     * to re-apply every entry.
     */
    private List<DWInteractiveInfo> mCurrentInteractiveList;
    /**
     * Receivers of the re-broadcast player events, in registration order.
     * registerLifecycleListener keeps out null and duplicates, so each listener gets each event
     * once.
     */
    protected ArrayList<VideoPlayerLifecycleListener> mLifecycleListeners;
    private DWComponentManager mDWComponentWrapperManager;
    private boolean mLive;
    private IDWLiveRenderListener mIDWLiveRenderListener;
    /**
     * Fixed at construction. Mode 1 builds the click layer and makes getView return it. Mode 2
     * keeps the timeline and comprehension controllers off mLifecycleListeners.
     */
    private int mVideoMode;
    protected IDWAlarmAdapter mDWAlarmAdapter;
    /**
     * Cached on the first relative attach and put back on the container before each later relative
     * attach.
     */
    private FrameLayout.LayoutParams videoLayoutParams;
    /**
     * Created only in mode 1. In any other mode it stays null, and getView returns mRootView
     * instead.
     */
    private FrameLayout mVideoLayerRootView;
    private ImageView mCloseImgV;
    public String msgId;

    /**
     * Static accessors give direct access to private state for any caller that holds an instance.
     * The close image is null unless the mode is 1.
     */
    public static ImageView getCloseImage(DWInstance dwinstance){
        return dwinstance.mCloseImgV;
    }
    /**
     * Delegates to initComprehensionController, which does nothing when the object is null or a
     * controller already exists.
     */
    public static void applyInteractiveVideo(DWInstance dwinstance,DWInteractiveVideoObject dwinteractivevideoobject) {
        dwinstance.initComprehensionController(dwinteractivevideoobject);
    }

    public static boolean isVideoStarted(DWInstance dwinstance){
        return dwinstance.mVideoStarted;
    }

    public static DWInteractiveVideoObject getInteractiveVideoObject(DWInstance dwinstance){
        return dwinstance.mInteractiveVideoObject;
    }

    /**
     * Copies every field out of Params first, because the init steps read the fields rather than
     * the Params. The lists and the component manager are created before initVideoContainer, which
     * registers the timeline controller. initUtParams must also run before initVideoContainer,
     * which hands mUtParams to the container and adds mediaType to it.
     */
    DWInstance(Params params) {
        mContext = params.context;
        mVideoUrl = params.videoUrl;
        mInteractiveId = params.interactiveId;
        mUserId = params.userId;
        mWidth = params.width;
        mHeight = params.height;
        mDWImageAdapter = params.imageAdapter;
        mNetworkAdapter = params.networkAdapter;
        mUTAdapter = params.utAdapter;
        mConfigAdapter = params.configAdapter;
        mFileUploadAdapter = params.fileUploadAdapter;
        mDWEventAdapter = params.eventAdapter;
        mDWAlarmAdapter = params.alarmAdapter;
        mFrom = params.from;
        mLive = params.live;
        mIDWLiveRenderListener = params.liveRenderListener;
        mVideoMode = params.videoMode;
        mLifecycleListeners = new ArrayList<VideoPlayerLifecycleListener>();
        mCurrentInteractiveList = new ArrayList<DWInteractiveInfo>();
        mDWComponentWrapperManager = new DWComponentManager();
        initUtParams(params);
        initVideoContainer(params);
    }

    /**
     * Builds the tracking map in override order. Example: id 42 and from "Shop" give interactId
     * "42" and page "shop". Entries from params.utParams are merged last, so they replace either
     * key if present.
     */
    private void initUtParams(Params params) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        mUtParams = new HashMap<String, String>();
        mUtParams.put("interactId", "" + mInteractiveId);
        if(!TextUtils.isEmpty(mFrom)) mUtParams.put("page", mFrom.toLowerCase());
        if(params.utParams != null) mUtParams.putAll(params.utParams);
    }

    /**
     * The onConfigure hook runs before the root view exists. Non-live gets mediaType "1" and a
     * player; live gets "3" and only a live controller, so mVideoContainer stays null, which is
     * why the player methods check mLive.
     */
    private void initVideoContainer(Params params) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        onConfigure(params);
        mRootView = new FrameLayout(mContext);
        if (!mLive) {
            mUtParams.put("mediaType","1");
            mVideoContainer = new DWContainer(mContext);
            mVideoContainer.setUTAdapter(mUTAdapter);
            mVideoContainer.setConfigAdapter(mConfigAdapter);
            mVideoContainer.setUTParams(mUtParams);
            mVideoContainer.setVideoMode(mVideoMode);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, mHeight);
            // The container gets the exact pixel size from Params.
            mRootView.addView(mVideoContainer, lp);
            // Must follow addView, because mode 1 then nests mRootView, with the container already
            // inside it, into the click layer.
            initVideoLayer();
            // The instance registers as the container's listener before startVideo, so callbacks
            // raised while starting already reach this instance.
            mVideoContainer.registerIVideoPlayerLifeListener(this);
            mVideoContainer.startVideo(mVideoUrl);
            mTimelineController = new DWTimelineController(this);
            // The timeline controller always exists outside live mode, but it only receives events
            // when the mode is not 2.
            if(mVideoMode != 2) registerLifecycleListener(mTimelineController);
        } else {
            mUtParams.put("mediaType","3");
            mDWLiveController = new DWLiveController(this, mIDWLiveRenderListener, true);
        }
    }

    /**
     * Does nothing unless the mode is 1. In that case mRootView becomes a child of a full-size
     * layer, with the close button on top of it.
     */
    private void initVideoLayer() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if(mVideoMode == 1) {
            mVideoContainer.registerPlayerControllerStateListener(new DWPlayerControllerStateListener(this));

            // 加一个layer把view包起来，带点击效果
            mVideoLayerRootView = new FrameLayout(mContext);
            mVideoLayerRootView.setBackgroundColor(Color.parseColor("#00000001"));
            mVideoLayerRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mVideoLayerRootView.setOnClickListener(new VideoLayerClickListener(this));

            FrameLayout.LayoutParams rootViewParams =  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centres the video vertically below the status bar. Example: screen height 1920,
            // mHeight 600 and status bar 60 give (1920 - 600) / 2 - 60 = 600.
            rootViewParams.topMargin = (ScreenUtil.getScreenHeight() - mHeight) / 2 - ScreenUtil.getStatusBarHeight(mContext);
            mRootView.setLayoutParams(rootViewParams);

            mVideoLayerRootView.addView(mRootView);

            // The close image is built and added only once. Its listener and its enabled,
            // clickable, focusable and visible flags are reset on every pass.
            if(mCloseImgV == null) {
                mCloseImgV = new ImageView(getContext());
                mCloseImgV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mCloseImgV.setImageResource(R.drawable.tbavsdk_video_close);
                mCloseImgV.setBackgroundResource(R.drawable.tbavsdk_close_img);
                // 25 dp square, held 20 dp in from the top and end edges by the margins below. The
                // padding of 5 is raw pixels.
                int closeSize = (int) DensityUtil.dip2px(getContext(), 25.0F);
                FrameLayout.LayoutParams img_params = new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.END | Gravity.TOP);
                mCloseImgV.setPadding(5, 5, 5, 5);
                img_params.topMargin = (int) DensityUtil.dip2px(getContext(), 20.0F);
                img_params.rightMargin = (int) DensityUtil.dip2px(getContext(), 20.0F);
                mVideoLayerRootView.addView(mCloseImgV, img_params);
            }
            mCloseImgV.setOnClickListener(new CloseButtonClickListener(this));
            mCloseImgV.setEnabled(true);
            mCloseImgV.setClickable(true);
            mCloseImgV.setFocusable(true);
            mCloseImgV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook for subclasses. It gets the Params before the root view is created; the default does
     * nothing.
     */
    protected void onConfigure(Params params) {
    }

    /**
     * Only live instances have a live controller, so for on-demand video this is a no-op.
     */
    public void render(String msgId, DWResponse response) {
        if (mDWLiveController != null) {
            mDWLiveController.handleResponse(msgId, response);
        }
    }

    /**
     * Live instances have no container, so this and the other player controls below do nothing in
     * live mode.
     */
    public void playVideo() {
        if (!mLive) {
            mVideoContainer.playVideo();
        }
    }

    /**
     * Both the listener and the container must be non-null; otherwise the call is ignored, and
     * live instances have no container.
     */
    public void registerSurfaceTextureListener(TextureView.SurfaceTextureListener listener){
        if(listener != null && mVideoContainer != null) mVideoContainer.registerSurfaceTextureListener(listener);
    }

    public void unregisterSurfaceTextureListener(TextureView.SurfaceTextureListener listener){
        if(listener != null && mVideoContainer != null) mVideoContainer.unregisterSurfaceTextureListener(listener);
    }

    public void pauseVideo() {
        if (!mLive) {
            mVideoContainer.pauseVideo();
        }
    }

    /**
     * Changes only the container's mode and the listener membership, not mVideoMode. getView and
     * later controller setup still follow the construction mode. Both register and unregister
     * ignore null, so a missing comprehension controller causes no error.
     */
    public void setVideoMode(int videoMode) {
        if (!mLive) {
            mVideoContainer.setVideoMode(videoMode);
            if(videoMode == 2){
                unregisterLifecycleListener(mTimelineController);
                unregisterLifecycleListener(mDWComprehensionController);
            }else{
                registerLifecycleListener(mTimelineController);
                registerLifecycleListener(mDWComprehensionController);
            }
        }
    }

    /**
     * Reads the play state straight from the container's video view; live returns 0.
     */
    public int getVideoPlayingState() {
        return !mLive ? mVideoContainer.videoView.mPlayState : 0;
    }

    /**
     * The stored size also feeds attachRelativeComponent, where align 4 uses mHeight as the top
     * margin. The cast holds because the container was added with FrameLayout params.
     */
    public void setVideoSize(int width,int height) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (!mLive) {
            mWidth = width;
            mHeight = height;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoContainer.getLayoutParams();
            params.width = width;
            params.height = height;
            mVideoContainer.setLayoutParams(params);
        }
    }

    public void setVolume(float volume) {
        if (!mLive) {
            mVideoContainer.videoView.setVolume(volume);
        }
    }

    /**
     * Live always reports position 0.
     */
    public int getCurrentPosition() {
        return !mLive ? mVideoContainer.videoView.getCurrentPosition() : 0;
    }

    public void seekTo(int timestamp) {
        if (!mLive) {
            mVideoContainer.videoView.seekTo(timestamp);
        }
    }

    public void addCoverImg(ImageView coverImg) {
        if (!mLive) {
            mVideoContainer.addCoverImg(coverImg);
        }
    }

    public void setLiveOn(boolean liveOn) {
        if (!mLive) {
            mVideoContainer.setLiveOn(liveOn);
        }
    }

    /**
     * Playback starts right away without waiting for the interactive response, which arrives later
     * in onSuccess or onError.
     */
    public void start() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (!mLive) {
            if (mInteractiveId != INVALID) {
                requestInteractiveInfo();
            }
            mVideoContainer.playVideo();
        }
    }

    /**
     * Without a network adapter no request is made and no interactive data ever arrives. This
     * instance is passed as the listener, so results come back to onSuccess or onError.
     */
    private void requestInteractiveInfo() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mNetworkAdapter != null) {
            DWRequest request = new DWRequest();
            request.responseClass = null;
            request.apiName = "mtop.shop.interactive.video.query";
            request.apiVersion = "3.0";
            request.paramMap = new HashMap<String, String>();
            // An unset user id is sent as "-1".
            request.paramMap.put("userId", Long.toString(mUserId));
            request.paramMap.put("sdkVersion", DWEnvironment.sdkVersion);
            request.paramMap.put("interactiveVideoId", Long.toString(mInteractiveId));
            // "from" is only sent when it is non-empty.
            if (!TextUtils.isEmpty(mFrom)) {
                request.paramMap.put("from", mFrom);
            }
            mNetworkAdapter.sendRequest(this, request);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the view to add to the host layout: the click layer in mode 1, otherwise mRootView.
     */
    public ViewGroup getView() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        return mVideoMode  == 1? mVideoLayerRootView : mRootView;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean supportWeex() {
        return WXEnvironment.isSupport();
    }

    /**
     * Logos are placed in mRootView next to the video container, and removeLogo takes them out of
     * the same parent.
     */
    public void addLogo(View logo, FrameLayout.LayoutParams params) {
        mRootView.addView(logo, params);
    }

    public void showLogo(View logo) {
        logo.setVisibility(View.VISIBLE);
    }

    public void hideLogo(View logo) {
        logo.setVisibility(View.GONE);
    }

    public void removeLogo(View logo) {
        mRootView.removeView(logo);
    }

    public long getUserId() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        return mUserId;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getUTParams() {
        return mUtParams;
    }

    public boolean getFullScreen() {
        return mFullScreen;
    }

    public IDWFileUploadAdapter getFileUploadAdapter() {
        return mFileUploadAdapter;
    }

    public IDWNetworkAdapter getIDWNetworkAdapter() {
        return mNetworkAdapter;
    }

    public IDWUserTrackAdapter getIDWUserTrackAdapter() {
        return mUTAdapter;
    }

    public IDWImageAdapter getImgLoaderAdapter() {
        return mDWImageAdapter;
    }

    public IDWEventAdapter getDWEventAdapter() {
        return mDWEventAdapter;
    }

    public DWContainer getVideoContainer(){
        return mVideoContainer;
    }

    public DWComponentManager getDWComponentManager() {
        return mDWComponentWrapperManager;
    }

    /**
     * A null request is ignored. The given callback, not this instance, receives the result.
     */
    public void sendRequest(DWRequest request, IDWNetworkListener callback) {
        if(request != null) mNetworkAdapter.sendRequest(callback, request);
    }

    /**
     * The primary item is attached with top set, so on the decor view it is pushed below the
     * status bar. The secondary item gets no such margin.
     */
    public void addInteractiveComponent(DWInteractiveInfo interactive) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        attachComponent(interactive.primary, true);
        attachComponent(interactive.secondary, false);
    }

    private void attachComponent(DWComponentInfo pItem, boolean pTop) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // layout must not be null. Any value other than "relative" goes to the Activity decor
        // view.
        if (pItem.layout.equals("relative")) {
            attachRelativeComponent(pItem);
        } else {
            attachToActivity(pItem, pTop);
        }
    }

    /**
     * 附着到Activity中
     */
    private void attachToActivity(DWComponentInfo pItem, boolean pTop) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // With a non-Activity context no decor view exists, and the component is silently left
        // unattached.
        if (mContext instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) mContext)
                    .getWindow().getDecorView();
            if (parent != null) {
                View component = pItem.component.getView();
                if (component != null) {
                    // Reuses the component's own params object when it has one, so the status-bar
                    // margin is written into it in place. The cast expects FrameLayout params.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) component.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    if (pTop) {
                        params.topMargin = ScreenUtil.getStatusBarHeight(mContext);
                    }
                    pItem.component.attachToParent(parent, params);
                }
            }
        }
    }

    /**
     * Components without a view are skipped. The container is measured once with unspecified
     * specs, and the params it reports are cached for later attaches.
     */
    private void attachRelativeComponent(DWComponentInfo pItem) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        DWComponent pComponent = pItem.component;
        if (pComponent.getView() == null) {
            return;
        }
        if(videoLayoutParams == null){
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
            mVideoContainer.measure(widthMeasureSpec, heightMeasureSpec);
            videoLayoutParams = (FrameLayout.LayoutParams) mVideoContainer.getLayoutParams();
        }


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only align 4 gets an offset. Example: mHeight 600 puts the component 600 px from the top
        // of mRootView, just below a video of that height; every other align sits at the top-left
        // corner.
        switch (pItem.align) {
            case 4:
                // 放在底部
                params.topMargin = mHeight;
                break;
            default:
                break;
        }

        // Re-applies the cached params before the component is added next to the container.
        mVideoContainer.setLayoutParams(videoLayoutParams);

        pComponent.attachToParent(mRootView, params);
    }

    /**
     * A null or empty list does nothing. Otherwise every current info is re-shown with the new
     * fullScreen value.
     */
    public void showCurrentInteractiveComponent(boolean show) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mCurrentInteractiveList != null && mCurrentInteractiveList.size() > 0) {
            int size = mCurrentInteractiveList.size();
            for (int i = 0; i < size; i++) {
                DWInteractiveInfo pInteractive = mCurrentInteractiveList.get(i);
                // The shared flag is written onto every current info before it is re-applied.
                pInteractive.fullScreen = show;
                showInteractiveComponent(pInteractive);
            }
        }
    }

    /**
     * Both components are shown with the info's fullScreen flag. Then an expose event is committed
     * with the info's params and the instance's tracking map, so it is committed again on every
     * re-show.
     */
    public void showInteractiveComponent(DWInteractiveInfo interactive) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (!mCurrentInteractiveList.contains(interactive)) {
            mCurrentInteractiveList.add(interactive);
        }

        DWComponent leftComponent = interactive.primary.component;
        DWComponent rightComponent = interactive.secondary.component;
        leftComponent.show(false,interactive.fullScreen);
        rightComponent.show(false,interactive.fullScreen);
        if (mUTAdapter != null) {
            mUTAdapter.commitEvent("Page_DWVideo_Button-videoShowInteract",
                    "expose",
                    null,
                    interactive.params,
                    this.mUtParams);
        }
    }

    /**
     * Only components that have a view are hidden. The info leaves the current list either way.
     */
    public void hideInteractiveComponent(DWInteractiveInfo interactive) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        DWComponent leftComponent = interactive.primary.component;
        DWComponent rightComponent = interactive.secondary.component;
        if (leftComponent.getView() != null) {
            leftComponent.hide(false);
        }

        if (rightComponent.getView() != null) {
            rightComponent.hide(false);
        }
        mCurrentInteractiveList.remove(interactive);
    }

    /**
     * Detaches both items by their layout kind and drops the info from the current list, so later
     * re-shows skip it.
     */
    public void removeInteractiveComponent(DWInteractiveInfo interactive) {
        detachComponent(interactive.primary);
        detachComponent(interactive.secondary);
        mCurrentInteractiveList.remove(interactive);
    }

    private void detachComponent(DWComponentInfo pItem) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (pItem.layout.equals("relative")) {
            detachRelativeComponent(pItem);
        } else {
            detachFromActivity(pItem);
        }
    }

    /**
     * Needs an Activity context and a component with a view. The decor view is only checked for
     * null, not used, because the component detaches itself.
     */
    private void detachFromActivity(DWComponentInfo pItem) {
        if (mContext instanceof Activity) {
            ViewGroup parent = (ViewGroup) ((Activity) mContext)
                    .getWindow().getDecorView();
            if (parent != null && pItem != null
                    && pItem.component != null && pItem.component.getView() != null) {
                pItem.component.detachFromParent();
            }
        }
    }

    private void detachRelativeComponent(DWComponentInfo pItem) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        DWComponent component = pItem.component;
        if (component.getView() != null) {
            component.detachFromParent();
            // Align 1 clears the container's left margin after the component is detached.
            if (pItem.align == 1) {
                FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) mVideoContainer.getLayoutParams();
                videoLp.leftMargin = 0;
                mVideoContainer.setLayoutParams(videoLp);
            }
        }
    }

    /**
     * Null and already-present listeners are ignored.
     */
    public void registerLifecycleListener(VideoPlayerLifecycleListener listener) {
        if (listener != null && !mLifecycleListeners.contains(listener)) {
            mLifecycleListeners.add(listener);
        }
    }

    /**
     * Null and absent listeners are ignored.
     */
    public void unregisterLifecycleListener(VideoPlayerLifecycleListener listener) {
        if (listener != null && mLifecycleListeners.contains(listener)) {
            mLifecycleListeners.remove(listener);
        }
    }

    /**
     * Tears down in this order: timeline components, container, comprehension controller, then the
     * component manager. Each of the first three is skipped when it is null.
     */
    public void destroy() {
        if (mTimelineController != null) {
            mTimelineController.destroyComponents();
        }
        if (mVideoContainer != null) {
            mVideoContainer.destroy();
        }
        if (mDWComprehensionController != null) {
            mDWComprehensionController.release();
        }
        mDWComponentWrapperManager.destroy();
    }

    @Override
    public void onVideoStart() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        mVideoStarted = true;
        if (mDWAlarmAdapter != null) {
            mDWAlarmAdapter.report(mContext,"alarm","play",true,null);
        }
        initComprehensionController(mInteractiveVideoObject);
        // The size is read once, so any listener added while the loop runs is not called in this
        // round. The other callbacks below use the same loop.
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoStart();
            }
        }
    }

    @Override
    public void onVideoPause(boolean pPauseByUser) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoPause(pPauseByUser);
            }
        }
    }

    @Override
    public void onVideoPlay() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoPlay();
            }
        }
    }

    @Override
    public void onVideoSeekTo(int position) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoSeekTo(position);
            }
        }
    }

    @Override
    public void onVideoPrepared(Object mp) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoPrepared(mp);
            }
        }
    }

    @Override
    public void onVideoError(Object mp, int what, int extra) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // Codes are turned into decimal strings. With proxy url "p" and video url "v" the message
        // is "proxy url:p;video url:v"; with only a video url it is ";video url:v"; with neither
        // it is empty.
        if (mDWAlarmAdapter != null) {
            DWAlarmData data = new DWAlarmData();
            data.code = String.valueOf(what);
            data.extra = String.valueOf(extra);

            StringBuffer sb = new StringBuffer();
            if(mVideoContainer != null) {
                if(!TextUtils.isEmpty(mVideoContainer.proxyUrl)) {
                    sb.append("proxy url:").append(mVideoContainer.proxyUrl);
                }
                if(!TextUtils.isEmpty(mVideoContainer.videoUrl)) {
                    sb.append(";video url:").append(mVideoContainer.videoUrl);
                }
            }
            data.message = sb.toString();

            mDWAlarmAdapter.report(mContext, "alarm" , "play" , false , data);
        }
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoError(mp, what, extra);
            }
        }
    }

    @Override
    public void onVideoInfo(Object mp, int what, int extra) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoInfo(mp, what, extra);
            }
        }
    }

    @Override
    public void onVideoComplete() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoComplete();
            }
        }
    }

    /**
     * An exception from any listener is swallowed. Listeners after the one that threw are not
     * notified.
     */
    @Override
    public void onVideoClose() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        try {
            if (mLifecycleListeners.size() >= 1) {
                int size = mLifecycleListeners.size();
                for (int i = 0; i < size; i++) {
                    mLifecycleListeners.get(i).onVideoClose();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onVideoFullScreen() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        // The full-screen flag only changes through these callbacks, and getFullScreen reports it.
        mFullScreen = true;
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoFullScreen();
            }
        }
    }

    @Override
    public void onVideoNormalScreen() {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        mFullScreen = false;
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoNormalScreen();
            }
        }
    }

    @Override
    public void onVideoTimeChanged(int time) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (mLifecycleListeners.size() >= 1) {
            int size = mLifecycleListeners.size();
            for (int i = 0; i < size; i++) {
                mLifecycleListeners.get(i).onVideoTimeChanged(time);
            }
        }
    }

    /**
     * Creates the map if needed and stores each value as its toString() text. A null value throws
     * inside the try, which stops the loop; entries stored before it remain.
     */
    public void saveUtParams(JSONObject data) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if(mUtParams == null) mUtParams = new HashMap<String, String>();
        if(data !=null){
            try {
                for(Map.Entry<String,Object> entry : data.entrySet()){
                    mUtParams.put(entry.getKey(),entry.getValue().toString());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSuccess(int requestType, Object object, DWResponse response) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        mInteractiveVideoObject = DWProtocolParser.parse(response);
        if (mInteractiveVideoObject != null) {
            saveUtParams(mInteractiveVideoObject.getUtParams());
            if (mContext instanceof Activity) {
                ((Activity) mContext).runOnUiThread(new InteractiveVideoReadyTask(this));
            }
        }
    }

    @Override
    public void onError(int requestType, Object object, DWResponse response) {

    }

    /**
     * Creates the controller at most once, from the first non-null object that has comprehension
     * settings. Example: ringSearchType "2" with Weex support creates a controller; "0" or an
     * empty value creates none.
     */
    private void initComprehensionController(DWInteractiveVideoObject interactiveVideoObject) {
        dex2jar.mark(dex2jar.isEnabled() ? 1 : 0);
        if (interactiveVideoObject != null && mDWComprehensionController == null) {
            JSONObject jsonObject = interactiveVideoObject.getComprehensionType();
            if (jsonObject != null) {
                String ringSearchType = jsonObject.getString("ringSearchType");
                // An empty or "0" ringSearchType creates no controller. "1" also needs
                // DWComprehensionController.isApiLevelSupported(). Any other non-empty value only
                // needs WXEnvironment support.
                if (WXEnvironment.isSupport()
                        && !TextUtils.isEmpty(ringSearchType)
                        && !ringSearchType.equals(Integer.toString(0))
                        && (!ringSearchType.equals(Integer.toString(1)) || DWComprehensionController.isApiLevelSupported())) {
                    // Gets the container, which is null for live instances, and the raw
                    // ringSearchType string.
                    mDWComprehensionController = new DWComprehensionController(this, mVideoContainer, jsonObject.getString("ringSearchType"));
                    mDWComprehensionController.setVideoId(mInteractiveVideoObject.getVideoId());
                    mDWComprehensionController.setVideoUrl(mVideoUrl);
                    mDWComprehensionController.setInteractiveVideoId(mInteractiveId);
                    // Enrolled for player events unless the mode is 2, matching setVideoMode.
                    if(mVideoMode != 2) registerLifecycleListener(mDWComprehensionController);
                }
            }
        }
    }

    /*********************************Activity生命周期********************************************/

    public void onCreate() {
    }

    /**
     * Activity lifecycle hooks that do nothing in this class.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Key events are only consumed when a comprehension controller exists; otherwise false is
     * returned.
     */
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        return mDWComprehensionController != null ? mDWComprehensionController.onKeyDown(keyCode,event) : false;
    }

    /**
     * Plain value holder filled by Builder and read once by the constructor. Both ids default to
     * INVALID and videoMode defaults to 0.
     */
    static class Params {
        public Context context;
        public String videoUrl;
        public int width;
        public int height;
        public long interactiveId = INVALID;
        public long userId = INVALID;
        public IDWUserTrackAdapter utAdapter;
        public IDWConfigAdapter configAdapter;
        public IDWNetworkAdapter networkAdapter;
        public IDWEventAdapter eventAdapter;
        public IDWFileUploadAdapter fileUploadAdapter;
        public IDWImageAdapter imageAdapter;
        public IDWAlarmAdapter alarmAdapter;
        public Map<String, String> utParams;
        public String from;
        public boolean live;
        public IDWLiveRenderListener liveRenderListener;
        public int videoMode;
        public String roomId;

        public Params() {
            videoMode = 0;
        }
    }

    /**
     * Each setter writes into one shared Params and returns this for chaining. The constructor
     * only records the context.
     */
    public static class Builder {
        protected Params params;

        public Builder(Context context) {
            params = new Params();
            params.context = context;
        }

        public Builder setVideoUrl(String videoUrl) {
            params.videoUrl = videoUrl;
            return this;
        }

        public Builder setInteractiveId(long interactiveId) {
            params.interactiveId = interactiveId;
            return this;
        }

        public Builder setUserId(long userId) {
            params.userId = userId;
            return this;
        }

        public Builder setWidth(int width) {
            // Zero or negative widths fall back to the screen width.
            if(width <= 0) width = ScreenUtil.getScreenWidth();
            params.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            // Zero or negative heights fall back to ScreenUtil.toPx(600.0F).
            if(height <= 0) height = ScreenUtil.toPx(600.0F);
            params.height = height;
            return this;
        }

        public Builder setNetworkAdapter(IDWNetworkAdapter networkAdapter) {
            params.networkAdapter = networkAdapter;
            return this;
        }

        public Builder setUTAdapter(IDWUserTrackAdapter utAdapter) {
            params.utAdapter = utAdapter;
            return this;
        }

        public Builder setFrom(String from) {
            params.from = from;
            return this;
        }

        /**
         * Writes the same field as setParams, so whichever of the two is called last wins.
         */
        public Builder setUtParams(HashMap<String, String> utParams) {
            params.utParams = utParams;
            return this;
        }

        public Builder setVideoMode(int videoMode) {
            params.videoMode = videoMode;
            return this;
        }

        public Builder setRoomId(String roomId) {
            params.roomId = roomId;
            return this;
        }

        public Builder setLive(boolean live) {
            params.live = live;
            return this;
        }

        /**
         * Same field as setUtParams; the map is later merged over interactId and page in
         * initUtParams.
         */
        public Builder setParams(HashMap<String, String> utParams) {
            params.utParams = utParams;
            return this;
        }

        public Builder setLiveRenderListener(IDWLiveRenderListener listener) {
            params.liveRenderListener = listener;
            return this;
        }

    }
}
