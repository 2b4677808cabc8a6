/*
 * Stat record that counts one event for a signing path. Each instance sets the module, monitor
 * point and argument fields on StatObject, with a value of 1.0. ReportType holds string labels for
 * sign start and finish and for time buckets from under one second to over ten seconds.
 */
package com.network.diagnosis.statistics;

import unnamed.StatObject;

public class MtopSignCountStat extends StatObject {
    public MtopSignCountStat(String signPath) {
        super.module = "npm";
        super.monitorPoint = "mtop_sign_counter";
        super.arg = signPath;
        super.value = 1.0D;
    }

    public interface ReportType {
        String SIGN_START = "sign_start";
        String SIGN_FINISH = "sign_finish";
        String SIGN_LESS_1 = "less_1s";
        String SIGN_1_2 = "1_2s";
        String SIGN_2_3 = "2_3s";
        String SIGN_3_4 = "3_4s";
        String SIGN_4_5 = "4_5s";
        String SIGN_5_10 = "5_10s";
        String SIGN_MORE_10 = "more_10s";
    }
}
