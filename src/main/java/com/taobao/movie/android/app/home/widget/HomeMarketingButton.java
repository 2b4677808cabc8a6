/*
 * Draws a button from an optional background bitmap and an optional foreground bitmap, each scaled
 * so its width spans the marketing height dimension, and can shake the foreground through a list
 * of per-frame offsets and rotations. The frames come from a built-in default sequence or from a
 * JSON skin value read by setSkinAnimation. checkIfStart reads another skin value to choose
 * between start and stop. start sets running and invalidates, and each onDraw then draws one frame
 * and posts frameRunnable on the handler, with a short delay within a cycle and a long one after
 * the last frame.
 */
package com.taobao.movie.android.app.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pnf.dex2jar;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.MarketingButtonRefresher;
import unnamed.SkinAnimationCallback;
import unnamed.SkinImageLoader;
import unnamed.SkinManager;

public class HomeMarketingButton extends View {

    private Bitmap backgroundBitmap;
    private float backgroundScale;
    private Bitmap foregroundBitmap;
    private float foregroundScale;

    /**
     * onDraw reads one entry per draw by frameIndex, which it wraps to 0 whenever it reaches the
     * list size.
     */
    private List<Frame> frames;

    private Handler handler;
    private Runnable frameRunnable = new MarketingButtonRefresher(this);

    private int marketingHeight = 0;
    private int frameIndex = 0;
    /**
     * Set only by start and cleared only by stop; while false, onDraw pins the index to the last
     * frame and posts nothing.
     */
    private boolean running = false;
    /**
     * Set by checkIfStart; without it the foreground is drawn centred and unrotated, and no next
     * frame is posted even while running.
     */
    private boolean shouldStart = false;

    public HomeMarketingButton(Context context) {
        this(context, null);
    }

