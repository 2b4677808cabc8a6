/*
 * Continues a presale code binding once a login result arrives. Status 0 asks the product service
 * to bind the stored code and report to a BindCodeResultListener for the activity; other statuses
 * do nothing.
 */
package unnamed;

import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;
import com.taobao.movie.android.common.listener.BindCodeResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import pnf.this_.object.does.not.Exist;

public class PresaleBindingLoginCallback implements LoginExtService.OnLoginResultInterface {

    private final PresaleBindingActivity activity;
    /**
     * Captured at construction, so later edits to the input do not change what gets bound.
     */
    private final String bindCode;

    public PresaleBindingLoginCallback(PresaleBindingActivity activity, String bindCode) {
        this.activity = activity;
        this.bindCode = bindCode;
    }

    @Override
    public void OnResultStatus(int statusCode) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Results that arrive while the activity is finishing are dropped, so no bind request is
        // sent for a closing screen.
        if (!activity.isFinishing()) {
            switch (statusCode) {
                case 0:
                    // bind code with login
                    ProductExtService productExtService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
                    // The service is looked up by its class name and cast. The first argument is
                    // the activity class's hash code, which is the same value on every call.
                    productExtService.bindCode(PresaleBindingActivity.class.hashCode(), bindCode, new BindCodeResultListener(activity));
                    break;
                default:
                    break;
            }
        }
    }

}
