package com.taobao.android.magic.driver;

import android.view.View;

import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * Builds a dynamic view for a template descriptor and binds data to it.
 */
public interface DynamicViewDriver {

    View createView(TemplateDescriptor descriptor, Object data);

    void bindData(View view, Object data);
}
