/*
 * Describes a request whose response is typed as ArtistListBean. Its constructor fixes the API
 * name, version "1.0" and the channel taken from AppInfoProviderProxy, and the request carries an
 * optional groupId.
 */
package cn.ixtanix.projectfiltercopy.floatview.artist.request;

import cn.ixtanix.projectfiltercopy.floatview.artist.data.ArtistListBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;

import org.jetbrains.annotations.Nullable;

public final class ArtistListRequest extends DamaiBaseRequest<ArtistListBean> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Not set by the constructor, so it stays null until setGroupId is called.
     */
    @Nullable
    private String groupId;

    /**
     * Both NEED_ flags are turned off here, so the request is configured as needing neither ecode
     * nor session; these fields come from DamaiBaseRequest.
     */
    public ArtistListRequest() {
        this.API_NAME = "mtop.damai.wireless.channel.artiste";
        this.VERSION = "1.0";
        this.dmChannel = AppInfoProviderProxy.getDMChannel();
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    @Nullable
    public final String getGroupId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}));
        }
        return this.groupId;
    }

    public final void setGroupId(@Nullable String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.groupId = str;
    }
}
