/*
 * Holds the scenario-keyed parameter list that ABTestAllExperimentModel searches. Each
 * ScenarioParamModel pairs a scenario string with a Params object holding bucket codes, a layout
 * and three community group values. Equality between entries looks only at the scenario string, so
 * two entries with the same scenario but different params count as equal.
 */
package com.taobao.movie.android.integration.oscar.model;

import androidx.annotation.Nullable;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.List;

public class DarwinAbInfoModel implements Serializable {
    public List<ScenarioParamModel> scenarioParams;

    public static final class Params implements Serializable {
        public String bucketCode;
        public String bucketCode2;
        public String group1Community;
        public String group2Community;
        public String group3Community;
        public String layout;
    }

    public static final class ScenarioParamModel implements Serializable {
        private static transient IpChange $ipChange;
        public Params params;
        public String scenario;

        @Override
        public boolean equals(@Nullable Object obj) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "29034")) {
                return ((Boolean) ipChange.ipc$dispatch("29034", new Object[]{this, obj})).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                // If this entry's scenario is null, the comparison throws, and the catch turns
                // that into false instead of an exception.
                try {
                    if (obj instanceof ScenarioParamModel) {
                        return this.scenario.equals(((ScenarioParamModel) obj).scenario);
                    }
                    return false;
                } catch (Exception unused) {
                    return false;
                }
            }
        }
    }
}
