/*
 * Serializable rendering flags plus a module order list. The JSONField annotation fixes the JSON
 * key of isConcertType as "isConcertType", whatever naming rule fastjson would otherwise apply to
 * the boolean field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 渲染控制
 * hasServiceFee 是否有服务费信息
 * showRealNamePopup 是否显示实名票弹窗
 */

public class RenderControl implements Serializable {
    public boolean hasServiceFee;
    public boolean showRealNamePopup;
    public boolean isSubscribe;

    @JSONField(name = "isConcertType")
    public boolean isConcertType;
    public ArrayList<String> moduleOrder;
}
