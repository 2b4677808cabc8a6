/*
 * Drives a Lottie animation on a canvas-backed view on behalf of a LottiePlayer, and reports
 * canvas failures back to that player. The constructor builds the view, registers this object as
 * its error and render listener, and installs a frame callback that handles fatal draw errors.
 * Most playback calls go straight to the view, but play() and stop() also go through an optional
 * FramePlayController. setPlayerParams binds asset bitmaps, then loads either pre-supplied frames
 * or the raw JSON. Listener calls use mListenerProxy, so setAnimatorListenerProxy must run before
 * addAnimatorListener or removeAnimatorListener.
 */
package com.alipay.mobile.beehive.lottie.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.mobile.canvas.view.CanvasCommonResult;
import com.alibaba.mobile.canvas.view.CanvasDrawFrameCallback;
import com.alibaba.mobile.canvas.view.CanvasDrawFrameResult;
import com.alibaba.mobile.canvas.view.CanvasRenderListener;
import com.alipay.android.phone.lottie.LottieListener;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.beehive.lottie.canvas.CanvasAnimationView;
import com.alipay.mobile.beehive.lottie.player.AbstractLottieAsset;
import com.alipay.mobile.beehive.lottie.player.FramePlayController;
import com.alipay.mobile.beehive.lottie.player.LottieParams;
import com.alipay.mobile.beehive.lottie.player.LottiePlayer;
import com.alipay.mobile.beehive.lottie.util.LogUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CanvasCore extends CanvasRenderListener implements LottieListener<Throwable>, ICorePlayer<CanvasAnimationView, String> {
    private static final String TAG = "LottiePlayer:CanvasCore";


    /**
     * LottiePlayer_CanvasCore_logCount
     */
    static int logCountSwitch = 5;

    /**
     * Created in the constructor and owned by this core; every playback and lifecycle call is
     * forwarded to it.
     */
    CanvasAnimationView mCanvasAnimatorView;
    LottiePlayer mPlayer;
    /**
     * Optional; when it is null, play() does nothing and stop() only stops the view.
     */
    private FramePlayController mPlayController;

    /**
     * a listener proxy
     */
    private AnimatorListenerProxy mListenerProxy;


    static {
        // A null or empty config value keeps the default, and a non-numeric value throws inside
        // parseInt and is reset to 5 by the catch.
        try {
            String switchString = SwitchConfigUtils.getConfigValue("LottiePlayer_CanvasCore_logCount");
            if ( !TextUtils.isEmpty(switchString)) {
                logCountSwitch = Integer.parseInt(switchString);
            }
        } catch (Exception e) {
            logCountSwitch = 5;
        }
    }

    public CanvasCore(Context context, LottiePlayer player) {
        mCanvasAnimatorView = new CanvasAnimationView(context);
        mCanvasAnimatorView.setErrorListener(this);
        mCanvasAnimatorView.setRenderListener(this);

        // The callback keeps its own eventLogCount, so the cap applies per CanvasCore instance,
        // not per process.
        mCanvasAnimatorView.setDrawFrameCallback(new CanvasDrawFrameCallback() {

            int eventLogCount = 0;

            @Override
            public void onDrawFrameFinished(CanvasDrawFrameResult result) {
                if (null != result && null != result.opResult && !result.opResult.success) {
                    // Level 100 is handled as fatal: the animation is cancelled and the player
                    // falls back to its placeholder.
                    if (result.opResult.errorLevel == 100) {
                        LogCatLog.w(TAG, "onDrawFrameFinished with fatal Error, errorCode=" + result.opResult.errorCode +
                                ",errorMessage=" + result.opResult.errorMessage);
                        mCanvasAnimatorView.cancelAnimation();
                        mPlayer.downgradeToPlaceholder();
                    }
                    // Levels 100 and 101 are both logged, and the check runs before the increment,
                    // so with logCountSwitch = 5 counts 0 through 5 pass and six events are sent.
                    if ((result.opResult.errorLevel == 100 || result.opResult.errorLevel == 101) && eventLogCount <= logCountSwitch) {
                        eventLog(result.opResult, "CavnasException");
                        eventLogCount++;
                    }
                }
            }
        });
        mPlayer = player;
    }



    /**
     * Re-checks that the result failed with level 100 or 101, so callers may pass any result and
     * only those failures produce an event.
     */
    final void eventLog(final CanvasCommonResult commonResult, String type) {
        if (null != commonResult && !commonResult.success && (commonResult.errorLevel == 100 || commonResult.errorLevel == 101)) {
            AntEvent.Builder builer = new AntEvent.Builder();
            builer.setEventID("102034");
            builer.setBizType("middle");
            builer.setLoggerLevel(2);
            builer.addExtParam("source_appid", "lottieplayer");
            builer.addExtParam("type",  type);
            // The current scene is URI-encoded before being attached as the event's context
            // parameter.
            builer.addExtParam("referer_url", Uri.encode(mPlayer.getCurrentScene()));//上下文
            builer.addExtParam("success", String.valueOf(commonResult.success));
            builer.addExtParam("errorLevel", String.valueOf(commonResult.errorLevel));
            builer.addExtParam("errorMessage", commonResult.errorMessage);
            builer.build().send();
        }
    }

    public void bindImages(Map<String, Bitmap> maps) {
        mCanvasAnimatorView.bindImages(maps);
    }

    public void bindImage(String imageId, Bitmap bitmap) {
        // Logs the bitmap's byte count, or "null" when no bitmap is given; a null bitmap is still
        // passed on to the view.
        LogUtils.i(TAG, " bindImage=" + imageId + " bitmap = " + (bitmap == null ? null : bitmap.getByteCount()));
        mCanvasAnimatorView.bindImage(imageId, bitmap);
    }

    @Override
    public void setPlayController(FramePlayController controller) {
        mPlayController = controller;
    }

    @Override
    public void setAnimationSource(String source) {
        mCanvasAnimatorView.setAnimationJson(source);
    }


    @Override
    public void play() {
        // Without a controller this does nothing, unlike the frame and progress range overloads,
        // which always start the view directly.
        if (null != mPlayController) {
            mPlayController.play();
        }
    }

    @Override
    public void play(int startFrame, int endFrame) {
        mCanvasAnimatorView.playAnimation(startFrame, endFrame);
    }

    @Override
    public void play(float startProgress, float endProgress) {
        mCanvasAnimatorView.playAnimation(startProgress, endProgress);
    }

    @Override
    public void pause() {
        mCanvasAnimatorView.pauseAnimation();
    }

    @Override
    public void stop() {
        // The controller is stopped before the view, and the view is stopped even when no
        // controller is set.
        if (null != mPlayController) {
            mPlayController.stop();
        }
        mCanvasAnimatorView.stopAnimation();
    }

    @Override
    public void initialize() {
        // Builds the init map for initCanvas: the scene as business id, an optional render scene,
        // and a JSON-shaped extraInfo string.
        Map map = new HashMap();
        map.put("canvasBizId", mPlayer.getCurrentScene());

        // renderScene is added only when the player reports "web"; any other value leaves the key
        // out.
        if ("web".equals(mPlayer.getCanvasRenderScene())) {
            map.put("renderScene", "web");
        }

        // extraInfo is assembled by string concatenation, and only the bizData value is
        // URI-encoded.
        map.put("extraInfo", "{\"bizType\":\"" + mPlayer.getSource() +
                "\",\"bizData\":\"" + Uri.encode(mPlayer.getCurrentScene()) + "\"}");
        mCanvasAnimatorView.initCanvas(map);
    }

    @Override
    public void destroy() {
        // Cancelling first and removing listeners before destroy keeps teardown from firing
        // listener callbacks, and any exception thrown during teardown is discarded.
        try {
            mCanvasAnimatorView.cancelAnimation();
            mCanvasAnimatorView.removeAllAnimatorListeners();
            mCanvasAnimatorView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void goToAndStop(float progress) {
        // Cancelling before seeking leaves the view parked at the new progress instead of
        // continuing from a running animation.
        mCanvasAnimatorView.cancelAnimation();
        setProgress(progress);
    }

    @Override
    public void goToAndPlay(float progress) {
        // Cancels, seeks and then restarts the view directly, without consulting the play
        // controller.
        mCanvasAnimatorView.cancelAnimation();
        setProgress(progress);
        mCanvasAnimatorView.playAnimation();
    }

    @Override
    public void setProgress(float progress) {
        mCanvasAnimatorView.setProgress(progress);
    }

    @Override
    public float getProgress() {
        return mCanvasAnimatorView.getProgress();
    }

    @Override
    public void setSpeed(float speed) {
        mCanvasAnimatorView.setSpeed(speed);
    }

    @Override
    public void setRepeatCount(int repeateCount) {
        mCanvasAnimatorView.setRepeatCount(repeateCount);
    }

    @Override
    public long getDuration() {
        return mCanvasAnimatorView.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mCanvasAnimatorView.isAnimating();
    }

    @Override
    public boolean hasPlayController() {
        return mPlayController != null;
    }

    @Override
    public void hide() {
        // Cancels the animation so it does not keep running while the view is GONE.
        mCanvasAnimatorView.cancelAnimation();
        mCanvasAnimatorView.setVisibility(View.GONE);
    }

    @Override
    public void setAnimatorListenerProxy(AnimatorListenerProxy listenerProxy) {
        // Stores the proxy and then re-registers every listener it already holds on the current
        // view.
        mListenerProxy = listenerProxy;
        setupAnimatorListener();
    }

    private void setupAnimatorListener() {
        for (Animator.AnimatorListener listener : mListenerProxy.mListener) {
            mCanvasAnimatorView.addAnimatorListener(listener);
        }
    }

    @Override
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        // The listener is recorded in the proxy as well as on the view, so setupAnimatorListener
        // can replay it later.
        mListenerProxy.addAnimatorListener(listener);
        mCanvasAnimatorView.addAnimatorListener(listener);
    }

    @Override
    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        // not stored in mListenerProxy, unlike addAnimatorListener
        mCanvasAnimatorView.addAnimatorUpdateListener(updateListener);
    }

    @Override
    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        // Removes from both places, mirroring addAnimatorListener.
        mListenerProxy.removeAnimatorListener(listener);
        mCanvasAnimatorView.removeAnimatorListener(listener);
    }

    @Override
    public CanvasAnimationView getView() {
        return mCanvasAnimatorView;
    }

    @Override
    public String toString() {
        return TAG;
    }

    @Override
    public void setPlayerParams(LottieParams param) {

        // Logs whether params were given, together with the player's Lottie source.
        LogUtils.i(TAG, "setPlayerParams,params is set:" + (param != null) + " @" + mPlayer.getLottieSource());

        if (null != param) {
            String jsonObject = param.getLottieJson();
            // Empty JSON ends setup early with a placeholder downgrade, so no asset images are
            // bound in that case.
            if (TextUtils.isEmpty(jsonObject)) {
                LogUtils.i(TAG, "setPlayerParams,jsonObject is null,downgradeToPlaceholder@" + mPlayer.getLottieSource());
                mPlayer.downgradeToPlaceholder();
                return;
            }

            //set Dynamic Assets
            HashMap<String, AbstractLottieAsset> assetHashMap = param.getAssets();
            if (null != assetHashMap && !assetHashMap.isEmpty()) {
                Set<Map.Entry<String, AbstractLottieAsset>> set = assetHashMap.entrySet();
                for (Map.Entry<String, AbstractLottieAsset> entry : set) {
                    // A null asset still binds its key, with a null bitmap.
                    Bitmap bitmap = null;
                    AbstractLottieAsset asset = entry.getValue();
                    if (null != asset) {
                        bitmap = asset.getBitmap();
                    }
                    bindImage(entry.getKey(), bitmap);
                }
            }

            // The frame path is used only when all of width, height and fps are positive and the
            // frame list is non-empty. For example, 300x200 at 30 fps with frames calls
            // setCanvasParams and setAnimation. If fps is 0, the view falls back to the JSON
            // string instead.
            if (param.getWidth() > 0 && param.getHeight() > 0 && param.getFps() > 0 && null != param.getFrames() && !param.getFrames().isEmpty()) {
                mCanvasAnimatorView.setCanvasParams(param.getWidth(), param.getHeight(), param.getFps());
                mCanvasAnimatorView.setAnimation(param.getFrames());
            } else {
                mCanvasAnimatorView.setAnimationJson(jsonObject);
            }
        } else {
            // A null param is reported through the player's error path rather than as a downgrade.
            mPlayer.processError("CanvasCore setPlayerParams,params is null");
        }
    }

    @Override
    public String getLottieSource() {
        return mPlayer.getLottieSource();
    }

    @Override
    public void onResult(Throwable error) {
        // Errors delivered to this LottieListener, which the constructor registers with the view,
        // are forwarded to the player as a processing error.
        mPlayer.processError("CanvasCore 数据解释失败:" + error);
    }

    /**
     * A fatal (level 100) init failure marks the view as failed and downgrades the player. Every
     * failed result reaches eventLog, which sends only levels 100 and 101, and these events are
     * not limited by logCountSwitch.
     */
    public void onCanvasInit(CanvasCommonResult result) {
        if (null != result && !result.success) {
            if (result.errorLevel == 100) {
                LogCatLog.w(TAG, "onCanvasInit with fatal Error, errorCode=" + result.errorCode +
                        ",errorMessage=" + result.errorMessage);
                mCanvasAnimatorView.setInitFailed();
                mPlayer.downgradeToPlaceholder();
            }
            eventLog(result, "CanvasNotReady");
        }
    }

    /**
     * Surface lifecycle callbacks are deliberately left as no-ops; only init results and frame
     * results are acted on.
     */
    public void onCanvasSurfaceAvailable(CanvasCommonResult result) {

    }

    public void onCanvasSurfaceSizeChanged(int width, int height, CanvasCommonResult result) {

    }

    public void onCanvasSurfaceDestroyed(CanvasCommonResult result) {

    }
}
