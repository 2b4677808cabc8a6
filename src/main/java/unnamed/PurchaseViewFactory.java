/*
 * Maps components to list row types and row types back to views. resolveViewType picks a
 * PurchaseViewType index from a component's type, using its tag for BIZ components and its
 * subclass for SYNTHETIC ones. createComponentView turns such an index into a ComponentView:
 * ProductPurchaseViews may supply one, otherwise a built-in view is created.
 * PurchasePageController.filterComponents uses the index to drop untemplated components that
 * resolve to UNKNOWN, and those never reach this factory through the list.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.ui.PurchaseViewType;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class PurchaseViewFactory {

    /**
     * Returns null for an index not below PurchaseViewType.size(), and for a type with no case
     * below, such as UNKNOWN or EXPAND, unless ProductPurchaseViews supplies a view.
     */
    public static ComponentView createComponentView(int viewType, Context context) {
        ComponentView componentView = null;

        if (viewType < PurchaseViewType.size()) {

            PurchaseViewType type = PurchaseViewType.getPurchaseViewTypeByIndex(viewType);

            // A view from ProductPurchaseViews takes precedence for every type, including types
            // with no built-in case.
            componentView = ProductPurchaseViews.getItemHolder(type, context);
            if (componentView != null) {
                return componentView;
            }

            // Each case creates a new view bound to the given context, so every call yields a
            // separate instance.
            switch (type) {
                case TIPS:
                    componentView = new WebComponent(context);
                    break;
                case LINE:
                    componentView = new ColorBarView(context);
                    break;
                case LABEL:
                    componentView = new LabelView(context);
                    break;
                case INPUT:
                    componentView = new InputView(context);
                    break;
                case TOGGLE:
                    componentView = new CheckToggleComponent(context);
                    break;
                case CASCADE:
                    componentView = new CheckboxComponent(context);
                    break;
                case TERMS:
                    componentView = new CheckBoxComponent(context);
                    break;
                case SELECT:
                    componentView = new SingleSelectView(context);
                    break;
                case MULTISELECT:
                    componentView = new MultiSelectView(context);
                    break;
                case DATEPICKER:
                    componentView = new DatePickerComponent(context);
                    break;
                case BRIDGE:
                    componentView = new ItemComponent(context);
                    break;
                case TABLE:
                    componentView = new TableComponent(context);
                    break;
                case ITEM_INFO:
                    componentView = new ItemInfoView(context);
                    break;
                case ORDER_INFO:
                    componentView = new ShopInfoView(context);
                    break;
                case ORDER_GROUP:
                    componentView = new TitleInfoView(context);
                    break;
                case INVALID_GROUP:
                    componentView = new OrderInfoView(context);
                    break;
                case ORDER_PAY:
                    componentView = new OrderPayView(context);
                    break;
                case ACTIVITY:
                    componentView = new GiftSelectView(context);
                    break;
                case INSTALLMENT:
                    componentView = new InstallmentView(context);
                    break;
                case ADDRESS:
                    componentView = new AddressComponent(context);
                    break;
                case DELIVERY_METHOD:
                    componentView = new DeliveryView(context);
                    break;
                case QUANTITY:
                    componentView = new QuantityView(context);
                    break;
                default:
                    break;
            }
        }
        return componentView;
    }

    /**
     * Decides first by component type; only BIZ consults the tag and only SYNTHETIC consults the
     * concrete class.
     */
    public static int resolveViewType(Component component) {
        ComponentType type = component.getType();
        // The tag is looked up from the component's tag description for every component, though
        // only the BIZ branch reads it.
        ComponentTag tag = ComponentTag.getComponentTagByDesc(component.getTagDesc());
        switch (type) {
            case TABLE:
                return PurchaseViewType.TABLE.getIndex();
            case INPUT:
                return PurchaseViewType.INPUT.getIndex();
            case BRIDGE:
                return PurchaseViewType.BRIDGE.getIndex();
            case SYNTHETIC: {
                // A SYNTHETIC component that is neither a SyntheticBlockComponent nor a
                // DividerComponent breaks out and ends as UNKNOWN.
                if (component instanceof SyntheticBlockComponent) {
                    return PurchaseViewType.ITEM_INFO.getIndex();
                } else if (component instanceof DividerComponent) {
                    return PurchaseViewType.LINE.getIndex();
                }
                break;
            }
            case MULTISELECT:
                return PurchaseViewType.MULTISELECT.getIndex();
            case SELECT:
                return PurchaseViewType.SELECT.getIndex();
            case CASCADE:
                return PurchaseViewType.CASCADE.getIndex();
            case TOGGLE:
                return PurchaseViewType.TOGGLE.getIndex();
            case DATEPICKER:
                return PurchaseViewType.DATEPICKER.getIndex();
            case LABEL:
                return PurchaseViewType.LABEL.getIndex();
            case BIZ: {
                // A BIZ component tagged ADDRESS maps to the ADDRESS row. A BIZ component whose
                // tag is not listed here, such as SUBMIT_ORDER, maps to UNKNOWN and is then
                // dropped by filterComponents unless it has a template.
                switch (tag) {
                    case ACTIVITY:
                        return PurchaseViewType.ACTIVITY.getIndex();
                    case DELIVERY_METHOD:
                        return PurchaseViewType.DELIVERY_METHOD.getIndex();
                    case ADDRESS:
                        return PurchaseViewType.ADDRESS.getIndex();
                    case ORDER_INFO:
                        return PurchaseViewType.ORDER_INFO.getIndex();
                    case ORDER_GROUP:
                        return PurchaseViewType.ORDER_GROUP.getIndex();
                    case INVALID_GROUP:
                        return PurchaseViewType.INVALID_GROUP.getIndex();
                    case ORDER_PAY:
                        return PurchaseViewType.ORDER_PAY.getIndex();
                    case TERMS:
                        return PurchaseViewType.TERMS.getIndex();
                    case INSTALLMENT:
                        return PurchaseViewType.INSTALLMENT.getIndex();
                    case QUANTITY:
                        return PurchaseViewType.QUANTITY.getIndex();
                    default:
                        return PurchaseViewType.UNKNOWN.getIndex();
                }
            }
            // EXPAND gets its own index, but createComponentView has no case for it and returns
            // null unless ProductPurchaseViews supplies a view.
            case EXPAND:
                return PurchaseViewType.EXPAND.getIndex();
            case TIPS:
                return PurchaseViewType.TIPS.getIndex();
            default:
                break;
        }
        // Reached by any component type without a case above and by unmatched SYNTHETIC
        // components.
        return PurchaseViewType.UNKNOWN.getIndex();
    }

}
