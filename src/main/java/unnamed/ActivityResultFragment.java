/*
 * A fragment with no UI that hands activity results to callbacks stored by request code. Each
 * result goes to its callback once, and that callback is then removed. Retaining the instance
 * keeps the map across configuration changes.
 */
package unnamed;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import cn.wh.auth.server.ResultRequestService;

public class ActivityResultFragment extends Fragment {
    public SparseArray<ResultRequestService.Callback> callbacks = new SparseArray<>();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultRequestService.Callback callback = this.callbacks.get(requestCode);
        // The entry is removed before the callback is invoked, so a callback cannot fire twice for
        // one request code.
        this.callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
