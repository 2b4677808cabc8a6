package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.taobao.tao.purchase.tools.GlobalContext;

/** Toasts of the purchase page, and its debug panel (not part of this build). */
public class PurchaseUiHelper {
    public static void showToast(String text) {
        Toast.makeText(GlobalContext.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void openDebugPanel(Activity activity) {
    }
}
