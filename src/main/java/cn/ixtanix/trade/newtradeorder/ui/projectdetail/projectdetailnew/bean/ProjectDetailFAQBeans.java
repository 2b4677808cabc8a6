/*
 * Pairs a product id with its list of FAQ strings; both may be null.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectDetailFAQBeans implements Serializable {
    /**
     * 商品Id
     */
    public String productId;
    public List<String> faqs;
}
