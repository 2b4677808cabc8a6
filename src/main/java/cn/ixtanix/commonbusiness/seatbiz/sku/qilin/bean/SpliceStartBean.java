/*
 * Serializable start data for publishing a splice order: a list of SplicePrice options and helpers
 * that test for options and preselect one.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils3;

public class SpliceStartBean implements Serializable {
    public boolean enablePublishSpliceOrder;
    public String publishSpliceOrderDesc;
    public String publishSpliceOrderTag;
    public List<SplicePrice> spliceOrderList;

    public boolean hasSplicePrice() {
        return CollectionUtils3.count(spliceOrderList) > 0;
    }

    /**
     * Selects only the first saleable price and clears select on every other entry. For example,
     * statuses "0", "1", "1" give false, true, false. With no saleable entry all end false, and an
     * empty list is left untouched.
     */
    public void selectFirstSable() {
        if (!CollectionUtils3.isEmpty(spliceOrderList)) {
            int count = spliceOrderList.size();
            int index = 0;
            for (int i = 0; i < count; i++) {
                SplicePrice price = spliceOrderList.get(i);
                if (price.isSaleable()) {
                    if (index == 0) {
                        price.select = true;
                        index++;
                    } else {
                        price.select = false;
                    }
                } else {
                    price.select = false;
                }

            }
        }
    }
}
