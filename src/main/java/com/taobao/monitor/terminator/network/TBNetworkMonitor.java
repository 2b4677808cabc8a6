/*
 * Subscribes to request statistics and turns each one with a non-empty URL into a NETWORK stage
 * event, tagged with the biz id plus _RESPONSE, or NoBiz_RESPONSE when there is no biz id. The
 * event data carries the URL, the message and the statistic's string form. The ret field chooses
 * how the event is reported.
 */
package com.taobao.monitor.terminator.network;

import android.text.TextUtils;

import anet.channel.statist.RequestStatistic;

import com.taobao.monitor.terminator.ApmGodEye;
import com.taobao.network.lifecycle.Observer;
import com.taobao.network.lifecycle.Subject;

import java.util.HashMap;

import unnamed.AppKeyBuilder;
import unnamed.MapFactory;
import unnamed.StringBuilderFactory;

public class TBNetworkMonitor {

    public static void register() {

        Subject.a().c(new Observer() {
            @Override
            public void call(Object args) {

                // The instanceof check drops other payload types and null alike.
                if (args instanceof RequestStatistic) {
                    RequestStatistic rs = (RequestStatistic) args;
                    if (rs != null && !TextUtils.isEmpty(rs.url)) {
                        HashMap data = MapFactory.create("url", rs.url);
                        data.put("msg", rs.msg);
                        data.put("content",rs.toString());
                        String tag;
                        String bizId = rs.bizId;
                        if (TextUtils.isEmpty(bizId)) {
                            tag = "NoBiz_RESPONSE";
                        } else {
                            tag = AppKeyBuilder.concat(bizId, "_RESPONSE");
                        }

                        // ret 0 reports an error with the status code as text, for example code
                        // "404". ret 1 records a plain stage event, and any other value reports an
                        // exception with the status code.
                        switch (rs.ret) {
                            case 0:
                                ApmGodEye.onError("NETWORK", tag, "" + rs.statusCode, data);
                                break;
                            case 1:
                                ApmGodEye.onStageWithData("NETWORK", tag, data);
                                break;
                            default:
                                ApmGodEye.onException("NETWORK", tag, StringBuilderFactory.create("").append( rs.statusCode).toString(), data);
                                break;
                        }
                    }
                }
            }
        });
    }
}
