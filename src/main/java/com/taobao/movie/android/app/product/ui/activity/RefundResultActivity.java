/*
 * Shows the outcome of a ticket refund. onCreate reads the ticket detail, the success flag, the
 * failure message and the free-refund flag from the launching intent, and closes at once if the
 * ticket detail or its refund detail is missing. On a fresh start, setupFragment packs those
 * values into a RefundResultVo and adds a RefundResultFragment to the content container.
 * getRefundDesc supplies the success text as a bold fee followed by an optional extra note.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.fragment.RefundResultFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.RefundResultVo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.util.HashMap;

import unnamed.CollectionUtils;
import unnamed.GoodsStatusHelper;
import unnamed.ImmersionStatusBar;
import unnamed.StringBuilderUtil;
import unnamed.StringConcatUtils;

public class RefundResultActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private TicketDetailMo ticketDetailMo;
    //退款是否成功
    private boolean isSuccess;
    /**
     * Text shown instead of the fee when the refund failed; it is null if the intent carried none.
     */
    private String refundReturnMessage;
    /**
     * Passed to the result view unchanged; it is 0 when the intent has no such extra.
     */
    private int useFreeRefundFlag;

    private String getRefundDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Relies on onCreate having already rejected a null ticket detail or refund detail. A
        // formatted fee X becomes the HTML string <b>X</b>.
        String refundFee = StringBuilderUtil.createBuilder("<b>").append(CollectionUtils.formatPrice(ticketDetailMo.refundFee)).append("</b>").toString();
        // refundDescMap 中的附加文案，置于 refundFee 后面
        String ticketMoneyDesc = GoodsStatusHelper.getValue(ticketDetailMo.refundDetail.refundDescMap, "ticketMoneyV2");
        // Only a non-empty note is appended; otherwise the bold fee alone is returned.
        if (!TextUtils.isEmpty(ticketMoneyDesc)) {
            refundFee = StringConcatUtils.concat(refundFee, ticketMoneyDesc);
        }
        return refundFee;
    }

    private void setupFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        RefundResultVo vo = new RefundResultVo();
        vo.type = RefundResultVo.REFUND_TYPE_TICKET;
        vo.isSuccess = isSuccess;
        vo.syncRefund = ticketDetailMo.refundDetail.syncRefund;
        vo.refundDesc = isSuccess ? getRefundDesc() : refundReturnMessage;
        // Only a failed synchronous refund gets the failure title. A failed asynchronous one
        // (syncRefund false, isSuccess false) still gets the success title string, while its
        // description is the intent message and its date is null.
        vo.refundTitle = ticketDetailMo.refundDetail.syncRefund && !isSuccess ? getResources().getString(R.string.refund_status_fail) : getResources().getString(R.string.refund_status_success);
        vo.refundDate = isSuccess ? ticketDetailMo.refundDetail.refundAmountDescV2 : null;
        vo.useFreeRefundFlag = useFreeRefundFlag;
        HashMap<String, String> refundDescMap = ticketDetailMo.refundDetail.refundDescMap;
        // A missing map leaves refundAmt4FreeRsf at the RefundResultVo default.
        if (refundDescMap != null) {
            vo.refundAmt4FreeRsf = refundDescMap.get("refundAmt4FreeRsf");
        }
        RefundResultFragment fragment = RefundResultFragment.getInstance(vo);
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, false);
        setUTPageName("Page_MVRefundResult");
        // getBooleanExtra and getIntExtra fall back to false and 0 when these extras are absent.
        this.ticketDetailMo = (TicketDetailMo) getIntent().getSerializableExtra("KEY_TICKET_DETAIL_MO");
        this.isSuccess = getIntent().getBooleanExtra("KEY_IS_REFUND_SUCCESS", false);
        this.refundReturnMessage = getIntent().getStringExtra("KEY_REFUND_RETURN_MESSAGE");
        this.useFreeRefundFlag = getIntent().getIntExtra("key_use_free_refund_flag", 0);
        // Checked before setContentView, so a bad launch finishes without drawing anything, and
        // later code may dereference refundDetail without checks.
        if (ticketDetailMo == null || ticketDetailMo.refundDetail == null) {
            finish();
            return;
        }

        setContentView(R.layout.common_activity);
        findViewById(R.id.content).setFitsSystemWindows(false);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            setupFragment();
        }
    }
}
