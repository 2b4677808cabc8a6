/*
 * Shows a bottom-anchored popup with a grid of gifts, where the confirm button switches between
 * sending the selected gift and opening the recharge page. The button's state depends on whether
 * the gift is free and on whether a loaded balance covers its price. showPopup fills the adapter
 * and requests the balance, and each balance reply updates the count view and re-runs the button
 * logic for the current selection. Sending goes through a lazily created RewardTaskBusiness. Its
 * callbacks re-enable the button, take the new balance from the reply and report to
 * OnSendGiftListener. Tapping recharge sets a pending flag, so a later refreshPointIfPending call
 * queries the balance again.
 */
package com.taobao.taolive.gift.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.taolive.R;
import com.taobao.taolive.business.IRemoteBaseListener;
import com.taobao.taolive.gift.adapter.GiftListAdapter;
import com.taobao.taolive.gift.business.RewardPointBusiness;
import com.taobao.taolive.gift.business.RewardPointResponse;
import com.taobao.taolive.gift.business.RewardTaskBusiness;
import com.taobao.taolive.gift.business.RewardTaskResponse;
import com.taobao.taolive.gift.view.ViewConstant;
import com.taobao.taolive.gift.viewmodel.GiftViewModel;
import com.taobao.taolive.utils.ActionUtils;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class GiftPopupWindow implements PopupWindow.OnDismissListener {
    private GridView gridView;
    GiftListAdapter adapter;
    /**
     * Current balance: set from a balance reply, clamped to zero or more, or parsed from a send
     * reply.
     */
    long point = 0l;
    private String liveId;
    String accountId;
    Context context;
    private View contentView;
    private PopupWindow popupWindow;

    private RewardTaskBusiness rewardTaskBusiness;
    OnSendGiftListener sendGiftListener;
    private PopupWindow.OnDismissListener dismissListener;

    private TextView tipsView;
    TextView guaziCountView;
    TextView confirmButton;
    private String pageSource;
    private String bizSource;
    /**
     * Mirror of the adapter's selection, with -1 meaning none, kept so updatePoint can re-evaluate
     * the button for the gift the user picked.
     */
    private int selectedPosition = -1;

    public interface OnSendGiftListener {
        void onGiftSent(String activityId);

        void onGiftSendFailed(String activityId);
    }

    public GiftPopupWindow(Context context, boolean isLandscape) {
        this.context = context;

        initViews(isLandscape);

        // Full width, height wrapping the content, and focusable, so the popup takes input while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.taolive_popup_from_bottom);
        popupWindow.setOutsideTouchable(true);
        // Dismissal is routed through onDismiss, which forwards to dismissListener when one is
        // set.
        popupWindow.setOnDismissListener(this);
    }

    private void initViews(boolean isLandscape) {
        if (isLandscape) {
            contentView = View.inflate(context, R.layout.taolive_gift_popupwindow_land, null);
        } else {
            contentView = View.inflate(context, R.layout.taolive_gift_popupwindow, null);
        }

        gridView = contentView.findViewById(R.id.gv_content);
        // The grid only gets an adapter in showPopup, so clicks arrive only after it has run;
        // selection is stored in both the adapter and selectedPosition before the button is
        // re-evaluated.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                refreshSendButton(position);
            }
        });
        guaziCountView = contentView.findViewById(R.id.tv_guazi_count);
        tipsView = contentView.findViewById(R.id.tv_tips);
        tipsView.setVisibility(View.GONE);

        confirmButton = contentView.findViewById(R.id.btn_confirm);
        // Until a gift is chosen, the button acts as recharge.
        confirmButton.setText("充值");
        confirmButton.setOnClickListener(rechargeClickListener);
    }

    public void setRewardParams(String liveId, String accountId, String bizSource, String pageSource) {
        this.liveId = liveId;
        this.accountId = accountId;
        this.pageSource = pageSource;
        this.bizSource = bizSource;
    }

    public void setSendGiftListener(OnSendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    /**
     * Picks the button mode for the gift at position: none (e.g. -1) gives recharge; free gives
     * send; priced with no balance loaded yet gives a disabled gray send; otherwise send if point
     * >= price, else recharge plus the low-balance tip. Example: point 50, price 80 shows recharge
     * and the tip; point 80 shows send.
     */
    public void refreshSendButton(int position) {
        GiftViewModel gift = adapter.getGiftAt(position);

        if (gift == null) {
            confirmButton.setText("充值");
            confirmButton.setOnClickListener(rechargeClickListener);
            confirmButton.setTextColor(ViewConstant.colorRed);
            confirmButton.setEnabled(true);
            tipsView.setVisibility(View.GONE);
        } else {
            if (gift.isFree()) {
                tipsView.setVisibility(View.GONE);
                confirmButton.setText("发送");
                confirmButton.setOnClickListener(sendClickListener);
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(ViewConstant.colorRed);
            } else {
                if (!pointLoaded) {
                    tipsView.setVisibility(View.GONE);
                    confirmButton.setText("发送");
                    confirmButton.setTextColor(ViewConstant.colorGray);
                    confirmButton.setEnabled(false);
                    return;
                }
                confirmButton.setTextColor(ViewConstant.colorRed);
                confirmButton.setEnabled(true);
                if (point >= gift.getPrice()) {
                    tipsView.setVisibility(View.GONE);
                    confirmButton.setText("发送");
                    confirmButton.setOnClickListener(sendClickListener);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                    tipsView.setText("余额不足");
                    confirmButton.setText("充值");
                    confirmButton.setOnClickListener(rechargeClickListener);
                }
            }
            // Restores the clickability that sendClickListener removes while a request is in
            // flight.
            if (confirmButton != null) {
                confirmButton.setClickable(true);
            }
        }
    }

    /**
     * Becomes true only after a balance reply carries data and is never reset, so later query
     * failures keep the last balance on screen.
     */
    private boolean pointLoaded = false;
    boolean pendingPointRefresh = false;
    private View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Tells refreshPointIfPending that the balance may change after recharging.
            pendingPointRefresh = true;
            ActionUtils.openChargePage(context);
        }
    };
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Blocks repeated taps; sendGift or a task callback turns clicks back on.
            confirmButton.setClickable(false);
            sendGift();
            TBS.Adv.ctrlClicked(CT.Button, "GiftSend", "account_id=" + accountId);
        }
    };

    private void requestRewardPoint() {
        new RewardPointBusiness(pageSource, bizSource, pointRequestListener).requestRewardPoints();
    }

    /**
     * Every outcome clears the pending flag, and failures pass null so updatePoint can show an
     * error if nothing was ever loaded.
     */
    private IRemoteBaseListener pointRequestListener = new IRemoteBaseListener() {
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            pendingPointRefresh = false;
            updatePoint(null);
        }

        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            pendingPointRefresh = false;
            // A body of any other type updates nothing, though the pending flag is already
            // cleared.
            if (baseOutDo instanceof RewardPointResponse) {
                RewardPointResponse response = (RewardPointResponse) baseOutDo;
                if (response.getData() != null) {
                    RewardPointResponse.RewardPoint data = ((RewardPointResponse.RewardPointObject) response.getData()).result;
                    updatePoint(data);
                } else {
                    updatePoint(null);
                }
            }
        }

        public void onError(int i, MtopResponse mtopResponse, Object o) {
            pendingPointRefresh = false;
            updatePoint(null);
        }
    };

    /**
     * The task business is created once and reused. Free gifts also need
     * customGiftInfoModel.isEnough(), otherwise a cooldown toast is shown; priced gifts rely on
     * the button having already checked the balance. Each path that sends no request re-enables
     * the button itself.
     */
    final void sendGift() {
        if (rewardTaskBusiness == null) {
            rewardTaskBusiness = new RewardTaskBusiness(pageSource, bizSource, taskRequestListener);
        }
        GiftViewModel gift = adapter.getSelectedGift();
        if (gift != null) {
            if (gift.isFree()) {
                if (gift.customGiftInfoModel.isEnough()) {
                    rewardTaskBusiness.createRewardTask(liveId, accountId, gift);
                } else {
                    Toast.makeText(context, "请等待冷却时间", Toast.LENGTH_SHORT).show();
                    confirmButton.setClickable(true);
                }
            } else {
                rewardTaskBusiness.createRewardTask(liveId, accountId, gift);
            }
        } else {
            Toast.makeText(context, "请选择礼物", Toast.LENGTH_SHORT).show();
            confirmButton.setClickable(true);
        }
    }

    /**
     * Each callback re-enables the button first. Failures read the activity id from o, which is
     * cast to RewardTaskBusiness.
     */
    private IRemoteBaseListener taskRequestListener = new IRemoteBaseListener() {
        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
            if (confirmButton != null) {
                confirmButton.setClickable(true);
            }
            if (sendGiftListener == null) {
                return;
            }
            sendGiftListener.onGiftSendFailed(((RewardTaskBusiness) o).getActivityId());
        }

        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            if (confirmButton != null) {
                confirmButton.setClickable(true);
            }
            if (baseOutDo instanceof RewardTaskResponse) {
                RewardTaskResponse response = (RewardTaskResponse) baseOutDo;
                if (response.getData() != null) {
                    RewardTaskResponse.RewardResult data = ((RewardTaskResponse.RewardResultObject) response.getData()).result;
                    // The reply carries the new balance as text; a parse failure is logged and the
                    // old balance and count view are kept.
                    if (!TextUtils.isEmpty(data.point)) {
                        try {
                            point = Long.parseLong(data.point);
                            guaziCountView.setText("" + point);
                        } catch (Exception ex) {
                            Log.e("GiftPopupWindow", "createRewardTask parse point error", ex);
                        }
                    }
                    if (sendGiftListener != null) {
                        sendGiftListener.onGiftSent(data.activityId);
                    }
                } else if (sendGiftListener != null) {
                    sendGiftListener.onGiftSendFailed(((RewardTaskBusiness) o).getActivityId());
                }
                // Redraws the grid after any typed reply, successful or not.
                adapter.notifyDataSetChanged();
            }
        }

        public void onError(int i, MtopResponse mtopResponse, Object o) {
            if (confirmButton != null) {
                confirmButton.setClickable(true);
            }
            if (sendGiftListener != null) {
                sendGiftListener.onGiftSendFailed(((RewardTaskBusiness) o).getActivityId());
            }
        }
    };

    /**
     * The popup is shown even for null data, in which case neither the adapter nor the balance is
     * touched. The first call creates the adapter; later calls clear the selection to -1 and put
     * the button back into recharge mode before the balance is requested again.
     */
    public void showPopup(List<GiftViewModel> data) {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        if (data == null) {
            return;
        }
        if (adapter == null) {
            adapter = new GiftListAdapter(context);
            adapter.setItems(data);
            gridView.setAdapter(adapter);
        } else {
            adapter.setSelectedPosition(-1);
            selectedPosition = -1;
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
            refreshSendButton(-1);
        }

        requestRewardPoint();
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Null data only writes the failure text while no balance has been loaded. Otherwise it marks
     * the balance loaded, clamps it so -5 becomes 0, and re-runs the button logic for
     * selectedPosition.
     */
    private void updatePoint(RewardPointResponse.RewardPoint data) {
        if (data == null) {
            if (!pointLoaded) {
                guaziCountView.setText("查询余额失败");
            }
            return;
        }
        pointLoaded = true;
        // A non-positive value is shown as 0, so priced gifts then show recharge.
        point = data.point > 0 ? data.point : 0;
        guaziCountView.setText("" + point);
        if (adapter != null) {
            refreshSendButton(selectedPosition);
        }
    }

    /**
     * The flag is set only by tapping recharge and cleared by any balance callback, so repeated
     * calls after one reply do nothing.
     */
    public void refreshPointIfPending() {
        if (pendingPointRefresh) {
            requestRewardPoint();
        }
    }


    /**
     * Releases the task business and adapter and drops the listeners; the popup itself is not
     * dismissed here.
     */
    public void destroy() {
        if (rewardTaskBusiness != null) {
            rewardTaskBusiness.destroy();
        }
        sendGiftListener = null;
        dismissListener = null;
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
