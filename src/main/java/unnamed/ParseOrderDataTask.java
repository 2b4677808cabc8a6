/*
 * Turns the raw order response into the list the purchase page shows. On a pool thread it reads
 * the bytes as UTF-8 JSON and parses the "data" object into components. It also stores the
 * submit-order and real-pay components on the page and filters the list with prepareComponents. On
 * the main thread, onDataLoaded hides the progress view, then either finishes the activity or
 * hands the list to the adapter and refreshes the button, price and listener.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.List;

class ParseOrderDataTask extends AsyncTask<Void, Void, List<Component>> {

    final PurchasePageController page;
    final byte[] data;

    ParseOrderDataTask(PurchasePageController page, byte[] data) {
        this.page = page;
        this.data = data;
    }

    protected List<Component> parseOrder(Void... voids) {
        JSONObject obj = null;
        // Any decoding or parsing failure yields a null result, which onDataLoaded handles by
        // finishing the activity.
        try {
            String srcData = new String(data, "utf-8");
            obj = JSONObject.parseObject(srcData);
        } catch (Throwable e) {
            // unreadable data leaves obj null
        }

        if (obj == null) {
            return null;
        }

        JSONObject data = obj.getJSONObject("data");
        if (data == null) {
            return null;
        }

        ComponentContext ctx = page.activity.componentContext;
        PurchaseHelper.registerComponents(ctx);
        List<Component> inputComponents = ctx.parseComponents(data);
        if (inputComponents == null || inputComponents.isEmpty()) {
            return null;
        }
        page.submitOrderComponent = (SubmitOrderComponent) ctx.findComponent(
                ComponentTag.SUBMIT_ORDER, null);
        page.realPayComponent = (RealPayComponent) ctx.findComponent(
                ComponentTag.REAL_PAY, null);
        // Also sets page.templatesChanged and page.templateIds, which onDataLoaded reads to decide
        // whether the adapter can be reused.
        List<Component> newComponents = page.prepareComponents(inputComponents);
        return newComponents;
    }

    @Override
    protected List<Component> doInBackground(Void... voids) {
        return parseOrder(voids);
    }

    protected void onDataLoaded(List<Component> components) {
        page.progressContainer.setVisibility(View.GONE);
        if (components == null) {
            page.activity.finish();
        } else {
            page.components = components;

            // The adapter is kept only when it exists and the set of template ids is unchanged. A
            // first load or a new template set builds a fresh adapter and attaches it to the list
            // view.
            if (!page.templatesChanged && page.adapter != null) {
                page.adapter.setItems(page.components);
                page.adapter.notifyDataSetChanged();
            } else {
                page.adapter = ProductPurchaseViews.createAdapter(page.activity);
                if (page.adapter != null) {
                    page.adapter.setItems(page.components);
                } else {
                    page.adapter = new PurchaseMagicAdapter(page.components, page.activity);
                }
                page.adapter.setSelectedIndex(page.templateIds.size());
                page.listView.setAdapter(page.adapter);
            }
            page.updateConfirmButton();
            page.updateTotalPrice();
            page.activity.componentContext.setActionListener(page);
            // The update listener is one-shot: it fires after the first successful load following
            // setUpdateListener and is then cleared.
            if (page.updateListener != null) {
                page.updateListener.onUpdate();
                page.updateListener = null;
            }
        }
    }


    @Override
    protected void onPostExecute(List<Component> result) {
        onDataLoaded(result);
    }
}
