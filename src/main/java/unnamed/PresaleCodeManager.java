/*
 * Checks a presale code with the product service and routes the user by the status it returns.
 * queryFCode stores the show ids, activity id, code and callback, then starts the request;
 * FCodeQueryCallback shows a progress dialog, then opens the show page or an alert whose buttons
 * report the status or open the unpaid-ticket page. setPresaleInfo skips the check and opens the
 * page at once. openShowPage reads the fields that either entry point sets.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.presale.PresaleHintActivity;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.List;

public class PresaleCodeManager {
    private static final String TAG = PresaleCodeManager.class.getSimpleName();
    PresaleActionCallback callback;
    private String activityId;
    BaseActivity activity;
    /**
     * Mirrors the stored "isHintshown" flag, so the hint activity starts only on a CANSEAT result
     * while the flag is still unset.
     */
    private boolean hintShown = false;
    private String presaleCode;
    private ProductExtService productService;
    private List<String> showNames;

    public PresaleCodeManager(BaseActivity activity2) {
        this.activity = activity2;
        this.productService = (ProductExtService) ServiceLocator.getService(ProductExtService.class.getName());
        this.hintShown = CacheStore.getInstance(activity2).getBoolean("isHintshown", false);
    }

    public void queryFCode(List<String> showNames2, String activityId2, String presaleCode2, PresaleActionCallback callback2) {
        // A null or empty show list, or a null activity id or code, makes this a no-op: no request
        // is sent and no field changes, including the callback.
        if (showNames2 != null && showNames2.size() > 0 && activityId2 != null && presaleCode2 != null) {
            this.showNames = showNames2;
            this.activityId = activityId2;
            this.presaleCode = presaleCode2;
            this.callback = callback2;
            // The activity's hashCode is passed as the integer first argument of the request.
            this.productService.queryFCodeDetail(this.activity.hashCode(), presaleCode2, new FCodeQueryCallback());
        }
    }

    public void setPresaleInfo(List<String> showNames2, String activityId2, String presaleCode2) {
        // Unlike queryFCode, the show list may be null or empty here, and no status check runs.
        if (activityId2 != null && presaleCode2 != null) {
            this.showNames = showNames2;
            this.activityId = activityId2;
            this.presaleCode = presaleCode2;
            openShowPage();
        }
    }

    /**
     * Exactly one show id opens that show's detail page; a null, empty or longer list opens the
     * show list. Both carry the activity id, the code and list type 2.
     */
    private void openShowPage() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ACTIVITY_ID", this.activityId);
        bundle.putString("KEY_PRESALE_CODE", this.presaleCode);
        if (this.showNames == null || this.showNames.size() != 1) {
            bundle.putInt("KEY_FILM_LIST_TYPE", 2);
            MovieNavigator.gotoAction(this.activity, "showlist", bundle);
            return;
        }
        ShowMo mo = new ShowMo();
        mo.id = this.showNames.get(0);
        bundle.putSerializable("KEY_SHOW_MO", mo);
        bundle.putBoolean("KEY_SHOWING", true);
        bundle.putInt("KEY_FILM_LIST_TYPE", 2);
        MovieNavigator.gotoAction(this.activity, "nowplayingdetail", bundle);
    }

    /**
     * Handles the code-detail response and is handed to the dialog listeners, so they can reach
     * the manager and its callback.
     */
    class FCodeQueryCallback implements MtopResultListener {
        private FCodeQueryCallback() {
        }

        // Gives the dialog listeners access to the enclosing manager.
        PresaleCodeManager getManager() {
            return PresaleCodeManager.this;
        }

        @Override
        public void onSuccess(Object result) {
            // The cast is unchecked, so a result other than an FCodeDetailMo or null throws
            // ClassCastException.
            handleFCodeDetail((FCodeDetailMo) result);
        }

        @Override
        public void onFail(int requestType, int errCode, String errMsg) {
            // A failure only closes the progress dialog; the callback is not told.
            PresaleCodeManager.this.activity.dismissProgressDialog();
        }

        @Override
        public void onPreExecute() {
            PresaleCodeManager.this.activity.dismissProgressDialog();
            PresaleCodeManager.this.activity.showProgressDialog(null);
        }

        @Override
        public void hitCache(boolean hitCache, Object data) {
        }

        public void handleFCodeDetail(FCodeDetailMo detailMo) {
            PresaleCodeManager.this.activity.dismissProgressDialog();
            // A null detail stops here, with only the progress dialog closed.
            if (detailMo != null) {
                String fCodeRespStatus = detailMo.fCodeRespStatus;
                if (FCodeDetailMo.FCodeStatus.CANSEAT.status.equals(fCodeRespStatus)) {
                    openShowPage();
                    // The flag is set in memory and stored before the hint activity starts, so
                    // later CANSEAT results open only the show page.
                    if (!PresaleCodeManager.this.hintShown) {
                        PresaleCodeManager.this.hintShown = true;
                        CacheStore.getInstance(PresaleCodeManager.this.activity).putBoolean("isHintshown", true);
                        Intent intent = new Intent(PresaleCodeManager.this.activity, PresaleHintActivity.class);
                        ActivityIntentHelper.prepareIntent(PresaleCodeManager.this.activity, intent);
                        PresaleCodeManager.this.activity.startActivity(intent);
                    }
                } else if (FCodeDetailMo.FCodeStatus.LOCKING.status.equals(fCodeRespStatus)) {
                    // Check orders opens the unpaid-ticket page without calling back; known
                    // reports the status to the callback and cancels the dialog.
                    PresaleCodeManager.this.activity.alert(null, PresaleCodeManager.this.activity.getString(R.string.presale_locking), PresaleCodeManager.this.activity.getString(R.string.check_orders), new PresaleUnpayDialogListener(this), PresaleCodeManager.this.activity.getString(R.string.known), new PresaleLockingDialogListener(this, fCodeRespStatus));
                } else {
                    // Starting from the no-schedule text means any status not matched below,
                    // including null, shows that text too; an overdue status, for example, picks
                    // the overdue text.
                    String errorText = PresaleCodeManager.this.activity.getString(R.string.presale_noschedule);
                    if (FCodeDetailMo.FCodeStatus.NOSCHEDULE.status.equals(fCodeRespStatus)) {
                        errorText = PresaleCodeManager.this.activity.getString(R.string.presale_noschedule);
                    } else if (FCodeDetailMo.FCodeStatus.NOOPEN.status.equals(fCodeRespStatus)) {
                        errorText = PresaleCodeManager.this.activity.getString(R.string.presale_noopen);
                    } else if (FCodeDetailMo.FCodeStatus.OVERDUE.status.equals(fCodeRespStatus)) {
                        errorText = PresaleCodeManager.this.activity.getString(R.string.presale_overdue);
                    } else if (FCodeDetailMo.FCodeStatus.USED.status.equals(fCodeRespStatus)) {
                        errorText = PresaleCodeManager.this.activity.getString(R.string.presale_used);
                    } else if (FCodeDetailMo.FCodeStatus.CANCELED.status.equals(fCodeRespStatus)) {
                        errorText = PresaleCodeManager.this.activity.getString(R.string.presale_canceled);
                    }
                    PresaleCodeManager.this.activity.alert(null, errorText, PresaleCodeManager.this.activity.getString(R.string.known), new PresaleErrorDialogListener(this, fCodeRespStatus), null, null);
                }
            }
        }
    }
}
