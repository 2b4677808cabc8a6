/*
 * Serializable mission record: counts, reward fields, status and type are ints, and the end times
 * are kept as strings. The nested annotation types only hold int constants for the position,
 * status and type codes, and no field here is annotated with them.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class MissionMo implements Serializable {
    public String description;
    public int finishCount;
    public String finishEndTime;
    public String logo;
    public long missionId;
    public String rewardEndTime;
    public int rewardType;
    public int rewardValue;
    public int status;
    public String subTitle;
    public String title;
    public int totalCount;
    public int type;

    public @interface MissionPosition {
        public static final int MEMBER_POSITION = 1;
        public static final int PAY_RESULT_POSITION = 2;
    }

    public @interface MissionStatus {
        public static final int MISSION_COMPLETE = 3;
        public static final int MISSION_FAILURE = 4;
        public static final int MISSION_GAIN = 0;
        public static final int MISSION_NOT_COMPLETE = 1;
        public static final int REWORD_GAIN = 2;
        public static final int REWORD_OVERDU = 5;
    }

    public @interface MissionType {
        public static final int SPRING_MISSION = 1;
    }
}
