/*
 * Listener for an advertising query that turns the first returned banner into a campaign dialog on
 * whichever activity is currently on top. The banner's action titles and URLs are joined into two
 * parallel pipe-separated strings whose entries match by position. Failures are ignored, so then
 * no dialog appears.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.app.Activity;

import com.pnf.dex2jar0;
import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.CDNHelper;

import java.util.Iterator;

class FilmCommentPreviewActivity$9 extends MtopResultSimpleListener {
    final FilmCommentPreviewActivity activity;

    FilmCommentPreviewActivity$9(FilmCommentPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.showBannerDialog((QueryAdvertiseInfo)result);
    }

    public void showBannerDialog(QueryAdvertiseInfo result) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        // The dialog needs a foreground activity; with none, the result is dropped.
        Activity topActivity = MovieAppInfo.getInstance().getTopActivity();
        if(topActivity != null) {
            // Only the first banner is used. A null result, a null list or an empty list yields
            // null and no dialog.
            BannerMo mo = result != null && result.returnValue != null && result.returnValue.size() > 0 ? result.returnValue.get(0) : null;
            if(mo != null) {
                StringBuilder titleList = new StringBuilder();
                StringBuilder linkList = new StringBuilder();
                if(null != mo.extActions) {
                    Iterator<BannerMo.ExtAction> iterator = mo.extActions.iterator();

                    while(iterator.hasNext()) {
                        BannerMo.ExtAction extAction = iterator.next();
                        titleList.append(extAction.actionTitle);
                        linkList.append(extAction.actionUrl);
                        // The separator goes only between entries, so actions "A" and "B" give
                        // "A|B" with no trailing bar, and the URL at each position belongs to the
                        // title at the same position. A null title or URL is appended as the text
                        // "null".
                        if(iterator.hasNext()) {
                            titleList.append("|");
                            linkList.append("|");
                        }
                    }
                }

                // A null or empty extActions list passes two empty strings. The image URL comes
                // from bigPicUrl through CDNHelper with the sizes 300 and 500.
                CampaignDialogHelper.showDialog(mo.title, mo.subTitle, "", titleList.toString(), linkList.toString(), CDNHelper.getImageUrl(topActivity, 300, 500, mo.bigPicUrl));
            }
        }

    }

    @Override
    public void onFail(int requestType, int bizCode, String error) {
    }
}
