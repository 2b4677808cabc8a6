/*
 * Builds views from templates with the same mode-based driver choice as MagicViewEngine but leaves
 * them empty: data and image binding do nothing, and renderBytes returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.magic.driver.DefaultViewDriver;
import com.taobao.android.magic.driver.IterativeViewDriver;
import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * 只渲染模板、不绑定数据的UI引擎
 */
public class NoopViewEngine implements TemplateViewEngine {

    private Context context;
    private ViewCreator viewCreator;

    private ViewDriver driver;

    public NoopViewEngine(Context context, ViewCreator viewCreator) {
        this.context = context;
        this.viewCreator = viewCreator;
    }

    @Override
    public View render(TemplateDescriptor tpl, Object state) {
        boolean isDefault = tpl.getRenderMode() == TemplateDescriptor.RenderMode.DEFAULT;
        // The driver is kept and replaced only when the template's render mode differs from the
        // kind of the current driver.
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
    }

    @Override
    public View renderBytes(byte[] bytes) {
        // Callers of renderBytes always get null from this engine and must handle it.
        return null;
    }


    @Override
    public void bindImage(View imageView, Object obj) {

    }
}
