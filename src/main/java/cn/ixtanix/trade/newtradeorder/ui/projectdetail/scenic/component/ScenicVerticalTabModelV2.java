/*
 * Empty model for the V2 vertical tab; it inherits everything from BaseTabModel and marks the V2
 * contract's Model.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import com.velnotor.onearch.adapter.component.tab.base.BaseTabModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class ScenicVerticalTabModelV2 extends BaseTabModel<GenericItem<ItemValue>, Object> implements ScenicVerticalTabContractV2.Model {

}
