/*
 * Base for presenters of an immersive video list view. Subclasses supply isLoadable and
 * loadVideos, and this class creates the two services they use. attachView must come before
 * detachView, because the services are only created in attachView and detachView calls
 * oscarExtService to cancel work keyed by this presenter's hashCode.
 */
package com.taobao.movie.android.app.presenter.video;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.video.IImmerseVideoList;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

public abstract class BaseVideoListPresenter extends LceeDefaultPresenter<IImmerseVideoList> {
    // Hotfix hook: when a patch is loaded, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until attachView runs; every attach creates a new instance.
     */
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;

    public abstract boolean isLoadable();

    public abstract void loadVideos(String str);

    @Override
    public void attachView(IImmerseVideoList iImmerseVideoList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iImmerseVideoList});
            return;
        }
        super.attachView(iImmerseVideoList);
        this.oscarExtService = new OscarExtServiceImpl();
        this.regionExtService = new RegionExtServiceImpl();
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // Only work registered under this presenter's hashCode() is cancelled, so subclass calls
        // must use the same key to be stopped on detach.
        this.oscarExtService.cancel(hashCode());
    }
}
