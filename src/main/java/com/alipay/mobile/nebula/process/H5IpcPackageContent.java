/*
 * Carries an app's id, version and shared resource package across a Parcel so another process can
 * read the package's content. writeToParcel emits appId, appVersion, a count, then a name,
 * position and size for each resource index entry, then a flag byte and, when the flag is 1, the
 * shared memory file descriptor. The private Parcel constructor reads the same fields in the same
 * order, so the two methods must change together. The receiver builds an H5SharedPackage only when
 * both a non-empty index and a descriptor arrive; otherwise sharedPkg stays null and isValid
 * reports false.
 */
package com.alipay.mobile.nebula.process;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.nebula.base.H5SharedPackage;
import com.alipay.mobile.nebula.base.NBSharedMemory;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.tar.TarResIndex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
public class H5IpcPackageContent implements Parcelable{
    private static final String TAG = "H5IpcPackageContent";
    private String appId;
    private String appVersion;
    private H5SharedPackage sharedPkg;

    public H5IpcPackageContent() {
    }

    public H5IpcPackageContent(String appId, String appVersion, H5SharedPackage sharedPkg) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.sharedPkg = sharedPkg;
    }

    /**
     * After unparcelling, this is true only when both a non-empty resource map and an opened
     * descriptor were received.
     */
    public boolean isValid(){
        return sharedPkg != null;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public H5SharedPackage getSharedPackage() {
        return sharedPkg;
    }

    /**
     * Android calls this on the receiving side to rebuild instances; it delegates to the private
     * Parcel constructor.
     */
    public static final Creator<H5IpcPackageContent> CREATOR = new Creator<H5IpcPackageContent>() {
        @Override
        public final H5IpcPackageContent createFromParcel(Parcel source) {
            return new H5IpcPackageContent(source);
        }

        @Override
        public final H5IpcPackageContent[] newArray(int size) {
            return new H5IpcPackageContent[size];
        }
    };

    private H5IpcPackageContent(Parcel source){
        long beginTime = System.currentTimeMillis();
        this.appId = source.readString();
        this.appVersion = source.readString();
        // A count of 0 means the writer had no package or an empty map; the loop then runs zero
        // times, so the null resMap is never used.
        int resCount = source.readInt();
        ConcurrentHashMap<String, TarResIndex> resMap = null;
        if(resCount > 0) {
            resMap = new ConcurrentHashMap<String, TarResIndex>(resCount);
        }else{
            H5Log.d(TAG, "readFromParcle appId = " + appId + " resMap is null.");
        }
        for (int i = 0; i < resCount; i++) {
            String resName = source.readString();
            long resPos = source.readLong();
            long resSize = source.readLong();
            // Each entry maps a resource name to its byte position and size within the shared
            // content.
            resMap.put(resName, new TarResIndex(resPos, resSize));
        }
        NBSharedMemory sharedContent = null;
        // This flag must be read before the descriptor, matching the byte written just ahead of
        // it.
        boolean hasFd = source.readByte() != 0;
        if(hasFd){
            try{
                ParcelFileDescriptor fileDescriptor = source.readFileDescriptor();
                // Without an index the descriptor has no use, so it is closed here instead of
                // being opened.
                if(resMap != null){
                    sharedContent = NBSharedMemory.open(appId, fileDescriptor);
                }else if(fileDescriptor != null){
                    fileDescriptor.close();
                }
            }catch (Exception e){
                H5Log.e(TAG, "readFromParcle appId = " + appId + " failed!");
                // Returning early leaves sharedPkg null, so isValid is false, while appId and
                // appVersion stay set.
                return;
            }
        }else{
            H5Log.d(TAG, "readFromParcle appId = " + appId + " sharedContent is null.");
        }
        // Example: a count of 3 plus a descriptor yields a package; a count of 0 plus a descriptor
        // closes the descriptor and leaves sharedPkg null.
        if(sharedContent != null && resMap != null){
            sharedPkg = new H5SharedPackage(sharedContent, resMap);
        }else{
            H5Log.d(TAG, "readFromParcle appId = " + appId + " failed " + (System.currentTimeMillis() - beginTime));
        }
        H5Log.d(TAG, "readFromParcle appId = " + appId + " cost " + (System.currentTimeMillis() - beginTime));
    }

    @Override
    public int describeContents() {
        // Tells the framework that this Parcel carries a file descriptor.
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        long beginTime = System.currentTimeMillis();
        dest.writeString(appId);
        dest.writeString(appVersion);
        // A null package, a null map and an empty map all write a count of 0, which the reader
        // treats as no index.
        if(sharedPkg != null && sharedPkg.getResMap() != null && sharedPkg.getResMap().size() > 0){
            dest.writeInt(sharedPkg.getResMap().size());
            for(Map.Entry<String, TarResIndex> entry:sharedPkg.getResMap().entrySet()){
                dest.writeString(entry.getKey());
                TarResIndex res = entry.getValue();
                dest.writeLong(res.getPosition());
                dest.writeLong(res.getSize());
            }
        }else{
            H5Log.d(TAG, "writeToParcle appId = " + appId + " sharedPkg or resMap is null.");
            dest.writeInt(0);
        }
        // The flag byte tells the reader whether it should call readFileDescriptor.
        if(sharedPkg != null && sharedPkg.getSharedContent() != null && sharedPkg.getSharedContent().getFileDescriptor() != null){
            dest.writeByte((byte) 1);
            dest.writeFileDescriptor(sharedPkg.getSharedContent().getFileDescriptor());
        }else{
            H5Log.d(TAG, "writeToParcle appId = " + appId + " sharedPkg or sharedContent is null.");
            dest.writeByte((byte) 0);
        }
        H5Log.d(TAG, "writeToParcle appId = " + appId + " cost " + (System.currentTimeMillis() - beginTime));
    }

}
