/*
 * Empty model for the vertical tab component; all behaviour comes from BaseTabModel, and it marks
 * the contract's Model.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component;

import com.velnotor.onearch.adapter.component.tab.base.BaseTabModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class ScenicVerticalTabModel extends BaseTabModel<GenericItem<ItemValue>, Object> implements ScenicVerticalTabContract.Model {

}
