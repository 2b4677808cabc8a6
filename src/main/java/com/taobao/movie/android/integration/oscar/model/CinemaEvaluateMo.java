/*
 * Serializable holder for a cinema's evaluation: an overall remark and count, per-factor remarks,
 * and tags with counts. remarkStatus follows the 0/1/2 meaning of CinemaCommentOpenStatus.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class CinemaEvaluateMo implements Serializable {
    public List<EvaluateFactorRemarkMO> factorRemarkList;
    public int remarkCount;
    public String evaluateType;
    public long evaluateId;
    public long remark;
    public List<EvaluateTagMO> tagList;
    public int remarkStatus;//0:未开通  1:开通评价且<=10人  2:开通评价且>10
    public boolean animationFlag; //是否已开启动画

    public static class EvaluateFactorRemarkMO implements Serializable {
        public long remark;
        public String factorCode;
        public String factorName;
    }

    public static class EvaluateTagMO implements Serializable {
        public String tag;
        public int count;
        public String displayCount;
    }
}
