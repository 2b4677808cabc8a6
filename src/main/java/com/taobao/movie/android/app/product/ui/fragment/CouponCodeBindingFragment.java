/*
 * Screen where the user types a coupon code, picks a coupon type and binds the code. onCreate
 * seeds couponMap with type 1 and sets lastType to 1, then fetches more types in the background
 * and merges them into the same map. The type zone hides the keyboard and opens a popup over that
 * map, and its selection updates lastType and the label. A text watcher keeps the confirm button
 * and clear icon in step with whether the field is empty. Confirm, or an fcode argument, goes
 * through login before bindCode sends the code with lastType, and onDetach cancels that request by
 * the same tag.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.widget.ConponTypeSelectPopupWindow;
import com.taobao.movie.android.app.oscar.biz.ConponTypeResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ConponTypeRequest;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import java.util.Map;
import java.util.TreeMap;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import unnamed.CouponBindListener;
import unnamed.DoloresRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

public class CouponCodeBindingFragment extends StateManagerFragment implements PopupWindow.OnDismissListener {
    private static transient ISurgeon $surgeonFlag;

    private MIconfontTextView actionIcon;
    private BaseViewModel baseViewModel;
    private Button btnConfirm;
    private ConponTypeSelectPopupWindow conponTypeSelectPopupWindow;
    private EditText editText;
    private boolean isFromOrderPage;
    /**
     * Starts true so the first non-empty edit counts as a change in switchEditState.
     */
    private boolean isTextEmpty = true;
    /**
     * Type id sent with the bind request and passed to the popup as its current choice; onCreate
     * sets it to 1 before any click can read it.
     */
    private Integer lastType;
    private ProductExtService productExtService;
    private TextView typeName;
    private View typeZone;
    private View tipZone;
    private Handler handler = new Handler();

    /**
     * TreeMap keeps type ids in ascending order for the popup, and a fetched entry with key 1
     * replaces the seeded label.
     */
    private Map<Integer, String> couponMap = new TreeMap<>();

    private void bindFcode(final String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // Binding waits for the login result, and only status 0 proceeds. Nothing happens if the
        // fragment is detached or its activity is finishing when this fires.
        LoginHelper.getInstance().loginFromFragment(this, new LoginExtService.OnLoginResultInterface() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void OnResultStatus(int i) {
                ISurgeon surgeon = $surgeonFlag;
                if (!InstrumentAPI.support(surgeon, "1")) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (i == 0) {
                        if (productExtService == null) {
                            productExtService = new ProductExtServiceImpl();
                        }
                        // The class hash code acts as the request tag that onDetach passes to
                        // cancel, so it has to stay the same in both places. The service is
                        // created lazily here, so onDetach only cancels when a bind was attempted.
                        productExtService.bindCode(CouponCodeBindingFragment.class.hashCode(), str,
                                                           lastType, new CouponBindListener(getBaseActivity(), isFromOrderPage));
                    }
                } else {
                    surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)});
                }
            }
        });
    }

    private void getConponTypeList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The dialog is dismissed by both onCouponListLoaded and onCouponListFailure, so every
        // outcome of the request closes it.
        getBaseActivity().showProgressDialog("");
       final ConponTypeRequest request =new ConponTypeRequest();
        request.bizType = "coupon-type";
        // Results arrive through the view model and go to the two method references below.
        DoloresRequestBuilder.<ConponTypeResponse>ofBaseRequest(
                request)
                .withViewModel(baseViewModel)
                .executeAsync()
                .doOnSuccess(this::onCouponListLoaded)
                .doOnFail(this::onCouponListFailure);


    }

    private void hideKeyBoardAndShowPop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (!((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editText.getWindowToken(), 2, new ResultReceiver(this.handler) {

            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onReceiveResult(int i, Bundle bundle) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), bundle});
                    return;
                }
                super.onReceiveResult(i, bundle);
                // 3 is RESULT_HIDDEN and 1 is RESULT_UNCHANGED_HIDDEN, so the popup opens only
                // once the keyboard is known to be hidden and never over a visible one.
                if (i == 3 || i == 1) {
                    showCouponTypeSelectPopupWindow();
                }
            }
        })) {
            // Keyboard was not showing, so no callback will come
            showCouponTypeSelectPopupWindow();
        }
    }

    private void onCouponListLoaded( ConponTypeResponse conponTypeResponse) {
        // A null response, null map or empty map leaves couponMap as it was, so the popup still
        // offers at least the seeded type 1.
        if (!(conponTypeResponse == null || conponTypeResponse.coupons == null || conponTypeResponse.coupons.size() <= 0)) {
            for (Integer num : conponTypeResponse.coupons.keySet()) {
                couponMap.put(num, conponTypeResponse.coupons.get(num));
            }
        }
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    private void onCouponListFailure(DoloresResponse<ConponTypeResponse> response) {
        if (UiUtils.isActivityAlive(getBaseActivity())) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    private void onTypeZoneClick(View view) {
        hideKeyBoardAndShowPop();
    }

    private void showCouponTypeSelectPopupWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
        } else if (this.conponTypeSelectPopupWindow == null || !this.conponTypeSelectPopupWindow.isShowing()) {
            this.conponTypeSelectPopupWindow = new ConponTypeSelectPopupWindow(getBaseActivity(), this, this.couponMap, this.lastType, new ConponTypeSelectPopupWindow.TypeSelectedListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onTypeSelected(int i, String str) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), str});
                    } else if (lastType.intValue() != i) {
                        lastType = i;
                        // An empty name updates lastType but leaves the old label on screen.
                        if (!TextUtils.isEmpty(str)) {
                            typeName.setText(str);
                        }
                        onUTButtonClick("CouponTypeClick", "bindType", String.valueOf(i));
                    }
                }
            });
            this.conponTypeSelectPopupWindow.show();
        }
    }

    private void showKeyboard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The 100 ms delay gives the field time to be laid out and focused before the soft
        // keyboard is requested.
        new Handler().postDelayed(new Runnable() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(CouponCodeBindingFragment.this.editText, 0);
            }
        }, 100);
    }

    private void switchEditState(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, new Boolean(z)});
        } else if (this.isTextEmpty != z) {
            this.isTextEmpty = z;
            // Empty field: confirm is disabled, drawn in the faded color, and the clear icon is
            // hidden.
            if (z) {
                this.btnConfirm.setEnabled(false);
                this.btnConfirm.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_50_white));
                this.actionIcon.setVisibility(View.GONE);
                return;
            }
            this.btnConfirm.setEnabled(true);
            // The icon's glyph is set each time the field becomes non-empty, then the icon is
            // shown so the user can clear the text.
            this.actionIcon.setText(getString(R.string.iconf_error));
            this.btnConfirm.setTextColor(ResourceUtils.getColor(R.color.white));
            this.actionIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.fragment_coupon_binding;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, bundle});
            return;
        }
        this.editText = view.findViewById(R.id.presale_item_code);
        this.typeZone = view.findViewById(R.id.type_zone);
        this.typeName = view.findViewById(R.id.type_name);
        // Starts on the same label that onCreate stores under key 1, which matches the initial
        // lastType.
        this.typeName.setText("电影优惠券");
        this.typeZone.setOnClickListener(this::onTypeZoneClick);
        this.tipZone = view.findViewById(R.id.tip_zone);
        this.editText.addTextChangedListener(new TextWatcher() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void afterTextChanged(Editable editable) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, editable});
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, charSequence, new Integer(i), new Integer(i2), new Integer(i3)});
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                boolean z;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, charSequence, new Integer(i), new Integer(i2), new Integer(i3)});
                    return;
                }
                // For example, typing "A" into an empty field passes false and enables confirm,
                // while deleting it passes true and disables it again.
                if (charSequence == null || TextUtils.isEmpty(charSequence.toString())) {
                    z = true;
                } else {
                    z = false;
                }
                switchEditState(z);
            }
        });
        // Focus lets the keyboard appear over the code field on entry.
        this.editText.requestFocus();
        this.actionIcon = view.findViewById(R.id.action_icon);
        this.actionIcon.setOnClickListener(new View.OnClickListener() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    // Clearing the text fires onTextChanged, which calls switchEditState(true) and
                    // hides this icon again.
                    CouponCodeBindingFragment.this.editText.setText("");
                }
            }
        });
        this.btnConfirm = view.findViewById(R.id.confirm);
        this.btnConfirm.setOnClickListener(new View.OnClickListener() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // The raw field text is bound with no trimming; the watcher disables this button
                // only while the text is empty.
                bindFcode(CouponCodeBindingFragment.this.editText.getText().toString());
            }
        });
        // A non-null fcode argument is put in the field and bound at once with the default type.
        // fromorderpage is read before that, so the bind listener gets the right flag. Without
        // arguments the flag stays false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("fcode");
            this.isFromOrderPage = arguments.getBoolean("fromorderpage", false);
            if (string != null) {
                this.editText.setText(string);
                bindFcode(string);
                return;
            }
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setUTPageEnable(true);
        setUTPageName("Page_MVLegacyFcodeView");
        // The view model has to exist before getConponTypeList, which attaches the request to it.
        this.baseViewModel = ViewModelUtil.getBaseViewModel(this);

        // Seeding type 1 first means the popup and the bind call have a valid type even if the
        // type list fails to load.
        this.couponMap.put(1, "电影优惠券");
        this.lastType = 1;
        getConponTypeList();
    }

    @Override
    public void onDetach() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        super.onDetach();
        if (this.productExtService != null) {
            // Cancelling by the tag used in bindFcode keeps a pending bind from reporting back
            // after the fragment has left its activity.
            this.productExtService.cancel(CouponCodeBindingFragment.class.hashCode());
        }
    }

    @Override
    public void onDismiss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
        }
    }

}
