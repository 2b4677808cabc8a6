/*
 * Builds a list of report reasons from a string-array resource and submits report requests
 * asynchronously. Reasons are numbered from 1 in array order. A submission's outcome reaches the
 * given ResponseCallback through separate success and failure handlers. Each method checks
 * $surgeonFlag first and, for a supported id, dispatches the call there instead.
 */
package unnamed;

import android.content.Context;

import cn.ixtanix.comment.request.ReportSuccessAction;
import cn.ixtanix.mine.report.ReportRequest;
import cn.ixtanix.mine.report.ReportResponse;
import cn.ixtanix.mine.report.bean.ReportReason;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class ReportHelper {
    private static transient ISurgeon $surgeonFlag;

    public static ReportHelper getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ReportHelper) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // A new instance is returned on every call and nothing is cached.
        return new ReportHelper();
    }

    public List<ReportReason> getReportReasons(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{this, context});
        }
        ArrayList<ReportReason> arrayList = new ArrayList<>();
        // An empty array yields an empty list.
        String[] reasonTexts = context.getResources().getStringArray(R.array.report_type_string);
        for (int i = 0; i < reasonTexts.length; i++) {
            ReportReason reportReason = new ReportReason();
            reportReason.reasonStr = reasonTexts[i];
            // reasonType is the position counted from 1, so the third string gets reasonType 3.
            reportReason.reasonType = i + 1;
            arrayList.add(reportReason);
        }
        return arrayList;
    }

    public void submitReport(String targetId, int type, int targetType, int reasonType, String reason, String extraInfo, ResponseCallback<ReportResponse> responseCallback) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, targetId, type, targetType, reasonType, reason, extraInfo, responseCallback});
            return;
        }
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.extraInfo = extraInfo;
        reportRequest.reason = reason;
        reportRequest.reasonType = reasonType;
        reportRequest.targetId = targetId;
        reportRequest.targetType = targetType;
        reportRequest.type = type;
        MtopRequestConfig mtopRequestConfig = new MtopRequestConfig();
        // The config's fourth flag is set to TRUE before the config is applied as a filter; what
        // that flag does is decided inside MtopRequestConfig.
        mtopRequestConfig.setFourthFlag(Boolean.TRUE);
        // This returns at once. The callback is reached later through ReportSuccessAction on
        // success or BattleDetailFailHandler on failure, and both wrap the same callback.
        DoloresRequestBuilder.ofBaseRequest(reportRequest).withFilter(mtopRequestConfig).executeAsync().doOnSuccess(new ReportSuccessAction(responseCallback)).doOnFail(new BattleDetailFailHandler(responseCallback));
    }
}
