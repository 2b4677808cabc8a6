/*
 * A floating button view that is always measured at 48dp square. It draws a rounded rectangle in a
 * colour chosen by its inner state machine, with an icon on top. A touch shorter than a 10dp slop
 * counts as a tap and is reported to BarrierUi.FloatButtonHolder. A longer touch drags the button
 * through FloatButtonHolder.updatePosition and, on release, animates it to the nearer screen edge.
 * Every colour or icon change goes through ButtonStateMachine, which calls the private mode
 * setters that reload the icon and invalidate the view.
 */
package com.taobao.barrier.fab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.taobao.barrier.core.R;

import unnamed.BarrierUi;
import unnamed.FloatButtonAnimListener;
import unnamed.FloatButtonHandler;
import unnamed.FloatButtonPositionUpdater;
import unnamed.ScreenUtils;

public class FloatActionButton extends View implements View.OnClickListener {
    static final int MODE_ACTIONING = 1001;
    static final int MODE_NORMAL = 1000;
    private static final String TAG = FloatActionButton.class.getSimpleName();
    private static final int bgOpaqueRes = R.color.fab_bg_opaque;
    private static final int bgTransRes = R.color.fab_bg_trans;
    private static final int bgPressedRes = R.color.fab_bg_pressed;
    private static final int centerOpaqueRes = R.color.fab_center_opaque;
    private static final int centerTransRes = R.color.fab_center_trans;
    /**
     * These colour fields are static, so they are shared by all instances and reloaded by every
     * instance's init.
     */
    private static int colorBgAction;
    private static int colorBgClick;
    private static int colorBgOpaque;
    private static int colorBgPressed;
    private static int colorBgTrans;
    /**
     * While true, onTouchEvent ignores every event but still consumes it.
     */
    public boolean actioning = false;
    private int currentColor;
    private boolean dragged = false;
    /**
     * Raw coordinates of the down event are used for the slop test, and the view-local ones
     * (downX/downY) are used to keep the finger's offset inside the button while dragging.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private final Handler handler = new FloatButtonHandler(this);
    private Drawable icon;
    private Rect iconBounds;
    private int inset;
    private int margin;
    private Paint paint;
    private float radius;
    private RectF bounds;
    private int screenWidth;

    private Vibrator vibrator;

    private int size;

    /**
     * Subtracted from every raw Y, so positions passed upward are measured from below the status
     * bar.
     */
    private float statusBarOffset;
    public ButtonStateMachine state;
    private float touchSlop;

    public FloatActionButton(Context context) {
        super(context);
        init(context);
    }

    public FloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initColors(Context context) {
        // 2 is View.LAYER_TYPE_HARDWARE.
        setLayerType(2, null);
        Resources res = context.getResources();
        colorBgOpaque = res.getColor(bgOpaqueRes);
        colorBgPressed = res.getColor(bgPressedRes);
        colorBgTrans = res.getColor(bgTransRes);
        colorBgAction = res.getColor(R.color.fab_bg_action);
        colorBgClick = res.getColor(R.color.fab_bg_click_b);
    }

