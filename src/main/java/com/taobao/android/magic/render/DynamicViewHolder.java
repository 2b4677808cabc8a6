package com.taobao.android.magic.render;

import android.view.View;

import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * Makes and binds the views of one template engine: createView/bindData for a list item (through
 * a view driver), inflate/bindActions for one template's bytes.
 */
public interface DynamicViewHolder {

    View createView(TemplateDescriptor descriptor, Object data);

    void bindData(View view, Object data);

    View inflate(byte[] source);

    void bindActions(View view, Object data);
}
