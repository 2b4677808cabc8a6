package unnamed;

import com.taobao.movie.android.integration.orange.ConfigUtil;

/**
 * The page that shows what a scanned code stands for: the address that the config center names
 * ("scan_code_result_url"), with the code as its "code" parameter. Without a configured address
 * the result is empty.
 */
public class ScanUrlHelper {

    public static String getUrl(String code) {
        return UrlHelper.addParams(ConfigUtil.getConfigCenterString("scan_code_result_url", ""), "code", code);
    }
}
