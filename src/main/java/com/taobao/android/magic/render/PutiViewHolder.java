/*
 * Renders template-described views through a driver chosen by the descriptor's render mode, and
 * uses Puti to turn layout bytes into views and bind data onto them. createView builds a
 * DefaultViewDriver or IterativeViewDriver on demand, handing it this holder and the restorer, so
 * the driver can call back into inflate and bindActions. bindData goes to whichever driver was
 * built last. PutiActor adds image loading to the base Puti binding.
 */
package com.taobao.android.magic.render;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.driver.DefaultViewDriver;
import com.taobao.android.magic.driver.DynamicViewDriver;
import com.taobao.android.magic.driver.IterativeViewDriver;
import com.taobao.android.magic.puti.Actor;
import com.taobao.android.magic.puti.PutiBinder;
import com.taobao.android.magic.puti.PutiInflater;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.tools.SimpleImageLoader;

/**
 * Implementation of {@link com.taobao.android.magic.render.DynamicViewHolder} based on Puti.
 */
public class PutiViewHolder implements DynamicViewHolder {

    /**
     * Built by the first createView call and replaced only when a later descriptor needs the other
     * driver class. bindData needs this to be set, so createView must run before it.
     */
    private DynamicViewDriver driver;
    private Context context;
    private NativeViewRestorer viewRestorer;

    public PutiViewHolder(Context context, NativeViewRestorer viewRestorer) {
        this.context = context;
        this.viewRestorer = viewRestorer;
    }

    @Override
    public View createView(TemplateDescriptor descriptor, Object data) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        boolean isDefault = descriptor.getRenderMode() == TemplateDescriptor.RenderMode.DEFAULT;
        // Example: a DEFAULT descriptor arriving after a non-DEFAULT one finds an
        // IterativeViewDriver, so the class check fails and a new DefaultViewDriver replaces it.
        // Two DEFAULT calls in a row reuse the same driver.
        if (driver == null || driver.getClass() != (isDefault ? DefaultViewDriver.class : IterativeViewDriver.class)) {
            if (isDefault) {
                driver = new DefaultViewDriver(context, this, viewRestorer);
            } else {
                driver = new IterativeViewDriver(context, this, viewRestorer);
            }
        }
        return driver.createView(descriptor, data);
    }

    @Override
    public void bindData(View view, Object data) {
        driver.bindData(view, data);
    }

    @Override
    public View inflate(byte[] source) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // The inflater gets null as its second argument and builds the view straight from the raw
        // bytes.
        return PutiInflater.getInflater(context).inflate2(source, null);
    }

    @Override
    public void bindActions(View view, Object data) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Each call binds with a new PutiActor, so the image-loading overrides below apply to
        // every binding.
        PutiBinder.getBinder(context).bind(view, data, new PutiActor());
    }

    static class PutiActor extends Actor {
        private PutiActor() {}

        @Override
        public void bindText(View view, Object value) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            super.bindText(view, value);
            // After the base text binding, a non-null value on an ImageView is cast to String and
            // loaded as an image URL. The requested size is the layout-params width and height
            // exactly as they stand.
            if (view instanceof ImageView && value != null) {
                ImageView imageView = (ImageView) view;
                String url = (String) value;
                int width = view.getLayoutParams().width;
                int height = view.getLayoutParams().height;
                SimpleImageLoader.getInstance().loadImage(url, width, height, imageView);
            }
        }

        @Override
        public void bindResource(View view, int value) {
            // Resource ids only affect ImageViews; other views ignore them.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(value);
            }
        }

        @Override
        public boolean bindAttribute(View view, Object value, String key) {
            dex2jar0.b(dex2jar0.a() ? 1 : 0);
            // Only an attribute the base actor does not handle goes further: on an ImageView, a
            // key starting with "http" is itself loaded as the image URL. The method returns true
            // on every path, whether or not anything was bound.
            if (!super.bindAttribute(view, value, key)) {
                if (view instanceof ImageView) {
                    if (key.startsWith("http")) {
                        ImageView imageView = (ImageView) view;
                        int width = view.getLayoutParams().width;
                        int height = view.getLayoutParams().height;
                        SimpleImageLoader.getInstance().loadImage(key, width, height, imageView);
                    }
                }
            }
            return true;
        }
    }
}
