/*
 * Holds three lists handed to the constructor (templates, backup templates and configs). They are
 * stored as given, not copied, in public mutable fields.
 */
package unnamed;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.List;

public class TemplateBundle {
    public List<TemplateConfig> configs;
    public List<DXTemplateItem> backupTemplates;
    public List<DXTemplateItem> templates;

    public TemplateBundle(List<DXTemplateItem> list, List<DXTemplateItem> list2, List<TemplateConfig> list3) {
        this.templates = list;
        this.backupTemplates = list2;
        this.configs = list3;
    }
}
