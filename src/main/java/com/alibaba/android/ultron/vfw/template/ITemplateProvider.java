package com.alibaba.android.ultron.vfw.template;

import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.List;

import unnamed.ComponentModel;

/**
 * 处理模板的模块
 */
public interface ITemplateProvider {
    /**
     * 下载模板
     *
     * @param list     模板的List
     * @param listener 模板下载结果的回调
     */
    void downloadTemplates(List<ComponentModel> list, TemplateDownloadListener listener);

    /**
     * 检查模板
     */
    boolean checkTemplate(IDMComponent component);
}
