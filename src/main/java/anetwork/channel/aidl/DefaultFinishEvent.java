/*
 * Carries the end of a request to a FinishListener. The code and the measures are fixed when the
 * event is made, the description can be set afterwards, and context is a public field outside the
 * FinishEvent interface.
 */
package anetwork.channel.aidl;

import anetwork.channel.NetworkEvent;
import anetwork.channel.statist.StatisticData;

/** The end of a request: its HTTP code (or a negative error code) and its measures. */
public class DefaultFinishEvent implements NetworkEvent.FinishEvent {
    private final int httpCode;
    private final StatisticData statisticData;
    private String desc;
    public Object context;

    public DefaultFinishEvent(int httpCode) {
        // Without measures, getStatisticData returns null.
        this(httpCode, null);
    }

    public DefaultFinishEvent(int httpCode, StatisticData statisticData) {
        this.httpCode = httpCode;
        this.statisticData = statisticData;
    }

    @Override
    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public StatisticData getStatisticData() {
        return statisticData;
    }

    @Override
    public String toString() {
        // The measures are printed through their own toString, or as null when there are none.
        return "DefaultFinishEvent [code=" + httpCode + ", desc=" + desc + ", statisticData=" + statisticData + "]";
    }
}
