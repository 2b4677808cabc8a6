/*
 * Maps double taps and confirmed single taps onto a PhotoViewAttacher, which supplies the scales,
 * the displayed image rectangle and the tap listeners. A double tap steps the zoom to medium, then
 * to maximum, then back to minimum, centred on the tap point. A single tap goes to the photo-tap
 * listener as a fraction of the image when it hits the image, and otherwise to the view-tap
 * listener in view pixels.
 */
package com.taobao.movie.android.common.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {
    /**
     * When InstrumentAPI.support accepts this for a method's key, that method hands its arguments
     * to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private PhotoViewAttacher attacher;

    public PhotoViewGestureListener(PhotoViewAttacher attacher) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, attacher});
        } else {
            this.attacher = attacher;
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, ev})).booleanValue();
        }
        // With no attacher the double tap is left unconsumed.
        if (attacher == null) {
            return false;
        }

        // An ArrayIndexOutOfBoundsException from the attacher is swallowed, and the double tap is
        // still reported as consumed.
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Three-step cycle: with minimum 1, medium 1.75 and maximum 3, a scale of 1 goes to
            // 1.75, 2 goes to 3, and 3 goes back to 1. A scale exactly at medium moves to maximum.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale()
                    && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent arg0) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, arg0})).booleanValue();
        }
        // Wait for the confirmed onDoubleTap() instead
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, e})).booleanValue();
        }
        if (attacher == null) {
            return false;
        }

        ImageView imageView = attacher.getImageView();
        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher
                    .getDisplayRect();

            if (null != displayRect) {
                final float x = e
                        .getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Position relative to the image: with left 100, width 400 and x 300, xResult
                    // is 0.5. The contains() check keeps both values in the range 0 to 1.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    attacher.getOnPhotoTapListener().onPhotoTap(
                            imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when no photo-tap listener is set, the display rectangle is null, or the tap
        // misses the image. The event stays unconsumed even if the view-tap listener runs.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView,
                    e.getX(), e.getY());
        }

        return false;
    }

}
