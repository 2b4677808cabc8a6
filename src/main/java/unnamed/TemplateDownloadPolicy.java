/*
 * Chooses between a regular and a fallback template lookup for each template item, based on a
 * per-item retry count kept in a map keyed by the item's a field. recordResult updates that count
 * from the router's check result, and selectTemplate switches to the fallback once the count
 * reaches maxRetries.
 */
package unnamed;

import com.taobao.android.dinamicx.template.download.DXTemplateItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 模板选择策略
 * 按每个模板项记录的重试计数，在两种模板获取方式之间选择
 */
public class TemplateDownloadPolicy {

    // 最大重试次数
    private int maxRetries;
    
    // 模板重试计数映射表
    // key: 模板项的 a 字段, value: 重试次数
    private Map<String, Integer> retryCounts;
    

    public TemplateDownloadPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
        this.retryCounts = new HashMap<>();
    }

    /**
     * 选择模板
     * 根据该模板项的重试计数决定使用哪种获取方式
     * 
     * @param templateName 传给路由的字符串参数
     * @param remoteVersion 传给路由的数值参数
     * @param templateItem 模板项
     * @return 路由返回的模板项
     */
    public DXTemplateItem selectTemplate(final String templateName, final long remoteVersion, final DXTemplateItem templateItem) {
        // 策略1: 最大重试次数为1时直接使用备用方式
        if (this.maxRetries == 1) {
            // With maxRetries equal to 1 the counts are not consulted, and every call takes the
            // fallback lookup.
            DXTemplateItem defaultRoute = TemplateRouter.Routes.DefaultRoute.getFallbackTemplate (templateName, remoteVersion, templateItem);
            return defaultRoute;
        } else {
            // 策略2: 根据重试次数选择不同方式
            // 达到最大重试次数时使用备用方式，否则使用常规方式
            Integer retryCount = this.retryCounts.get(templateItem.a);
            // An item with no recorded result starts at 0.
            int count = retryCount == null ? 0 : retryCount;

            // With maxRetries 3, an item whose check returned 1 twice has count 2 and still gets
            // the regular lookup; a third such result makes it 3 and switches it to the fallback.
            // A maxRetries of 0 or less sends every item to the fallback.
            if (count >= this.maxRetries) {
                return TemplateRouter.Routes.DefaultRoute.getFallbackTemplate (templateName, remoteVersion, templateItem);
            } else {
                return TemplateRouter.Routes.DefaultRoute.getTemplate (templateName, remoteVersion, templateItem);
            }
        }
    }

    // 设置最大重试次数
    public void setMaxRetries(int maxRetries) {
        // Counts already recorded are kept and are compared against the new limit.
        this.maxRetries = maxRetries;
    }

    // 检查模板并更新重试计数
    // checkResult: 1 时计数加一，2 时直接设为最大重试次数，其余不变
    public void recordResult(String templateName, long remoteVersion, DXTemplateItem templateItem) {
        Integer retryCount = this.retryCounts.get(templateItem.a);
        int count = retryCount == null ? 0 : retryCount;

        // 根据检查结果更新重试计数
        int postResult = TemplateRouter.Routes.DefaultRoute.checkTemplate(templateName, remoteVersion, templateItem);
        // A result of 2 sets the count straight to the current maxRetries, so the next
        // selectTemplate takes the fallback unless maxRetries is raised first.
        switch (postResult) {
            case 1:
                // 增加重试计数
                this.retryCounts.put(templateItem.a, count + 1);
                break;
            case 2:
                // 直接设置为最大重试次数
                this.retryCounts.put(templateItem.a, this.maxRetries);
                break;
            default:
                break;
        }
    }
}
