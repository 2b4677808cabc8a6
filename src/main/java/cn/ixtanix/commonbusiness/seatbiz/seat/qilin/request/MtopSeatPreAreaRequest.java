/*
 * Builds the parameters for the getpreareainfo Mtop call from a city id, a numeric pfId and an
 * optional degrade token, fixing API name, version and session flags in the constructor; a
 * non-empty token is combined with pfId and hashed into svgDT.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PreAreaInfo;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.altarel.svg.decrypt.SvgDecrypt;

import unnamed.Md5Utils;
import unnamed.SeatDecoder;

public class MtopSeatPreAreaRequest extends DamaiBaseRequest<PreAreaInfo> {
    private static transient ISurgeon $surgeonFlag;

    public String pfId;
    public String cityId;
    public String excludestatus;
    public String seatAcceptEncoding;
    public String seatEncodeVersion;
    public String svgDT;// upper-case MD5 of the degrade token followed by pfId
    public String vr3dDT;
    public String svgEncVer;

    public MtopSeatPreAreaRequest(String cityId, long pfId, @Nullable String degradeToken, String seatAcceptEncoding) {
        super();
        this.API_NAME = "mtop.damai.wireless.project.getpreareainfo";
        this.VERSION = "1.3";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
        this.excludestatus = "true";
        int svgDecryptState = SvgDecrypt.loadState;
        this.svgEncVer = "1.0";
        this.cityId = cityId;
        // Converted to its decimal string, so 12345L becomes "12345"; it must be assigned before
        // the token hashing below, which reads this.pfId.
        this.pfId = String.valueOf(pfId);
        this.seatAcceptEncoding = seatAcceptEncoding;
        this.seatEncodeVersion = SeatDecoder.getVersion();

        // A null or empty token leaves svgDT null.
        if (TextUtils.isEmpty(degradeToken)) {
            this.svgDT = null;
        } else {
            this.svgDT = getMD5DegradeToken(degradeToken, this.pfId);
        }

    }

    private String getMD5DegradeToken(String degradeToken, String pfId) {
        ISurgeon surgeon = $surgeonFlag;
        String psToken;
        // When the surgeon hook reports support for "1", its dispatched result replaces the local
        // hash.
        if (InstrumentAPI.support(surgeon, "1")) {
            psToken = (String) surgeon.surgeon$dispatch("1", new Object[]{this, degradeToken, pfId});
        } else {
            // Token "abc" with pfId "12" hashes the concatenation "abc12".
            psToken = degradeToken + pfId;
            psToken = Md5Utils.md5(psToken).toUpperCase();
        }
        return psToken;
    }
}
