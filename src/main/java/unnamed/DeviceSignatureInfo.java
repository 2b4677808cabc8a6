/*
 * Builds one comma-separated line from the current time, the value of Build.getMODEL(), the stored
 * app key, a fixed SDK tag and version, and three text parts.
 */
package unnamed;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DeviceSignatureInfo {
    private String appId;
    private String firstPart;
    private String secondPart;
    private String thirdPart;

    public DeviceSignatureInfo(String authCode, String appKey, String token, String alphaVersion, String dfpInfo, String part2, String part3) {
        this.appId = appKey;
        this.firstPart = dfpInfo;
        this.secondPart = part2;
        this.thirdPart = part3;
    }

    @Override
    public final String toString() {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between calls; the first field is local time down to the millisecond.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
        sb.append("," + Build.getMODEL());
        sb.append("," + this.appId);
        sb.append(",APPSecuritySDK-TAOBAO");
        sb.append(",3.5.0.20260623");
        // A part of 20 or more characters is cut to its first 20, so a 32-character part
        // contributes 20; shorter parts, and parts StringUtil2 reports empty, go in unchanged.
        sb.append("," + (!StringUtil2.isEmpty(this.firstPart) && this.firstPart.length() >= 20 ? this.firstPart.substring(0, 20) : this.firstPart));
        sb.append("," + (!StringUtil2.isEmpty(this.secondPart) && this.secondPart.length() >= 20 ? this.secondPart.substring(0, 20) : this.secondPart));
        sb.append("," + (!StringUtil2.isEmpty(this.thirdPart) && this.thirdPart.length() >= 20 ? this.thirdPart.substring(0, 20) : this.thirdPart));
        return sb.toString();
    }
}
