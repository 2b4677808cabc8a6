/*
 * Holds one redemption code and its details: its share of the price, its creation, expiry and
 * change times, the product it belongs to, where it may be used and who bought it. FCodeStatus
 * lists the states a code can be in, each with a machine status and a display label.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FCodeDetailMo implements Serializable {
    public String fCodeRespStatus;
    public String fCode; /**券码*/
    public int fCodeCostPrice; /**券码分摊价*/

    public String gmtCreated;/**券码创建时间*/
    public String gmtExpired; /**券码过期时间*/
    public String gmtModified; /**券码修改时间*/
    public String activityId; /**券码的活动ID*/
    public int type; /**产品类型:1:按演出,2:按城市*/
    public String productId; /**产品ID*/
    public String titleDesc;/**演出名称*/
    public String showDesc;/**可用场次说明*/
    public int cityNum;/**可用的城市数量*/
    public int cinemaNum;/**可用影院数量*/
    public String cinemaDesc;/**可用影院描述*/
    public String useDesc;/**使用说明*/
    public String generalDesc;/**通用描述*/
    public String description;/**说明*/
    public long buyerId;/**买者Id*/
    public ArrayList<Long> showId;/**场次Id*/


    /**
     * The status text of each constant equals its own name, e.g. USED has status "USED", and des
     * holds the label that is shown.
     */
    public static enum FCodeStatus {
        ALL("ALL", "ALL"),//全部
        CANUSE("CANUSE", "可使用"),
        CANSEAT("CANSEAT", "可选座"),
        NOSCHEDULE("NOSCHEDULE", "无排期"),
        NOOPEN("NOOPEN", "未上映"),
        LOCKING("LOCKING", "已锁定"),
        CANNOTUSE("CANNOTUSE", "不可使用"),
        USED("USED", "已使用"),
        OVERDUE("OVERDUE", "已过期"),
        CANCELED("CANCELED", "已失效");

        public String status;
        public String des;

        FCodeStatus(String str, String desc) {
            status = str;
            des = desc;
        }
    }
}
