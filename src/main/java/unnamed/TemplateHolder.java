/*
 * Two public fields, both null until assigned: a template manager and a builder of type b.
 */
package unnamed;

import com.taobao.android.dinamic.tempate.DTemplateManager;

/**
 * 模版相关
 */
public class TemplateHolder {

    /**
     * 模版加载管理器
     */
    public DTemplateManager templateManager;

    public com.taobao.android.dinamic.b templateBuilder;

}
