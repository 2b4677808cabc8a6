/*
 * Serializable holder for two public string fields, consultZfbTips and renderTraceId.
 */
package cn.ixtanix.ultron.net;

import java.io.Serializable;

public class ConfirmOrderExtAsyncVO implements Serializable {

    public String consultZfbTips;

    public String renderTraceId;

}
