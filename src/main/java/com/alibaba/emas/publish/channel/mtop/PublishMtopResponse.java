/*
 * Serializable update-check response tagged with a source constant: return and client codes and
 * messages, a success flag, an update-available flag and the update entries.
 */
package com.alibaba.emas.publish.channel.mtop;

import androidx.annotation.Keep;

import com.alibaba.emas.publish.PublishConstants;

import java.io.Serializable;
import java.util.List;

@Keep
public class PublishMtopResponse implements Serializable {

    public String source = PublishConstants.SOURCE;
    public boolean hasUpdate;
    public String retCode;
    public String retMsg;
    public String clientRetCode;
    public String clientRetMsg;
    public Boolean success;
    public List<PublishMtopUpdateInfo> updateInfo;
}
