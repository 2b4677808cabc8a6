/*
 * Handles double and confirmed single taps for the PhotoViewAttacher given to the constructor.
 * Double taps step the zoom through medium, maximum and minimum scale around the tap point. Single
 * taps go to the attacher's photo or view tap listener. Scale values and listeners are read from
 * the attacher on each event, and a null attacher makes every handler return false.
 */
package com.taobao.movie.android.common.widget;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private static transient ISurgeon $surgeonFlag;
    private PhotoViewAttacher attacher;

    public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, photoViewAttacher});
            return;
        }
        this.attacher = photoViewAttacher;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, e})).booleanValue();
        } else if (this.attacher == null) {
            return false;
        } else {
            try {
                float scale = this.attacher.getScale();
                float x = e.getX();
                float y = e.getY();
                // Scale cycles by band: below medium goes to medium, at or above maximum goes back
                // to minimum, and anything in between goes to maximum. With min 1, medium 1.75 and
                // max 3, repeated double taps give 1, 1.75, 3, 1.
                if (scale < this.attacher.getMediumScale()) {
                    this.attacher.setScale(this.attacher.getMediumScale(), x, y, true);
                } else if (scale < this.attacher.getMediumScale() || scale >= this.attacher.getMaximumScale()) {
                    this.attacher.setScale(this.attacher.getMinimumScale(), x, y, true);
                } else {
                    this.attacher.setScale(this.attacher.getMaximumScale(), x, y, true);
                }
            } catch (ArrayIndexOutOfBoundsException e2) {
            }
            return true;
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent e) {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, e})).booleanValue() : false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, e})).booleanValue();
        }
        if (this.attacher == null) {
            return false;
        }
        ImageView imageView = this.attacher.getImageView();
        if (this.attacher.getOnPhotoTapListener() != null) {
            RectF displayRect = this.attacher.getDisplayRect();
            if (displayRect != null) {
                float x = e.getX();
                float y = e.getY();
                // Photo tap coordinates are fractions of the displayed image; a tap at x 300 in a
                // rect with left 100 and width 400 reports 0.5.
                if (displayRect.contains(x, y)) {
                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, (x - displayRect.left) / displayRect.width(), (y - displayRect.top) / displayRect.height());
                    return true;
                }
            }
        }
        // Taps outside the image, or made with no photo tap listener, go to the view tap listener
        // in raw view coordinates, and the event is reported as not consumed.
        if (this.attacher.getOnViewTapListener() != null) {
            this.attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }
        return false;
    }
}
