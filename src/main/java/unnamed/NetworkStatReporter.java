/*
 * Registers an observer that turns each network request statistic into a monitoring report.
 * Statistics with an empty url are dropped. The others become a map of url, msg and the
 * statistic's text. That map is sent under a monitor point built from the business id and routed
 * by the ret field.
 */
package unnamed;

import android.text.TextUtils;

import anet.channel.statist.RequestStatistic;

import com.taobao.network.lifecycle.Observer;

import java.util.HashMap;

public class NetworkStatReporter {

    public static void registerStatisticObserver() {
        NetworkLifecycleManager.getInstance().register(new Observer() {
            @Override
            public void call(Object t) {
                // Any other event type passed to the observer is ignored.
                if (t instanceof RequestStatistic) {
                    RequestStatistic statistic = (RequestStatistic) t;
                    if (statistic == null) {
                        return;
                    }
                    String url = statistic.url;
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // The "content" entry carries the whole statistic's toString, so the report
                    // holds every field of the request.
                    HashMap map = MapFactory.of("url", url);
                    map.put("msg", statistic.msg);
                    map.put("content", statistic.toString());
                    String bizId = statistic.bizId;
                    final String monitorPoint;
                    // A missing business id still reports, under "NoBiz_RESPONSE". Otherwise bizId
                    // "pay" gives "pay_RESPONSE".
                    if (TextUtils.isEmpty(bizId)) {
                        monitorPoint = "NoBiz_RESPONSE";
                    } else {
                        monitorPoint = StringUtils3.concat(bizId, "_RESPONSE");
                    }
                    // ret 0 is reported as an exception and ret 1 as a stage. Every other value is
                    // reported as an error. Both the exception and error reports carry statusCode
                    // as text.
                    switch (statistic.ret) {
                        case 0:
                            MonitorReporter.exception("NETWORK", monitorPoint, StringBuilderFactory.create("").append(statistic.statusCode).toString(), map);
                            break;
                        case 1:
                            MonitorReporter.stage("NETWORK", monitorPoint, map);
                            break;
                        default:
                            MonitorReporter.error("NETWORK", monitorPoint, StringBuilderFactory.create("").append(statistic.statusCode).toString(), map);
                    }
                }
            }
        });
    }
}