    /**
     * initColors must run before the state machine is built, because its constructor calls reset,
     * which reads colorBgOpaque and loads the icon that onDraw needs. The later
     * actioningMode(false) then finds state 100, where reset refuses, so nothing changes.
     */
    private void init(Context context) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        initColors(context);
        this.statusBarOffset = ScreenUtils.getStatusBarHeight(context);
        // Unit 1 is COMPLEX_UNIT_DIP; at density 3.0 the slop is 30px and size is 144px.
        this.touchSlop = TypedValue.applyDimension(1, 10.0f, metrics);
        this.size = (int) TypedValue.applyDimension(1, 48.0f, metrics);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.margin = (int) TypedValue.applyDimension(1, 2.0f, metrics);
        this.inset = (int) TypedValue.applyDimension(1, 2.0f, metrics);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.bounds = new RectF();
        this.iconBounds = new Rect();
        // Integer division happens before widening to float: size 144 gives radius 36, and size
        // 146 also gives 36.
        this.radius = this.size / 4;
        this.screenWidth = ScreenUtils.getScreenSizePixels(context)[0];
        this.state = new ButtonStateMachine();
        actioningMode(false);
    }

    public void actioningMode(boolean enabled) {
        if (enabled) {
            this.state.enterMenu();
        } else {
            this.state.reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.top = this.margin;
        this.bounds.bottom = h - this.margin;
        this.bounds.left = this.margin;
        this.bounds.right = w - this.margin;
        int cx = w - (this.margin * 2);
        int cy = h - (this.margin * 2);
        int iconWidth = (int) (cx * 0.8f);
        int iconHeight = (int) (cy * 0.8f);
        this.iconBounds.left = this.margin + ((cx - iconWidth) / 2);
        this.iconBounds.right = this.iconBounds.left + iconWidth;
        this.iconBounds.top = this.margin + ((cy - iconHeight) / 2);
        this.iconBounds.bottom = this.iconBounds.top + iconHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.size, this.size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // icon is non-null here only because every mode setter assigns it and the constructor path
        // runs one of them.
        super.onDraw(canvas);
        this.paint.setColor(this.currentColor);
        canvas.drawRoundRect(this.bounds, this.radius, this.radius, this.paint);
        this.icon.setBounds(this.iconBounds);
        this.icon.draw(canvas);
    }

    @Override
    public void onClick(View v) {
        BarrierUi.FloatButtonHolder.onFloatButtonClicked(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.actioning) {
            float eventRawX = ev.getRawX();
            float eventRawY = ev.getRawY() - this.statusBarOffset;
            switch (ev.getAction()) {
                case 0:
                    // On down, the menu state 110 moves to 111 (click colour), while states 100
                    // and 101 move to 103 (pressed colour).
                    this.state.onRelease();
                    this.dragged = false;
                    this.downRawX = eventRawX;
                    this.downRawY = eventRawY;
                    this.downX = ev.getX();
                    this.downY = ev.getY();
                    if (this.vibrator != null) {
                        this.vibrator.vibrate(50);
                        break;
                    }
                    break;
                case 1:
                    // The state machine is updated before the click or snap-back, so the colour is
                    // already restored when either runs.
                    this.state.onUp(this.dragged);
                    if (!this.dragged) {
                        onClick(this);
                    } else {
                        // The new left edge is the raw x minus the finger's offset inside the
                        // view; for example, raw 500 minus downX 40 gives 460.
                        animateSnapBack((int) (eventRawX - this.downX), (int) (eventRawY - this.downY));
                    }
                    this.dragged = false;
                    // Clearing these keeps a stale down point from leaking into the next gesture.
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                    this.downRawX = 0.0f;
                    this.downRawY = 0.0f;
                    break;
                case 2:
                    // Once dragged is set it stays true for the gesture, but moves that come back
                    // within the slop of the down point do not update the position.
                    if (isBeyondSlop(eventRawX, eventRawY)) {
                        this.dragged = true;
                        BarrierUi.FloatButtonHolder.updatePosition((int) (eventRawX - this.downX), (int) (eventRawY - this.downY));
                        break;
                    }
                    break;
                case 3:
                    // Cancel restores the state like an up event but triggers neither a click nor
                    // a snap-back.
                    this.state.onUp(this.dragged);
                    this.downX = 0.0f;
                    this.downY = 0.0f;
                    this.downRawX = 0.0f;
                    this.downRawY = 0.0f;
                    this.dragged = false;
                    break;
            }
        }
        return true;
    }

    /**
     * The target edge is chosen by comparing the left edge with half the screen width. With width
     * 1080, initLeft 600 animates to 1080 and initLeft 400 animates to 0, over 300ms. The updater
     * keeps y at downMoveY.
     */
    private void animateSnapBack(int initLeft, int downMoveY) {
        int finalLeft;
        if (initLeft >= this.screenWidth / 2) {
            finalLeft = this.screenWidth;
        } else {
            finalLeft = 0;
        }
        ValueAnimator anim = ValueAnimator.ofInt(initLeft, finalLeft);
        anim.setDuration(300L);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new FloatButtonPositionUpdater(this, downMoveY));
        anim.addListener(new FloatButtonAnimListener(this));
        anim.start();
    }

    /**
     * A touch is beyond the slop if either axis alone exceeds it: with slop 30, offsets (20, 31)
     * return true.
     */
    private boolean isBeyondSlop(float rawX, float rawY) {
        float offX = Math.abs(rawX - this.downRawX);
        float offY = Math.abs(rawY - this.downRawY);
        if (offX > this.touchSlop || offY > this.touchSlop) {
            return true;
        }
        return false;
    }

    /**
     * Pending 101 messages are dropped before 100 is sent and 101 is re-queued. Repeated calls
     * therefore restart the 4-second delay instead of stacking messages.
     */
    public void moreOpaque() {
        this.handler.removeMessages(101);
        Message message = this.handler.obtainMessage(100);
        this.handler.sendMessage(message);
        this.handler.sendEmptyMessageDelayed(101, 4000);
    }

    /**
     * Each mode setter pairs one background colour with an icon, reloads the drawable and
     * invalidates the view so onDraw repaints with both.
     */
    private void setHighlightedMode() {
        this.currentColor = colorBgTrans;
        this.icon = getContext().getResources().getDrawable(R.drawable.fab);
        invalidate();
    }

    private void setNormalMode() {
        this.currentColor = colorBgOpaque;
        this.icon = getContext().getResources().getDrawable(R.drawable.fab);
        invalidate();
    }

    private void setCloseMode() {
        this.currentColor = colorBgAction;
        this.icon = getContext().getResources().getDrawable(R.drawable.ic_close);
        invalidate();
    }

    private void setPressedMode() {
        this.currentColor = colorBgPressed;
        this.icon = getContext().getResources().getDrawable(R.drawable.fab);
        invalidate();
    }

    private void setClickMode() {
        this.currentColor = colorBgClick;
        this.icon = getContext().getResources().getDrawable(R.drawable.fab);
        invalidate();
    }

    /**
     * Guarded transitions between codes 0 (initial), 100 (normal colour), 101 (translucent), 103
     * (pressed), 110 (close icon) and 111 (click colour). A transition whose guard fails returns
     * false and leaves both the state and the appearance unchanged.
     */
    public class ButtonStateMachine {
        private int state = 0;

        public ButtonStateMachine() {
            reset();
        }

        public boolean enterHover() {
            if (100 != this.state) {
                return false;
            }
            this.state = 101;
            FloatActionButton.this.setHighlightedMode();
            return true;
        }

        public boolean reset() {
            // Reset is allowed only from 0, 103, 110 or 111; from 100 or 101 it returns false.
            if (!(this.state == 0 || 103 == this.state || 111 == this.state || 110 == this.state)) {
                return false;
            }
            this.state = 100;
            FloatActionButton.this.setNormalMode();
            return true;
        }

        public boolean enterMenu() {
            if (100 != this.state && 101 != this.state && 111 != this.state) {
                return false;
            }
            this.state = 110;
            FloatActionButton.this.setCloseMode();
            return true;
        }

        /**
         * Called on touch down: in 110 it moves to 111, and otherwise it tries 103, which succeeds
         * only from 100 or 101.
         */
        public boolean onRelease() {
            if (this.state == 110) {
                return enterClose();
            }
            return enterDrag();
        }

        public boolean onUp(boolean isDragged) {
            // This only acts in 103 or 111. A tap from 111 resets to 100, while a drag from 111
            // goes back to 110. A drag from 103 resets to 100. The drag branches return false even
            // when the transition succeeds.
            if (this.state == 103 || this.state == 111) {
                if (!isDragged) {
                    return reset();
                }
                switch (this.state) {
                    case 103:
                        reset();
                        break;
                    case 111:
                        enterMenu();
                        break;
                }
            }
            return false;
        }

        private boolean enterDrag() {
            if (100 != this.state && 101 != this.state) {
                return false;
            }
            this.state = 103;
            FloatActionButton.this.setPressedMode();
            return true;
        }

        private boolean enterClose() {
            if (110 != this.state) {
                return false;
            }
            this.state = 111;
            FloatActionButton.this.setClickMode();
            return true;
        }
    }
}
