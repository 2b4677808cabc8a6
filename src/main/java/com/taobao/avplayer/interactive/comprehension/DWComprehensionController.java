/*
 * Runs a circle-to-search feature over a playing video: the user draws a loop on the gesture
 * overlay, and the enclosed area is sent as a search request whose reply becomes an interactive
 * component on the player. The gesture callbacks pause playback, turn the drawn bounds into
 * surface coordinates, check them and hand them to submitRingSearch. When searchType is "2" only
 * the coordinates and video identifiers are sent; otherwise a frame is grabbed off the UI thread,
 * cropped, saved as a JPEG, uploaded, and its URL is sent. onSuccess and onError get the reply,
 * build or reject the result, and log it through trackEvent. The field destroyed, set by release,
 * is checked by every asynchronous path so late callbacks do nothing after teardown.
 */
package com.taobao.avplayer.interactive.comprehension;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWEnvironment;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import unnamed.VideoPlayerLifecycleListener;
import com.taobao.avplayer.animation.AnimationFactory;
import com.taobao.avplayer.animation.data.AnimationObject;
import com.taobao.avplayer.common.IDWActivityListener;
import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWFileUploadListener;
import com.taobao.avplayer.common.IDWKeyEventHandler;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.component.DWComponent;
import com.taobao.avplayer.component.DWComponentManager;
import com.taobao.avplayer.interactive.DWInteractive;
import com.taobao.avplayer.interactive.DWInteractiveInfo;
import com.taobao.avplayer.interactive.DWInteractiveType;
import com.taobao.avplayer.model.DWRequest;
import com.taobao.avplayer.model.DWResponse;
import com.taobao.avplayer.protocol.DWInteractiveObject;
import com.taobao.avplayer.protocol.DWProtocolParser;
import com.taobao.avplayer.protocol.DWTimelineObject;
import com.taobao.avplayer.util.DWLogUtils;
import com.taobao.avplayer.util.DWSystemUtils;
import com.taobao.avplayer.utils.DWChmod;
import com.taobao.avplayer.utils.DWConstant;
import com.taobao.avplayer.utils.DWFileUtil;
import com.taobao.avplayer.utils.DWViewUtil;
import com.taobao.avplayer.view.DWContainer;
import com.taobao.interactive.sdk.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered as the overlay's gesture listener in initGestureGuide; gets player lifecycle and key
 * callbacks through the interfaces it implements, and network replies through onSuccess and
 * onError.
 */
