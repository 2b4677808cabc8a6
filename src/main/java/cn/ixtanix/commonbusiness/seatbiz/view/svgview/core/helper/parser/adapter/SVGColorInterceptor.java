/*
 * Lets a subclass decide whether a color should be replaced and with what; by default nothing is
 * intercepted and the replacement is transparent.
 */
package cn.ixtanix.commonbusiness.seatbiz.view.svgview.core.helper.parser.adapter;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 颜色拦截器，默认不拦截，拦截时返回透明色
 */
public abstract class SVGColorInterceptor {
    /**
     * This is a static hook. When InstrumentAPI reports support for a method's key, that method
     * forwards its arguments here and returns the hook's result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    public boolean shouldIntercept(@ColorInt int color){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, color});
        }
        return false;
    }

    public @ColorInt int getColor(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return Color.TRANSPARENT;
    }
}
