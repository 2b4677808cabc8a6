/*
 * Maps purchase components to integer view types, and view types to view holders. getViewType
 * decides first by the component's ComponentType, then by its tag for BIZ components and by its
 * concrete class for SYNTHETIC ones, and falls back to UNKNOWN's index. PurchaseViewBuilder drops
 * any non-templated component that maps to UNKNOWN. createViewHolder turns an index back into a
 * PurchaseViewType, lets PurchaseViewInterceptor supply a holder, and otherwise builds the default
 * holder for that type.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;

import com.taobao.tao.purchase.model.ItemSyntheticComponent;
import com.taobao.tao.purchase.model.LineComponent;
import com.taobao.tao.purchase.ui.holder.AddressViewHolder;
import com.taobao.tao.purchase.ui.holder.BridgeViewHolder;
import com.taobao.tao.purchase.ui.holder.CascadeViewHolder;
import com.taobao.tao.purchase.ui.holder.DatePickerViewHolder;
import com.taobao.tao.purchase.ui.holder.DeliverySelectViewHolder;
import com.taobao.tao.purchase.ui.holder.GiftViewHolder;
import com.taobao.tao.purchase.ui.holder.InputViewHolder;
import com.taobao.tao.purchase.ui.holder.InstallmentViewHolder;
import com.taobao.tao.purchase.ui.holder.InvalidGroupViewHolder;
import com.taobao.tao.purchase.ui.holder.ItemViewHolder;
import com.taobao.tao.purchase.ui.holder.LabelViewHolder;
import com.taobao.tao.purchase.ui.holder.LineViewHolder;
import com.taobao.tao.purchase.ui.holder.MultiSelectViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderGroupViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderInfoViewHolder;
import com.taobao.tao.purchase.ui.holder.OrderPayViewHolder;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.tao.purchase.ui.holder.QuantityViewHolder;
import com.taobao.tao.purchase.ui.holder.SelectViewHolder;
import com.taobao.tao.purchase.ui.holder.TableViewHolder;
import com.taobao.tao.purchase.ui.holder.TermsViewHolder;
import com.taobao.tao.purchase.ui.holder.TipsViewHolder;
import com.taobao.tao.purchase.ui.holder.ToggleViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

/**
 * 视图工厂（视图均放在holder中）
 */
public class PurchaseViewFactory {
    /**
     * Returns null for an index not below PurchaseViewType.size(). It also returns null for a type
     * with no case below and no interceptor holder, such as EXPAND or UNKNOWN.
     */
    public static PurchaseViewHolder createViewHolder(int viewType, Context context) {
        PurchaseViewHolder holder = null;
        if (viewType < PurchaseViewType.size()) {
            PurchaseViewType purchaseViewType = PurchaseViewType.getPurchaseViewTypeByIndex(viewType);
            // A non-null holder from the interceptor always wins over the default for the same
            // type.
            PurchaseViewHolder newHolder = PurchaseViewInterceptor.createViewHolder(purchaseViewType, context);
            if(newHolder != null){
                holder = newHolder;
            }else {
                switch (purchaseViewType) {
                    // The ACTIVITY type is rendered by GiftViewHolder.
                    case ACTIVITY:
                        holder = new GiftViewHolder(context);
                        break;
                    case ADDRESS:
                        holder = new AddressViewHolder(context);
                        break;
                    case BRIDGE:
                        holder = new BridgeViewHolder(context);
                        break;
                    case CASCADE:
                        holder = new CascadeViewHolder(context);
                        break;
                    case DATEPICKER:
                        holder = new DatePickerViewHolder(context);
                        break;
                    case DELIVERY_METHOD:
                        holder = new DeliverySelectViewHolder(context);
                        break;
                    case INPUT:
                        holder = new InputViewHolder(context);
                        break;
                    case INSTALLMENT:
                        holder = new InstallmentViewHolder(context);
                        break;
                    case INVALID_GROUP:
                        holder = new InvalidGroupViewHolder(context);
                        break;
                    case ITEM_INFO:
                        holder = new ItemViewHolder(context);
                        break;
                    case LABEL:
                        holder = new LabelViewHolder(context);
                        break;
                    case MULTISELECT:
                        holder = new MultiSelectViewHolder(context);
                        break;
                    case ORDER_GROUP:
                        holder = new OrderGroupViewHolder(context);
                        break;
                    case ORDER_INFO:
                        holder = new OrderInfoViewHolder(context);
                        break;
                    case ORDER_PAY:
                        holder = new OrderPayViewHolder(context);
                        break;
                    case QUANTITY:
                        holder = new QuantityViewHolder(context);
                        break;
                    case SELECT:
                        holder = new SelectViewHolder(context);
                        break;
                    case TABLE:
                        holder = new TableViewHolder(context);
                        break;
                    case TERMS:
                        holder = new TermsViewHolder(context);
                        break;
                    case TIPS:
                        holder = new TipsViewHolder(context);
                        break;
                    case LINE:
                        holder = new LineViewHolder(context);
                        break;
                    // This is the last case, so falling off the end of the switch is the same as a
                    // break.
                    case TOGGLE:
                        holder = new ToggleViewHolder(context);
                }
            }
        }
        return holder;
    }

