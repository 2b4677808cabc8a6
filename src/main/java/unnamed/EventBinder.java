/*
 * Handles clicks and long clicks on a view the same way. It puts the view's DATA tag into an
 * ExpressionContext, runs the named event expression through the dinamic expressionv2 helper, and
 * then clears the context. If that throws, the failure goes to the error handler of the context's
 * environment under the data context's name. The context is cleared on both the success path and
 * the failure path.
 */
package unnamed;

import android.view.View;

public class EventBinder implements View.OnClickListener, View.OnLongClickListener {
    private ExpressionContext renderContext;
    private String eventName;
    private DataContext dataContext;

    public EventBinder(ExpressionContext renderContext, String eventName, DataContext dataContext) {
        this.renderContext = renderContext;
        this.eventName = eventName;
        this.dataContext = dataContext;
    }

    @Override
    public void onClick(View v) {
        System.nanoTime();
        try {
            // The view data has to be set before the expression call below, because that call
            // receives this same context.
            this.renderContext.setViewData(v.getTag(TagKeys.DATA));
            com.taobao.android.dinamic.expressionv2.g.b(v, eventName, this.renderContext);
            this.renderContext.clear();
            String name = dataContext.name;
            System.nanoTime();
        } catch (Throwable e) {
            // Any Throwable is caught here, errors included; only a fixed key and the data context
            // name reach the handler, and the exception itself is not passed on.
            this.renderContext.getEnvironment().getErrorHandler().onError("eventHandlerException", dataContext.name);
            this.renderContext.clear();
            String name = dataContext.name;
            System.nanoTime();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        System.nanoTime();
        try {
            this.renderContext.setViewData(v.getTag(TagKeys.DATA));
            com.taobao.android.dinamic.expressionv2.g.b(v, eventName, this.renderContext);
            this.renderContext.clear();
            String name = dataContext.name;
            System.nanoTime();
        } catch (Throwable e) {
            this.renderContext.getEnvironment().getErrorHandler().onError("eventHandlerException", dataContext.name);
            this.renderContext.clear();
            String name = dataContext.name;
            System.nanoTime();
        }
        // Returns true even when the handler threw, so the long click always counts as consumed.
        return true;
    }

}
