/*
 * Supplies report data for the report screen: loadReasons turns a string array resource into
 * ReportReason objects with 1-based types, and submitReport copies its arguments into a
 * ReportRequest and sends it asynchronously through Dolores with signing enabled. Results come
 * back only through the given RepositoryCallBack. Each method first checks InstrumentAPI for its
 * key and, if supported, returns whatever $surgeonFlag.surgeon$dispatch gives instead.
 */
package cn.ixtanix.mine.report;

import android.content.Context;

import cn.ixtanix.comment.request.TargetedSuccessAction;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;
import cn.ixtanix.mine.report.bean.ReportReason;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnFailCallback;

public class ReportRepository {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Each call builds a new repository; the class holds no state, so nothing is shared between
     * instances.
     */
    public static ReportRepository getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ReportRepository) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return new ReportRepository();
    }

    public List<ReportReason> loadReasons(Context context) {
        boolean support = InstrumentAPI.support(this.$surgeonFlag, "2");
        if (support) {
            return (List) this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, context});
        }
        ArrayList<ReportReason> reasons = new ArrayList<>();
        // An empty string array gives an empty list.
        String[] strings = context.getResources().getStringArray(R.array.report_type_string);
        // reason types are 1-based
        for (int i = 0; i < strings.length; i++) {
            ReportReason reason2 = new ReportReason();
            reason2.reasonStr = strings[i];
            // With three strings, the second one, at index 1, gets reasonType 2.
            reason2.reasonType = i + 1;
            reasons.add(reason2);
        }
        return reasons;
    }

    /**
     * Returns at once; callBack is reached later through TargetedSuccessAction on success or
     * OnFailCallback on failure.
     */
    public void submitReport(String targetId, int type, int targetType, int reasonType, String reason, String extraInfo, RepositoryCallBack<ReportResponse> callBack) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, targetId, Integer.valueOf(type), Integer.valueOf(targetType), Integer.valueOf(reasonType), reason, extraInfo, callBack});
            return;
        }
        // All arguments are copied unchanged, so checking or trimming them is left to the caller.
        ReportRequest request = new ReportRequest();
        request.extraInfo = extraInfo;
        request.reason = reason;
        request.reasonType = reasonType;
        request.targetId = targetId;
        request.targetType = targetType;
        request.type = type;
        RequestConfig config = new RequestConfig();
        config.setEnableSign(Boolean.TRUE);
        // The config must be attached before executeAsync; both the success action and the fail
        // callback wrap the same callBack.
        Dolores.ofBaseRequest(request).withRequestConfig(config).executeAsync().doOnSuccess(new TargetedSuccessAction(callBack)).doOnFail(new OnFailCallback(callBack));
    }
}
