/*
 * Serializable banner made of a picture URL and a redirect URL, with equality and hashing over
 * both values.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

public class SingleBanner implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String bannerPicUrl;
    public String bannerRedirectUrl;

    public SingleBanner() {
    }

    public SingleBanner(String bannerPicUrl, String bannerRedirectUrl) {
        this.bannerPicUrl = bannerPicUrl;
        this.bannerRedirectUrl = bannerRedirectUrl;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            // Comparing getClass rather than using instanceof means a subclass instance never
            // equals a SingleBanner, which keeps equals symmetric.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SingleBanner singleBanner = (SingleBanner) obj;
            // Objects.equal treats two nulls as equal, so two banners from the no-arg constructor
            // with no fields set compare equal.
            return Objects.equal(this.bannerPicUrl, singleBanner.bannerPicUrl) && Objects.equal(this.bannerRedirectUrl, singleBanner.bannerRedirectUrl);
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Hashes exactly the two fields that equals compares, so equal banners get equal hashes,
        // as hash-based collections require.
        return Objects.hashCode(this.bannerPicUrl, this.bannerRedirectUrl);
    }
}
