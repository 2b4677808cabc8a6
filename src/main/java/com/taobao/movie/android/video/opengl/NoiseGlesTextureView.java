/*
 * Texture view preset with a GLESNoiseRendererImpl renderer and render mode 1 from either
 * constructor. On destroy it runs the superclass teardown first and then detaches itself from its
 * parent.
 */
package com.taobao.movie.android.video.opengl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@Deprecated
public class NoiseGlesTextureView extends GLESTextureView{
    private static transient IpChange $ipChange;

    public NoiseGlesTextureView(Context context) {
        super(context);
        init(context);
    }

    public NoiseGlesTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors route here, so every instance gets the renderer and mode right after the
     * superclass constructor.
     */
    private void init(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1142494954")) {
            change.ipc$dispatch("-1142494954", new Object[]{this, context});
        } else {
            this.setRenderer(new GLESNoiseRendererImpl(context));
            this.setRenderMode(1);
        }
    }

    @Override
    public void onDestroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1628870157")) {
            change.ipc$dispatch("1628870157", new Object[]{this});
        } else {
            super.onDestroy();

            // The null check skips removal for a view never attached; the parent is assumed to be
            // a ViewGroup by the cast.
            if (this.getParent() != null) {
                ((ViewGroup) this.getParent()).removeView(this);
            }
        }
    }
}
