package com.alipay.android.phone.fulllinktracker.biz;

import com.alipay.android.phone.fulllinktracker.api.component.IFLPageProvider;
import com.alipay.android.phone.fulllinktracker.biz.util.AlipayFLInternalUtil;

/**
 * Full link page provider combining the activity and fragment page providers
 *
 */
public final class AlipayFLPageProvider implements IFLPageProvider {
    /**
     * Both providers are null until setEntity is called.
     */
    private IFLPageProvider mActPP;
    private IFLPageProvider mFgtPP;

    public final void setEntity(IFLPageProvider aPP, IFLPageProvider fPP) {
        this.mActPP = aPP;
        this.mFgtPP = fPP;
    }

    @Override
    public final String getClusterIdByObject(Object toFindClsObj) {
        String linkId = null;

        // by activity pp
        if (null != mActPP) {
            linkId = mActPP.getClusterIdByObject(toFindClsObj);
        }

        // not found by activity pp, try fragment pp
        if (null == linkId) {
            if (null != mFgtPP) {
                linkId = mFgtPP.getClusterIdByObject(toFindClsObj);
            }
        }

        // can't find, generate a stable id for 'toFindClsObj'
        if (null == linkId) {
            linkId = AlipayFLInternalUtil.generateStableLinkId(toFindClsObj);
        }

        return linkId;
    }

    @Override
    public final String getCurrentPageId() {
        String pageId = null;
        // Both providers must be set. Otherwise the result is null even if one of them could
        // answer. The fragment page id takes precedence over the activity page id.
        if (null != mFgtPP && null != mActPP) {
            pageId = mFgtPP.getCurrentPageId();
            if (null == pageId) {
                pageId = mActPP.getCurrentPageId();
            }
        }
        return pageId;
    }
}
