/*
 * Turns the extras Bundle into a Parcelable ProjectDetailExtrasData. parse fills the id through
 * TradeDetailIdUtil and marks a push by the presence of "PUSH_MSG_SUMMARY". It reads backType
 * leniently through parseInt and keeps rankInfo only when it really is a RankInfo. The parcel
 * constructor and writeToParcel handle the seven fields in one shared order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ixtanix.commonbusiness.rank.RankInfo;
import cn.ixtanix.commonbusiness.util.TradeDetailIdUtil;

/**
 * Reads the extras that open the project detail page. The project id may come under
 * "PUSH_MSG_SUMMARY" (a push), "ProjectID", "projectId", "id" or "itemId" (see
 * {@link TradeDetailIdUtil}); the rest under their own names.
 */
public final class ProjectIntentExtraParser {

    /**
     * No instances; everything is used statically.
     */
    private ProjectIntentExtraParser() {
    }

    /** The entry data of one project detail page. */
    public static class ProjectDetailExtrasData implements Parcelable {

        public long projectId;
        public boolean isFromPush;
        public int backType;
        public RankInfo rankInfo;
        public String fromWhere;
        public String projectName;
        public String activityId;

        public ProjectDetailExtrasData() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. A new field must go into both at the
         * same position, or every later field reads the wrong bytes.
         */
        protected ProjectDetailExtrasData(Parcel in) {
            projectId = in.readLong();
            // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            isFromPush = in.readByte() != 0;
            backType = in.readInt();
            // RankInfo's class loader is passed so the parcel can create that class when reading.
            // A null written out reads back as null.
            rankInfo = in.readParcelable(RankInfo.class.getClassLoader());
            fromWhere = in.readString();
            projectName = in.readString();
            activityId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(projectId);
            dest.writeByte((byte) (isFromPush ? 1 : 0));
            dest.writeInt(backType);
            dest.writeParcelable(rankInfo, flags);
            dest.writeString(fromWhere);
            dest.writeString(projectName);
            dest.writeString(activityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProjectDetailExtrasData> CREATOR = new Creator<ProjectDetailExtrasData>() {
            @Override
            public ProjectDetailExtrasData createFromParcel(Parcel in) {
                return new ProjectDetailExtrasData(in);
            }

            @Override
            public ProjectDetailExtrasData[] newArray(int size) {
                return new ProjectDetailExtrasData[size];
            }
        };
    }

    /** The entry data in the extras, or null when there are none. */
    public static ProjectDetailExtrasData parse(Bundle extras) {
        if (extras == null) {
            return null;
        }
        ProjectDetailExtrasData data = new ProjectDetailExtrasData();
        data.projectId = TradeDetailIdUtil.getTradeDetailId(extras);
        // Only the key's presence counts; its value is not looked at.
        data.isFromPush = extras.containsKey("PUSH_MSG_SUMMARY");
        // backType may arrive as an Integer or a String: 3 and "3" both give 3, while "abc" or a
        // missing key gives 0.
        data.backType = parseInt(extras.get("backType"));
        Object rank = extras.get("rankInfo");
        // Any other type under "rankInfo" leaves the field null.
        if (rank instanceof RankInfo) {
            data.rankInfo = (RankInfo) rank;
        }
        data.fromWhere = extras.getString("fromWhere");
        data.projectName = extras.getString("projectName");
        data.activityId = extras.getString("activityId");
        return data;
    }

    /**
     * Only Integer and String are handled, so a Long such as 5L gives 0. Integer.parseInt does not
     * trim, so " 3" fails and also gives 0.
     */
    private static int parseInt(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
