/*
 * Carries the payload of an mtop live-room detail response, wrapping a LiveDetailData that can be
 * flattened into a Parcel. BaseOutDo supplies the response envelope, and getData and setData
 * expose the payload. LiveDetailData writes its fields in writeToParcel, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly the same order. Those two
 * methods must therefore change together.
 */
package com.taobao.taolive.sdk.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar2;
import com.taobao.taolive.sdk.model.common.AccountInfo;
import com.taobao.taolive.sdk.model.common.ConventionItem;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.common.QualitySelectItem;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveDetailResponse extends BaseOutDo {
    private LiveDetailData data;

    public static class LiveDetailData implements Parcelable, IMTOPDataObject {
        /**
         * Android looks up this static field when unparcelling, and it routes to the protected
         * Parcel constructor below.
         */
        public static final Creator<LiveDetailData> CREATOR = new LiveDetailDataCreator();
        public String accountId;
        public long appointmentTime;
        public AccountInfo broadCaster;
        public String channelId;
        public ArrayList<ConventionItem> conventionList;
        public String coverImg;
        public long endTime;
        public ArrayList<QualitySelectItem> liveUrlList;
        public long parseCount;
        public String replayUrl;
        public String title;
        public long totalJoinCount;
        public int type;
        /**
         * Starts empty rather than null, but unparcelling replaces it with whatever
         * createTypedArrayList returns, which may be null.
         */
        public List<LiveItem> itemList = new ArrayList();
        public String inputStreamUrl;
        public String liveId;
        public String liveUrl;
        public String location;
        public String longAndLat;
        public long joinCount;
        public String topic;
        public String roomNum;
        public long startTime;
        /**
         * -1 is the value on a default-constructed instance; the Parcel constructor overwrites it
         * with the written value.
         */
        public int status = -1;
        public long timeLength;

        public LiveDetailData() {
        }

        /**
         * Strings and longs carry no tags in a Parcel, so adding, removing or reordering a field
         * on only one side shifts every later read. For example, type reads back correctly only
         * because both methods handle it third, as an int after two strings.
         */
        protected LiveDetailData(Parcel in) {
            this.liveId = in.readString();
            this.channelId = in.readString();
            this.type = in.readInt();
            this.status = in.readInt();
            this.title = in.readString();
            this.inputStreamUrl = in.readString();
            this.coverImg = in.readString();
            this.liveUrl = in.readString();
            this.replayUrl = in.readString();
            this.location = in.readString();
            this.longAndLat = in.readString();
            this.topic = in.readString();
            this.roomNum = in.readString();
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.joinCount = in.readLong();
            this.totalJoinCount = in.readLong();
            this.parseCount = in.readLong();
            this.accountId = in.readString();
            this.appointmentTime = in.readLong();
            this.timeLength = in.readLong();
            this.itemList = in.createTypedArrayList(LiveItem.CREATOR);
            this.liveUrlList = in.createTypedArrayList(QualitySelectItem.CREATOR);
            this.conventionList = in.createTypedArrayList(ConventionItem.CREATOR);
            // The AccountInfo class loader lets the broadcaster be instantiated, and a null
            // broadCaster written by writeParcelable comes back as null.
            this.broadCaster = (AccountInfo) in.readParcelable(AccountInfo.class.getClassLoader());
        }

        /**
         * Reports no special contents such as file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList pairs with createTypedArrayList in the constructor, and a null list
         * round-trips as null; flags is passed on to the nested AccountInfo.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            dest.writeString(this.liveId);
            dest.writeString(this.channelId);
            dest.writeInt(this.type);
            dest.writeInt(this.status);
            dest.writeString(this.title);
            dest.writeString(this.inputStreamUrl);
            dest.writeString(this.coverImg);
            dest.writeString(this.liveUrl);
            dest.writeString(this.replayUrl);
            dest.writeString(this.location);
            dest.writeString(this.longAndLat);
            dest.writeString(this.topic);
            dest.writeString(this.roomNum);
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeLong(this.joinCount);
            dest.writeLong(this.totalJoinCount);
            dest.writeLong(this.parseCount);
            dest.writeString(this.accountId);
            dest.writeLong(this.appointmentTime);
            dest.writeLong(this.timeLength);
            dest.writeTypedList(this.itemList);
            dest.writeTypedList(this.liveUrlList);
            dest.writeTypedList(this.conventionList);
            dest.writeParcelable(this.broadCaster, flags);
        }
    }

    /**
     * Returns null when no payload has been assigned.
     */
    public LiveDetailData getData() {
        return this.data;
    }

    public void setData(LiveDetailData data) {
        this.data = data;
    }
}
