/*
 * View that turns raw touches into single-tap and double-tap callbacks for the vertical video
 * screen. Each constructor runs init, which creates a GestureDetector with this view as its
 * listener and registers the view as its own touch listener, so onTouch feeds every event to the
 * detector. The detector then calls onSingleTapConfirmed or onDoubleTap, which forward to the
 * IVideoVerticalGesture when one was given. Every callback first checks the static ISurgeon hook
 * under its own key; when the hook supports that key, its dispatch supplies the behavior and the
 * result instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoVerticalTouchLayerView extends View implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener,View.OnTouchListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by init on its non-hook path; onTouch passes every event through it.
     */
    private GestureDetector mGestureDetector;
    /**
     * May be null; both tap handlers check it before forwarding.
     */
    private IVideoVerticalGesture mIVideoVerticalGesture;
    /**
     * Stores the callback before init so it is already in place when the first gesture arrives.
     */
    public VideoVerticalTouchLayerView(Context context, IVideoVerticalGesture mIVideoVerticalGesture) {
        super( context );
        this.mIVideoVerticalGesture = mIVideoVerticalGesture;
        init();
    }

    /**
     * Wires up gesture detection. A supported hook under key "1" replaces all three steps.
     */
    private void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            // Because this view also implements OnDoubleTapListener, GestureDetector uses it for
            // double-tap callbacks as well.
            mGestureDetector = new GestureDetector( getContext(), this );
            // The detector callbacks here mostly return false, so events fall through to
            // View.onTouchEvent. Without a clickable flag the view would refuse the down event and
            // get no later events of the gesture, so the detector would never see the up and no
            // tap would fire.
            setLongClickable( true );
            // Routes touches through onTouch instead of requiring an onTouchEvent override.
            setOnTouchListener( this );
        }
    }

    /**
     * The detector calls this on the second down of a double tap. Returning false leaves the event
     * to the view's own onTouchEvent.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (InstrumentAPI.support(iSurgeon, "10")) {
           return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, e})).booleanValue();
       }
       if (mIVideoVerticalGesture != null) mIVideoVerticalGesture.onDoubleClick();
       return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "11")) {
           return false;
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this, e})).booleanValue();
    }

    /**
     * Without the hook, onDown, onShowPress, onSingleTapUp, onScroll, onLongPress, onFling and
     * onDoubleTapEvent do nothing or return false. Only confirmed single taps and double taps
     * reach the gesture callback.
     */
    @Override
    public boolean onDown(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "3")) {
           return false;
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this, e})).booleanValue();
    }

    @Override
    public void onShowPress(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (InstrumentAPI.support(iSurgeon, "4")) {
           iSurgeon.surgeon$dispatch("4", new Object[]{this, e});
       }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "5")) {
           return false;
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[]{this, e})).booleanValue();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "6")) {
           return false;
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this, e1, e2, new Float(distanceX), new Float(distanceY)})).booleanValue();
    }

    @Override
    public void onLongPress(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (InstrumentAPI.support(iSurgeon, "7")) {
           iSurgeon.surgeon$dispatch("7", new Object[]{this, e});
       }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "8")) {
           return false;
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("8", new Object[]{this, e1, e2, new Float(velocityX), new Float(velocityY)})).booleanValue();
    }

    /**
     * Returns the detector's result. On false, Android passes the event on to the view's
     * onTouchEvent, which consumes the stream because the view is long-clickable.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (!InstrumentAPI.support(iSurgeon, "2")) {
          return mGestureDetector.onTouchEvent(event);
       }
       return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, v, event})).booleanValue();
    }

    /**
     * The detector calls this only after the double-tap timeout passes with no second down. A
     * double tap therefore yields onDoubleTap alone, never a single click as well.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
       ISurgeon iSurgeon = $surgeonFlag;
       if (InstrumentAPI.support(iSurgeon, "9")) {
           return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, e})).booleanValue();
       }
        if (mIVideoVerticalGesture != null) mIVideoVerticalGesture.onSingleClick();
        return false;
    }

    /**
     * Layout constructor. It never sets mIVideoVerticalGesture, so taps are detected but forwarded
     * to no callback.
     */
    public VideoVerticalTouchLayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Same as the two-argument form with a default style attribute, and it likewise leaves the
     * gesture callback null.
     */
    public VideoVerticalTouchLayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
