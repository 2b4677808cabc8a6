/*
 * Reacts to a login attempt made before binding a scanned code. A result of 0 asks the product
 * service to bind the code, keyed by the scan activity class hash, with a bind-result listener
 * that keeps this one for access to the activity and code; any other result re-enables scanning.
 */
package unnamed;

import com.taobao.movie.android.common.scan.ScanCodeActivity;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;

public class ScanCodeLoginResultListener implements LoginExtService.OnLoginResultInterface {

    final ScanCodeActivity activity;

    final String code;

    public ScanCodeLoginResultListener(ScanCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void OnResultStatus(int result) {
        // A finishing activity gets neither a bind nor a scan re-enable.
        if (activity.isFinishing()) {
            return;
        }
        switch (result) {
            case 0:
                ProductExtService extService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
                // 绑定结果返回到BindResultListener
                extService.bindCode(
                        ScanCodeActivity.class.hashCode(),
                        code,
                        new ScanCodeBindResultListener(this, activity)
                );
                break;
            default:
                ScanCodeActivity.setScanEnabled(activity, true);
                break;
        }
    }

}
