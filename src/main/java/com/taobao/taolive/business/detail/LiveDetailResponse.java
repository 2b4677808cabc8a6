/*
 * Models the live-detail reply. The outer response holds one LiveDetailData, which nests lists of
 * LiveItem, QualitySelectItem and ConventionItem plus an AccountInfoEx. Each nested type is
 * Parcelable so it can travel in Android Parcels. A parcel carries no field names, so
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same order
 * and with the same types. Each CREATOR delegates to a package-private creator class that calls
 * those constructors.
 */
package com.taobao.taolive.business.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.taolive.business.common.AccountInfoEx;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveDetailResponse extends BaseOutDo {
    /**
     * Null until setData assigns it, so getData can return null.
     */
    private LiveDetailData data;

    public static class ConventionItem implements Parcelable, IMTOPDataObject {
        public static final Creator<ConventionItem> CREATOR = new ConventionItemCreator();
        public String content;
        public String mockNick;

        public ConventionItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // mockNick is written before content, and the parcel constructor reads them back in
            // that same order.
            parcel.writeString(this.mockNick);
            parcel.writeString(this.content);
        }

        protected ConventionItem(Parcel parcel) {
            this.mockNick = parcel.readString();
            this.content = parcel.readString();
        }
    }

    public static class DarenShopInfo implements Parcelable, IMTOPDataObject {
        public static final Creator<DarenShopInfo> CREATOR = new DarenShopInfoCreator();
        public long fansNmu;
        public boolean follow;
        public String shopId;
        public String shopLogo;
        public String shopName;
        public String userId;

        public DarenShopInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            parcel.writeString(this.shopId);
            parcel.writeString(this.userId);
            parcel.writeString(this.shopLogo);
            parcel.writeString(this.shopName);
            parcel.writeLong(this.fansNmu);
            // The boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
            // nonzero byte as true.
            parcel.writeByte(this.follow ? (byte) 1 : (byte) 0);
        }

        protected DarenShopInfo(Parcel parcel) {
            this.shopId = parcel.readString();
            this.userId = parcel.readString();
            this.shopLogo = parcel.readString();
            this.shopName = parcel.readString();
            this.fansNmu = parcel.readLong();
            this.follow = parcel.readByte() != (byte) 0;
        }
    }

    public static class LiveDetailData implements Parcelable, IMTOPDataObject {
        public static final Creator<LiveDetailData> CREATOR = new LiveDetailDataCreator();
        public String accountId;
        public long appointmentTime;
        public AccountInfoEx broadCaster;
        public String channelId;
        public ArrayList<ConventionItem> conventionList;
        public String coverImg;
        public long endTime;
        public String groupChatNum;
        public String id;
        public String inputStreamUrl;
        /**
         * Objects built with the no-arg constructor start with an empty list. The parcel
         * constructor replaces it with whatever createTypedArrayList returns.
         */
        public List<LiveItem> itemList = new ArrayList<>();
        public long joinCount;
        public String liveUrl;
        public ArrayList<QualitySelectItem> liveUrlList;
        public String location;
        public String longAndLat;
        public long parseCount;
        public String popupWindowUrl;
        public String replayUrl;
        public String roomNum;
        public long startTime;
        /**
         * A LiveDetailData built with the no-arg constructor starts at -1; a parceled copy takes
         * the status that was written instead.
         */
        public int status = -1;
        public String title;
        public long timeLength;
        public long totalJoinCount;
        public int type;

        public LiveDetailData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            dex2jar0.mark(dex2jar0.check() ? 1 : 0);
            // This sequence is the wire layout. Strings and ints come first, then five longs,
            // accountId, two more longs, the three typed lists and finally broadCaster. The parcel
            // constructor must read the same sequence. For example, swapping startTime and endTime
            // here without doing the same there would swap their values in the copy.
            parcel.writeString(this.id);
            parcel.writeString(this.channelId);
            parcel.writeInt(this.type);
            parcel.writeInt(this.status);
            parcel.writeString(this.title);
            parcel.writeString(this.inputStreamUrl);
            parcel.writeString(this.coverImg);
            parcel.writeString(this.liveUrl);
            parcel.writeString(this.replayUrl);
            parcel.writeString(this.location);
            parcel.writeString(this.longAndLat);
            parcel.writeString(this.groupChatNum);
            parcel.writeString(this.roomNum);
            parcel.writeLong(this.startTime);
            parcel.writeLong(this.endTime);
            parcel.writeLong(this.joinCount);
            parcel.writeLong(this.totalJoinCount);
            parcel.writeLong(this.parseCount);
            parcel.writeString(this.accountId);
            parcel.writeLong(this.appointmentTime);
            parcel.writeLong(this.timeLength);
            // writeTypedList writes a null list as a null marker, and createTypedArrayList returns
            // null for it. A null itemList, liveUrlList or conventionList therefore comes back as
            // null.
            parcel.writeTypedList(this.itemList);
            parcel.writeTypedList(this.liveUrlList);
            parcel.writeTypedList(this.conventionList);
            // The parcelable is written with its class name so readParcelable can rebuild it
            // through AccountInfoEx's class loader. A null broadCaster reads back as null.
            parcel.writeParcelable(this.broadCaster, i);
        }

        protected LiveDetailData(Parcel parcel) {
            this.id = parcel.readString();
            this.channelId = parcel.readString();
            this.type = parcel.readInt();
            this.status = parcel.readInt();
            this.title = parcel.readString();
            this.inputStreamUrl = parcel.readString();
            this.coverImg = parcel.readString();
            this.liveUrl = parcel.readString();
            this.replayUrl = parcel.readString();
            this.location = parcel.readString();
            this.longAndLat = parcel.readString();
            this.groupChatNum = parcel.readString();
            this.roomNum = parcel.readString();
            this.startTime = parcel.readLong();
            this.endTime = parcel.readLong();
            this.joinCount = parcel.readLong();
            this.totalJoinCount = parcel.readLong();
            this.parseCount = parcel.readLong();
            this.accountId = parcel.readString();
            this.appointmentTime = parcel.readLong();
            this.timeLength = parcel.readLong();
            // If itemList was written as null it comes back null here. Code that uses a parceled
            // copy cannot rely on the empty-list default.
            this.itemList = parcel.createTypedArrayList(LiveItem.CREATOR);
            this.liveUrlList = parcel.createTypedArrayList(QualitySelectItem.CREATOR);
            this.conventionList = parcel.createTypedArrayList(ConventionItem.CREATOR);
            // The cast holds because writeToParcel puts an AccountInfoEx, or null, in this final
            // slot.
            this.broadCaster = (AccountInfoEx) parcel.readParcelable(AccountInfoEx.class.getClassLoader());
        }
    }

    public static class LiveItem implements Parcelable, IMTOPDataObject {
        public static final Creator<LiveItem> CREATOR = new LiveItemCreator();
        public float discountPrice;
        public long itemId;
        public String itemImg;
        public String itemTitle;
        public String itemUrl;

        public LiveItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            dex2jar0.mark(dex2jar0.check() ? 1 : 0);
            // The layout is itemId, then three strings, then the float price; the parcel
            // constructor below reads in the same order.
            parcel.writeLong(this.itemId);
            parcel.writeString(this.itemTitle);
            parcel.writeString(this.itemImg);
            parcel.writeString(this.itemUrl);
            parcel.writeFloat(this.discountPrice);
        }

        protected LiveItem(Parcel parcel) {
            this.itemId = parcel.readLong();
            this.itemTitle = parcel.readString();
            this.itemImg = parcel.readString();
            this.itemUrl = parcel.readString();
            this.discountPrice = parcel.readFloat();
        }
    }

    public static class QualitySelectItem implements Parcelable, IMTOPDataObject {
        public static final Creator<QualitySelectItem> CREATOR = new QualitySelectItemCreator();
        public String flvUrl;
        public String name;

        public QualitySelectItem() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // name precedes flvUrl, and the parcel constructor reads them in that order.
            parcel.writeString(this.name);
            parcel.writeString(this.flvUrl);
        }

        protected QualitySelectItem(Parcel parcel) {
            this.name = parcel.readString();
            this.flvUrl = parcel.readString();
        }
    }

    /**
     * Overrides the base getter with the concrete LiveDetailData return type, so callers need no
     * cast.
     */
    @Override
    public LiveDetailData getData() {
        return this.data;
    }

    public void setData(LiveDetailData liveDetailData) {
        this.data = liveDetailData;
    }
}
