/*
 * Collapses the item, item-info and item-pay components of a list into one
 * SyntheticBlockComponent. A first pass fills the block's header, body and footer from the
 * matching components. A second pass rebuilds the list with the block placed where the ITEM
 * component was, drops ITEM_INFO and ITEM_PAY, and keeps every other component in its original
 * order.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter to merge the item, item info and item pay components into a single composite component
 * 
 */
final class ItemMerger implements ComponentFilter {

    @Override
    public List<PurchaseComponent> filter(List<PurchaseComponent> components) {
        // collect the item components and merge them into one single composite component
        SyntheticBlockComponent block = new SyntheticBlockComponent();
        // When a tag occurs more than once, the last match overwrites the section. A tag that
        // never occurs leaves its section null.
        for (PurchaseComponent component : components) {
            switch (ComponentTag.getComponentTagByDesc(component.getDesc())) {
            case ITEM:
                block.headerSection = (ItemComponent2) component;
                break;

            case ITEM_INFO:
                block.bodySection = (ItemInfoComponent) component;
                break;

            case ITEM_PAY:
                block.footerSection = (ItemPayComponent) component;
                break;

            default:
                break;
            }
        }

        List<PurchaseComponent> oldComponents = new ArrayList<PurchaseComponent>(components.size());
        for (PurchaseComponent component : components) {
            switch (ComponentTag.getComponentTagByDesc(component.getDesc())) {
            case ITEM:
                // The block is inserted once for each ITEM component. With no ITEM in the input,
                // the info and pay components are left out of the result and no block is added.
                oldComponents.add(block);
                break;

            case ITEM_INFO:
            case ITEM_PAY:
                break;

            default:
                oldComponents.add(component);
                break;
            }
        }

        return oldComponents;
    }

}
