/*
 * Bundle lifecycle hooks that bring up the DLNA business layer and tear it down again.
 * onBundleCreate initializes the entry point, the open-platform instance, branding, the projection
 * manager, support, misc and the two device lists. The devs, proj and branding accessors return
 * whatever the matching getInst calls hold for those pieces.
 */
package com.yunos.tvhelper.youku.dlna.biz;

import com.youku.multiscreen.DlnaOpenPlatform;
import com.yunos.lego.LegoBundle;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;
import com.yunos.tvhelper.youku.dlna.biz.devs.DlnaDevs;
import com.yunos.tvhelper.youku.dlna.biz.devs.DlnaRecentDevs;
import com.yunos.tvhelper.youku.dlna.biz.entry.DlnaEntry;
import com.yunos.tvhelper.youku.dlna.biz.proj.DlnaProjMgr;

import unnamed.DlnaBiz;
import unnamed.DlnaBizBranding;
import unnamed.DlnaBizMisc;
import unnamed.DlnaBizSupport;

class DlnaBizBu extends LegoBundle implements DlnaBiz {

    @Override
    protected void onBundleCreate() {
        DlnaEntry.init();
        DlnaOpenPlatform.createInst();
        DlnaBizBranding.create();
        DlnaProjMgr.create();
        DlnaBizSupport.create();
        DlnaBizMisc.create();
        DlnaDevs.init();
        DlnaRecentDevs.init();
    }

    /**
     * Teardown runs in exactly the reverse order of onBundleCreate, so each piece is released
     * before the ones created ahead of it.
     */
    @Override
    protected void onBundleDestroy() {
        DlnaRecentDevs.release();
        DlnaDevs.release();
        DlnaBizMisc.destroy();
        DlnaBizSupport.destroy();
        DlnaProjMgr.destroy();
        DlnaBizBranding.destroy();
        DlnaOpenPlatform.freeInstIf();
        DlnaEntry.destroy();
    }

    @Override
    public DlnaPublic.IDlnaDevs devs() {
        return DlnaDevs.getInst();
    }

    @Override
    public DlnaPublic.IDlnaProj proj() {
        return DlnaProjMgr.getInst();
    }

    @Override
    public DlnaPublic.IDlnaBranding branding() {
        return DlnaBizBranding.getInst();
    }
}
