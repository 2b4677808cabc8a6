/*
 * Builds and drives the purchase page shown by a PurchaseCoreActivity. The constructor sets up the
 * action bar, the bottom bar and the progress overlay, and PurchaseViewInterceptor may supply any
 * of them. loadData parses the server response off the main thread through the activity's
 * BuyEngine and filters it down to the visible components; back on the main thread it installs or
 * updates the list adapter, the confirm button and the total price, then registers this builder as
 * the engine's linkage delegate. Linkage notifications either refresh the page locally or send an
 * adjust-order query, and submitOrder validates the form before it sends a create-order query. The
 * components, templateKeys and dataChanged fields are written by each filtering pass, and the
 * adapter setup reads them afterwards.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.network.AdjustOrderQueryListener;
import com.taobao.tao.purchase.network.CreateOrderQueryListener;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.purchase.network.QueryParamsMaker;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageDelegate;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageNotification;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 页面Ui构建者
 */
public class PurchaseViewBuilder implements LinkageDelegate {

    private TextView totalPriceView;
    private Button confirmButton;
    public ViewGroup progressView;
    ListView listView;
    PurchaseAdapter adapter;

    PurchaseCoreActivity activity;

    /**
     * Holds the filtered list that the adapter shows, not the engine's full list.
     * scrollToComponent looks components up in it by identity.
     */
    List<Component> components; // 购买组件
    /**
     * Holds the template descriptor names collected by the last buildVisibleComponents call. Its
     * size is passed to the adapter, and the next filtering pass compares its new set against it.
     */
    Set<String> templateKeys; // Component所属的动态视图列表
    SubmitOrderComponent submitOrderComponent; // 提单组件
    RealPayComponent realPayComponent; // 应付组件

    /**
     * Recomputed on every filtering pass, including the one in refreshAll. Only loadData's
     * main-thread step reads it, to decide whether to build a new adapter.
     */
    boolean dataChanged; // 动态视图列表是否变化

    /**
     * One-shot callback, fired and cleared after the next loadData that yields components. It is
     * not fired when the load fails and the activity finishes.
     */
    AdjustOrderCallback adjustOrderCallback;

    /**
     * One-shot receiver for dispatchBridgeResult, cleared once it has been given a result.
     */
    private BridgeComponent bridgeComponent;

    /**
     * Filled by InjectEngine.inject in the constructor. Its get() may still return null, which
     * chooseAddress checks.
     */
    @ExternalInject
    public Lazy<NavigateProtocol> navigateProtocol;

    /**
     * The context must be a PurchaseCoreActivity, or the cast throws. Injection runs first so that
     * navigateProtocol is set. The bottom bar and the progress view must exist before loadData or
     * submitOrder touch confirmButton, totalPriceView or progressView.
     */
    public PurchaseViewBuilder(Context context) {
        InjectEngine.inject(this);
        this.activity = (PurchaseCoreActivity)context;
        listView = (ListView)activity.findViewById(R.id.lv_content);
        initActionBar();
        initBottomBar();
        initProgress();
    }

