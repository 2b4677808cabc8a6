/*
 * Stores and loads Template objects in SecurityCacheService, keyed by template id, together with a
 * version string per key. Loading a template first calls saveAssetTemplate with the same key,
 * which imports the bundled asset of that name when its stored version differs from
 * MspConstants.TEMPLATE_PACK_VERSION. The bundled copy is therefore in the cache before the read.
 * Every cache access goes through one of the protected helpers, which hold the lock object and
 * turn exceptions into null or false. The static appContext is set by saveAssetTemplate and read
 * by saveTemplate for the debuggable check.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.template.manager.GlobalContext;
import com.alipay.android.app.template.manager.SecurityCacheService;
import com.alipay.android.app.template.manager.Template;
import com.alipay.android.app.template.util.UiUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TemplateCache2 {
    /**
     * Guards every read and write to cacheService; Java monitors are reentrant, so
     * loadTemplateFromCache can call saveAssetTemplate and its helpers while holding it.
     */
    private final Object lock;
    private final SecurityCacheService cacheService;
    /**
     * Static, so the last context passed to saveAssetTemplate by any instance is the one
     * saveTemplate checks; it is null until then.
     */
    private static Context appContext;

    public TemplateCache2() {
        super();
        this.lock = new Object();
        this.cacheService = SecurityCacheService.getInstance();
    }

    public void saveAssetTemplate(final String s, final Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        TemplateCache2.appContext = context;
        try {
            final String storedVersion = this.getStoredVersion(s);
            // A matching version means this asset was already imported for the current pack
            // version, so the asset is not read again.
            if (TextUtils.equals(storedVersion, MspConstants.TEMPLATE_PACK_VERSION)) {
                LogUtil2.log("msp", "tpl version pcakInfo equals :" + storedVersion + " " + s);
            }
            else {
                final String readAssertFile = UiUtil.readAssertFile(s, context);
                if (TextUtils.isEmpty(readAssertFile)) {
                    LogUtil2.log("msp", "templateString is empty:" + s);
                }
                else {
                    // The version is recorded only after a successful save, so a failed parse or
                    // save is retried on the next call.
                    final Template template = JSON.parseObject(readAssertFile, Template.class);
                    if (template != null && this.saveTemplate(template)) {
                        LogUtil2.log("msp", "tpl version saveTemplate :" + MspConstants.TEMPLATE_PACK_VERSION + " " + storedVersion + " " + s);
                        this.saveVersion(s, MspConstants.TEMPLATE_PACK_VERSION);
                    }
                }
            }
        }
        catch (Throwable t) {
            // Any failure, including a parse error, is only logged, and the stored version then
            // stays unchanged.
            LogUtil2.logException(t);
        }
    }

    public Template loadTemplate(final String s) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.loadTemplateFromCache(this.toKey(s));
    }

    public static boolean isDebuggable(final Context context) {
        Exist.mark(Exist.check() ? 1 : 0);
        boolean b = false;
        try {
            // 0x2 is ApplicationInfo.FLAG_DEBUGGABLE; a null context throws inside the try and
            // yields false.
            if ((context.getApplicationInfo().flags & 0x2) != 0x0) {
                b = true;
            }
        }
        catch (Exception ex) {}
        return b;
    }

    public boolean saveTemplate(final Template template) {
        Exist.mark(Exist.check() ? 1 : 0);
        final boolean debuggable = isDebuggable(TemplateCache2.appContext);
        // A template is saved only with a non-empty id and data, and also with a non-empty version
        // unless the app is debuggable. Example: with id and data set and an empty version, this
        // gives false in a release build and goes on to the cache write in a debuggable one.
        return template != null && !TextUtils.isEmpty(template.tplId) && (debuggable || !TextUtils.isEmpty(template.tplVersion)) && !TextUtils.isEmpty(template.data) && this.saveTemplateToCache(this.toKey(template.tplId), template);
    }

    public Map<String, Boolean> saveTemplates(final List<Template> list) {
        Exist.mark(Exist.check() ? 1 : 0);
        Map<String, Boolean> map = null;
        // Null or empty input returns null, not an empty map; a duplicate id keeps the result of
        // its last save.
        if (list != null && !list.isEmpty()) {
            map = new HashMap<String, Boolean>();
            for (final Template template : list) {
                map.put(template.tplId, this.saveTemplate(template));
            }
        }
        return map;
    }

    public void removeTemplate(final String s) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Removal writes null under the key instead of deleting it.
        this.saveTemplateToCache(this.toKey(s), null);
    }

    protected String getStoredVersion(final String s) {
        synchronized (this.lock) {
            String stringValue = null;
            try {
                stringValue = this.cacheService.getStringValue(s);
            }
            catch (Exception ex) {}
            return stringValue;
        }
    }

    protected boolean saveVersion(final String s, final String s2) {
        synchronized (this.lock) {
            boolean b = false;
            try {
                this.cacheService.set(s, s2);
                b = true;
            }
            catch (Exception ex) {}
            return b;
        }
    }

    protected boolean saveTemplateToCache(final String s, final Template template) {
        synchronized (this.lock) {
            boolean b = false;
            try {
                this.cacheService.set(s, template);
                b = true;
            }
            catch (Exception ex) {}
            return b;
        }
    }

    protected Template loadTemplateFromCache(final String s) {
        synchronized (this.lock) {
            Template templateValue = null;
            try {
                // The key also serves as the asset name, and the import runs before the read, so a
                // bundled asset with a different pack version replaces the cached entry first.
                this.saveAssetTemplate(s, GlobalContext.getInstance().getContext());
                templateValue = this.cacheService.getTemplateValue(s);
                if (templateValue == null) {
                    templateValue = this.cacheService.getTemplateValue(s);
                }
            }
            catch (Exception ex) {}
            return templateValue;
        }
    }

    /**
     * Keys are used as given, so template ids and cache keys are the same string.
     */
    private String toKey(final String s) {
        return s;
    }

    static {
        TemplateCache2.appContext = null;
    }
}
