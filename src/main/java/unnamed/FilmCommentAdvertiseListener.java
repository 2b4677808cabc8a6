/*
 * Handles the advertise query for the comment preview screen. On success and on failure, it
 * cancels the pending request and resets the activity's stored request id to 0. On success, it
 * takes the first banner and schedules a delayed task with the banner's title and subtitle, its
 * action titles and URLs joined by "|", and an image URL built from its big picture. Nothing is
 * scheduled when there is no top activity or the result has no banner.
 */
package unnamed;

import android.app.Activity;

import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

public class FilmCommentAdvertiseListener extends MtopResultSimpleListener
{
    final FilmCommentPreviewActivity activity;

    public FilmCommentAdvertiseListener(FilmCommentPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The payload is cast without a check, so data of another type throws ClassCastException.
        showAdvertise((QueryAdvertiseInfo) data);
    }

    public void showAdvertise(QueryAdvertiseInfo info)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The stored id is cancelled and then zeroed, so after any answer the activity no longer
        // holds this request's id.
        this.activity.oscarService.cancel(FilmCommentPreviewActivity.getRequestId(this.activity));
        FilmCommentPreviewActivity.setRequestId(this.activity, 0);
        AlipayApplication alipayApplication = (AlipayApplication)AppRuntime.getInstance().getApplication();
        WeakReference<Activity>topActivity = alipayApplication.getMicroApplicationContext().getTopActivity();
        // The top activity is held weakly, so both the reference and its target are checked before
        // use as the image context.
        if (topActivity != null && topActivity.get() != null)
        {
            Activity currentActivity = topActivity.get();
            BannerMo mo = null;
            // Only the first banner is used; a null or empty list leaves mo null and skips
            // scheduling.
            if (info != null && info.returnValue != null && info.returnValue.size() > 0)
            {
                mo = info.returnValue.get(0);
            }

            if (mo != null) {
                // action titles and urls, each joined with "|"
                StringBuilder actionName = new StringBuilder();
                StringBuilder actionUrl = new StringBuilder();
                if (mo.extActions != null)
                {
                    Iterator<BannerMo.ExtAction> it = mo.extActions.iterator();
                    while (it.hasNext())
                    {
                        BannerMo.ExtAction extAction = it.next();
                        actionName.append(extAction.actionTitle);
                        actionUrl.append(extAction.actionUrl);
                        // The separator goes only between entries: actions (A, u1) and (B, u2)
                        // give "A|B" and "u1|u2". Null actions give two empty strings.
                        if (it.hasNext())
                        {
                            actionName.append("|");
                            actionUrl.append("|");
                        }
                    }
                }

                // The third text argument is always empty, and 300 and 500 are passed to the image
                // URL builder along with the big picture URL.
                DelayedTaskScheduler.scheduleDelayedTask(mo.title, mo.subTitle, "", actionName.toString(), actionUrl.toString(), ImageUrlBuilder.buildImageUrl(currentActivity, 300, 500, mo.bigPicUrl));
            }
        }
    }

    @Override
    public void onFail(int code, int subCode, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // On failure only the request bookkeeping is reset; nothing is shown.
        this.activity.oscarService.cancel(FilmCommentPreviewActivity.getRequestId(this.activity));
        FilmCommentPreviewActivity.setRequestId(this.activity, 0);
    }
}