    /**
     * The bytes are decoded as UTF-8 JSON, and only its "data" object is parsed. A parse error, a
     * missing "data" object or an empty component list all produce null, and the activity then
     * finishes. Parsing, the component lookups and the filtering run on a pool thread, so the
     * fields they write are read later in onPostExecute.
     */
    public void loadData(final byte[] data) {
        new AsyncTask<Void, Void, List<Component>>() {
            @Override
            protected List<Component> doInBackground(Void... params) {
                JSONObject jsonRoot = null;
                try {
                    // A decoding or parsing error is swallowed and leaves jsonRoot null, which the
                    // next check turns into a failed load.
                    jsonRoot = JSONObject.parseObject(new String(data, "utf-8"));
                } catch (Throwable t) {

                }
                if (jsonRoot == null) {
                    return null;
                }

                JSONObject jsonData = jsonRoot.getJSONObject("data");
                if (jsonData == null) {
                    return null;
                }

                BuyEngine engine = activity.buyEngine;
                // The engine is configured before parse, so the components are built with that
                // configuration.
                PurchaseUtils.configureEngine(engine);
                List<Component> buyComponents = engine.parse(jsonData);
                if (buyComponents == null || buyComponents.isEmpty()) {
                    return null;
                }

                // Either lookup may return null. updateConfirmButton and updateTotalPrice handle
                // that case.
                submitOrderComponent
                    = (SubmitOrderComponent)engine.getComponentByTag(ComponentTag.SUBMIT_ORDER, null);
                realPayComponent = (RealPayComponent)engine.getComponentByTag(ComponentTag.REAL_PAY, null);
                // Besides returning the visible list, this updates templateKeys and dataChanged
                // before onPostExecute reads them.
                return filterComponents(buyComponents);// 校验组件
            }

            @Override
            protected void onPostExecute(List<Component> components) {
                onComponentsLoaded(components);
            }

            protected void onComponentsLoaded(List<Component> components) {
                // The progress overlay is hidden on success and on failure alike.
                progressView.setVisibility(View.GONE);
                if (components == null) {
                    activity.finish();
                    return;
                }

                PurchaseViewBuilder.this.components = components;

                // A new adapter is built on the first load, or when the set of template names
                // changed. The interceptor's adapter is preferred, and the default PurchaseAdapter
                // is used when it returns null. Otherwise the existing adapter is reused, with a
                // new list and a notify.
                if (dataChanged || adapter == null) {
                    adapter = PurchaseViewInterceptor.createAdapter(activity);
                    if (adapter != null) {
                        adapter.setComponents(components);
                    } else {
                        adapter = new PurchaseAdapter(components, activity);
                    }

                    // Receives the number of distinct template names. For example, three templated
                    // components using two descriptors give 2.
                    adapter.getDynamicViewType(templateKeys.size());
                    listView.setAdapter(adapter);
                } else {
                    adapter.setComponents(components);
                    adapter.notifyDataSetChanged();
                }

                updateConfirmButton();
                updateTotalPrice();
                // Registered only after the adapter exists, so the refresh that onLinkage triggers
                // finds a non-null adapter.
                activity.buyEngine.setLinkageDelegate(PurchaseViewBuilder.this);

                // 调整Order的结果回调
                if (adjustOrderCallback != null) {
                    // Cleared right after the call, so a later reload does not fire it again.
                    adjustOrderCallback.onAdjustOrder();
                    adjustOrderCallback = null;
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Requires a completed loadData, because adapter is dereferenced directly. The confirm button
     * and the price are re-read from the current component statuses.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        updateConfirmButton();
        updateTotalPrice();
    }

    /**
     * The components field and the adapter's list are replaced. The adapter is not rebuilt even if
     * dataChanged became true.
     */
    public void refreshAll(boolean updateComponents) {
        // Re-filtering the engine's current components also recomputes templateKeys and
        // dataChanged.
        if (updateComponents) {
            List<Component> visibleComponents =
                filterComponents(activity.buyEngine.getContext().getComponents());
            components = visibleComponents;
            adapter.setComponents(visibleComponents);
        }
        refresh();
    }

    /**
     * The interceptor may return the root itself, and then the layout's own action bar is kept.
     * Any other view is added to the root at full size. The back button is optional and is wired
     * only if the view contains one.
     */
    private void initActionBar() {
        final ViewGroup actionBarRoot = (ViewGroup)activity.findViewById(R.id.rl_action_bar);
        View actionBar = PurchaseViewInterceptor.createActionBar(activity, actionBarRoot);
        if (actionBarRoot != actionBar) {
            ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                );

            actionBarRoot.addView(actionBar, params);
        }

        View back = actionBar.findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackClicked(v);
                }
            });
        }
    }

    /**
     * The confirm button and the price text are looked up under the root, so whichever bar is in
     * place must contain btn_confirm and tv_total_price. The button is used without a null check.
     */
    private void initBottomBar() {
        ViewGroup bottomBarRoot = (ViewGroup)activity.findViewById(R.id.rl_bottom_bar);
        View bottomBar = PurchaseViewInterceptor.createBottomBar(activity, bottomBarRoot);
        if (bottomBarRoot != bottomBar) {
            ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                );

            bottomBarRoot.addView(bottomBar, params);
        }

        confirmButton = (Button)bottomBarRoot.findViewById(R.id.btn_confirm);
        totalPriceView = (TextView)bottomBarRoot.findViewById(R.id.tv_total_price);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
    }

    /**
     * Same pattern as the other bars: the root is kept when the interceptor returns it, and any
     * other view is added at full size. loadData and submitOrder later toggle this root's
     * visibility.
     */
    private void initProgress() {
        progressView = (ViewGroup)activity.findViewById(R.id.rl_progress);
        View progressBar = PurchaseViewInterceptor.createProgressBar(activity, progressView);
        if (progressView != progressBar) {
            ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                );

            progressView.addView(progressBar, params);
        }

    }

    /**
     * 过滤不需要展示的Component
     */
    private List<Component> filterComponents(List<Component> components) {
        // The interceptor filters first, and buildVisibleComponents then drops hidden and
        // unrenderable components from its result.
        return buildVisibleComponents(PurchaseViewInterceptor.filterComponents(components));
    }

    /**
     * Construct the components that can be displayed; hidden components and components
     * without a known view type or template are dropped
     *
     * @param purchaseComponents the components to check
     * @return a list of visible components
     */
    private List<Component> buildVisibleComponents(List<Component> purchaseComponents) {
        // Presized to the input, since at most every input component is kept, plus whatever
        // addDividerLines adds.
        List<Component> visibleComponents = new ArrayList<Component>(purchaseComponents.size());
        Set<String> templateKeys = new HashSet<String>();
        Component component;
        int viewType; // 动态视图类型
        for (int i = 0, count = purchaseComponents.size(); i < count; ++i) {
            component = purchaseComponents.get(i);
            ComponentStatus cs = component.getStatus();
            // HIDDEN components are skipped outright. Every other status goes on to the type
            // check.
            if (cs != ComponentStatus.HIDDEN) {
                viewType = PurchaseViewFactory.getViewType(component);
                // A templated component is kept only when its descriptor resolves, and the
                // descriptor's name is recorded. Its view type is not consulted.
                if (component.getTemplateId() != null) {
                    TemplateDescriptor descriptor = PurchaseUtils.getTemplateDescriptor(component);
                    if (descriptor == null) {
                        continue;
                    }
                    templateKeys.add(descriptor.getName());
                } else if (viewType != PurchaseViewType.UNKNOWN.getIndex()) {
                    PurchaseUtils.fillContactsInput(activity, component);
                } else {
                    continue;
                }
                visibleComponents.add(component);
                // Receives the component's index in the unfiltered list along with both lists,
                // after each kept component.
                PurchaseUtils.addDividerLines(activity, i, purchaseComponents, visibleComponents);
            }
        }

        // For example, a previous set of {a} and a new set of {a} give false, and {a} to {a, b}
        // gives true. On the first pass the previous set is null and HashSet.equals(null) is
        // false, so dataChanged is true even for an empty set.
        dataChanged = !templateKeys.equals(this.templateKeys);
        this.templateKeys = templateKeys;

        return visibleComponents;
    }

    /**
     * 更新"提交订单"按钮
     */
    final void updateConfirmButton() {
        // Without a submit component the button is always disabled.
        if (submitOrderComponent == null) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
            return;
        }

        ComponentStatus cs = submitOrderComponent.getStatus();
        // Only DISABLE and NORMAL change the button. Any other status leaves its last state in
        // place.
        if (cs == ComponentStatus.DISABLE) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
        } else if (cs == ComponentStatus.NORMAL) {
            confirmButton.setEnabled(true);
            confirmButton.setClickable(true);
        }
    }

    /**
     * 更新"应付"金额
     */
    final void updateTotalPrice() {
        if (realPayComponent == null) {
            return;
        }

        String realPay = realPayComponent.getPrice(); // 应付

        // A null or empty price shows "￥0.00", and any other price is appended as given, for
        // example "12.50" gives "￥12.50". With no real-pay component the text is left unchanged.
        String priceText = "￥" + (realPay == null || realPay.isEmpty() ? "0.00" : realPay);
        totalPriceView.setText(priceText);
    }

    /**
     * 提交订单
     */
    final void submitOrder() {
        // 首先要校验字段
        BuyEngine buyEngine = activity.buyEngine;
        // Validation runs on the main thread. On failure the list scrolls near the failing
        // component and the error is shown as a toast, and no request is sent.
        ValidateResult result = activity.buyEngine.validate();
        if (!result.isValid()) {
            scrollToComponent(result.getFailedComponent());
            PurchaseUtils.showToast(result.getErrorMsg());
            return;
        }

        // The overlay is hidden again here only when no submit data is produced.
        progressView.setVisibility(View.VISIBLE);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The phone number is saved and the submit payload is serialized off the main
                // thread.
                PurchaseUtils.saveCellPhoneNum(activity);
                return activity.buyEngine.getSubmitData();
            }

            @Override
            protected void onPostExecute(String data) {
                queryCreateOrder(data);
            }

            protected void queryCreateOrder(String data) {
                // A null payload cancels the submission.
                if (data == null) {
                    progressView.setVisibility(View.GONE);
                    return;
                }

                String api = activity.queryKey.getApi();
                String apiVersion = activity.queryKey.getCreateOrderVersion();
                String apiVersionForF2F = activity.queryKey.getCreateOrderF2FVersion();

                Map<String, String> params = QueryParamsMaker.makeCreateOrderParams(activity, data);
                // alipaySDKInfo is added only when pre-invocation is enabled and the activity
                // holds non-empty environment info.
                if (PurchaseUtils.isAlipayPreInvokeEnabled(activity.buyEngine) &&
                        !(TextUtils.isEmpty(activity.alipayEnvInfo))) {
                    params.put("alipaySDKInfo",activity.alipayEnvInfo);
                }
                // The listener is created once and cached on the activity, so later submissions
                // reuse it.
                QueryListener listener = activity.createOrderListener;
                if (listener == null) {
                    listener = new CreateOrderQueryListener(activity);
                    activity.createOrderListener = listener;
                }

                activity.createOrderQueryClient.newQuery()
                    .init(activity, api, apiVersion, apiVersionForF2F, params, listener)
                    .execute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Matches by identity and scrolls three rows past the target when it lies below the first
     * visible row, otherwise three rows before it, clamped to the list. With 10 rows and the first
     * visible row at 0: i=5 gives 8, and i=8 gives 8 because 11 is out of range. With the first
     * visible row at 6: i=4 gives 1, and i=2 gives 0. If the component is not found, nothing
     * scrolls.
     */
    private void scrollToComponent(Component component) {
        if (components == null || components.isEmpty()) {
            return;
        }

        final int count = components.size();
        int pos = 0;
        for (int i = 0; i < count; ++i) {
            if (components.get(i) == component) {
                if (listView.getFirstVisiblePosition() < i) {
                    pos = (i + 3 < count) ? i + 3 : i;
                } else {
                    pos = (i - 3 > 0) ? (i - 3) : 0;
                }
                listView.smoothScrollToPosition(pos);
                break;
            }
        }
    }

    @Override
    public void onLinkage(final LinkageNotification notification) {
        // REFRESH only redraws from the engine's current state. Every other action builds an
        // adjust-order request from the notification's component and sends it from a pool thread.
        // This task has no onPostExecute, so it does not hide the overlay.
        if (notification.getAction() == LinkageAction.REFRESH) {
            refresh();
        } else {
            progressView.setVisibility(View.VISIBLE);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    String data = activity.buyEngine.getAdjustData(notification.getComponent());
                    String api = activity.queryKey.getApi();
                    String apiVersion = activity.queryKey.getAdjustOrderVersion();
                    String apiVersionForF2F = activity.queryKey.getAdjustOrderF2FVersion();
                    Map<String, String> queryParams = QueryParamsMaker.makeAdjustOrderParams(data);
                    // The listener is created lazily and cached on the activity, as in
                    // submitOrder.
                    QueryListener listener = activity.adjustOrderListener;
                    if (listener == null) {
                        listener = new AdjustOrderQueryListener(activity);
                        activity.adjustOrderListener = listener;
                    }

                    activity.adjustOrderQueryClient.newQuery()
                        .init(activity, api, apiVersion, apiVersionForF2F, queryParams, listener).execute();
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void onAddressResult(Intent data) {
        AddressUtils.applyAddressResult(data, activity.buyEngine);
    }

    public void chooseAddress() {
        // Does nothing when no navigation protocol is available. Otherwise it opens the address
        // page and shows a toast asking the user to set a shipping address.
        if (navigateProtocol.get() != null) {
            AddressUtils.openAddressPage(activity, navigateProtocol.get());
            PurchaseUtils.showToast("您还没有默认的收货地址，请设置收货地址");
        }
    }

    public void dispatchBridgeResult(String result) {
        // The result goes to the registered component once, and the component is then dropped, so
        // a second result is ignored.
        if(bridgeComponent != null){
            bridgeComponent.onResult(result);
            bridgeComponent = null;
        }

    }

    public void setBridgeComponent(BridgeComponent bridgeComponent) {
        this.bridgeComponent = bridgeComponent;
    }

    public void setAdjustOrderCallback(AdjustOrderCallback adjustOrderCallback) {
        this.adjustOrderCallback = adjustOrderCallback;
    }
}
