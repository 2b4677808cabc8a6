/*
 * Single-method callback that receives a string index and an array of extra objects.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.event;

public interface DXDmOnClickedEvent$OnTemplateViewClickListener {
    void onClick(String index, Object[] extras);
}
