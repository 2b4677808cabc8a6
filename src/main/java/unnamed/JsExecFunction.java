/*
 * A Fn that holds a JS-exec callback and an int type and passes both, with its argument cast to
 * android's Pair, to FBDocument.a. A non-null argument that is not a Pair throws
 * ClassCastException.
 */
package unnamed;

import android.util.Pair;

import com.alipay.android.app.template.FBContext;
import com.braletro.FBDocument;
import com.braletro.support.utility.Fn;

public final class JsExecFunction implements Fn {
    public final FBContext.JsExecCallback callback;
    public final int type;

    public JsExecFunction(FBContext.JsExecCallback jsExecCallback, int i) {
        this.callback = jsExecCallback;
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        return FBDocument.a(this.callback, this.type, (Pair) obj);
    }
}
