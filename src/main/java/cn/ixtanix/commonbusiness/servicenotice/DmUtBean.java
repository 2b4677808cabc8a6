/*
 * Parcelable holder of one tab's tracking data: a page name, the CPoint and DPoint strings, and a
 * string map of extra arguments, which the indicator view binds through UtTracker. writeToParcel
 * writes the three strings, the map size, then each key followed by its value. The Parcel
 * constructor and readFromParcel read back in exactly that order, so a field added to one must be
 * added to all three.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DmUtBean implements Parcelable {

    /**
     * Static hook: a method whose key InstrumentAPI.support accepts is handed to surgeon$dispatch
     * instead of running its body; the Creator has a separate one.
     */
    private static transient ISurgeon $surgeonFlag;

    public String pageName;
    public String CPoint;
    public String DPoint;
    /**
     * Starts empty and must stay non-null, since writeToParcel calls args.size().
     */
    public Map<String, String> args = new HashMap<>();

    /**
     * Required by Parcelable; rebuilds beans through the protected Parcel constructor.
     */
    public static final Creator<DmUtBean> CREATOR = new Creator<DmUtBean>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public DmUtBean createFromParcel(Parcel in) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (DmUtBean) surgeon.surgeon$dispatch("1", new Object[]{this, in});
            }
            return new DmUtBean(in);
        }

        @Override
        public DmUtBean[] newArray(int size) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (DmUtBean[]) surgeon.surgeon$dispatch("2", new Object[]{this, size});
            }
            return new DmUtBean[size];
        }
    };

    public DmUtBean() {

    }

    @Override
    public int describeContents() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, in});
            return;
        }
        pageName = in.readString();
        CPoint = in.readString();
        DPoint = in.readString();
        int size = in.readInt();
        // Replaces args with a fresh map sized to the count read, dropping any earlier entries.
        this.args = new HashMap(size);
        for(int i = 0; i < size; ++i) {
            String key = in.readString();
            String value = in.readString();
            this.args.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, dest, flags});
            return;
        }
        dest.writeString(pageName);
        dest.writeString(CPoint);
        dest.writeString(DPoint);
        dest.writeInt(this.args.size());
        Iterator iterator = this.args.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry)iterator.next();
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Same reading order as readFromParcel, but with no hook check.
     */
    protected DmUtBean(Parcel in) {
        pageName = in.readString();
        CPoint = in.readString();
        DPoint = in.readString();
        int size = in.readInt();
        this.args = new HashMap(size);
        for(int i = 0; i < size; ++i) {
            String key = in.readString();
            String value = in.readString();
            this.args.put(key, value);
        }
    }
}
