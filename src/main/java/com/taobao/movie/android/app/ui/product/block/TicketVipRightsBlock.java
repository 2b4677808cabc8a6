/*
 * Fills the VIP rights section of a ticket detail page from a TicketDetailMo. It shows or hides a
 * machine row and a ticket row for the terminal and ticket tip items, and builds one shared
 * description line, vipRightsTipDesc, whose final text depends on the order of steps in bindData,
 * since later steps overwrite earlier ones. A click on either row reaches onClick, which maps the
 * view id to an onEvent code. Each method hands its call to $surgeonFlag instead when
 * InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

public class TicketVipRightsBlock extends TbmovieBaseBlock implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private View machineView;
    private TextView machineTipView;
    private View ticketView;
    private TextView ticketTipView;
    private TextView vipRightsTipDesc;
    private TextView vipExperienceDesc;

    @Override // com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "6") ? 6 : ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
    }

    @Override // com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? R.layout.product_detail_vip_rights_block : ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
    }

    @Override // com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
    protected void initView(View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, rootView});
            return;
        }
        // initView must run before bindData, which uses these fields without null checks.
        this.machineView = rootView.findViewById(R.id.machine_view);
        this.ticketView = rootView.findViewById(R.id.ticket_view);
        this.machineTipView = rootView.findViewById(R.id.machine_tip);
        this.ticketTipView = rootView.findViewById(R.id.ticket_tip);
        this.vipRightsTipDesc = rootView.findViewById(R.id.vip_rights_tip_desc);
        this.vipExperienceDesc = rootView.findViewById(R.id.vip_experience_desc);
    }

    @Override // com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock
    protected void bindData(Object data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        // data itself is not null-checked, so a null TicketDetailMo throws NullPointerException at
        // the next line.
        TicketDetailMo detailMo = (TicketDetailMo) data;
        if (detailMo.terminalTipsItem != null) {
            // A row is shown only when actionType is not 3 and actionIconType is set; otherwise
            // its title, if non-empty, goes into the shared description instead.
            if (detailMo.terminalTipsItem.actionType != 3 && detailMo.terminalTipsItem.actionIconType != null) {
                this.machineTipView.setText(detailMo.terminalTipsItem.actionTitle);
                this.machineView.setVisibility(View.VISIBLE);
                this.machineView.setOnClickListener(this);
            } else {
                // Empty titles write nothing, so any text already on vipRightsTipDesc, from the
                // layout or an earlier bind, stays.
                if (!TextUtils.isEmpty(detailMo.terminalTipsItem.actionTitle)) {
                    this.vipRightsTipDesc.setText(detailMo.terminalTipsItem.actionTitle);
                }
                this.machineView.setVisibility(View.GONE);
            }
        } else {
            this.machineView.setVisibility(View.GONE);
        }
        if (detailMo.ticketTipsItem != null) {
            if (detailMo.ticketTipsItem.actionType != 3 && detailMo.ticketTipsItem.actionIconType != null) {
                this.ticketTipView.setText(detailMo.ticketTipsItem.actionTitle);
                this.ticketView.setVisibility(View.VISIBLE);
                this.ticketView.setOnClickListener(this);
            } else {
                // The ticket step runs after the terminal step, so a non-empty title here
                // overwrites one the terminal step wrote.
                if (!TextUtils.isEmpty(detailMo.ticketTipsItem.actionTitle)) {
                    this.vipRightsTipDesc.setText(detailMo.ticketTipsItem.actionTitle);
                }
                this.ticketView.setVisibility(View.GONE);
            }
            // vipExperienceDesc is only updated when ticketTipsItem exists; when it is null, its
            // visibility stays as it was.
            if (!TextUtils.isEmpty(detailMo.ticketTipsItem.experienceDesc)) {
                this.vipExperienceDesc.setText(detailMo.ticketTipsItem.experienceDesc);
                this.vipExperienceDesc.setVisibility(View.VISIBLE);
            } else {
                this.vipExperienceDesc.setVisibility(View.GONE);
            }
        } else {
            this.ticketView.setVisibility(View.GONE);
        }
        // This title overrides both earlier writes and sets margins of 6dp top and 12dp bottom;
        // the cast needs a RelativeLayout parent, and nothing here resets the margins on a later
        // bind.
        if (detailMo.terminalTicketTipsItem != null && !TextUtils.isEmpty(detailMo.terminalTicketTipsItem.actionTitle)) {
            this.vipRightsTipDesc.setText(detailMo.terminalTicketTipsItem.actionTitle);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.vipRightsTipDesc.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtil.dp2px(6.0f), 0, DisplayUtil.dp2px(12.0f));
            this.vipRightsTipDesc.setLayoutParams(layoutParams);
        }
        // This is the last write: e.g. terminal item with actionType 1 and ticket item with
        // actionType 2, both with icon types set, make both rows visible, so the fixed warning
        // string replaces any text set above.
        if (this.ticketView.getVisibility() == View.VISIBLE && this.machineView.getVisibility() == View.VISIBLE) {
            this.vipRightsTipDesc.setText(ResHelper.getString(R.string.ticket_detail_rights_warming));
        }
        // Visibility follows the final text, so the line is hidden only when no step left any text
        // on it.
        if (TextUtils.isEmpty(this.vipRightsTipDesc.getText())) {
            this.vipRightsTipDesc.setVisibility(View.GONE);
        } else {
            this.vipRightsTipDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, v});
        } else if (v.getId() == R.id.machine_view) {
            onEvent(20481);
        } else if (v.getId() == R.id.ticket_view) {
            onEvent(20482);
        }
    }
}
