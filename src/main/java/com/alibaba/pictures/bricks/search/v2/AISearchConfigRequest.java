/*
 * Describes the AI page config request. The constructor copies the API name, version "1.1" and the
 * ecode and session flags, both false by default, into the base request fields. Each getter first
 * offers its key to the $surgeonFlag hook. comboCityId and pioneer are public request fields.
 */
package com.alibaba.pictures.bricks.search.v2;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AISearchConfigRequest extends DamaiBaseRequest<AISearchConfigBean> {
    public String comboCityId;
    public boolean pioneer = false;

    private static transient ISurgeon $surgeonFlag;

    public AISearchConfigRequest() {
        // These getters run from the constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        this.API_NAME = getApiName();
        this.VERSION = getVersion();
        this.NEED_ECODE = getNeedEcode();
        this.NEED_SESSION = getNeedSession();
    }

    public String getApiName() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1")?"mtop.damai.wireless.ai.pageConfig":(String)surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "2")?"1.1":(String)surgeon.surgeon$dispatch("2", new Object[]{this});
    }

    public boolean getNeedEcode() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "3")?false:((Boolean)surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
    }

    public boolean getNeedSession() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "4")?false:((Boolean)surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
    }
}
