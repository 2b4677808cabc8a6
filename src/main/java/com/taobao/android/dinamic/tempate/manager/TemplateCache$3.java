/*
 * Runnable that keeps a TemplateCache, a DinamicTemplate, a module string, a success flag and a
 * long named consumingTime from its constructor in final fields for later use; run reads only the
 * global flag.
 */
package com.taobao.android.dinamic.tempate.manager;

import com.taobao.android.dinamic.DinamicGlobals;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

class TemplateCache$3 implements Runnable {
    final TemplateCache this$0;
    final DinamicTemplate val$template;
    final long val$consumingTime;
    final String val$module;
    final boolean val$isSuccess;
    
    TemplateCache$3(final TemplateCache this$0, final DinamicTemplate val$template, final long val$consumingTime, final String val$module, final boolean val$isSuccess) {
        this.this$0 = this$0;
        this.val$template = val$template;
        this.val$consumingTime = val$consumingTime;
        this.val$module = val$module;
        this.val$isSuccess = val$isSuccess;
    }
    
    @Override
    public void run() {
        int flag = DinamicGlobals.flag;
        throw null;
    }
}