    public HomeMarketingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMarketingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // A Handler built without a looper uses the calling thread's looper, so frameRunnable
            // runs on the thread that constructed the view.
            handler = new Handler();
            marketingHeight = getResources().getDimensionPixelSize(
                    R.dimen.main_marketing_height);
            initAnimations();
        } catch (Exception e) {
            Logger.logException("init", e);
        }
    }

    private void initAnimations() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // Clearing the list makes repeated calls, such as the fallbacks in setSkinAnimation,
            // restore the defaults instead of appending to them.
            if (frames == null) {
                frames = new ArrayList<Frame>();
            } else {
                frames.clear();
            }
            // Arguments are translateX, translateY, rotation; a six-step swing of shrinking size
            // plays twice, and the sequence starts, centres and ends at the neutral pose.
            frames.add(new Frame(0, 0, 0));
            frames.add(new Frame(-3, 0, -3));
            frames.add(new Frame(3, 0, 3));
            frames.add(new Frame(2, 0, -2));
            frames.add(new Frame(-2, 0, 2));
            frames.add(new Frame(1, 0, -1));
            frames.add(new Frame(-1, 0, 1));
            frames.add(new Frame(0, 0, 0));
            frames.add(new Frame(-3, 0, -3));
            frames.add(new Frame(3, 0, 3));
            frames.add(new Frame(2, 0, -2));
            frames.add(new Frame(-2, 0, 2));
            frames.add(new Frame(1, 0, -1));
            frames.add(new Frame(-1, 0, 1));
            frames.add(new Frame(0, 0, 0));
        } catch (Exception e) {
            Logger.logException("initAnimatons", e);
        }
    }

    public void start() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // A second start while running is ignored; otherwise the requested redraw draws frame
            // 0 and, if shouldStart is set, schedules the rest.
            if (!running) {
                frameIndex = 0;
                running = true;
                invalidate();
            }
        } catch (Exception e) {
            Logger.logException("start", e);
        }
    }

    public void stop() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // onDraw is the only place in this class that posts the runnable, so removing it ends
            // the chain; the redraw then shows the resting pose.
            handler.removeCallbacks(frameRunnable);
            frameIndex = 0;
            running = false;
            invalidate();
        } catch (Exception e) {
            Logger.logException("stop", e);
        }
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        backgroundBitmap = bitmap;
        if (bitmap != null) {
            // For example, a marketing height of 120 px and a 240 px wide bitmap give a scale of
            // 0.5.
            backgroundScale = (float) marketingHeight / bitmap.getWidth();
        } else {
            backgroundScale = 1;
        }
    }

    public void setForegroundBitmap(Bitmap bitmap) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        foregroundBitmap = bitmap;
        if (bitmap != null) {
            foregroundScale = (float) marketingHeight / bitmap.getWidth();
        } else {
            foregroundScale = 1;
        }
    }

    public void setSkinAnimationImage(String url, String backgroudId,
                                      String frontId) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        SkinImageLoader.getInstance().loadImage(url,
                new SkinAnimationCallback(this, backgroudId, frontId));
    }

    public void setSkinAnimation(String skinId, String skinPattern) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // Expects a JSON array of three-number arrays read as translateX, translateY,
            // rotation; for example [[0,0,0],[4,0,10]] gives two frames.
            JSONArray array = JSON
                    .parseArray(SkinManager.getInstance().getSkinValue(
                            skinId, skinPattern));
            if (array != null && array.size() > 0) {
                List<Frame> frames = new ArrayList<Frame>();
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    List<Integer> item = (List) array.get(i);
                    // Entries that are null or not exactly three values are skipped, so an array
                    // with no valid entry leaves an empty list and the foreground then stays
                    // still.
                    if (item != null && item.size() == 3) {
                        Frame frame = new Frame();
                        frame.translateX = item.get(0);
                        frame.translateY = item.get(1);
                        frame.rotation = item.get(2);
                        frames.add(frame);
                    }
                }
                // frameIndex is not reset here; onDraw wraps it to 0 if it lies beyond the new
                // list.
                this.frames = frames;
            } else {
                initAnimations();
            }
        } catch (Exception e) {
            initAnimations();
        }
    }

    public void checkIfStart(String skinId, String skinPattern,
                             boolean isEntrance) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        try {
            // Only an entrance call whose skin value equals true, ignoring case, enables the
            // animation; any other value, null included, stops it.
            if (!isEntrance) {
                shouldStart = false;
            } else if ("true".equalsIgnoreCase(SkinManager.getInstance()
                    .getSkinValue(skinId, skinPattern))) {
                shouldStart = true;
            } else {
                shouldStart = false;
            }
            if (shouldStart) {
                start();
            } else {
                stop();
            }
        } catch (Exception e) {
            Logger.logException("checkIfStart", e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onDraw(canvas);
        try {
            // Pinning to the last frame makes the increment below wrap the index to 0.
            if (!running) {
                frameIndex = frames.size() - 1;
            }
            Matrix matrix = new Matrix();
            if (backgroundBitmap != null) {
                canvas.save();
                // The bitmap is drawn at natural size centred in the view, and the matrix scales
                // it about the view centre, so it stays centred.
                matrix.setScale(backgroundScale, backgroundScale, getWidth() / 2, getHeight() / 2);
                canvas.concat(matrix);
                canvas.drawBitmap(backgroundBitmap, getWidth() / 2 - backgroundBitmap.getWidth() / 2,
                        getHeight() / 2 - backgroundBitmap.getHeight() / 2, null);
                canvas.restore();
            }

            if (foregroundBitmap != null) {
                matrix.reset();
                canvas.save();
                if (shouldStart && frames.size() > 0) {
                    if (frameIndex >= frames.size()) {
                        frameIndex = 0;
                    }
                    Frame frame = frames.get(frameIndex);
                    // Rotation about the centre, then the offset, then scaling about the moved
                    // centre keeps the offset in view pixels rather than scaling it.
                    matrix.setRotate(frame.rotation, getWidth() / 2, getHeight() / 2);
                    matrix.postTranslate(frame.translateX, frame.translateY);
                    matrix.postScale(foregroundScale, foregroundScale, getWidth() / 2 + frame.translateX,
                            getHeight() / 2 + frame.translateY);
                } else {
                    matrix.setScale(foregroundScale, foregroundScale, getWidth() / 2, getHeight() / 2);
                }
                canvas.concat(matrix);
                canvas.drawBitmap(foregroundBitmap, getWidth() / 2 - foregroundBitmap.getWidth() / 2,
                        getHeight() / 2 - foregroundBitmap.getHeight() / 2, null);
                // The index advances on every foreground draw, so redraws from other causes also
                // step the animation.
                frameIndex++;
                if (frameIndex >= frames.size()) {
                    frameIndex = 0;
                }
                canvas.restore();
            }

            if (running && shouldStart) {
                // Removing first leaves at most one pending post when extra invalidations cause
                // extra draws.
                handler.removeCallbacks(frameRunnable);
                // Index 0 means the last frame was just drawn: with the 15 defaults, fourteen 50
                // ms steps play the shake in about 0.7 s, then 5 s pass before the next cycle.
                if (frameIndex == 0) {
                    handler.postDelayed(frameRunnable, 5000);
                } else {
                    handler.postDelayed(frameRunnable, 50);
                }
            }
        } catch (Exception e) {
            Logger.logException("onDraw", e);
        }
    }

    /**
     * Rotation is in degrees, as Matrix.setRotate takes it, and the offsets are added after
     * rotation.
     */
    class Frame {
        int rotation = 0;
        int translateX = 0;
        int translateY = 0;

        public Frame(int translateX, int translateY, int rotation) {
            this.translateX = translateX;
            this.translateY = translateY;
            this.rotation = rotation;
        }

        public Frame() {
        }
    }
}
