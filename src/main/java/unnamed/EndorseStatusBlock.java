/*
 * UI block that shows a ticket's endorsement status: a title, an optional note, and buttons to see
 * the endorsement or go to Alipay. setStatus stores a ProductFullStatus and binds a
 * TicketDetailMo. bind fills the note from the endorsement description map, picks the title and
 * button visibility from the status, and then applies a light or dark theme. Every method first
 * checks the $surgeonFlag hook. When InstrumentAPI.support accepts the method's key, the call and
 * its arguments go to the hook and the local body is skipped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

public class EndorseStatusBlock extends BaseBlock implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private boolean themeOverride;
    private boolean darkTheme;

    private TextView statusTitle;
    private TextView statusDesc;
    private Button seeEndorseBtn;
    private Button alipayBtn;		// 如果安装了手机支付宝按钮提示消息
    private View endorseBtnView;	// 退款查看按钮
    protected ProductFullStatus status;

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return 1;
    }

    @Override
    protected void setupView(View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rootView});
            return;
        }
        // The views are looked up once here, and bind and applyTheme use these fields, so
        // setupView must run before either of them.
        statusTitle = rootView.findViewById(R.id.status_title);
        statusDesc = rootView.findViewById(R.id.status_desc);

        endorseBtnView = rootView.findViewById(R.id.endorse_btn_view);
        seeEndorseBtn = rootView.findViewById(R.id.see_endorse_btn);
        alipayBtn = rootView.findViewById(R.id.alipayBtn);
    }

    @Override
    protected void bind(Object object) {
        // The cast comes before the hook check, so a non-TicketDetailMo argument fails with
        // ClassCastException even when the hook would handle the call.
        TicketDetailMo data = (TicketDetailMo) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }

        // A missing endorseDetail, a missing map or a missing "ticketStatusNote" key leaves the
        // note null or empty, which hides the description view.
        String statusDescStr = "";
        if (data.endorseDetail != null && data.endorseDetail.endorseDescMap != null) {
            statusDescStr = data.endorseDetail.endorseDescMap.get("ticketStatusNote");
        }
        if (TextUtils.isEmpty(statusDescStr)) {
            statusDesc.setVisibility(View.GONE);
        } else {
            statusDesc.setText(statusDescStr);
            statusDesc.setVisibility(View.VISIBLE);
        }
        // The three endorsed-but-not-refunded states share one layout: the endorsed title, the
        // see-endorse button shown and the Alipay button hidden. A status that matches no branch,
        // including null, leaves the title and buttons as the previous bind left them.
        if (ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND == status
                || ProductFullStatus.ENDORSE_SUCCESS_REFUNDING == status
                || ProductFullStatus.ENDORSE_SUCCESS_REFUND_FAILED == status) {

            statusTitle.setText(R.string.product_detail_tk_endorsed);
            alipayBtn.setVisibility(View.GONE);

            seeEndorseBtn.setVisibility(View.VISIBLE);
            seeEndorseBtn.setOnClickListener(this);
            endorseBtnView.setVisibility(View.VISIBLE);

        } else if (ProductFullStatus.ENDORSE_SUCCESS_REFUNDED == status) {

            statusTitle.setText(R.string.product_detail_tk_endorsed);

            // The Alipay button is offered only in the refunded state, and only when
            // AppInstallChecker reports that the app is installed.
            if (AppInstallChecker.isAlipayInstalled()) {
                alipayBtn.setOnClickListener(this);
                alipayBtn.setVisibility(View.VISIBLE);
            } else {
                alipayBtn.setVisibility(View.GONE);
            }

            seeEndorseBtn.setOnClickListener(this);
            seeEndorseBtn.setVisibility(View.VISIBLE);
            endorseBtnView.setVisibility(View.VISIBLE);

        } else if (ProductFullStatus.ENDORSING == status) {	//退款中

            statusTitle.setText(R.string.product_detail_tk_endorsing);
            // While endorsing, the whole button area is hidden, so the individual button settings
            // are left unchanged.
            endorseBtnView.setVisibility(View.GONE);
        }

        // Without an override the block is drawn light, and applyTheme(false) also resets
        // darkTheme. With an override, the last stored darkTheme value is applied again.
        if (themeOverride) {
            applyTheme(darkTheme);
        } else {
            applyTheme(false);
        }
    }

    public void setStatus(TicketDetailMo mo, ProductFullStatus status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, mo, status});
            return;
        }
        // status is stored before bindView because bind reads it to choose the title and the
        // buttons.
        this.status = status;
        this.bindView(mo);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.product_detail_endorse_status_block;
    }

    public void setThemeOverride(boolean themeOverride) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, themeOverride});
            return;
        }
        this.themeOverride = themeOverride;
    }

    public void applyTheme(boolean darkTheme) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, darkTheme});
            return;
        }
        // Storing the flag lets a later bind with themeOverride set reapply the same theme.
        this.darkTheme = darkTheme;
        // Both branches restyle the same four views and differ only in text color and button
        // background.
        if (darkTheme) {
            int textColor = ResourceUtils.getColor(R.color.tpp_gray_1);
            Drawable buttonBackground = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_dark);

            statusTitle.setTextColor(textColor);
            statusDesc.setTextColor(textColor);

            seeEndorseBtn.setTextColor(textColor);
            seeEndorseBtn.setBackground(buttonBackground);

            alipayBtn.setTextColor(textColor);
            alipayBtn.setBackground(buttonBackground);
        } else {
            int textColor = ResourceUtils.getColor(R.color.white);
            Drawable buttonBackground = ResourceUtils.getDrawable(R.drawable.ticket_main_btn_theme_light);

            statusTitle.setTextColor(textColor);
            statusDesc.setTextColor(textColor);

            seeEndorseBtn.setTextColor(textColor);
            seeEndorseBtn.setBackground(buttonBackground);

            alipayBtn.setTextColor(textColor);
            alipayBtn.setBackground(buttonBackground);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }
        // The two buttons are told apart by view id and passed to onEvent as different event
        // codes; clicks on any other view are ignored.
        if (v.getId() == R.id.alipayBtn) {	// 跳转到手机支付宝
            onEvent(33282);
        } else if (v.getId() == R.id.see_endorse_btn) {	// 查看退款
            onEvent(33281);
        }
    }

}
