/*
 * Reports mtop outcomes to MtopMonitor. Success sends the api name and version. Failure and error
 * also send the ret code as a string, the ret message and the caller's response object serialized
 * by fastjson. Each report is wrapped so that any exception, including one from serialization or a
 * null response, is swallowed and never reaches the caller, and each method first hands the call
 * to the static hook when it supports its key.
 */
package com.taobao.movie.android.net.mtop.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.shawshank.monitor.MtopMonitor;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopMonitorHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void commitMtopResponseFailure(MtopResponse mtopResponse, Object response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{mtopResponse, response});
            return;
        }
        try {
            MtopMonitor.reportResponseFailure(
                    mtopResponse.getApi(),
                    mtopResponse.getV(),
                    mtopResponse.getRetCode() + "",
                    mtopResponse.getRetMsg(),
                    JSON.toJSONString(response));
        } catch (Exception ex) {
            //do nothing
        }
    }

    public static void commitMtopResponseError(MtopResponse mtopResponse, Object response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{mtopResponse, response});
            return;
        }
        try {
            MtopMonitor.reportResponseError(
                    mtopResponse.getApi(),
                    mtopResponse.getV(),
                    mtopResponse.getRetCode() + "",
                    mtopResponse.getRetMsg(),
                    JSON.toJSONString(response));
        } catch (Exception ex) {
            //do nothing
        }
    }

    public static void commitMtopSuccess(MtopResponse mtopResponse) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{mtopResponse});
            return;
        }
        try {
            MtopMonitor.reportResponseSuccess(
                    mtopResponse.getApi(),
                    mtopResponse.getV());
        } catch (Exception ex) {
            //do nothing
        }
    }
}