    /***
     * 此处需要根据优先级匹配View，结果是界面View构建的Adapter数据源
     * @param component
     * @return 映射后的View
     */
    public static int getViewType(Component component) {
        // The tag is resolved up front, but only the BIZ branch reads it.
        ComponentType type = component.getType();
        ComponentTag comTag = ComponentTag.getComponentTagByDesc(component.getTag());

        // The component type is checked first. For example, an INPUT component maps to INPUT
        // whatever its tag is.
        switch (type) {
            case BRIDGE:
                return PurchaseViewType.BRIDGE.getIndex();
            case CASCADE:
                return PurchaseViewType.CASCADE.getIndex();
            case DATEPICKER:
                return PurchaseViewType.DATEPICKER.getIndex();
            case INPUT:
                return PurchaseViewType.INPUT.getIndex();
            case LABEL:
                return PurchaseViewType.LABEL.getIndex();
            case MULTISELECT:
                return PurchaseViewType.MULTISELECT.getIndex();
            case SELECT:
                return PurchaseViewType.SELECT.getIndex();
            case TABLE:
                return PurchaseViewType.TABLE.getIndex();
            case TIPS:
                return PurchaseViewType.TIPS.getIndex();
            case TOGGLE:
                return PurchaseViewType.TOGGLE.getIndex();
            case EXPAND:
                return PurchaseViewType.EXPAND.getIndex();
            // BIZ components are told apart by tag. A tag not listed here, such as SUBMIT_ORDER or
            // REAL_PAY, maps to UNKNOWN, so such a component is never given a row unless it has a
            // template.
            case BIZ:
                switch (comTag) {
                    case ACTIVITY:
                        return PurchaseViewType.ACTIVITY.getIndex();
                    case ADDRESS:
                        return PurchaseViewType.ADDRESS.getIndex();
                    case DELIVERY_METHOD:
                        return PurchaseViewType.DELIVERY_METHOD.getIndex();
                    case INSTALLMENT:
                        return PurchaseViewType.INSTALLMENT.getIndex();
                    case INVALID_GROUP:
                        return PurchaseViewType.INVALID_GROUP.getIndex();
                    case ORDER_INFO:
                        return PurchaseViewType.ORDER_INFO.getIndex();
                    case ORDER_GROUP:
                        return PurchaseViewType.ORDER_GROUP.getIndex();
                    case ORDER_PAY:
                        return PurchaseViewType.ORDER_PAY.getIndex();
                    case QUANTITY:
                        return PurchaseViewType.QUANTITY.getIndex();
                    case TERMS:
                        return PurchaseViewType.TERMS.getIndex();
                    default:
                        return PurchaseViewType.UNKNOWN.getIndex();
                }
            // Synthetic components are told apart by class. A synthetic component of any other
            // class falls through to the default case and ends as UNKNOWN.
            case SYNTHETIC:
                if (component instanceof ItemSyntheticComponent) {
                    return PurchaseViewType.ITEM_INFO.getIndex();
                } else if (component instanceof LineComponent) {
                    return PurchaseViewType.LINE.getIndex();
                }
            default:
                break;
        }

        // The sentinel checked by PurchaseViewBuilder.buildVisibleComponents.
        return PurchaseViewType.UNKNOWN.getIndex(); // 表示View未找到
    }
}
