/*
 * Carries the result of the live-detail call: the response wraps one TBLiveDetailData in its data
 * field. The data object holds room ids, stream URLs, times, counters, the broadcaster account and
 * three lists (items, quality choices, conventions). It is Parcelable, so writeToParcel and the
 * Parcel constructor must handle every field in the same order.
 */
package com.taobao.movie.android.live.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar4;
import com.taobao.taolive.sdk.model.common.AccountInfo;
import com.taobao.taolive.sdk.model.common.ConventionItem;
import com.taobao.taolive.sdk.model.common.LiveItem;
import com.taobao.taolive.sdk.model.common.QualitySelectItem;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class TBLiveDetailResponse extends BaseOutDo {
    /**
     * Set through setData and returned by getData. It is null until something assigns it.
     */
    private TBLiveDetailData data;
    @Override
    public TBLiveDetailData getData() {
        return data;
    }
    public void setData(TBLiveDetailData data) {
        this.data = data;
    }

    public static class TBLiveDetailData implements Parcelable, IMTOPDataObject {
        public String liveId;
        public int type;
        public String channelId;
        public long startTime;
        public long endTime;
        public String inputStreamUrl;
        public String liveUrl;
        public String replayUrl;
        // 状态
        public int status = -1;
        // 标题
        public String title;
        public ArrayList<ConventionItem> conventionList;
        public String coverImg;
        public boolean landScape;
        public AccountInfo broadCaster;
        public String location;
        public String longAndLat;
        public ArrayList<QualitySelectItem> liveUrlList;
        // 话题
        public String topic;
        public String roomNum;
        public long joinCount;
        public long totalJoinCount;
        public long parseCount;
        public long timeLength;
        public String accountId;
        public long appointmentTime;
        /**
         * Begins as an empty list, but the Parcel constructor replaces it with whatever
         * createTypedArrayList returns.
         */
        public List<LiveItem> itemList = new ArrayList<LiveItem>();

        public TBLiveDetailData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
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
            // writeTypedList records a null list as a marker. On the read side,
            // createTypedArrayList turns that marker back into null, so any of the three lists can
            // come back null.
            dest.writeTypedList(this.itemList);
            dest.writeTypedList(this.liveUrlList);
            dest.writeTypedList(this.conventionList);
            dest.writeParcelable(this.broadCaster, flags);
            // landScape is written as a single byte, 1 or 0, and must remain the final value
            // written.
            dest.writeByte(this.landScape ? (byte) 1 : (byte) 0);
        }

        /**
         * Mirrors writeToParcel field by field. For example, timeLength is read right after
         * appointmentTime because that is the order in which they were written.
         */
        protected TBLiveDetailData(Parcel in) {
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
            // Uses AccountInfo's class loader so that the nested parcelable can be rebuilt.
            this.broadCaster = in.readParcelable(AccountInfo.class.getClassLoader());
            this.landScape = in.readByte() != 0;
        }

        public static final Creator<TBLiveDetailData> CREATOR = new Creator<TBLiveDetailData>() {
            @Override
            public TBLiveDetailData createFromParcel(Parcel source) {
                return new TBLiveDetailData(source);
            }

            @Override
            public TBLiveDetailData[] newArray(int size) {
                return new TBLiveDetailData[size];
            }
        };
    }
}
