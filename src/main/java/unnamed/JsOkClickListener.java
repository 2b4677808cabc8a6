/*
 * Dialog button listener that reports a confirm choice to the template's JavaScript, by calling
 * the configured method on the document's window with a single JSON object whose ok field is ok.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.template.TemplateAnt;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class JsOkClickListener implements DialogInterface.OnClickListener {
    final TemplateAnt template;
    final String jsMethod;

    public JsOkClickListener(final TemplateAnt templateAnt, final String jsMethod) {
        this.template = templateAnt;
        this.jsMethod = jsMethod;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        Exist.mark(Exist.check() ? 1 : 0);
        JSONObject addEvent = new JSONObject();
        try {
            addEvent.put("ok", "ok");
        }
        catch (JSONException ex) {
            // A put failure is only logged; the JavaScript method is still called, then with an
            // empty object.
            LogUtil2.logException(ex);
        }
        TemplateAnt.getDocument(this.template).getWindow().callJsMethod(this.jsMethod, new Object[] { addEvent });
    }
}
