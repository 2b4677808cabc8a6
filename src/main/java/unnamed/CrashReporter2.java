/*
 * Reports an exception through the Motu crash-report adapter. reportException fills a new
 * AdapterExceptionModule with content aggregation, the IMAGE_ERROR business type and the caller's
 * code, arguments and throwable. It then passes the module, with the stored Context, to a handler
 * created once per instance. When the static $surgeonFlag hook supports key "1", the call goes to
 * surgeon$dispatch and nothing is reported locally.
 */
package unnamed;

import android.content.Context;

import com.alibaba.motu.crashreportadapter.AdapterExceptionModule;
import com.alibaba.motu.crashreportadapter.MotuReportAdapteHandler;
import com.alibaba.motu.crashreportadapter.module.AggregationType;
import com.alibaba.motu.crashreportadapter.module.BusinessType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;

public class CrashReporter2 {
    private static transient ISurgeon $surgeonFlag;
    private final Context context;
    private final MotuReportAdapteHandler reportHandler;

    public CrashReporter2(Context context) {
        this.context = context;
        reportHandler = new MotuReportAdapteHandler();
    }

    public void reportException(String exceptionCode, Throwable throwable, Map<String, Object> exceptionArgs) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, exceptionCode, throwable, exceptionArgs});
            return;
        }
        // A fresh module is built on each call, so reports never share fields.
        AdapterExceptionModule module = new AdapterExceptionModule();

        //异常聚合模式
        module.aggregationType = AggregationType.CONTENT;

        //业务类型
        module.businessType = BusinessType.IMAGE_ERROR;

        // 具体异常报警编码
        module.exceptionCode = exceptionCode;

        // 异常时的样本个性化字段
        module.exceptionArgs = exceptionArgs;

        //异常信息
        module.throwable = throwable;

        //执行异常上报
        reportHandler.adapter(context, module);
    }
}
