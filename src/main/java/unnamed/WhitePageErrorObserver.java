/*
 * Turns a reportable ActivityTrace into a BizErrorModule and sends it through BizErrorReporter as
 * a white-page error. From the trace it derives a business type, an exception code from the
 * activity name plus a page-tag part, a JSON argument string, a comma-joined dimension string and
 * an argument map. Code and dimension strings longer than 256 characters are cut. A trace that is
 * not reportable returns before anything is built.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ha.bizerrorreporter.BizErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;
import com.taobao.monitor.terminator.StageObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class WhitePageErrorObserver implements StageObserver {
    /**
     * Formats the whole trace into the module's exceptionDetail text.
     */
    private final PageReportFormatter detailBuilder = new PageReportFormatter();

    @Override
    public void call(final ActivityTrace activityTrace) {
        if (!activityTrace.isReportable()) {
            return;
        }
        Context context = AppContext.getInstance().getContext();
        BizErrorModule module = new BizErrorModule();
        // A trace with network messages always gets the network type. Otherwise the status is
        // embedded, so status "NATIVE" gives "EVENT_NATIVE_WHITE_PAGE_ERROR".
        if (activityTrace.hasMessages()) {
            module.businessType = "EVENT_NETWORK_WHITE_PAGE_ERROR";
        } else {
            module.businessType = StringBuilderUtil2.createBuilder("EVENT_").append(activityTrace.getStatus()).append("_WHITE_PAGE_ERROR").toString();
        }
        module.aggregationType = AggregationType.valueOf("CONTENT");
        StringBuilder exceptionCode = new StringBuilder();
        exceptionCode.append(activityTrace.getActivityName());
        String pageTag = activityTrace.getPageTag();
        // When the page tag is empty the launch source is used, and the code gets no suffix if
        // both are empty.
        if (TextUtils.isEmpty(pageTag)) {
            pageTag = activityTrace.getLaunchSource();
        }
        if (!TextUtils.isEmpty(pageTag)) {
            // For NATIVE pages only the normalized tag before the first "/" is appended, so
            // "home/detail" adds "_home". Other statuses append the whole normalized tag.
            if ("NATIVE".equals(activityTrace.getStatus())) {
                pageTag = PageNameUtil.normalize(pageTag);
                int index = pageTag.indexOf("/");
                if (index == -1) {
                    exceptionCode.append("_");
                    exceptionCode.append(pageTag);
                } else {
                    exceptionCode.append("_");
                    exceptionCode.append(pageTag.substring(0, index));
                }
            } else {
                exceptionCode.append("_");
                exceptionCode.append(PageNameUtil.normalize(pageTag));
            }
        }
        // Codes of up to 256 characters pass unchanged; longer ones are cut to their first 255.
        if (exceptionCode.toString().length() > 256) {
            module.exceptionCode = exceptionCode.toString().substring(0, 255);
        } else {
            module.exceptionCode = exceptionCode.toString();
        }
        // The id is the business type followed by the uptime in milliseconds.
        module.exceptionId = module.businessType + SystemClock.uptimeMillis();
        module.exceptionDetail = detailBuilder.transfer(activityTrace);
        module.throwable = null;
        module.thread = null;
        module.exceptionVersion = "1.0.0";

        JSONObject args = new JSONObject();
        // Any exception while building the JSON is swallowed, and args keeps whatever fields were
        // put before the failure.
        try {
            args.put("duration", activityTrace.getDurationMs());
            Map appearance = activityTrace.getParams();
            if (appearance != null) {
                args.put("appearance", new JSONObject(appearance));
            }
            MtopResponse2 mtopResponse = activityTrace.getMtopResult();
            if (mtopResponse != null && mtopResponse.getReasons() != null) {
                args.put("reasons", new JSONObject(mtopResponse.getReasons()));
            }
            Map details = activityTrace.getDetails();
            if (activityTrace.getDetails() != null) {
                args.put("appends", new JSONObject(details));
            }
        } catch (Exception e) {
        }
        module.exceptionArg1 = args.toString();
        // Starts with "WeakNet=" and the isFinished flag. Each dimension then has ":" replaced by
        // "=", so "net:wifi" becomes ",net=wifi".
        StringBuilder exceptionArg2 = StringBuilderUtil2.createBuilder("WeakNet=");
        exceptionArg2.append(activityTrace.isFinished());
        for (String key : activityTrace.getDimensions()) {
            exceptionArg2.append(",");
            exceptionArg2.append(key.replace(":", "="));
        }
        if (activityTrace.getMessages().size() != 0) {
            // Each message is preceded by a comma, so a single message "timeout" gives
            // ",NetworkError=[,timeout]". getMessages() must not be null here.
            exceptionArg2.append(",NetworkError=[");
            for (String message : activityTrace.getMessages()) {
                exceptionArg2.append(",");
                exceptionArg2.append(message);
            }
            exceptionArg2.append("]");
        }
        // Same limit as the exception code: over 256 characters is cut to 255.
        if (exceptionArg2.toString().length() > 256) {
            module.exceptionArg2 = exceptionArg2.toString().substring(0, 255);
        } else {
            module.exceptionArg2 = exceptionArg2.toString();
        }
        module.exceptionArg3 = "arg3";
        Random random = new Random();
        HashMap<String, Object> exceptionArgs = new HashMap<String, Object>();
        Map appearanceMap = activityTrace.getParams();
        // One appearance value is picked at random for each report, not the whole map.
        if (appearanceMap != null && appearanceMap.size() != 0) {
            Object[] array = appearanceMap.values().toArray();
            exceptionArgs.put("appearance", array[random.nextInt(array.length)]);
        }

        MtopResponse2 mtopResponse = activityTrace.getMtopResult();
        if (mtopResponse != null && mtopResponse.getArgs() != null) {
            // putAll runs after the appearance entry, so an mtop arg named "appearance" replaces
            // the random pick.
            exceptionArgs.putAll(mtopResponse.getArgs());
        }
        module.exceptionArgs = exceptionArgs;
        BizErrorReporter.getInstance().send(context, module);
        ApmLogger2.log("TBSender", "send whitePage");
    }
}
