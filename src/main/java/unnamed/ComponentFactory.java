/*
 * Builds the Component subclass that matches a JSON description. It chooses first by the "type"
 * string and, when that type has no case of its own, by the "tag" string. Types such as label,
 * input, select or cascade map straight to a class. Other types fall through to the tag switch,
 * which covers sections such as root, address, orders, items and payment. Tags not listed there go
 * to the context's ComponentPlugin if one is set. Exceptions thrown by the constructors propagate
 * to the caller.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentComponent;

public class ComponentFactory {

	public static Component createComponent(JSONObject json, ComponentContext context) throws Exception {

		Component component = null;
		
		if (json != null) {
			String type = json.getString("type");
			String tagName = json.getString("tag");
			// Both "type" and "tag" must be present, even when only the type decides the class; if
			// either is missing, null is returned.
			if (type != null && tagName != null) {
				// The switch needs a non-null constant; a null from this lookup would throw
				// NullPointerException at the switch.
				ComponentType componentType = ComponentType.getComponentTypeByDesc(type);
				switch (componentType) {
				case DYNAMIC:
					component = new DynamicComponent(json, context);
					break;
				case LABEL:
					component = new LabelComponent(json, context);
					break;
				case INPUT:
					component = new InputComponent(json, context);
					break;
				case SELECT:
					component = new ValueOptionComponent(json, context);
					break;
				case TOGGLE:
					component = new CheckboxComponent2(json, context);
					break;
				case MULTISELECT:
					component = new GroupSelectComponent(json, context);
					break;
				case TABLE:
					component = new MetaGridComponent(json, context);
					break;
				case TIPS:
					component = new TipsComponent(json, context);
					break;
				case DATEPICKER:
					component = new DatePickerComponent2(json, context);
					break;
				case CASCADE:
					component = new CascadeComponent(json, context);
					break;
				case BRIDGE:
					component = new BridgeComponent(json, context);
					break;
				case FLOATTIPS:
					component = new FloatTipsComponent(json, context);
					break;
				// Type constants without a case above fall through to dispatch by tag, so the tag
				// decides the class only for them.
				default:
					ComponentTag tag = ComponentTag.getComponentTagByDesc(tagName);
					switch (tag) {
					case ROOT:
						component = new RootComponent(json, context);
						break;
					case ADDRESS:
						component = new AddressComponent2(json, context);
						break;
					case ORDER_GROUP:
						component = new OrderGroupComponent(json, context);
						break;
					case ORDER_BOND:
						component = new OrderBondComponent(json, context);
						break;
					case ORDER:
						component = new OrderComponent(json, context);
						break;
					case ORDER_INFO:
						component = new OrderInfoComponent(json, context);
						break;
					case ORDER_PAY:
						component = new OrderPayComponent(json, context);
						break;
					case ITEM:
						component = new ItemComponent2(json, context);
						break;
					case ITEM_INFO:
						component = new ItemInfoComponent(json, context);
						break;
					case QUANTITY:
						component = new ExecutableComponent(json, context);
						break;
					case ITEM_PAY:
						component = new ItemPayComponent(json, context);
						break;
					case DELIVERY_METHOD:
						component = new DeliveryData(json, context);
						break;
					case INVALID_GROUP:
						component = new InvalidGroupComponent(json, context);
						break;
					case TERMS:
						component = new ComponentInfo(json, context);
						break;
					case REAL_PAY:
						component = new RealPayComponent(json, context);
						break;
					case SUBMIT_ORDER:
						component = new SubmitOrderComponent(json, context);
						break;
					case ACTIVITY:
						component = new ActivityComponent(json, context);
						break;
					case INSTALLMENT:
						component = new InstallmentComponent(json, context);
						break;
					case SERVICE_ADDRESS:
						component = new ServiceAddressComponent(json, context);
						break;
					case TAX_INFO:
						component = new TaxInfoComponent(json, context);
						break;
					// With no plugin set, the component stays null and the factory returns null.
					default:
						// unknown tag: let the context's plugin build it
						ComponentPlugin plugin = context.getComponentPlugin();
						if (plugin != null) {
							component = plugin.createComponent(json, context);
						}
						break;
					}
					// Leaves the outer type switch once the tag switch has chosen.
					break;
				}
			}
		}
		
		return component;
	}
}
