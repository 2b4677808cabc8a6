/*
 * Routes template downloads to a provider chosen by source type. Only a DinamicxTemplateProvider,
 * keyed "dinamicx" and built from the given presenter, is registered. Any other source type makes
 * downloadTemplates do nothing, without calling the listener, and makes getProvider return null.
 */
package unnamed;

import com.alibaba.android.ultron.vfw.template.ITemplateProvider;
import com.alibaba.android.ultron.vfw.template.TemplateDownloadListener;

import java.util.HashMap;
import java.util.List;

public class TemplateProviderManager {

    private HashMap<String, ITemplateProvider> providers = new HashMap<>();

    public TemplateProviderManager(DMComponentPresenter presenter) {
        DinamicxTemplateProvider dinamicxTemplateProvider = new DinamicxTemplateProvider(presenter);
        providers.put("dinamicx", dinamicxTemplateProvider);
    }

    public void downloadTemplates(String sourceType, List<ComponentModel> list, TemplateDownloadListener listener) {
        ITemplateProvider provider = providers.get(sourceType);
        if (provider != null) {
            provider.downloadTemplates(list, listener);
        }
    }

    public ITemplateProvider getProvider(String sourceType) {
        return providers.get(sourceType);
    }

}
