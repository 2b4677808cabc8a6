/*
 * Image view that decides, on every URI it loads, whether an animated result starts playing.
 * doSetUri installs a freshly built request listener before delegating the load. When the resource
 * arrives, the listener lets an animated drawable play if autoPlay is set, or if wifiAutoPlay is
 * set and wifi is connected; otherwise it stops the drawable and shows it still. Each method first
 * checks the instrumentation hook and, when it is active, forwards the call there instead.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.phenix.animate.AnimatedImageDrawable;

import unnamed.NetworkUtils2;

public class TppGifImageView extends SimpleDraweeView {
    private static transient ISurgeon $surgeonFlag;
    protected boolean autoPlay;
    protected boolean canPlay;
    protected IFrameAnim.GifListener gifListener;
    protected boolean wifiAutoPlay;

    public TppGifImageView(Context context) {
        super(context);
    }

    public TppGifImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TppGifImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The flags are read when the resource arrives, not when the listener is built, so setting
     * them after doSetUri but before the load finishes still counts.
     */
    public MoImageView.SimpleRequestListener buildSimpleRequestListener() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (MoImageView.SimpleRequestListener) iSurgeon.surgeon$dispatch("2", new Object[]{this}) : new MoImageView.SimpleRequestListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean onLoadFailed(@Nullable Exception exc, String str) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                // Failures are not handled here; the listener always returns false for them.
                return InstrumentAPI.support(iSurgeon2, "1") ? ((Boolean) iSurgeon2.surgeon$dispatch("1", new Object[]{this, exc, str})).booleanValue() : false;
            }

            @Override
            public boolean onResourceReady(Object obj, String str, int i, int i2) {
                ISurgeon iSurgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon2, "2")) {
                    return ((Boolean) iSurgeon2.surgeon$dispatch("2", new Object[]{this, obj, str, Integer.valueOf(i), Integer.valueOf(i2)})).booleanValue();
                }
                // Results that are not AnimatedImageDrawable always return false and are left
                // untouched.
                if (obj instanceof AnimatedImageDrawable) {
                    AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) obj;
                    // plays when auto play is on, or when wifi auto play is on and wifi is connected
                    boolean z = TppGifImageView.this.autoPlay || (TppGifImageView.this.wifiAutoPlay && NetworkUtils2.isWifiConnected());
                    boolean z2 = !z;
                    if (z2) {
                        // Stopped before it is set, so the view shows the drawable without playing
                        // it; returning true reports that the result was handled here.
                        animatedImageDrawable.stop();
                        TppGifImageView.this.setImageDrawable(animatedImageDrawable);
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Override
    protected void doSetUri(Uri uri) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, uri});
        } else {
            // The listener must be in place before the superclass starts this load, otherwise that
            // load would complete without the play decision.
            setRequestListener(buildSimpleRequestListener());
            super.doSetUri(uri);
        }
    }

    /**
     * Read by the request listener when a later image finishes loading; it does not affect an
     * image already shown.
     */
    public void setAutoPlay(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.autoPlay = z;
        }
    }

    public void setCanPaly(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.canPlay = z;
        }
    }

    public void setGifListener(IFrameAnim.GifListener gifListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, gifListener});
        } else {
            this.gifListener = gifListener;
        }
    }

    /**
     * Only takes effect together with a wifi connection at the moment the resource arrives.
     */
    public void setWifiAutoPlay(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.wifiAutoPlay = z;
        }
    }
}
