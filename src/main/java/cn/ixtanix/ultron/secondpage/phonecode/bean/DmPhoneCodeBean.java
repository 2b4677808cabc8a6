package cn.ixtanix.ultron.secondpage.phonecode.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One phone area code of the older list: the area's name and its code. Passed between pages in an
 * intent, so it is Parcelable.
 */
public class DmPhoneCodeBean implements Parcelable {

    public String area;
    public String code;

    public DmPhoneCodeBean() {
    }

    protected DmPhoneCodeBean(Parcel in) {
        area = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(area);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DmPhoneCodeBean> CREATOR = new Creator<DmPhoneCodeBean>() {
        @Override
        public DmPhoneCodeBean createFromParcel(Parcel in) {
            return new DmPhoneCodeBean(in);
        }

        @Override
        public DmPhoneCodeBean[] newArray(int size) {
            return new DmPhoneCodeBean[size];
        }
    };
}
