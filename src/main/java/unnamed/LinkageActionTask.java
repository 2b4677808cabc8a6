/*
 * Runs a non-refresh linkage action off the main thread. The component context turns the action's
 * params into a string, and that string becomes the monitor params. These go out through the
 * activity's linkage service, together with the user id, monitor point and measure name from its
 * request config. PurchasePageController.onLinkageAction shows the progress view before it starts
 * this task.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.Map;

class LinkageActionTask extends AsyncTask<Void, Void, Void> {

    final PurchasePageController page;
    final LinkageAction2 action;

    LinkageActionTask(PurchasePageController page, LinkageAction2 action) {
        this.page = page;
        this.action = action;
    }

    protected Void runLinkage(Void... voids) {
        ComponentContext componentContext = page.activity.componentContext;
        String actionParams = componentContext.parseLinkage(this.action.getParams());
        String userId = page.activity.requestConfig.getUserId();
        String monitorPoint = page.activity.requestConfig.getLinkageMonitorPoint();
        String measureName = page.activity.requestConfig.getLinkageMeasureName();
        Map<String, String> monitorParams = MonitorParams.buildParams(actionParams);
        // Created on first use and stored on the activity, so later linkage tasks reuse the same
        // callback.
        ComponentConfig callback = page.activity.linkageCallback;
        if(callback == null) {
            callback = new AdjustOrderCallback(page.activity);
            page.activity.linkageCallback = callback;
        }
        page.activity.linkageService.get().createRequest(page.activity, userId, monitorPoint, measureName, monitorParams, callback).execute();
        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return runLinkage(voids);
    }
}
