/*
 * Submits the order in two steps. On a pool thread it saves the phone number and has the component
 * context build the submit data. On the main thread it sends that data through the activity's
 * submit service, with the user id, monitor point and name from the request config.
 * validateAndSubmit shows the progress view before starting it.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

class SubmitOrderTask extends AsyncTask<Void, Void, String> {

    final PurchasePageController page;

    SubmitOrderTask(PurchasePageController page) {
        this.page = page;
    }

    protected String buildSubmitData(Void... voids) {
        PurchaseHelper.savePhoneNumber(page.activity);
        String submitData = page.activity.componentContext.getSubmitData();
        return submitData;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return buildSubmitData(voids);
    }

    protected void submitOrder(String submitData) {
        // Null submit data means nothing is sent, so only the progress view is hidden here; a sent
        // request leaves it showing.
        if (submitData == null) {
            page.progressContainer.setVisibility(View.GONE);
        } else {
            String userId = page.activity.requestConfig.getUserId();
            String monitorPoint = page.activity.requestConfig.getSubmitMonitorPoint();
            String name = page.activity.requestConfig.getSubmitName();

            Map<String, String> monitorParams = MonitorParams.buildParams(page.activity, submitData);
            // alipaySDKInfo is added only when the context enables Alipay pre-invoke and the
            // activity holds non-empty SDK info.
            if (PurchaseHelper.isAlipayPreInvokeEnabled(page.activity.componentContext)) {
                if (!TextUtils.isEmpty(page.activity.alipaySdkInfo)) {
                    monitorParams.put("alipaySDKInfo", page.activity.alipaySdkInfo);
                }
            }
            // Created on first use and stored on the activity, so later submits reuse the same
            // callback.
            ComponentConfig callback = page.activity.submitCallback;
            if (callback == null) {
                callback = new DefaultComponentConfig(page.activity);
                page.activity.submitCallback = callback;
            }
            page.activity.submitService.get().createRequest(page.activity,
                    userId, monitorPoint, name, monitorParams, callback).execute();

        }
    }

    @Override
    protected void onPostExecute(String result) {
        submitOrder(result);
    }
}
