/*
 * Loads images for weex drawable targets through Phenix. setDrawable hands a Runnable to
 * WXSDKManager that either clears the target or starts a fetch, and DrawableLoadSuccess delivers
 * the fetched Drawable according to the target's type.
 */
package com.alibaba.aliweex.adapter.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.DrawableStrategy;
import com.taobao.weex.adapter.IDrawableLoader;

public class PhenixBasedDrawableLoader implements IDrawableLoader{

    @Override
    public void setDrawable(final String url, final DrawableTarget target, final DrawableStrategy strategy){
        try {
            WXSDKManager.d().a(new Runnable() {
                @Override
                public void run() {
                    // A null target makes the Runnable do nothing.
                    if (target != null) {
                        // An empty or null URL clears only StaticTarget targets, passing false;
                        // any other target type still goes to Phenix with that URL.
                        if (TextUtils.isEmpty(url) && target instanceof StaticTarget) {
                            ((StaticTarget) target).setDrawable(null, false);
                        } else {
                            // The strategy's width and height become the size limit, so strategy
                            // is dereferenced here whenever a fetch starts.
                            Phenix.instance().load(url).limitSize(null, strategy.width, strategy.height).notSharedDrawable(
                                true).succListener(new DrawableLoadSuccess(target)).fetch();
                        }
                    }
                }
            }, 0L);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    static class DrawableLoadSuccess implements IPhenixListener<SuccPhenixEvent>{

        private DrawableTarget target;

        DrawableLoadSuccess(DrawableTarget target){
            this.target = target;
        }

        @Override
        public boolean onHappen(SuccPhenixEvent event) {
            Drawable drawable = event.getDrawable();
            // A null Drawable leaves the target untouched. Static targets get true as the second
            // argument, unlike the clearing call in setDrawable, and targets of neither type are
            // ignored.
            if (drawable != null) {
                if (target instanceof StaticTarget) {
                    ((StaticTarget) target).setDrawable(drawable, true);
                } else if (target instanceof AnimatedTarget) {
                    ((AnimatedTarget) target).setAnimatedDrawable(drawable);
                }
            }
            return true;
        }
    }
}
