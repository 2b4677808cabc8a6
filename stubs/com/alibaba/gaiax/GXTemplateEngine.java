// Stand-in for the dynamic-UI engine's entry point (com.alibaba.gaiax): holds the app context; no templates are loaded or rendered.
package com.alibaba.gaiax;

import android.content.Context;

public class GXTemplateEngine {
    private static final GXTemplateEngine INSTANCE = new GXTemplateEngine();
    public static final Companion d = new Companion();

    private Context context;

    public static GXTemplateEngine j() {
        return INSTANCE;
    }

    public static final class Companion {
        public GXTemplateEngine j() {
            return INSTANCE;
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app context. */
    public Context f() {
        return context;
    }

    /** A template item: the id of a nested template. */
    public static class h {
        public final String templateBiz;
        public final String templateId;

        public h(String templateBiz, String templateId) {
            this.templateBiz = templateBiz;
            this.templateId = templateId;
        }
    }
}
