/*
 * Describes discount rules for a payment page: a top title, a default discount text, maps for the
 * valid and invalid payment-method areas, a rule section and a bottom tip. RebateRuleModule holds
 * a title and a list of RebateRule items, each a small title plus content.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class RebateInstruction implements Serializable {
    /**
     * Key names only. validModule and invalidModule are the class's String-keyed maps, but no code
     * here reads these keys.
     */
    public static final String VALID_TITLE = "validTitle";
    public static final String VALID_DISCOUNT = "validDiscountDesc";
    public static final String INVALID_TITLE = "invalidTitle";
    public static final String INVALID_DISCOUNT = "invalidDiscountDesc";
    // 顶部大标题
    public String totalTitle;

    // 默认的优惠描述
    public String defaultDiscountDesc;

    // 三个区域：优惠有效、优惠无效、优惠规则
    // 有效支付方式区域
    public HashMap<String, String> validModule;
    //无效支付方式区域
    public HashMap<String, String> invalidModule;

    // 规则内容信息
    public RebateRuleModule rebateRuleModule;

    // 底部tips
    public String barTitle;


    /***************************实体类***********************************************/
    public static class RebateRuleModule implements Serializable {

        // 规则区域标题
        public String ruleTitle;

        // 规则内容
        public List<RebateRule> rebateRule;

        /*************************规则内容实体类 *******************************/
        public static class RebateRule implements Serializable {

            public String title;  // 小标题
            public int type;        // 描述类型，0/图标，1/文字
            public String content;   //这里存放 描述文案或者图标url
        }
    }
}
