/*
 * Describes one call by its fixed API name and version, set in the constructor, plus five nullable
 * parameters: channel, token, tokenPassage, uniqueId and userId. The class is bound to
 * LiveViewTokenLogoutBean as the type argument of DamaiBaseRequest. Each getter and setter first
 * checks InstrumentAPI.support with the shared static $surgeonFlag and its own key, and only when
 * that fails reads or writes its field; otherwise surgeon$dispatch handles the call. Keys run in
 * pairs, odd for a getter and the next even number for its setter.
 */
package cn.ixtanix.liveview.token;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * token注销请求参数
 */
public final class LiveViewTokenLogoutRequest extends DamaiBaseRequest<LiveViewTokenLogoutBean> {
    /**
     * Shared by every instance of this class; it is a separate field from the $surgeonFlag of the
     * two bean classes.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String channel;

    @Nullable
    private String token;

    /**
     * Boxed Integer, so it may be null; unboxing it without a check throws NullPointerException.
     */
    @Nullable
    private Integer tokenPassage;

    @Nullable
    private String uniqueId;

    @Nullable
    private String userId;

    /**
     * Both inherited fields are assigned here, so every instance carries this API name and version
     * before any parameter setter runs.
     */
    public LiveViewTokenLogoutRequest() {
        this.API_NAME = "mtop.damai.mc.push.token.logout";
        this.VERSION = "1.0";
    }

    @Nullable
    public final String getChannel() {
        ISurgeon surgeon = $surgeonFlag;
        // The key is checked before the field is read, so a supported dispatch fully replaces the
        // stored channel in the result.
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.channel;
    }

    @Nullable
    public final String getToken() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.token;
    }

    @Nullable
    public final Integer getTokenPassage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.tokenPassage;
    }

    @Nullable
    public final String getUniqueId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.uniqueId;
    }

    @Nullable
    public final String getUserId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.userId;
    }

    public final void setChannel(@Nullable String channel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, channel});
            return;
        }
        this.channel = channel;
    }

    public final void setToken(@Nullable String token) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, token});
            return;
        }
        this.token = token;
    }

    public final void setTokenPassage(@Nullable Integer tokenPassage) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, tokenPassage});
            return;
        }
        this.tokenPassage = tokenPassage;
    }

    public final void setUniqueId(@Nullable String uniqueId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, uniqueId});
            return;
        }
        this.uniqueId = uniqueId;
    }

    public final void setUserId(@Nullable String userId) {
        ISurgeon surgeon = $surgeonFlag;
        // userId uses keys 9 and 10, after the other four fields' pairs 1 to 8; when dispatch is
        // supported the assignment below does not run.
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, userId});
            return;
        }
        this.userId = userId;
    }
}
