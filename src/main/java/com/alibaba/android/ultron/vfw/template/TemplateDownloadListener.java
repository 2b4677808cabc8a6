package com.alibaba.android.ultron.vfw.template;

import unnamed.TemplateResult;

/**
 * 装载模板完成之类的回调函数
 */
public interface TemplateDownloadListener {

    /**
     * @param templateResult 模板装载的结果
     */
    void onFinished(TemplateResult templateResult);
}
