/*
 * Serializable feedback record tying a feedId, innerType and innerId to its FeedbackItemModel
 * choices.
 */
package com.taobao.movie.android.integration.feedback.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 类说明：反馈后置，保存在本地数据对象
 */

public class FeedbackOverallModel implements Serializable {

    /**
     * Local_DB_ID and time (below) are excluded from fastjson output, so both read back as 0 after
     * a JSON round trip.
     */
    @JSONField(serialize = false)
    public long Local_DB_ID;                     //本地DB保存id

    public String feedId;

    public Integer innerType;

    public String innerId;

    public List<FeedbackItemModel> feedbackItems;

    @JSONField(serialize = false)
    public long time;
}
