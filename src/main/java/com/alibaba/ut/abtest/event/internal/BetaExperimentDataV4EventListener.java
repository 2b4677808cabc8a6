/*
 * Handles beta experiment data events by reading response data and skipping payloads whose
 * user-plus-signature matches the last one accepted. It keeps only groups whose beta-device
 * entries contain this device's or user's identifier. Matching groups are merged into experiments
 * by experiment id and saved through the decision service; when none match, null is saved instead.
 * A final log line reports whether the data changed, compared against the beta experiment count
 * read before saving.
 */
package com.alibaba.ut.abtest.event.internal;

import android.text.TextUtils;

import com.alibaba.evo.internal.bucketing.model.ExperimentV5;
import com.alibaba.ut.abtest.event.EventListener;
import com.alibaba.ut.abtest.internal.ABTestController;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentBetaDevice;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentGroup;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentGroupPO;
import com.alibaba.ut.abtest.internal.bucketing.model.ExperimentResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.ErrorLogger6;
import unnamed.Event;
import unnamed.ExperimentBuilder;
import unnamed.ExperimentDataPayload;
import unnamed.LogFormat;
import unnamed.StringBuilderUtil2;
import unnamed.UtdidProvider;

public class BetaExperimentDataV4EventListener implements EventListener<ExperimentDataPayload> {

    /**
     * Signature of the last accepted payload, prefixed with the user id; volatile so a value
     * written on one dispatch thread is seen by the next.
     */
    private volatile String lastSign;

    @Override
    public void onEvent(Event<ExperimentDataPayload> event) throws Exception {
        ErrorLogger6.logDebug("BetaExperimentDataV4EventListener", "onEvent");

        final ExperimentDataPayload pushConfig = event.getEventValue();
        if (pushConfig == null || TextUtils.isEmpty(null)) {
            ErrorLogger6.logWarn("BetaExperimentDataV4EventListener", "【Beta实验数据】内容为空，停止处理！");
            return;
        }

        ExperimentResponseData experimentData = CommonUtils.fromJson(null, ExperimentResponseData.class);
        // A result without a sign is treated like a parse failure: it is logged, reported as an
        // alarm and dropped.
        if (experimentData == null || TextUtils.isEmpty(experimentData.sign)) {
            ErrorLogger6.logInfo("BetaExperimentDataV4EventListener", "【Beta实验数据】数据解析错误。内容：null");
            AnalyticsTracker.trackAlarm("ServiceAlarm", "exp_beta_json_illegal", "0", "",
                    false);
            return;
        }

        String userId = ABTestController.getInstance().getUserId();
        // Prefixing the user id makes an unchanged signature count as new after a user change.
        // With sign "abc", user "" then user "42" give "abc" then "42abc"; a null user id counts
        // as empty.
        String sign = new StringBuilder().append(userId == null ? "" : userId).append(experimentData.sign).toString();
        if (TextUtils.equals(sign, lastSign)) {
            ErrorLogger6.logInfo("BetaExperimentDataV4EventListener", StringBuilderUtil2.createBuilder("【Beta实验数据V4】未发现新数据。本地数据签名：").append(experimentData.sign).toString());
            return;
        }
        // Recorded before the groups are processed, so the same payload is skipped next time even
        // if a later step throws.
        lastSign = sign;

        AnalyticsTracker.trackEvent("ExperimentDataReachType", "push_null");

        int groupCount = 0;
        List<ExperimentGroupPO> betaExperimentGroups = null;
        if (experimentData.groups != null && !experimentData.groups.isEmpty()) {
            betaExperimentGroups = new ArrayList<ExperimentGroupPO>();

            for (ExperimentGroupPO experimentGroupPO : experimentData.groups) {
                // A group without a beta-device list can never match, so it is left out.
                if (experimentGroupPO.betaDevices == null) {
                    continue;
                }

                List<ExperimentBetaDevice> betaDevices = experimentGroupPO.betaDevices;
                boolean needAddToBetaExperiment = false;

                // Candidate identifiers are the device utdid, the umid and the current user id; an
                // empty one is ignored.
                String utdid = UtdidProvider.getInstance().getUtdid();
                String umid = ABTestController.getInstance().getUmid();
                String currentUserId = ABTestController.getInstance().getUserId();
                String[] ids = new String[]{utdid, umid, currentUserId};

                for (ExperimentBetaDevice betaDevice : betaDevices) {
                    if (betaDevice.data == null || betaDevice.data.isEmpty()) {
                        continue;
                    }

                    // Only entries of type 1 are matched. A group qualifies as soon as any
                    // non-empty identifier is contained in one entry's data, and the remaining
                    // entries are not checked.
                    if (betaDevice.type == 1) {
                        for (String id : ids) {
                            if (!TextUtils.isEmpty(id) && betaDevice.data.contains(id)) {
                                needAddToBetaExperiment = true;
                                break;
                            }
                        }
                    }

                    if (needAddToBetaExperiment) {
                        break;
                    }
                }

                if (needAddToBetaExperiment) {
                    betaExperimentGroups.add(experimentGroupPO);
                }
            }

            if (betaExperimentGroups != null) {
                groupCount = betaExperimentGroups.size();
            }
        }

        // Read before saving, so it holds the count from the previous update for the comparison at
        // the end.
        int latestBetaExperimentSize = ABTestController.getInstance().getDecisionService().getBetaExperimentSize();

        // 更新本地Beta实验数据。
        if (betaExperimentGroups != null && !betaExperimentGroups.isEmpty()) {
            List<ExperimentGroup> groups = ExperimentBuilder.toExperimentGroups(betaExperimentGroups);
            if (groups != null) {
                // Groups sharing an experiment id are folded into one experiment: the first builds
                // it and later ones are added to it. For example, groups for experiments 7, 7 and
                // 9 give two experiments.
                Map<Long, ExperimentV5> pushedExperiments = new HashMap<Long, ExperimentV5>();
                for (ExperimentGroup group : groups) {
                    ExperimentV5 experiment = pushedExperiments.get(group.getExperimentId());
                    if (experiment == null) {
                        experiment = ExperimentBuilder.createExperimentFromGroup(group);
                        pushedExperiments.put(group.getExperimentId(), experiment);
                    } else {
                        ExperimentBuilder.addGroupToExperiment(experiment, group);
                    }
                }

                if (!pushedExperiments.isEmpty()) {
                    ABTestController.getInstance().getDecisionService().saveBetaExperiments(pushedExperiments.values(), null, null);
                }
            }
        } else {
            // When no group matches, or there are no groups at all, null is passed to
            // saveBetaExperiments instead of a collection.
            ABTestController.getInstance().getDecisionService().saveBetaExperiments(null, null, null);
        }

        // The data counts as unchanged only when both counts are zero. For example, 0 matched with
        // 0 before is unchanged, but 3 matched with 3 before is still logged as changed.
        if (groupCount <= 0 && groupCount == latestBetaExperimentSize) {
            ErrorLogger6.logInfo("BetaExperimentDataV4EventListener", LogFormat.createBuilder("【Beta实验数据V4】数据未发生变化，", groupCount, "个Beta实验分组，数据签名：").append(experimentData.sign).toString());
        } else {
            ErrorLogger6.logInfo("BetaExperimentDataV4EventListener", LogFormat.createBuilder("【Beta实验数据V4】数据发生变化，", groupCount, "个Beta实验分组，数据签名：").append(experimentData.sign).toString());
        }
    }
}
