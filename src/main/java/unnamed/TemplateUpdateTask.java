/*
 * Background task that asks the template loader for the list of templates offered for the current
 * version and network type, and downloads those newer than the cached copy. Each listed entry is
 * parsed and compared with the TemplateCache2 copy, first by publishVersion and then by time. The
 * chosen ones are turned into bird params and passed in one map to downloadTemplate. A failed list
 * request increments a shared failure count instead.
 */
package unnamed;

import com.alipay.android.app.template.TemplateManager;
import com.alipay.android.app.template.manager.Template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class TemplateUpdateTask implements Runnable {
    final TemplateManager manager;

    public TemplateUpdateTask(final TemplateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        final int networkType = TemplateManager.getNetworkType();
        try {
            final TemplateListResult templateListResult = TemplateManager.getTemplateLoader(this.manager).loadTemplateList(this.manager.getTemplateVersion(), String.valueOf(networkType));
            if (templateListResult != null && templateListResult.success) {
                if (templateListResult.updateCount > 0) {
                    final List<String> templateList = templateListResult.templates;
                    final Map<String, String> birdParamsMap = new HashMap<>();
                    if (templateList != null && !templateList.isEmpty()) {
                        final Iterator<String> iterator = templateList.iterator();
                        // The loop stops when the list runs out or once updateCount templates have
                        // been chosen, and later entries are not examined. Example: updateCount 2
                        // with five listed entries stops after the second newer template is found.
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            final String s = iterator.next();
                            final Template template = TemplateManager.parseTemplate(this.manager, s);
                            // A template with no cached copy is always chosen; otherwise a higher
                            // publishVersion wins, and only an equal or lower version falls
                            // through to the time comparison.
                            final Template localTemplate = TemplateManager.getTemplateCache(this.manager).loadTemplate(template.tplId);
                            if (localTemplate == null) {
                                // Duplicate ids overwrite the earlier map entry, so they count
                                // once toward updateCount.
                                birdParamsMap.put(template.tplId, this.manager.createBirdParamsFromTemplate(template));
                            }
                            else if (TemplateManager.compareVersion(template.publishVersion, localTemplate.publishVersion) > 0) {
                                birdParamsMap.put(template.tplId, this.manager.createBirdParamsFromTemplate(template));
                            }
                            else if (template.time.compareTo(localTemplate.time) > 0) {
                                birdParamsMap.put(template.tplId, this.manager.createBirdParamsFromTemplate(template));
                            }
                        } while (birdParamsMap.size() < templateListResult.updateCount);
                    }
                    if (!birdParamsMap.isEmpty()) {
                        this.manager.downloadTemplate(birdParamsMap);
                    }
                }
            }
            else {
                // every eighth failed request resets the counter and triggers another update
                TemplateManager.incrementFailCount();
                // The counter is read and reset through TemplateManager's static accessors, so
                // failures from separate task runs add up.
                if (TemplateManager.getFailCount() % 8 == 0) {
                    TemplateManager.setFailCount(0);
                    this.manager.triggerTemplateUpdateTask();
                }
            }
        }
        catch (Exception ex) {
            // Any exception, such as one from parsing an entry, ends the whole run after logging,
            // and nothing is downloaded for that run.
            LogUtil2.logException(ex);
        }
    }
}
