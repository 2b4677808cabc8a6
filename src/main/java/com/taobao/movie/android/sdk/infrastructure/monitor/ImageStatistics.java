/*
 * Holds the measurements of one image load as public fields that callers fill in directly: timing,
 * size, path, connection type, data source, page, business type and image type. It turns them into
 * readable labels for reporting. updatepath derives the path from whatever object was loaded.
 * Every method first checks the runtime dispatch hook and, if it takes the call, returns its
 * result instead of running the body. The label getters map numeric codes to fixed names, use
 * "UNKNOW" for a missing page or data source, and fall back to the decimal digits for unrecognised
 * codes.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.bumptech.glide.load.DataSource;
import com.taobao.movie.android.utils.NetworkUtil;

import java.io.Serializable;

public class ImageStatistics implements Serializable {
    /**
     * Shared by all instances and checked at the top of every method. When
     * AndroidInstantRuntime.support accepts it, the call goes to ipc$dispatch with this and any
     * argument, and that result replaces the body below.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Codes for businessType; getBusinessTypeName gives each of these four its own label.
     */
    public static final int BUSINESS_TYPE_DOWNLOAD = 1;
    public static final int BUSINESS_TYPE_LOAD_PRELOADED = 3;
    public static final int BUSINESS_TYPE_NORMAL = 0;
    public static final int BUSINESS_TYPE_PRELOAD = 2;
    /**
     * Codes for imageType, which getImgTypeName turns into labels.
     */
    public static final int IMG_TYPE_GIF = 1;
    public static final int IMG_TYPE_NORMAL = 0;
    public static final int IMG_TYPE_WEBANI = 2;
    /**
     * 链接类型
     */
    public int connType;
    /**
     * 图片总时长
     */
    public double totalTime;
    /**
     * 获取大小
     */
    public int size;
    /**
     * 加载的图片路径
     */
    public String path;
    /**
     * 业务类型，分为：0：普通加载场景 1：下载场景 2：预加载场景 3：加载已预加载的场景
     */
    public int businessType;

    /**
     * Glide's record of where the resource came from; if it is left null, getDataSourceName
     * reports "UNKNOW".
     */
    public DataSource dataSource;

    /**
     * 开始加载时间
     */
    public long startTime;
    /**
     * 结束加载时间
     */
    public long endTime;
    /**
     * 页面
     */
    public String pageName;
    /**
     * image 类型,0：默认；1:gif;2:webp
     */
    public int imageType;

    public boolean isFirstResource;

    /**
     * Chooses the path by the runtime type of the resource, testing in this order. A Uri or String
     * gives its text, and an Integer becomes "local_id_" plus the number, so 42 gives
     * "local_id_42". A Drawable or Bitmap gets a fixed marker. Anything else gets "UNKNOW",
     * including null, because instanceof is false for null. The path field is overwritten on every
     * call.
     */
    public void updatepath(Object resource) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34734")) {
            ipChange.ipc$dispatch("34734", new Object[]{this, resource});
            return;
        }
        if (resource instanceof Uri) {
            this.path = resource.toString();
        } else if (resource instanceof String) {
            this.path = (String) resource;
        } else if (resource instanceof Integer) {
            this.path = "local_id_" + resource;
        } else if (resource instanceof Drawable) {
            this.path = "local_drawable";
        } else if (resource instanceof Bitmap) {
            this.path = "local_Bitmap";
        } else {
            this.path = "UNKNOW";
        }
    }

    public String getPath() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34731")) {
            return (String) ipChange.ipc$dispatch("34731", new Object[]{this});
        }
        return path;
    }

    public String getFormat() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34728")) {
            return (String) ipChange.ipc$dispatch("34728", new Object[]{this});
        }
        return "";
    }

    public String getImgTypeName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34729")) {
            return (String) ipChange.ipc$dispatch("34729", new Object[]{this});
        }
        // Values outside 0 to 2 come back as their digits, so 5 yields "5".
        switch (imageType) {
            case IMG_TYPE_NORMAL:
                return "DEFAULT";
            case IMG_TYPE_GIF:
                return "GIF";
            case IMG_TYPE_WEBANI:
                return "WEPANI";
            default:
                return String.valueOf(imageType);
        }
    }

    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34730")) {
            return (String) ipChange.ipc$dispatch("34730", new Object[]{this});
        }
        // Both null and an empty string count as missing.
        if (TextUtils.isEmpty(pageName)) {
            return "UNKNOW";
        }
        return pageName;
    }

    public DataSource getDataSource() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34726")) {
            return (DataSource) ipChange.ipc$dispatch("34726", new Object[]{this});
        }
        return dataSource;
    }


    public String getDataSourceName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34727")) {
            return (String) ipChange.ipc$dispatch("34727", new Object[]{this});
        }
        if (dataSource == null) {
            return "UNKNOW";
        }
        // Uses the enum constant's declared name, such as REMOTE.
        return dataSource.name();
    }

    public String getBusinessTypeName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34724")) {
            return (String) ipChange.ipc$dispatch("34724", new Object[]{this});
        }
        // An unknown code is not rejected; 7, for example, is returned as "7".
        switch (businessType) {
            case BUSINESS_TYPE_NORMAL:
                return "NORMAL";
            case BUSINESS_TYPE_DOWNLOAD:
                return "DOWNLOAD";
            case BUSINESS_TYPE_PRELOAD:
                return "PRELOAD";
            case BUSINESS_TYPE_LOAD_PRELOADED:
                return "LOADPRE";
            default:
                return String.valueOf(businessType);
        }
    }

    public int getSize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34732")) {
            return (Integer) ipChange.ipc$dispatch("34732", new Object[]{this});
        }
        return size;
    }

    public String getConnTypeName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34725")) {
            return (String) ipChange.ipc$dispatch("34725", new Object[]{this});
        }
        // NetworkUtil does the naming; this class keeps only the raw connType code.
        return NetworkUtil.getNetworkTypeName(connType);
    }

    public long getTotalTime() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "34733")) {
            return ((Long) ipChange.ipc$dispatch("34733", new Object[]{this})).longValue();
        }
        // The narrowing cast drops the fraction toward zero, so a totalTime of 123.9 is reported
        // as 123.
        return (long) totalTime;
    }
}
