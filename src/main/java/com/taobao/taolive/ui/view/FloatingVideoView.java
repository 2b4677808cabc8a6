/*
 * Hosts an existing video view in a small draggable window whose position is driven through
 * WindowManager, with a close button and a status text laid over the video. The video view is
 * detached from its old parent and resized to a third of the screen width in height. Each touch
 * event records the pointer; a move beyond a 10-pixel slop drags the window, and a release either
 * counts as a tap for the click listener or starts an animated snap to a horizontal edge. Building
 * the view registers it with VideoViewManager for playback callbacks, which drive the status text,
 * and only destroy removes it. The type field decides which end and anchor-leave messages are
 * shown.
 */
package com.taobao.taolive.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taolive.R;
import com.taobao.taolive.utils.AndroidUtils;
import com.taobao.taolive.utils.DensityUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingVideoView extends FrameLayout implements VideoViewManager.IOnVideoStatusListener {
    private View.OnClickListener clickListener;
    /**
     * Window params supplied by VideoViewManager; dragWindow writes x and y into this object and
     * hands it back to updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    private TextView statusText;

    /**
     * Latest pointer position, set for every action before the switch in onTouchEvent so
     * dragWindow sees the current pointer.
     */
    private float rawX;
    private float rawY;
    /**
     * Where the finger grabbed the view, in the view's own coordinates; dragWindow subtracts it so
     * that grabbed point stays under the finger.
     */
    private float downX;
    private float downY;
    /**
     * Screen position at ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;

    private TaoLiveVideoView videoView;
    private WindowManager windowManager;
    private static final String logTag = FloatingVideoView.class.getSimpleName();
    /**
     * Only 0 and 1 are tested: anchor-leave text from setAnchorLeave shows only for 0, and the
     * replay-end text from onCompletion only for 1.
     */
    private int type = 0;

    /**
     * viewHeight is set in initViews, viewWidth on every layout, and maxY is the lowest point the
     * window's bottom edge may reach.
     */
    private int viewWidth, viewHeight, screenWidth, maxY;

    public FloatingVideoView(Context context, TaoLiveVideoView videoView) {
        super(context);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = VideoViewManager.getInstance().getWindowLayoutParams();
        this.videoView = videoView;
        screenWidth = AndroidUtils.getScreenWidth(context);
        int padding = DensityUtil.dip2px(context, 12);
        // Keeps the bottom 84 dp of the screen free; at density 3, padding is 36 px, so maxY is
        // the screen height minus 252.
        maxY = AndroidUtils.getScreenHeight(context) - padding * 7;
        initViews(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shows the anchor-leave text only when leave is true and type is 0; any other call hides the
     * status text.
     */
    public void setAnchorLeave(boolean leave) {
        if (leave && this.type == 0) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(getResources().getString(R.string.taolive_video_anchor_leave));
        } else {
            statusText.setVisibility(GONE);
        }
    }

    /**
     * Does nothing if videoView is null, so neither the overlays nor the listener registration
     * exist in that case.
     */
    private void initViews(Context context) {
        if (videoView != null) {
            // A view can have only one parent, so it must be removed from its old one before
            // addView below.
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }

            FrameLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            int w = videoView.getVideoWidth();
            int h = videoView.getVideoHeight();
            // Height is a third of the screen width and width keeps the video's aspect: on a
            // 1080-wide screen with 1280x720 video, height is 360 and width is 1280*360/720 = 640.
            // With no size yet, a 9:16 shape gives width 360*9/16 = 202.
            if (w > 0 && h > 0) {
                params.height = AndroidUtils.getScreenWidth(context) / 3;
                params.width = w * params.height / h;
            } else {
                params.height = AndroidUtils.getScreenWidth(context) / 3;
                params.width = params.height * 9 / 16;
            }

            // Used by dragWindow to keep the window above maxY.
            viewHeight = params.height;
            addView(videoView, params);

            ImageView closeBtn = new ImageView(context);
            closeBtn.setBackgroundResource(R.drawable.taolive_floating_window_close_bg);
            closeBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
            closeBtn.setImageResource(R.drawable.taolive_close);
            int closePadding = DensityUtil.dip2px(context, 3);
            closeBtn.setPadding(closePadding, closePadding, closePadding, closePadding);

            closeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing is left to VideoViewManager; the view does not remove itself.
                    VideoViewManager.getInstance().hideSmallWindow();
                }
            });
            int closeSize = DensityUtil.dip2px(context, 20);
            FrameLayout.LayoutParams closeParams = new LayoutParams(closeSize, closeSize);
            closeParams.gravity = Gravity.TOP | Gravity.RIGHT;
            closeParams.topMargin = DensityUtil.dip2px(getContext(), 6);
            closeParams.rightMargin = DensityUtil.dip2px(getContext(), 18);
            addView(closeBtn, closeParams);

            // Same size and gravity as the video so the status text covers it.
            FrameLayout.LayoutParams textParams = new LayoutParams(params.width, params.height, Gravity.CENTER_HORIZONTAL);
            statusText = new TextView(context);
            statusText.setTextColor(getResources().getColor(android.R.color.white));
            statusText.setGravity(Gravity.CENTER);
            statusText.setBackgroundColor(getResources().getColor(R.color.taolive_floating_window_text_bg));
            statusText.setTextSize(12);
            statusText.setSingleLine();
            statusText.setFocusable(false);
            statusText.setFocusableInTouchMode(false);
            statusText.setVisibility(View.GONE);
            addView(statusText, textParams);
            // Pairs with destroy, which must be called to stop the manager calling back into this
            // view.
            VideoViewManager.getInstance().addListener(this);
        }

    }

    /**
     * Snaps to the left or right edge depending on which half of the screen holds the view's
     * centre. With screenWidth 1080 and viewWidth 202, x = 400 gives 400 + 101 = 501 < 540, so the
     * target is 0; x = 450 gives 551, so the target is screenWidth. Over 200 ms, x moves to the
     * target through updatePosition while y stays fixed.
     */
    private void snapToEdge() {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        int x;
        if (params.x + viewWidth / 2 >= screenWidth / 2) {
            x = screenWidth;
        } else {
            x = 0;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(params.x, x);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                updatePosition(value, params.y);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Refreshed on each layout so snapToEdge uses the current width.
        viewWidth = r - l;
        String log = "mWidth = " + viewWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top - 48;
        rawX = event.getRawX();
        rawY = event.getRawY() - statusBarHeight;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured in view coordinates against the ACTION_DOWN point; smaller
                // moves leave the window in place.
                if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) {
                    dragWindow();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Under 10 px of screen movement on both axes is a tap; any larger move ends the
                // drag with a snap to an edge.
                if (Math.abs(event.getRawX() - downRawX) < 10 && Math.abs(event.getRawY() - downRawY) < 10) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                } else {
                    snapToEdge();
                }
                // Falls through into default, which only breaks.
                downX = downY = 0;
            default:
                break;
        }
        // Consumes every event, so the whole gesture keeps arriving here after ACTION_DOWN.
        return true;
    }

    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public void destroy() {
        VideoViewManager.getInstance().removeListener(this);
    }

    /**
     * Window top-left is the pointer minus the grab offset, clamped to 0 on left and top and so
     * the bottom stays at or above maxY: with viewHeight 360 and maxY 1668, a y of 1500 becomes
     * 1308. Exceptions from updateViewLayout are dropped, so that step of the drag is lost.
     */
    private void dragWindow() {
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);
        if (layoutParams.x < 0) {
            layoutParams.x = 0;
        }
        if (layoutParams.y < 0) {
            layoutParams.y = 0;
        }
        if (layoutParams.y + viewHeight > maxY) {
            layoutParams.y = maxY - viewHeight;
        }
        try {
            windowManager.updateViewLayout(this, layoutParams);
        } catch (Exception e) {

        }
    }

    /**
     * Needs the view to be attached with WindowManager.LayoutParams, since the cast below fails
     * otherwise.
     */
    final void updatePosition(int x, int y) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(this, params);
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        String log = "onError-----mp = " + mp + "what = " + what + " extra = " + extra;
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        String log = "onInfo-----mp = " + mp + "what = " + what + " extra = " + extra;
        // Returns true for every info code, including ones the switch ignores.
        switch (what) {
            // buffering started
            case 300:
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(getResources().getString(R.string.taolive_video_buffering));
                break;
            // buffering finished
            case 301:
                statusText.setVisibility(View.GONE);
                break;
            // rendering started
            case 3:
                statusText.setVisibility(View.GONE);
                break;
        }
        return true;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Playback completion shows text only when type is 1; otherwise the status text is left as
        // it was.
        if (this.type == 1) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(getResources().getString(R.string.taolive_video_replay_end));
        }
    }

    @Override
    public void onEnd() {
        // Stream end shows its text whatever the type.
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getResources().getString(R.string.taolive_video_end));
    }

    @Override
    public void onAnchorLeave() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(getResources().getString(R.string.taolive_video_anchor_leave));
    }

    @Override
    public void onAnchorBack() {
        // Hides the status text whatever it was showing, including buffering.
        statusText.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkChange(boolean isConnected, boolean isWifi) {

    }
}
