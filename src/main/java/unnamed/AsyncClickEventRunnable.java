/*
 * Deferred task that hands an asynchronous click on a template element to the document's listener,
 * together with a new callback object the listener can use to answer it.
 */
package unnamed;

import com.alipay.android.app.template.TemplateClickCallback;
import com.alipay.android.app.template.TemplateDocument;
import com.alipay.android.app.template.view.widget.TElement;

import pnf.this_.object.does.not.Exist;

public class AsyncClickEventRunnable implements Runnable {
    final TemplateDocument document;
    final String clickName;
    final TElement element;
    final String eventName;

    public AsyncClickEventRunnable(final TemplateDocument doc, final String asyncId, final TElement element, final String eventName) {
        this.document = doc;
        this.clickName = asyncId;
        this.element = element;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Nothing is created or registered when the document has no listener, so no callback is
        // left in the document's list without a receiver.
        if (TemplateDocument.listenerOf(this.document) != null) {
            TemplateClickCallback tmplClickCallback = new TemplateClickCallback(this.clickName, TemplateDocument.windowOf(this.document), this.element);
            // Registering first means the callback is already in the document's list when
            // onAsyncEvent runs.
            TemplateDocument.clickCallbacksOf(this.document).add(tmplClickCallback);
            TemplateDocument.listenerOf(this.document).onAsyncEvent(this, this.eventName, tmplClickCallback);
        }
    }
}
