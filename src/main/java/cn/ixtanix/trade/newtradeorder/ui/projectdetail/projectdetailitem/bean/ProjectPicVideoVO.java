/*
 * Holds one picture-or-video media item and exposes it to a video player as a VideoSrcData source,
 * with Android Parcel and Java serialization support. Each method first asks InstrumentAPI whether
 * the static hook handles its string key; if so, it returns the hook's dispatch result, otherwise
 * it runs the local logic. Item identity rests on type, videoUrl and picUrl. The parcel writer and
 * the parcel constructor must keep the same field order.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.VideoUrl;
import com.alibaba.pictures.videobase.controller.VideoSrcData;
import com.alibaba.pictures.videobase.player.SourceType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AppEntry;
import com.alibaba.pictures.videobase.utils.NetworkUtil;

public class ProjectPicVideoVO implements Parcelable, VideoSrcData, Serializable {
    // Hot-patch hook: when set, methods dispatch to the patched implementation
    private static transient ISurgeon $surgeonFlag;
    /**
     * Rebuilds items through the protected parcel constructor; this creator has its own hook
     * field, separate from the class's.
     */
    public static final Parcelable.Creator<ProjectPicVideoVO> CREATOR = new Parcelable.Creator<ProjectPicVideoVO>() {
        private static transient ISurgeon $surgeonFlag;

        public ProjectPicVideoVO createFromParcel(Parcel parcel) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                return (ProjectPicVideoVO) iSurgeon.surgeon$dispatch("1", new Object[]{this, parcel});
            }
            return new ProjectPicVideoVO(parcel);
        }

        public ProjectPicVideoVO[] newArray(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                return (ProjectPicVideoVO[]) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            }
            return new ProjectPicVideoVO[i];
        }
    };
    public String mediaBg;
    public String picUrl;
    public String title;
    /**
     * Kind code checked by isPic and isVideo: 0 counts as both, 1 only as a picture, 2 only as a
     * video.
     */
    public int type;
    /**
     * Preferred over videoUrl when building the playback URL, but only if isValid() returns true.
     */
    public VideoUrl newVideoUrl;
    public String videoUrl;

    public ProjectPicVideoVO() {
    }

    public boolean equals(Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this, obj})).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Comparing getClass() instead of using instanceof makes a subclass instance never equal
        // to a base instance.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProjectPicVideoVO projectPicVideoVO = (ProjectPicVideoVO) obj;
        // Only type, videoUrl and picUrl decide equality; title, mediaBg and newVideoUrl are
        // ignored, matching hashCode.
        if (this.type != projectPicVideoVO.type || !Objects.equals(this.videoUrl, projectPicVideoVO.videoUrl) || !Objects.equals(this.picUrl, projectPicVideoVO.picUrl)) {
            return false;
        }
        return true;
    }

    @NonNull
    public String getId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // The id is the legacy videoUrl, so items with the same videoUrl share an id. Without it,
        // the valid newVideoUrl, then picUrl, then an empty string is used.
        String id = this.videoUrl;
        if (id == null && this.newVideoUrl != null && this.newVideoUrl.isValid()) {
            id = this.newVideoUrl.getUrl(false);
        }
        if (id == null) {
            id = this.picUrl;
        }
        return id != null ? id : "";
    }

    @NonNull
    public SourceType getSourceType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (SourceType) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Unless patched, every item reports a plain URL source, so getVideoSrcId returning null
        // leaves the player to use getVideoSrcUrl.
        return SourceType.VIDEO_URL;
    }

    @Nullable
    public String getVideoSrcCover() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // The picture URL doubles as the video's cover image.
        return this.picUrl;
    }

    @Nullable
    public String getVideoSrcId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return null;
    }

    @Nullable
    public String getVideoSrcUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Unlike getId, this prefers the newer URL: for example, with a valid newVideoUrl and a
        // videoUrl "v", getId returns "v" but this returns newVideoUrl's URL.
        VideoUrl videoUrl2 = this.newVideoUrl;
        if (videoUrl2 == null || !videoUrl2.isValid()) {
            return this.videoUrl;
        }
        // Passes whether Wi-Fi is connected, so the same item can resolve to a different URL
        // depending on the current network.
        return this.newVideoUrl.getUrl(NetworkUtil.isWifiConnected(AppEntry.getDispatcher().getAppContext()));
    }

    public int hashCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Integer) iSurgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
        }
        // Hashes exactly the fields equals compares, so equal items always share a hash code.
        return Objects.hash(new Object[]{Integer.valueOf(this.type), this.videoUrl, this.picUrl});
    }

    public boolean isPic() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        int i = this.type;
        // A type 0 item with picUrl "p" and videoUrl "v" is a picture here and also a video in
        // isVideo; a null or empty picUrl is never a picture.
        return (i == 0 || i == 1) && !TextUtils.isEmpty(this.picUrl);
    }

    public boolean isVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        int i = this.type;
        // Any non-null newVideoUrl counts here even when it is invalid, whereas getVideoSrcUrl
        // falls back to videoUrl in that case.
        return (i == 0 || i == 2) && (!TextUtils.isEmpty(this.videoUrl) || this.newVideoUrl != null);
    }

    public void writeToParcel(Parcel parcel, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, parcel, Integer.valueOf(i)});
            return;
        }
        // The write order here must match the read order in the parcel constructor exactly;
        // reordering either side would shift every later field.
        parcel.writeInt(this.type);
        parcel.writeString(this.videoUrl);
        // Written as a Serializable object, so the whole VideoUrl goes through Java serialization
        // inside the parcel.
        parcel.writeSerializable(this.newVideoUrl);
        parcel.writeString(this.picUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.mediaBg);
    }

    /**
     * Unlike the other methods, this constructor has no hook check and always reads fields
     * directly.
     */
    protected ProjectPicVideoVO(Parcel parcel) {
        this.type = parcel.readInt();
        this.videoUrl = parcel.readString();
        this.newVideoUrl = (VideoUrl) parcel.readSerializable();
        this.picUrl = parcel.readString();
        this.title = parcel.readString();
        this.mediaBg = parcel.readString();
    }

    public int describeContents() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Integer) iSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Returning zero declares that the parcel holds no file descriptors.
        return 0;
    }
}
