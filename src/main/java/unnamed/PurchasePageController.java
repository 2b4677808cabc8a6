/*
 * Drives the purchase page: it builds the action bar, bottom bar and progress view, and turns the
 * component context's components into the list the adapter shows. It keeps the confirm button and
 * total price in step with that list. Order parsing, linkage actions and submits each run as an
 * AsyncTask on the thread pool and read and write this object's package-private fields, such as
 * components, adapter and the submit and pay components. refreshPage needs a finished
 * ParseOrderDataTask first, because the adapter is only created there. It also receives component
 * actions and holds one pending bridge component and one update listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchasePageController implements ComponentActionListener {

    @ExternalInject
    public LazyProvider<ActivityResultHandler> activityResultProvider;

    PurchaseCoreActivity activity;
    ListView listView;
    public ViewGroup progressContainer;

    PurchaseMagicAdapter adapter;
    private Button confirmButton;
    private TextView totalPriceView;

    List<Component> components;
    Set<String> templateIds;
    boolean templatesChanged;

    SubmitOrderComponent submitOrderComponent;
    RealPayComponent realPayComponent;
    private BridgeComponent bridgeComponent;
    UpdateListener updateListener;

    /**
     * The context must be a PurchaseCoreActivity whose layout already holds the list, bar and
     * progress containers. Setup runs here, so bar views and listeners exist before any task
     * reports back.
     */
    public PurchasePageController(Context context) {
        PluginRegistry.register(this);
        activity = (PurchaseCoreActivity) context;
        listView = (ListView) (activity.findViewById(R.id.lv_content));
        setupActionBar();
        setupBottomBar();
        setupProgressView();
    }

    public void parseOrderData(byte[] data) {
        new ParseOrderDataTask(this, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void refreshPage() {
        adapter.notifyDataSetChanged();
        updateConfirmButton();
        updateTotalPrice();
    }

    /**
     * With anchor set, the list is rebuilt from the context's current structure. filterComponents
     * then updates templatesChanged and templateIds, but the adapter kept here only gets the new
     * items.
     */
    public void refreshPage(boolean anchor) {
        if (anchor) {
            // recalc listview components
            List<Component> inputComponents = activity.componentContext.getStructure().getComponents();
            List<Component> newComponents = prepareComponents(inputComponents);
            components = newComponents;
            adapter.setItems(newComponents);
        }
        refreshPage();
    }

    private void setupActionBar() {
        ViewGroup container = (ViewGroup) (activity.findViewById(R.id.rl_action_bar));
        View barView = ProductPurchaseViews.getActionBar(activity, container);
        // getActionBar may return the container itself, in which case nothing is added; any other
        // view is added to fill the container.
        if (container != barView) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(barView, params);
        }
        View backButton = barView.findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }
    }

    private void setupBottomBar() {
        ViewGroup container = (ViewGroup) (activity.findViewById(R.id.rl_bottom_bar));
        View barView = ProductPurchaseViews.getBottomBar(activity, container);
        if (container != barView) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(barView, params);
        }
        // Looked up on the container, which finds both views whether the bar view was added or is
        // the container itself. Neither view is null-checked.
        confirmButton = (Button) container.findViewById(R.id.btn_confirm);
        totalPriceView = (TextView) container.findViewById(R.id.tv_total_price);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private void setupProgressView() {
        progressContainer = (ViewGroup) (activity.findViewById(R.id.rl_progress));
        View progressView = ProductPurchaseViews.getProgressView(activity, progressContainer);
        if (progressContainer != progressView) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            progressContainer.addView(progressView, params);
        }
    }

    List<Component> prepareComponents(List<Component> inputComponents) {
        List<Component> components = ProductPurchaseViews.transformGifts(inputComponents);
        components = filterComponents(components);
        return components;
    }

    /**
     * Hidden components are dropped. A templated component is kept only when its descriptor
     * parses, and its template id is collected. An untemplated one is kept only when it resolves
     * to a known view type, and then gets its contact fields filled.
     */
    private List<Component> filterComponents(List<Component> inputComponents) {
        //process components
        List<Component> components = new ArrayList<Component>(inputComponents.size());
        Set<String> newTemplateIds = new HashSet<String>();

        int componentSize = inputComponents.size();

        for (int i = 0; i < componentSize; i++) {
            Component component = inputComponents.get(i);
            if (component.getStatus() == ComponentStatus.HIDDEN) {
                continue;
            }
            int type = PurchaseViewFactory.resolveViewType(component);
            if (component.getTemplate() != null) {
                TemplateDescriptor templateDescriptor = PurchaseHelper.parseTemplateDescriptor(component);
                if (templateDescriptor == null) {
                    continue;
                }
                newTemplateIds.add(templateDescriptor.a());
            } else if (type == PurchaseViewType.UNKNOWN.getIndex()) {
                continue;
            } else {
                PurchaseHelper.fillContactsField(activity, component);
            }

            components.add(component);
            // Called after each kept component with its index in the input list and the output
            // list built so far.
            PurchaseHelper.appendDividerLine(activity, i, inputComponents, components);
        }
        // On the first call templateIds is null, so equals fails and templatesChanged is true.
        // Later it is true only when the id sets differ, e.g. {a,b} followed by {a,b} gives false.
        templatesChanged = !newTemplateIds.equals(templateIds);
        templateIds = newTemplateIds;
        return components;
    }

    /**
     * A missing submit component or DISABLE status turns the button off and NORMAL turns it on;
     * any other status leaves the button as it was.
     */
    final void updateConfirmButton() {
        if (submitOrderComponent == null) {
            confirmButton.setEnabled(false);
            confirmButton.setClickable(false);
        } else {
            ComponentStatus status = submitOrderComponent.getStatus();
            if (status == ComponentStatus.DISABLE) {
                confirmButton.setEnabled(false);
                confirmButton.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                confirmButton.setEnabled(true);
                confirmButton.setClickable(true);
            }
        }
    }

    final void updateTotalPrice() {
        if (realPayComponent != null) {
            String priceText = realPayComponent.getPriceText();
            // A null or empty price shows as "￥0.00"; with no real-pay component the text is left
            // unchanged.
            if (priceText == null || priceText.isEmpty()) {
                priceText = "0.00";
            }
            priceText = "￥" + priceText;
            totalPriceView.setText(priceText);
        }
    }

    final void validateAndSubmit() {
        ComponentContext ctx = activity.componentContext;
        ValidationResult result = activity.componentContext.validate();
        // A valid form shows the progress view and submits on the thread pool. Otherwise the list
        // scrolls toward the component the result names, and its toast message is shown.
        if (result.isValid()) {
            progressContainer.setVisibility(View.VISIBLE);
            new SubmitOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            scrollToComponent(result.getCallbackResult());
            PurchaseHelper.showToast(result.getToastMessage());
        }
    }

    private void scrollToComponent(Component component) {
        if (components == null || components.isEmpty()) {
            return;
        }
        int componentIndex = -1;
        int componentCount = components.size();
        for (int i = 0; i < componentCount; i++) {
            // Matched by identity, so only the same instance held in the displayed list is found;
            // anything else returns without scrolling.
            if (components.get(i) == component) {
                componentIndex = i;
                break;
            }
        }
        if (componentIndex == -1) {
            return;
        }

        // scroll a few rows beyond the target so it is not left at the edge
        int firstPosition = listView.getFirstVisiblePosition();
        // With 20 rows and the first visible row at 2, target 10 scrolls to 13, but target 18
        // stays 18 because 21 is past the end. With the first visible row at 15, target 5 scrolls
        // to 2 and target 3 goes to 0.
        if (firstPosition < componentIndex) {
            if (componentIndex + 3 < componentCount) {
                componentIndex += 3;
            }
        } else {
            if (componentIndex - 3 > 0) {
                componentIndex -= 3;
            } else {
                componentIndex = 0;
            }
        }
        listView.smoothScrollToPosition(componentIndex);
    }

    @Override
    public void onLinkageAction(LinkageAction2 action) {
        if (action.getAction() == LinkageAction.REFRESH) {
            //如果直接是refresh，那么直接刷新就可以了，也不需要走linkage的相关逻辑
            refreshPage();
        } else {
            //需要走整个请求过程，所以先显示ProgressView
            progressContainer.setVisibility(View.VISIBLE);
            new LinkageActionTask(this, action).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void applyAddressResult(Intent data) {
        PurchaseIntentHelper.applyAddressResult(data, activity.componentContext);
    }

    public void openAddressSelector() {
        // Nothing opens when the injected provider yields no handler; otherwise the selector opens
        // and a toast asks the user to set a delivery address.
        if (activityResultProvider.get() != null) {
            PurchaseIntentHelper.openAddressSelector(activity, activityResultProvider.get());
            PurchaseHelper.showToast("您还没有默认的收货地址，请设置收货地址");
        }
    }

    /**
     * Delivers the JSON to the component set by setBridgeComponent and then clears it. Each result
     * is therefore used once, and a result with no pending component is dropped.
     */
    public void onBridgeResult(String json) {
        if (bridgeComponent != null) {
            bridgeComponent.loadFromJson(json);
            bridgeComponent = null;
        }
    }

    public void setBridgeComponent(BridgeComponent component) {
        this.bridgeComponent = component;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }
}
