/*
 * Implements Response as a plain mutable holder: each field starts empty (status 0, the rest null)
 * and is filled through its setter, and each getter returns the stored value as is, so the body
 * array and header map are shared with whoever set them. The filler decides which fields are set;
 * an error, for example, leaves the status code as it was.
 */
package anetwork.channel.aidl;

import java.util.List;
import java.util.Map;

import anetwork.channel.Response;
import anetwork.channel.statist.StatisticData;

public class NetworkResponse implements Response {
    private int statusCode;
    private String desc;
    private byte[] bytedata;
    private Map<String, List<String>> connHeadFields;
    private Throwable error;
    private StatisticData statisticData;

    /**
     * Every field stays empty until set, so getStatusCode returns 0.
     */
    public NetworkResponse() {
    }

    /**
     * Sets only the status; description, body, headers, error and measures stay null.
     */
    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public byte[] getBytedata() {
        return bytedata;
    }

    public void setBytedata(byte[] bytedata) {
        this.bytedata = bytedata;
    }

    @Override
    public Map<String, List<String>> getConnHeadFields() {
        return connHeadFields;
    }

    public void setConnHeadFields(Map<String, List<String>> connHeadFields) {
        this.connHeadFields = connHeadFields;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        // Recording an error does not change the status code or clear the body.
        this.error = error;
    }

    @Override
    public StatisticData getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(StatisticData statisticData) {
        this.statisticData = statisticData;
    }

    @Override
    public String toString() {
        // The body, error and measures are left out, so printing a response never dumps its bytes.
        return "NetworkResponse [statusCode=" + statusCode + ", desc=" + desc + ", headers=" + connHeadFields + "]";
    }
}
