/*
 * Runnable that keeps a TemplateCache, a DinamicTemplate, its TemplateInfo and a success flag from
 * its constructor in final fields for use when run is called later; run reads the global flag and
 * the info's key and timestamp.
 */
package com.taobao.android.dinamic.tempate.manager;

import com.taobao.android.dinamic.DinamicGlobals;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

import unnamed.TemplateInfo;

class TemplateCache$2 implements Runnable {
    final TemplateCache this$0;
    final DinamicTemplate val$template;
    final TemplateInfo val$info;
    final boolean val$isSuccess;
    
    TemplateCache$2(final TemplateCache this$0, final DinamicTemplate val$template, final TemplateInfo val$info, final boolean val$isSuccess) {
        this.this$0 = this$0;
        this.val$template = val$template;
        this.val$info = val$info;
        this.val$isSuccess = val$isSuccess;
    }
    
    @Override
    public void run() {
        int flag = DinamicGlobals.flag;
        TemplateInfo info = this.val$info;
        String key = info.key;
        long timestamp = info.timestamp;
        throw null;
    }
}
