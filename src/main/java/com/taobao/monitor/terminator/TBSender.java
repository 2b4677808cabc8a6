/*
 * Turns each error Stage pushed to this observer into a BizErrorModule and sends it through
 * BizErrorReporter. The business type, exception code and exceptionArg2 are short strings built
 * from the stage and capped in length. The detail comes from a StageTransfer, and exceptionArg1 is
 * a JSON object of duration, appearance, reasons and appended data. Stages whose isError is false
 * are dropped without any work.
 */
package com.taobao.monitor.terminator;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ha.bizerrorreporter.BizErrorReporter;
import com.alibaba.ha.bizerrorreporter.module.AggregationType;
import com.alibaba.ha.bizerrorreporter.module.BizErrorModule;
import com.taobao.monitor.terminator.common.Global;
import com.taobao.monitor.terminator.impl.Reasons;
import com.taobao.monitor.terminator.impl.Stage;
import com.taobao.monitor.terminator.impl.StageTransfer;
import com.taobao.monitor.terminator.logger.Logger;
import com.taobao.monitor.terminator.utils.WebPathUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import unnamed.StringBuilderFactory;

public class TBSender implements StageObserver {
    /**
     * The same StageTransfer instance is reused for every reported stage to build exceptionDetail.
     */
    private final StageTransfer stageTransfer = new StageTransfer();

    @Override
    public void call(Stage stage) {
        if (stage.isError()) {
            Context context = Global.instance().getContext();
            BizErrorModule module = new BizErrorModule();
            // Any ignored key switches the type to the fixed network value. Otherwise the stage
            // type is embedded, so type NATIVE gives EVENT_NATIVE_WHITE_PAGE_ERROR.
            if (stage.hasIgnoredKeys()) {
                module.businessType = "EVENT_NETWORK_WHITE_PAGE_ERROR";
            } else {
                module.businessType = StringBuilderFactory.create("EVENT_").append(stage.getType()).append("_WHITE_PAGE_ERROR").toString();
            }
            module.aggregationType = AggregationType.valueOf("CONTENT");
            StringBuilder exceptionCodeBuilder = new StringBuilder();
            exceptionCodeBuilder.append(stage.getClassName());
            // An empty source type falls back to the URL. If both are empty, the code is only the
            // class name.
            String sourceType = stage.getSourceType();
            if (TextUtils.isEmpty(sourceType)) {
                sourceType = stage.getUrl();
            }
            if (!TextUtils.isEmpty(sourceType)) {
                // For native pages only the part of the scheme-stripped value before the first
                // slash is kept. For example, host/path/x gives ClassName_host, while a web page
                // keeps the whole stripped value.
                if ("NATIVE".equals(stage.getType())) {
                    String scene = WebPathUtils.stripScheme(sourceType);
                    int index = scene.indexOf("/");
                    if (index == -1) {
                        exceptionCodeBuilder.append("_");
                        exceptionCodeBuilder.append(scene);
                    } else {
                        exceptionCodeBuilder.append("_");
                        exceptionCodeBuilder.append(scene.substring(0, index));
                    }
                } else {
                    exceptionCodeBuilder.append("_");
                    exceptionCodeBuilder.append(WebPathUtils.stripScheme(sourceType));
                }
            }
            String exceptionCode = exceptionCodeBuilder.toString();
            // Codes longer than 256 characters are cut to their first 255. A 300-character code
            // becomes 255 characters, and a code of exactly 256 is kept whole.
            if (exceptionCode.length() > 256) {
                exceptionCode = exceptionCode.substring(0, 255);
            }
            module.exceptionCode = exceptionCode;
            // Appending uptimeMillis to the business type makes ids differ between reports, for
            // example EVENT_NATIVE_WHITE_PAGE_ERROR plus 123456.
            module.exceptionId = module.businessType + SystemClock.uptimeMillis();
            module.exceptionDetail = stageTransfer.transfer(stage);
            module.throwable = null;
            module.thread = null;
            module.exceptionVersion = "1.0.0";

            JSONObject obj = new JSONObject();
            // If any put throws, the keys after it are skipped, but the partly filled object is
            // still sent as exceptionArg1.
            try {
                obj.put("duration", stage.getDuration());
                Map<String, String> extras = stage.getExtras();
                if (extras != null) {
                    obj.put("appearance", new JSONObject(extras));
                }
                Reasons reasons = stage.getReasons();
                if ((reasons != null) && (reasons.getExtras() != null)) {
                    obj.put("reasons", new JSONObject(reasons.getExtras()));
                }
                Map<String, Object> data = stage.getData();
                if (stage.getData() != null) {
                    obj.put("appends", new JSONObject(data));
                }
            } catch (Exception ignored) {
            }
            module.exceptionArg1 = obj.toString();
            // This builds a string like WeakNet=true,code=500 from error keys such as code:500.
            // Ignored keys are then added as NetworkError=[,a,b], with a comma before each key.
            // Both getErrorKeys and getIgnoredKeys must return non-null collections.
            StringBuilder args = StringBuilderFactory.create("WeakNet=").append(stage.isVisible());
            for (String str : stage.getErrorKeys()) {
                args.append(",");
                args.append(str.replace(":", "="));
            }
            if (stage.getIgnoredKeys().size() != 0) {
                args.append(",NetworkError=[");
                for (String key : stage.getIgnoredKeys()) {
                    args.append(",");
                    args.append(key);
                }
                args.append("]");
            }
            String arg2 = args.toString();
            // The same length cap as the exception code applies here, so anything past 255
            // characters is dropped.
            if (arg2.length() > 256) {
                arg2 = arg2.substring(0, 255);
            }
            module.exceptionArg2 = arg2;
            module.exceptionArg3 = "arg3";
            Random random = new Random();
            HashMap<String, Object> exceptionArgs = new HashMap<String, Object>();
            Map<String, String> extras = stage.getExtras();
            // Only one appearance value is sent here, chosen at random with a new Random on each
            // call. Repeated reports of the same stage can therefore carry different values.
            if (extras != null && extras.size() != 0) {
                Object[] array = extras.values().toArray();
                exceptionArgs.put("appearance", array[random.nextInt(array.length)]);
            }
            Reasons reasons = stage.getReasons();
            if (reasons != null && reasons.getData() != null) {
                // putAll runs after the appearance value, so a reasons data entry keyed appearance
                // replaces it.
                exceptionArgs.putAll(reasons.getData());
            }
            module.exceptionArgs = exceptionArgs;
            BizErrorReporter.getInstance().send(context, module);
            Logger.log("TBSender", "send whitePage");
        }
    }
}