public class DWComprehensionController extends DWInteractive implements
                                                            GestureOverlayView.OnGestureListener,
                                                            VideoPlayerLifecycleListener,
                                                            IDWActivityListener,
                                                            IDWNetworkListener,
                                                            IDWKeyEventHandler {

    /**
     * Created only the first time the guide is shown; set to null once tapped so the full-screen
     * and normal-screen callbacks stop toggling it.
     */
    ImageView guideView;
    private View progressView;
    View errorView;

    /**
     * Static, so it is shared by every instance, and each constructor sets it again to 50dp in
     * pixels; it is the least pointer movement that pauses the video, the least stroke length, and
     * the least bounding-box side for a search.
     */
    private static int touchSlop;
    private boolean fullScreen;
    private boolean paused;

    /**
     * gestureStarted marks the first onGesture call after a start, which records startX and
     * startY; lastGestureTime is set only when a gesture is accepted, and it spaces accepted
     * searches at least 1000 ms apart.
     */
    private Gesture gesture;
    private RectF gestureBounds;
    private boolean gestureStarted;
    private long lastGestureTime;
    private float startX, startY;
    /**
     * A field initializer, so it runs after the super constructor has returned and reads instance
     * as that constructor left it.
     */
    private Context context = instance.getContext();
    DWContainer container;

    String searchType;

    String videoId;
    String videoUrl;
    long interactiveVideoId;
    /**
     * Captured from the container when a gesture is accepted; later used as the frame time and as
     * the "ms" value in the request and in tracking.
     */
    long currentPosition;
    /**
     * The last submitted area in video pixels, from convertToVideoRect; onSuccess and onError
     * reuse it for the x, y, w and h tracking values.
     */
    RectF resultRect;

    /**
     * Volatile because it is read from the AsyncTask background thread and from upload and network
     * callbacks, not only from the UI thread.
     */
    volatile boolean destroyed;

    /**
     * interactiveInfo holds the result on screen now; previousInfo keeps the one it replaced until
     * it is removed and destroyed in onSuccess.
     */
    DWInteractiveInfo previousInfo;
    DWInteractiveInfo interactiveInfo;

    /**
     * Enables gestures only if the player is already in an accepted state, sets up the one-time
     * guide, and logs an expose event tagged with the search type.
     */
    public DWComprehensionController(DWInstance dwInstance, DWContainer container,
                                     String searchType) {
        super(dwInstance);
        this.touchSlop = DWViewUtil.dpToPx(context, 50);
        this.container = container;
        this.searchType = searchType;
        setGestureEnabled(Boolean.TRUE);
        initGestureGuide();
        Map<String, String> args = new HashMap<String, String>();
        args.put("ringSearchType", this.searchType);
        trackEvent("Page_DWVideo_Button-videoShowRingSearch", "expose", null, instance.getUTParams
            (), args);
    }

    /**
     * Gestures are turned on only when asked for and isPlayStateReady holds; a request to enable
     * in any other play state turns them off.
     */
    public void setGestureEnabled(boolean enabled) {
        if (enabled && isPlayStateReady()) {
            container.setGestureEnabled(enabled);
        } else {
            container.setGestureEnabled(Boolean.FALSE);
        }
    }

    /**
     * Accepts play states 1, 2, 4 and 5; any other value blocks gestures in setGestureEnabled.
     */
    private boolean isPlayStateReady() {
        return container.getPlayState() == 5
               || container.getPlayState() == 4
               || container.getPlayState() == 2
               || container.getPlayState() == 1;
    }

    public void setInteractiveVideoId(long id) {
        interactiveVideoId = id;
    }

    public void setVideoId(String id) {
        videoId = id;
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    /**
     * True from API 17 upward.
     */
    public static boolean isApiLevelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public void showInteractive() {
        instance.showInteractiveComponent(interactiveInfo);
    }

    /**
     * The network reply is handled on the UI thread, and only when the context is an Activity; the
     * destroyed check drops replies that arrive after release.
     */
    @Override
    public void onSuccess(int requestType, Object request, DWResponse response) {
        Context context = instance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("ringSearchType", searchType);
                        args.put("actionResult", "2");
                        args.put("ms", Long.toString(currentPosition));
                        if (resultRect != null) {
                            args.put("x", Integer.toString((int) resultRect.left));
                            args.put("y", Integer.toString((int) resultRect.top));
                            args.put("w", Integer.toString((int) resultRect.width()));
                            args.put("h", Integer.toString((int) resultRect.height()));
                        }
                        trackEvent("DWVideo", "Button", "videoRingSearch", instance.getUTParams(),
                            args);
                        hideProgress();
                        videoObject = DWProtocolParser.parse(response);
                        // A reply counts only if it parses and holds a non-empty list for
                        // interactive type "2"; only its first entry is turned into components,
                        // and anything else goes to showError.
                        if (videoObject != null && videoObject.getInteractive(getInteractiveType()) != null
                            && !videoObject.getInteractive(getInteractiveType()).isEmpty()) {
                            previousInfo = interactiveInfo;
                            interactiveInfo = new DWInteractiveInfo();
                            interactiveInfo.type = DWInteractiveType.COMPREHENSION;
                            DWTimelineObject obj = new DWTimelineObject(
                                (JSONObject) videoObject.getInteractive(getInteractiveType()).get(0));
                            interactiveInfo.primary = createComponentInfo(obj, true);
                            interactiveInfo.secondary = createComponentInfo(obj, false);
                            bindComponents(interactiveInfo.primary, interactiveInfo.secondary);
                            interactiveInfo.fullScreen = instance.getVideoContainer()
                                .isFullScreen();
                            // The new result is added before the old one is removed, so the
                            // previous component and its primary and secondary parts are destroyed
                            // only once a replacement exists.
                            instance.addInteractiveComponent(interactiveInfo);
                            if (previousInfo != null) {
                                instance.removeInteractiveComponent(previousInfo);
                                destroyInteractive(previousInfo);
                            }
                        } else {
                            showError();
                        }
                    }
                }
            });
        }
    }

    /**
     * Logs the failure with actionResult "3" and the last submitted area, then showError hides the
     * progress and resumes playback.
     */
    @Override
    public void onError(int requestType, Object request, DWResponse response) {
        Context context = instance.getContext();
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("ringSearchType", searchType);
                        args.put("actionResult", "3");
                        args.put("ms", Long.toString(currentPosition));
                        if (resultRect != null) {
                            args.put("x", Integer.toString((int) resultRect.left));
                            args.put("y", Integer.toString((int) resultRect.top));
                            args.put("w", Integer.toString((int) resultRect.width()));
                            args.put("h", Integer.toString((int) resultRect.height()));
                        }
                        trackEvent("DWVideo", "Button", "videoRingSearch", instance.getUTParams(),
                            args);

                        showError();
                    }
                }
            });
        }
    }

    /**
     * Disables gestures while a search is pending; the view is inflated and added centered once,
     * then reused.
     */
    private void showProgress() {
        container.setGestureEnabled(false);
        if (progressView == null) {
            progressView = LayoutInflater.from(context).inflate(R.layout.comprehension_progress,
                null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(progressView, params);
        }
        progressView.setVisibility(View.VISIBLE);
        // Raised on every call so it sits above views added after it, such as the guide overlay.
        progressView.bringToFront();
    }

    /**
     * Re-enables gestures without checking the play state, unlike setGestureEnabled.
     */
    final void hideProgress() {
        container.setGestureEnabled(true);
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets paused first so onGesture pauses only once per stroke; resumeVideo clears it again.
     */
    private void pauseForGesture() {
        paused = true;
        container.pauseVideo(true);
    }

    private void resumeVideo() {
        paused = false;
        container.playVideo();
    }

    /**
     * Also undoes pauseForGesture, so every failed path both resumes the video and clears the
     * progress view.
     */
    final void showError() {
        hideProgress();
        resumeVideo();
        if (errorView == null) {
            errorView = LayoutInflater.from(context).inflate(R.layout.comprehension_error, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(errorView, params);
            errorView.setVisibility(View.GONE);
        }
        // The hide is scheduled only when the view is not already visible, so a second error
        // within the 3000 ms does not extend how long it is shown.
        if (errorView.getVisibility() != View.VISIBLE) {
            errorView.setVisibility(View.VISIBLE);
            errorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    errorView.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Used as the key into the parsed video object's interactive lists.
     */
    public String getInteractiveType() {
        return "2";
    }

    /**
     * Ignores info and always looks up the class registered under the comprehension constant.
     */
    @Override
    protected Class<? extends DWComponent> getComponentClass(DWInteractiveObject info) {
        return DWComponentManager.getComponentClass(DWConstant.COMPREHENSION_COMPONENT);
    }

    private void setCurrentComponentVisible(boolean visible) {
        instance.showCurrentInteractiveComponent(visible);
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Guide
    // //////////////////////////////////////////////////////////////////////////////

    private void initGestureGuide() {
        // The controller becomes the gesture listener every time, whether or not the guide is
        // shown.
        container.addOnGestureListener(this);
        if (shouldShowGuide()) {
            guideView = new ImageView(context);
            guideView.setScaleType(ImageView.ScaleType.FIT_XY);
            guideView.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.dw_guide));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DWViewUtil.dpToPx(context,
                140), DWViewUtil.dpToPx(context, 28));
            params.gravity = Gravity.LEFT;
            // Places the 140 by 28 dp guide so its top is 68dp above the surface bottom, leaving
            // its bottom edge 40dp above it.
            params.topMargin = container.getSurfaceHeight() - DWViewUtil.dpToPx(context, 68);
            container.addView(guideView, params);
            // Tapping the small guide removes it for good and opens the full guide overlay.
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container.removeView(guideView);
                    guideView = null;
                    showGuideOverlay();
                }
            });

            List<AnimationObject> objects = new ArrayList<AnimationObject>();
            AnimationObject object = new AnimationObject();
            object.type = "TYPE_TRANSLATION_START1";
            object.orientation = "left";
            objects.add(object);
            Animation animation = AnimationFactory.createAnimation(objects);
            guideView.startAnimation(animation);
        }
    }

    /**
     * The overlay covers the surface size and removes itself when tapped; only the move image
     * inside it is animated.
     */
    final void showGuideOverlay() {
        View guide = LayoutInflater.from(context).inflate(R.layout.dw_comprehension_guide, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(container.getSurfaceWidth(),
            container.getSurfaceHeight());
        container.addView(guide, params);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(v);
            }
        });

        View moveImg = guide.findViewById(R.id.dw_guide_move_img);
        int width = DWViewUtil.dpToPx(context, 100);
        int height = DWViewUtil.dpToPx(context, 100);
        animateGuide(moveImg, width, height);
    }

    /**
     * Sweeps an angle from -π to 0.8π in 2000 ms, and with a repeat count of 3 it plays four
     * times. With width 100dp, at -π sin is 0 and cos is -1, giving dx = 50dp and dy = 0, so the
     * image starts at the top of a 50dp-radius loop.
     */
    private void animateGuide(final View view, final int width, final int height) {
        ValueAnimator animator = ValueAnimator.ofFloat((float) -Math.PI, (float) (Math.PI * 0.8f));
        animator.setDuration(2000);
        animator.setRepeatCount(3);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rad = (Float) animation.getAnimatedValue();
                float dx = (float) (width / 2.0f * Math.sin(rad) + width / 2.0f);
                float dy = (float) (width / 2.0f * Math.cos(rad) + height / 2.0f);
                positionGuideView(view, dx, dy);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Offsets from the surface center less 50dp, so dx and dy of 0 to 100dp span a 100dp square
     * centered there; the extra 5dp shift the view up and left. Layout is set directly with the
     * view's current size.
     */
    private void positionGuideView(final View view, final float dx, final float dy) {
        int left = (int) (container.getSurfaceWidth() / 2.0f - DWViewUtil.dpToPx(context, 50) + dx) -
                   DWViewUtil.dpToPx(context, 5);
        int top = (int) (container.getSurfaceHeight() / 2.0f - DWViewUtil.dpToPx(context, 50) + dy) -
                  DWViewUtil.dpToPx(context, 5);
        view.layout(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /**
     * A marker file in the app's "dw" directory records that the guide was shown: it appears only
     * when the file is missing, and creating it on that call hides the guide later. If creation
     * throws, it is logged and the guide shows again next time.
     */
    private boolean shouldShowGuide() {
        boolean shouldShow = true;
        File folder = new File(context.getDir("dw", Context.MODE_WORLD_READABLE), "comprehension_guide");
        if (folder.exists()) {
            shouldShow = false;
        } else {
            try {
                folder.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return shouldShow;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Search
    // //////////////////////////////////////////////////////////////////////////////

    private Bitmap grabFrame(String videoPath, int width, int height) {
        // Runs on the AsyncTask thread; returns null when the grab throws, and release errors are
        // swallowed so they neither lose the frame nor reach the caller.
        FrameGrabber grabber = new FrameGrabber();
        grabber.setDataSource(videoPath);
        grabber.setTargetSize(width, height);
        grabber.init();
        Bitmap frame = null;
        try {
            // The time passed is currentPosition multiplied by 1000.
            frame = grabber.getFrameAtTime(currentPosition * 1000);
        } catch (IllegalArgumentException ex) {
            DWLogUtils.error(DWLogUtils.getStackTraceString(ex));
        } catch (RuntimeException ex) {
            DWLogUtils.error(DWLogUtils.getStackTraceString(ex));
        } finally {
            try {
                grabber.release();
            } catch (RuntimeException ex) {
            }
        }
        return frame;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // GestureOverlayView.OnGestureListener
    // //////////////////////////////////////////////////////////////////////////////

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        // Clears any earlier stroke and arms onGesture to record a new start point.
        gesture = null;
        gestureStarted = true;
    }

    /**
     * The first move event after a start sets the origin; after that, once the pointer is more
     * than touchSlop from it on either axis, the video is paused.
     */
    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
        if (gestureStarted) {
            startX = event.getX();
            startY = event.getY();
            gestureStarted = false;
        }
        if ((Math.abs(event.getX() - startX) > touchSlop
             || Math.abs(event.getY() - startY) > touchSlop)) {
            if (!paused) {
                pauseForGesture();
            }
        }

    }

    /**
     * Tracking is skipped without error when no user-track adapter is set.
     */
    final void trackEvent(String page, String type, String name, Map<String, String> utparams,
                          Map<String, String> args) {
        IDWUserTrackAdapter adapter = instance.getIDWUserTrackAdapter();
        if (adapter != null) {
            adapter.commitEvent(page, type, name, utparams, args);
        }
    }

    /**
     * Decides whether a finished stroke becomes a search: a null gesture is logged with
     * actionResult "1", a stroke shorter than touchSlop is only cleared, and a stroke within 1000
     * ms of the last accepted one is cleared and shown as an error.
     */
    @Override
    public void onGestureEnded(final GestureOverlayView overlay, MotionEvent event) {
        gesture = overlay.getGesture();
        if (gesture == null) {
            Map<String, String> args = new HashMap<String, String>();
            args.put("ringSearchType", searchType);
            args.put("actionResult", "1");
            trackEvent("DWVideo", "Button", "videoRingSearch", instance.getUTParams(), args);
        } else {
            gestureBounds = gesture.getBoundingBox();
            if (gesture.getLength() >= touchSlop) {
                long now = System.currentTimeMillis();
                if (now - lastGestureTime > 1000) {
                    lastGestureTime = now;
                    currentPosition = container.getCurrentPosition();
                    int videoWidth = container.getSurfaceWidth();
                    int videoHeight = container.getSurfaceHeight();

                    // The surface is centered in the container, so its offset is half the spare
                    // space; with a 1080x2000 container and a 1080x1920 surface, dy is 40 and a
                    // bound at y 100 becomes 60 in surface coordinates.
                    int dx = (container.getWidth() - videoWidth) / 2;
                    int dy = (container.getHeight() - videoHeight) / 2;

                    gestureBounds.left -= dx;
                    gestureBounds.right -= dx;
                    gestureBounds.top -= dy;
                    gestureBounds.bottom -= dy;

                    // A box with either side at or below touchSlop is too small to search, and it
                    // is rejected before any clamping.
                    if (gestureBounds.width() <= touchSlop
                        || gestureBounds.height() <= touchSlop) {
                        overlay.clear(false);
                        showError();
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("ringSearchType", searchType);
                        args.put("actionResult", "1");
                        trackEvent("DWVideo", "Button", "videoRingSearch", instance.getUTParams(),
                            args);
                    } else {
                        // Progress is shown before clamping; both the error path and the later
                        // network reply hide it again.
                        showProgress();
                        // Clamps the box to the surface on all four sides, so a loop drawn partly
                        // off the video still searches its visible part.
                        if (gestureBounds.right > videoWidth) {
                            gestureBounds.right = videoWidth;
                        }
                        if (gestureBounds.bottom > videoHeight) {
                            gestureBounds.bottom = videoHeight;
                        }
                        if (gestureBounds.left < 0) {
                            gestureBounds.left = 0;
                        }
                        if (gestureBounds.top < 0) {
                            gestureBounds.top = 0;
                        }
                        if (gestureBounds.left + gestureBounds.width() > videoWidth
                            || gestureBounds.top + gestureBounds.height() > videoHeight
                            || gestureBounds.left < 0 || gestureBounds.right < 0) {
                            showError();
                            Map<String, String> args = new HashMap<String, String>();
                            args.put("ringSearchType", searchType);
                            args.put("actionResult", "1");
                            trackEvent("DWVideo", "Button", "videoRingSearch",
                                instance.getUTParams(), args);
                        } else {
                            // Passes a copy, so the area handed to the search does not change if
                            // gestureBounds is changed later.
                            submitRingSearch(new RectF(gestureBounds));
                            overlay.clear(false);
                        }
                    }
                } else {
                    overlay.clear(false);
                    showError();
                }
            } else {
                overlay.clear(false);
            }
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }

    /**
     * Maps surface coordinates to video pixels with the fit scale on the limiting axis and removes
     * the letterbox offset on the other one. For a 1280x720 video on a 1080x1920 surface, scaleX
     * is 0.84375, the scaled height is 607.5 and the offset is 656.25, so a top of 700 maps to
     * about 51.85. Negative results are clamped to 0.
     */
    private RectF convertToVideoRect(RectF bounds) {
        int w = container.getVideoWidth();
        int h = container.getVideoHeight();
        int vw = container.getSurfaceWidth();
        int vh = container.getSurfaceHeight();
        float scaleX = vw / (float) w;
        float scaleY = vh / (float) h;
        RectF result = new RectF();
        if (scaleX < scaleY) {
            float scaledHeight = h * scaleX;
            result.left = bounds.left / scaleX;
            result.top = (bounds.top - (vh - scaledHeight) / 2.0f) / scaleX;
            result.right = bounds.right / scaleX;
            result.bottom = (bounds.bottom - (vh - scaledHeight) / 2.0f) / scaleX;
        } else {
            float scaledWidth = w * scaleY;
            result.left = (bounds.left - (vw - scaledWidth) / 2.0f) / scaleY;
            result.top = bounds.top / scaleY;
            result.right = (bounds.right - (vw - scaledWidth) / 2.0f) / scaleY;
            result.bottom = bounds.bottom / scaleY;
        }
        result.left = result.left < 0 ? 0 : result.left;
        result.top = result.top < 0 ? 0 : result.top;
        result.right = result.right < 0 ? 0 : result.right;
        result.bottom = result.bottom < 0 ? 0 : result.bottom;
        return result;
    }

    /**
     * resultRect is set here from the surface bounds; the coordinate-only request uses it
     * directly, while the image path crops with the surface bounds and reports resultRect.
     */
    private void submitRingSearch(RectF bounds) {
        resultRect = convertToVideoRect(bounds);
        if (searchType.equals(Integer.toString(2))) {
            Map<String, String> args = new HashMap<String, String>();
            args.put("x", Integer.toString((int) resultRect.left));
            args.put("y", Integer.toString((int) resultRect.top));
            args.put("w", Integer.toString((int) resultRect.width()));
            args.put("h", Integer.toString((int) resultRect.height()));
            args.put("ms", Long.toString(currentPosition));
            args.put("videoUrl", videoUrl);
            args.put("videoId", videoId);
            args.put("interactiveVideoId", Long.toString(interactiveVideoId));
            requestRingSearch(2, args);
        } else {
            // The frame is grabbed at the surface size, so the surface-coordinate bounds in
            // params[0] can crop it directly; params[1] and params[2] are the surface width and
            // height.
            new AsyncTask<Object, Integer, String>() {
                @Override
                protected String doInBackground(Object... params) {
                    String result = null;
                    if (!destroyed) {
                        Bitmap frame = grabFrame(videoUrl, (Integer) params[1],
                            (Integer) params[2]);
                        if (frame != null) {
                            RectF bounds = (RectF) params[0];
                            // The crop needs left and top of at least 0 and a non-empty size.
                            // Otherwise the result stays null, and onPostExecute then shows the
                            // error.
                            if (bounds.left >= 0 && bounds.top >= 0 && bounds.width() > 0
                                && bounds.height() > 0) {
                                // Crops the frame; it is recycled right after because only the
                                // crop is still needed.
                                Matrix matrix = new Matrix();
                                Bitmap bitmap = Bitmap.createBitmap(frame, (int) bounds.left,
                                    (int) bounds.top, (int) bounds.width(), (int) bounds.height(),
                                    matrix, true);
                                frame.recycle();
                                result = saveBitmap(bitmap);
                            }
                        } else {
                            // A null frame is logged with actionResult "4" and leaves the result
                            // null, so onPostExecute shows the error.
                            Map<String, String> args = new HashMap<String, String>();
                            args.put("ringSearchType", searchType);
                            args.put("actionResult", "4");
                            trackEvent("DWVideo", "Button", "videoRingSearch",
                                instance.getUTParams(), args);
                        }
                    }
                    return result;
                }

                // Runs on the UI thread; an empty path from any earlier failure ends in showError,
                // and otherwise the file is uploaded along with resultRect.
                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    if (TextUtils.isEmpty(result)) {
                        showError();
                    } else {
                        uploadImage(resultRect, result);
                    }
                }
            }.execute(bounds, container.getSurfaceWidth(), container.getSurfaceHeight());
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 to a timestamped file in the cache folder and
     * returns its absolute path, or null if an IOException occurs.
     */
    private String saveBitmap(Bitmap bitmap) {
        String url = null;
        OutputStream os = null;
        try {
            File folder = DWFileUtil.getCacheFolder(context.getApplicationContext(), Locale.getDefault());
            String filename = "dw" + System.currentTimeMillis() + ".jpg";
            File file = new File(folder, filename);
            os = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            DWChmod.chmod(file);
            url = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is always recycled here, so callers must not touch it after this returns.
            bitmap.recycle();
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return url;
    }

    /**
     * With no upload adapter nothing happens, so neither an error nor a request follows, and the
     * progress view stays up.
     */
    private void uploadImage(final RectF bounds, final String filename) {
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        final IDWFileUploadAdapter adapter = instance.getFileUploadAdapter();
        if (!TextUtils.isEmpty(filename) && adapter != null) {
            HashMap<String, String> args = new HashMap<String, String>();
            args.put("filePath", filename);
            args.put("bizcode", "multimediaInteraction");
            adapter.upload(args, new IDWFileUploadListener() {
                @Override
                public void onUploadSuccess(String localFile, String url) {
                    // The local file is deleted once uploaded; the search then uses the returned
                    // URL as type 1, with bounds already in video pixels.
                    if (!destroyed) {
                        DWFileUtil.deleteFile(localFile);
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("x", Integer.toString((int) bounds.left));
                        args.put("y", Integer.toString((int) bounds.top));
                        args.put("w", Integer.toString((int) bounds.width()));
                        args.put("h", Integer.toString((int) bounds.height()));
                        args.put("ms", Long.toString(currentPosition));
                        args.put("videoUrl", videoUrl);
                        args.put("videoId", videoId);
                        args.put("url", url);
                        args.put("interactiveVideoId", Long.toString(interactiveVideoId));
                        requestRingSearch(1, args);
                    }
                }

                @Override
                public void onUploadFailure(String error) {
                    // Failure is routed to the UI thread before showError, and only when the
                    // context is an Activity.
                    Context context = instance.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!destroyed) {
                                    showError();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The request is sent with this controller as listener, so its reply comes back through
     * onSuccess or onError.
     */
    private void requestRingSearch(int type, Map<String, String> args) {
        DWRequest request = new DWRequest();
        request.responseClass = null;
        request.apiName = "mtop.mediaplatform.algorithm.ringSearch";
        request.apiVersion = "1.0";
        request.paramMap = new HashMap<String, String>();
        request.paramMap.put("from", instance.getFrom());
        request.paramMap.put("userId", Long.toString(instance.getUserId()));
        request.paramMap.put("sdkVersion", DWEnvironment.sdkVersion);
        request.paramMap.put("extendParams", buildExtendParams(type, args));
        instance.sendRequest(request, this);
    }

    /**
     * Only ringSearchType is stored as a number; the other values are the strings from args. For
     * type 2 no imageUrl key is added, and the coordinates come straight from resultRect.
     */
    private String buildExtendParams(int type, Map<String, String> args) {
        JSONObject jsonObject = new JSONObject();

        // 圈搜类型
        jsonObject.put("ringSearchType", type);
        if (type == 1) {
            jsonObject.put("imageUrl", args.get("url"));
        }

        // 播放时间
        jsonObject.put("ms", args.get("ms"));
        jsonObject.put("videoUrl", args.get("videoUrl"));
        jsonObject.put("videoId", args.get("videoId"));

        // 圈搜坐标
        jsonObject.put("x", args.get("x"));
        jsonObject.put("y", args.get("y"));
        jsonObject.put("w", args.get("w"));
        jsonObject.put("h", args.get("h"));
        jsonObject.put("interactiveVideoId", args.get("interactiveVideoId"));

        // The JSON is logged only in debug builds.
        if (DWSystemUtils.isDebug()) {
            DWLogUtils.debug("dw", "buildExtendParams: " + jsonObject.toJSONString());
        }
        return jsonObject.toJSONString();
    }

    // //////////////////////////////////////////////////////////////////////////////
    // VideoPlayerLifecycleListener
    // //////////////////////////////////////////////////////////////////////////////

    @Override
    public void onVideoStart() {
        // Playback start or resume clears paused and turns gestures back on without the play-state
        // check.
        paused = false;
        container.setGestureEnabled(true);
    }

    /**
     * Marks the video as paused whatever triggered it, so onGesture does not pause it again.
     */
    @Override
    public void onVideoPause(boolean userTriggered) {
        this.paused = true;
    }

    @Override
    public void onVideoPlay() {
        paused = false;
        container.setGestureEnabled(true);
    }

    @Override
    public void onVideoSeekTo(int milliseconds) {

    }

    @Override
    public void onVideoPrepared(Object player) {

    }

    /**
     * Gestures stay off after an error or completion until a start or play callback turns them on.
     */
    @Override
    public void onVideoError(Object player, int error, int extra) {
        container.setGestureEnabled(false);
    }

    @Override
    public void onVideoInfo(Object player, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
        container.setGestureEnabled(false);
    }

    @Override
    public void onVideoClose() {
        paused = true;
    }

    /**
     * Only the first switch to full screen acts; it hides the guide and shows the current result,
     * if there is one.
     */
    @Override
    public void onVideoFullScreen() {
        if (!fullScreen) {
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
            fullScreen = true;
            if (interactiveInfo != null) {
                setCurrentComponentVisible(fullScreen);
            }
        }
    }

    /**
     * Shows the guide again and passes false, so the result component is visible only in full
     * screen.
     */
    @Override
    public void onVideoNormalScreen() {
        fullScreen = false;
        if (guideView != null) {
            guideView.setVisibility(View.VISIBLE);
        }
        if (interactiveInfo != null) {
            setCurrentComponentVisible(fullScreen);
        }
    }

    @Override
    public void onVideoTimeChanged(int milliseconds) {

    }

    // //////////////////////////////////////////////////////////////////////////////
    // 生命周期处理
    // //////////////////////////////////////////////////////////////////////////////
    public void release() {
        // Set first so that every pending callback, which checks it, stops touching the UI or
        // sending requests.
        this.destroyed = true;
        if (interactiveInfo != null) {
            instance.removeInteractiveComponent(interactiveInfo);
            destroyInteractive(interactiveInfo);
        }
    }

    /**
     * Destroys the secondary component before the primary; any missing part is skipped.
     */
    private void destroyInteractive(DWInteractiveInfo interactiveInfo) {
        if (null != interactiveInfo) {
            if (null != interactiveInfo.secondary && null != interactiveInfo.secondary.component) {
                interactiveInfo.secondary.component.destroy();
            }
            if (null != interactiveInfo.primary && null != interactiveInfo.primary.component) {
                interactiveInfo.primary.component.destroy();
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////////////
    // IDWActivityListener
    // //////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The primary component gets the key first; the secondary one is asked only when no
        // primary component exists.
        boolean consumed = false;
        if (interactiveInfo != null && null != interactiveInfo.primary
            && null != interactiveInfo.primary.component) {
            consumed = interactiveInfo.primary.component.onKeyDown(keyCode, event);
        } else if (interactiveInfo != null && null != interactiveInfo.secondary
            && null != interactiveInfo.secondary.component) {
            consumed = interactiveInfo.secondary.component.onKeyDown(keyCode, event);
        }

        // A consumed key closes the result: it is removed, destroyed and cleared, so later keys
        // return false until a new search succeeds.
        if (consumed && interactiveInfo != null) {
            instance.removeInteractiveComponent(interactiveInfo);
            destroyInteractive(interactiveInfo);
            interactiveInfo = null;
        }

        return consumed;
    }
}
