/*
 * Maps one order-page JSON node to a Component subclass in two passes, and every constructor gets
 * the same json and engine. The first pass keys on the node's type, and the tag is read only when
 * that type is not handled there. Nothing is cached between calls, so each call builds a new
 * object.
 */
package com.taobao.wireless.trade.mbuy.sdk.co;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.CascadeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.DatePickerComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.LabelComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.MultiSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TableComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.ToggleComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InvalidGroupComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderBondComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderGroupComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderInfoComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.OrderPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.QuantityComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.BuyEngine;

/**
 * Builds the component of one JSON node of the order page. "type" picks the class first; the
 * types without one of their own (line, expand, biz, synthetic) go by "tag". A type or tag that
 * has no class of its own gets a plain Component, which keeps the node's JSON and fields.
 * Returns null for null json, a missing "type" or "tag", an unknown type or an unknown tag.
 */
public class ComponentFactory {

    /**
     * Callers must handle the declared Exception; anything a component constructor throws passes
     * through unchanged.
     */
    public static Component createComponent(JSONObject json, BuyEngine engine) throws Exception {
        if (json == null) {
            return null;
        }
        // Both keys are required even for types that never consult the tag: a "select" node with
        // no "tag" still yields null.
        String type = json.getString("type");
        String tagName = json.getString("tag");
        if (type == null || tagName == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Select" finds no type and the node is dropped.
        ComponentType componentType = ComponentType.getComponentTypeByDesc(type);
        if (componentType == null) {
            return null;
        }
        // A type handled here returns whatever its tag is: type "select" with tag "item" gives a
        // SelectComponent, not an ItemComponent.
        switch (componentType) {
            case SELECT:
                return new SelectComponent(json, engine);
            case MULTISELECT:
                return new MultiSelectComponent(json, engine);
            case TABLE:
                return new TableComponent(json, engine);
            case TIPS:
                return new TipsComponent(json, engine);
            case CASCADE:
                return new CascadeComponent(json, engine);
            case LABEL:
                return new LabelComponent(json, engine);
            case TOGGLE:
                return new ToggleComponent(json, engine);
            case BRIDGE:
                return new BridgeComponent(json, engine);
            case DATEPICKER:
                return new DatePickerComponent(json, engine);
            // These three types have no subclass of their own, so a plain Component keeps their
            // JSON.
            case DYNAMIC:
            case INPUT:
            case FLOATTIPS:
                return new Component(json, engine);
            // Reached only for line, expand, biz and synthetic; a type added to the enum also
            // lands here unless it gets a case above.
            default:
                break;
        }
        // The tag lookup never returns null, because unknown or wrongly cased text maps to
        // UNKNOWN, so this switch cannot throw; a tag spelled "Item" makes the whole node null.
        switch (ComponentTag.getComponentTagByDesc(tagName)) {
            case ORDER_GROUP:
                return new OrderGroupComponent(json, engine);
            case ORDER_BOND:
                return new OrderBondComponent(json, engine);
            case ORDER_INFO:
                return new OrderInfoComponent(json, engine);
            case ORDER_PAY:
                return new OrderPayComponent(json, engine);
            case ITEM:
                return new ItemComponent(json, engine);
            case QUANTITY:
                return new QuantityComponent(json, engine);
            case INVALID_GROUP:
                return new InvalidGroupComponent(json, engine);
            case REAL_PAY:
                return new RealPayComponent(json, engine);
            case INSTALLMENT:
                return new InstallmentComponent(json, engine);
            case TERMS:
                return new TermsComponent(json, engine);
            // Also reached for the literal tag "unknown", since that is UNKNOWN's desc.
            case UNKNOWN:
                return null;
            // Known tags with no class of their own, such as root, address, order or itemPay,
            // become a plain Component.
            default:
                return new Component(json, engine);
        }
    }
}
