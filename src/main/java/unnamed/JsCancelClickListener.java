/*
 * Dialog button listener that reports a cancel choice to the template's JavaScript, by calling the
 * configured method on the document's window with a single JSON object whose cancel field is ok.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.template.TemplateAnt;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class JsCancelClickListener implements DialogInterface.OnClickListener {
    final TemplateAnt template;
    final String jsMethod;

    public JsCancelClickListener(final TemplateAnt tmpl, final String jsMethod) {
        this.template = tmpl;
        this.jsMethod = jsMethod;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int whichButton) {
        Exist.mark(Exist.check() ? 1 : 0);
        JSONObject addEvent = new JSONObject();
        try {
            addEvent.put("cancel", "ok");
        }
        catch (JSONException ex) {
            // A put failure is only logged; the JavaScript method is still called, then with an
            // empty object.
            LogUtil2.logException(ex);
        }
        TemplateAnt.getDocument(this.template).getWindow().callJsMethod(this.jsMethod, new Object[] { addEvent });
    }
}
