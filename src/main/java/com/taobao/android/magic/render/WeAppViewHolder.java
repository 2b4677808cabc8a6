/*
 * Creates views through the same render-mode driver selection as the Puti holder, but does no
 * inflation or binding of its own. inflate returns null, and bindData and bindActions leave the
 * view untouched. Because the holder passes itself to the driver, any inflate or bind callbacks
 * the driver makes reach these empty methods.
 */
package com.taobao.android.magic.render;

import android.content.Context;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.android.magic.driver.DefaultViewDriver;
import com.taobao.android.magic.driver.DynamicViewDriver;
import com.taobao.android.magic.driver.IterativeViewDriver;
import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * Implementation of {@link com.taobao.android.magic.render.DynamicViewHolder}
 * whose inflating and binding do nothing.
 */
public class WeAppViewHolder implements DynamicViewHolder {

    private DynamicViewDriver driver;
    private Context context;
    private NativeViewRestorer viewRestorer;

    public WeAppViewHolder(Context context, NativeViewRestorer viewRestorer) {
        this.context = context;
        this.viewRestorer = viewRestorer;
    }

    @Override
    public View createView(TemplateDescriptor descriptor, Object data) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean isDefault = descriptor.getRenderMode() == TemplateDescriptor.RenderMode.DEFAULT;
        // The driver is rebuilt only when the required class differs from the current one.
        // Consecutive calls with the same render mode therefore share one driver and its state.
        if (driver == null || driver.getClass() != (isDefault ? DefaultViewDriver.class : IterativeViewDriver.class)) {
            if (isDefault) {
                driver = new DefaultViewDriver(context, this, viewRestorer);
            } else {
                driver = new IterativeViewDriver(context, this, viewRestorer);
            }
        }
        return driver.createView(descriptor, data);
    }

    /**
     * Unlike the Puti holder, this does not delegate to the driver, so data is never applied here.
     */
    @Override
    public void bindData(View view, Object data) {

    }

    @Override
    public View inflate(byte[] source) {
        // Returns null on every call, whatever the bytes, since this holder does not parse
        // layouts.
        return null;
    }

    @Override
    public void bindActions(View view, Object data) {

    }
}
