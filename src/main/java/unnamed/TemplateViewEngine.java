/*
 * Contract for turning templates or raw template bytes into views and binding data and images into
 * them.
 */
package unnamed;

import android.view.View;

import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * UI引擎接口
 */
public interface TemplateViewEngine {
    View render(TemplateDescriptor tpl, Object state);

    void bindData(View view, Object t);


    View renderBytes(byte[] result);

    void bindImage(View imageView, Object obj);
}
