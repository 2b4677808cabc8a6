/*
 * Renders templates through a view driver chosen by the template's render mode, and binds data and
 * images into the resulting views. The driver is kept between calls and rebuilt only when the mode
 * changes, and bindData reuses the last driver, so render must run first. Images go through the
 * shared ImageLoader with an ImageCallback that loads url strings at the view's layout size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.taobao.android.magic.driver.DefaultViewDriver;
import com.taobao.android.magic.driver.IterativeViewDriver;
import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * Magic视图引擎
 */
public class MagicViewEngine implements TemplateViewEngine {

    private Context context;
    private ViewCreator viewCreator;

    private ViewDriver driver;

    public MagicViewEngine(Context context, ViewCreator viewCreator) {
        this.context = context;
        this.viewCreator = viewCreator;
    }

    @Override
    public View render(TemplateDescriptor tpl, Object state) {
        boolean isDefault = tpl.getRenderMode() == TemplateDescriptor.RenderMode.DEFAULT;
        // The driver is replaced only when the mode flips, e.g. a DEFAULT template after an
        // iterative one swaps in a DefaultViewDriver; templates of the same mode share one driver.
        if (driver == null || (driver.getClass() == DefaultViewDriver.class) != isDefault) {
            if (isDefault) {
                driver = new DefaultViewDriver(context, this, viewCreator);
            } else {
                driver = new IterativeViewDriver(context, this, viewCreator);
            }
        }

        return driver.render(tpl, state);
    }

    @Override
    public void bindData(View view, Object t) {
        // Throws NullPointerException if no template has been rendered yet, because driver is
        // still null.
        driver.bindData(view, t);
    }

    @Override
    public View renderBytes(byte[] bytes) {
        // Inflates raw template bytes with no parent view, using the per-context TemplateInflater.
        return TemplateInflater.getInstance(context).inflate(bytes,null);
    }

    @Override
    public void bindImage(View imageView, Object obj) {
        ImageLoader loader = ImageLoader.getInstance(context);
        loader.load(imageView, obj, new ImageCallback());
    }

    static class ImageCallback extends ImageListener {
        private ImageCallback() {
        }

        @Override
        public void onBindData(View imageView, Object value) {
            super.onBindData(imageView, value);
            if (imageView instanceof ImageView && value != null) {
                ImageView view = (ImageView) imageView;
                // The value must be a String url, and the view must have layout params, whose
                // width and height may be the negative MATCH_PARENT or WRAP_CONTENT markers.
                String url = (String)value;
                int width = imageView.getLayoutParams().width;
                int height = imageView.getLayoutParams().height;
                ImageLoaderHolder.getInstance().loadImage(url, width, height, view);
            }
        }

        @Override
        public void onBindResource(View imageView, int resId) {
            if (imageView instanceof ImageView) {
                ImageView view = (ImageView) imageView;
                view.setImageResource(resId);
            }
        }

        @Override
        public boolean shouldLoadUrl(View imageView, Object data, String url) {
            if (!super.shouldLoadUrl(imageView, data, url)) {
                // When the superclass declines, urls starting with "http" (https included) are
                // loaded here at layout size; true is returned in every case.
                if (imageView instanceof ImageView && url.startsWith("http")) {
                    ImageView view = (ImageView) imageView;
                    int width = imageView.getLayoutParams().width;
                    int height = imageView.getLayoutParams().height;
                    ImageLoaderHolder.getInstance().loadImage(url, width, height, view);
                }
            }
            return true;
        }
    }
}
