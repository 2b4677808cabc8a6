/*
 * Lets the user enter a mobile number by typing, by picking a contact, or by tapping a previously
 * used number loaded from the server, and returns it to the caller. onCreate registers the contact
 * picker, reads the intent extras, builds the views in initView and may call requestData to fill
 * the list. The done button, the IME done action, the Enter or DPAD-center key and a list-item tap
 * all go through onDoneBtnClicked. It validates the number, skips an unchanged one and asks for
 * confirmation. phoneAlertConfirm then either uploads the number first (profile callers) or
 * returns it at once under KEY_USER_PHONE.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.service.user.UserBizService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

import unnamed.CollectionUtils6;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter2;
import unnamed.PhoneNumberUtils;
import unnamed.StateEventDispatcher;
import unnamed.StringConcatUtils;
import unnamed.TextViewHelper2;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import unnamed.UtTracker;

public class EditorUserPhoneActivity extends StateManagerActivity implements UserPhoneItem.UserPhoneChangeListener {
    /**
     * These values are compared with the KEY_FROM extra, and only FROM_USER_PROFILE_ACTIVITY
     * changes behaviour here, through isHandleUploadLogic.
     */
    public static final String FROM_ORDERING_NEW_FRAGMENT = "OrderingNewFragment";
    public static final String FROM_SALES_ORDER_FRAGMENT = "SalesOrderFragment";
    public static final String FROM_SELECT_SEAT_FRAGMENT = "SelectSeatFragment";
    public static final String FROM_USER_PROFILE_ACTIVITY = "UserProfileActivity";

    private Bitmap mBackground;
    private View mDoneBtn;
    private EditText mEditPhone;
    private String mFrom;
    private View mOpenContract;
    /**
     * Raw KEY_USER_PHONE extra, compared in onDoneBtnClicked with the extracted digits of the
     * entry to detect an unchanged number.
     */
    private String mSourcePhoneNumber;
    private UserProfileWrapper userProfileWrapper;

    private RecyclerView mRecyclerView;
    private CustomRecyclerAdapter mAdapter;

    /**
     * Registered in onCreate and launched from the contact button; the picked name and number come
     * back through onContactPhonesFetched.
     */
    ActivityResultLauncher<Void> pickContacLauncher;

    /**
     * Keeps only the last 11 characters before validating, so "+8613812345678" (14 chars) becomes
     * "13812345678" and is added; anything failing isValidMobile is dropped silently.
     */
    private ArrayList<String> addToList(ArrayList<String> arrayList, String str) {
        if (str.length() > 11) {
            str = str.substring(str.length() - 11, str.length());
        }
        if (isValidMobile(str)) {
            arrayList.add(str);
        }
        return arrayList;
    }

    /**
     * The result holds the extractDigits form of the number, whatever formatting the field showed.
     */
    private void goBackPage(String str) {
        Intent intent = new Intent();
        intent.putExtra("KEY_USER_PHONE", PhoneNumberUtils.extractDigits(str));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends only the phone field (the other profile arguments are null) and blocks the UI with a
     * progress dialog until a callback arrives.
     */
    private void handleUploadLogic(final String str) {
        showProgressDialog("");
        this.userProfileWrapper.updateUserInfo(null, null, null, str, null, new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(@Nullable Boolean bool) {
                // When the activity is already finishing, no UI is touched, but a true result
                // still updates the cached profile held by UserProfileManager.
                if (EditorUserPhoneActivity.this.isFinishing()) {
                    if (bool != null && bool.booleanValue()) {
                        if (UserProfileManager.getInstance().getUserProfile() != null) {
                            UserProfileManager.getInstance().getUserProfile().userPhone = str;
                        }
                        return;
                    }
                    return;
                }
                dismissProgressDialog();
                if (bool != null && bool.booleanValue()) {
                    if (userProfileWrapper.getUserProfile() != null) {
                        userProfileWrapper.getUserProfile().userPhone = str;
                    }
                    goBackPage(str);
                    return;
                }
                // A null or false result counts as failure: the page stays open and a toast is
                // shown.
                ToastHelper2.showToast(0, "更新手机号失败", false);
            }

            @Override
            public void onFail(int i, int i2, String str) {
                // Shows the server's message only while the activity is alive; the progress dialog
                // is dismissed on the same condition.
                if (!isFinishing()) {
                    dismissProgressDialog();
                    ToastHelper2.showToast(0, str, false);
                }
            }

            @Override
            public void hitCache(boolean z, @Nullable Boolean bool) {
            }
        });
    }

    /**
     * Needs setContentView to have run. The source number is written into the field before the
     * TextWatcher is attached, so the prefill does not pass through the reformatting code.
     */
    private void initView() {
        this.mDoneBtn = findViewById(R.id.oscar_edit_phone_done);
        EditText editText = findViewById(R.id.oscar_edit_phone);
        this.mEditPhone = editText;
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false for other IME actions leaves them to the default handling.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                onDoneBtnClicked();
                return true;
            }
        });
        this.mOpenContract = findViewById(R.id.oscar_edit_phone_open_contract);
        this.mSourcePhoneNumber = getIntent().getStringExtra("KEY_USER_PHONE");
        if (!TextUtils.isEmpty(this.mSourcePhoneNumber)) {
            String formatPhoneNumber = PhoneNumberUtils.formatPhoneNumber(this.mSourcePhoneNumber);
            // Prefills only when the formatted source is non-null and at least 11 characters long;
            // otherwise the field starts empty.
            if (formatPhoneNumber != null && formatPhoneNumber.length() >= 11) {
                this.mEditPhone.setText(formatPhoneNumber);
                this.mEditPhone.setSelection(this.mEditPhone.length());
            }
        }
        this.mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String charSequence2 = charSequence.toString();
                // An empty field disables the button. Any other text enables it and is
                // reformatted.
                if (!TextUtils.isEmpty(charSequence2)) {
                    if (!mDoneBtn.isEnabled()) {
                        mDoneBtn.setEnabled(true);
                    }
                    String formatPhoneNumber = PhoneNumberUtils.formatPhoneNumber(charSequence2);
                    // Rewrites the text only when formatting changed it. setText re-enters
                    // onTextChanged, and the second pass sees equal text, which stops the
                    // recursion. The cursor goes to the end but no further than 13, so a
                    // 15-character result puts it at 13. Any exception is swallowed and the typed
                    // text stays.
                    if (!TextUtils.isEmpty(formatPhoneNumber) && !formatPhoneNumber.equals(charSequence2)) {
                        try {
                            mEditPhone.setText(formatPhoneNumber);
                            mEditPhone.setSelection(formatPhoneNumber.length() <= 13 ? formatPhoneNumber.length() : 13);
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    mDoneBtn.setEnabled(false);
                }
            }
        });
        this.mOpenContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launcher's input type is Void, so null is the only argument.
                pickContacLauncher.launch(null);
            }
        });
        this.mDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDoneBtnClicked();
            }
        });
        this.mEditPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                    return false;
                }
                // Submit on key release only, but consume both press and release
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onDoneBtnClicked();
                }
                return true;
            }
        });

        // Lists previously used numbers from requestData, and also receives the optional
        // background bitmap.
        mRecyclerView = findViewById(R.id.recyclerview);
        mAdapter = new CustomRecyclerAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Only the profile screen gets a server upload; every other caller just receives the number as
     * the result.
     */
    private boolean isHandleUploadLogic() {
        return TextUtils.equals(this.mFrom, FROM_USER_PROFILE_ACTIVITY);
    }

    private boolean isValidMobile(String str) {
        String extractDigits = PhoneNumberUtils.extractDigits(str);
        return Pattern.compile("^1\\d{10}$").matcher(extractDigits).matches();
    }

    /**
     * Checks run in order: empty, then format, then unchanged. An entry whose digits equal the
     * source number cancels through onBackPressed without any dialog.
     */
    private void onDoneBtnClicked() {
        String obj = this.mEditPhone.getText().toString();
        if (TextUtils.isEmpty(obj)) {
            ToastHelper2.showToast(0, "请输入手机号码", false);
        } else if (!isValidMobile(obj)) {
            ToastHelper2.showToast(0, "手机号码格式不正确", false);
            this.mEditPhone.requestFocus();
        } else {
            final String extractDigits = PhoneNumberUtils.extractDigits(obj);
            if (TextUtils.equals(this.mSourcePhoneNumber, extractDigits)) {
                onBackPressed();
                return;
            }
            // Confirm routes to phoneAlertConfirm with the digits-only number; cancel has no
            // listener, so it only dismisses.
            alert("", StringConcatUtils.concat("确定手机号为", extractDigits), "确定", (dialog, which) -> phoneAlertConfirmClicked(this, extractDigits, dialog, which), "取消", (DialogInterface.OnClickListener) null, true, true);
            WidgetUtil.toggleSoftInput(this, true);
        }
    }

    /**
     * str is the contact name and str2 its number. An empty number gives a toast naming the
     * contact. Otherwise the number is logged and put in the field, where the TextWatcher formats
     * it; nothing is submitted.
     */
    private void onFetchedContractPhones(String str, String str2) {
        if (UiUtils.isActivityAlive(this)) {
            if (TextUtils.isEmpty(str2)) {
                ToastHelper2.showToast(0, "没找到" + str + "的号码或格式错误", false);
                return;
            }
            reportContactPhone(str2);
            this.mEditPhone.setText(str2);
        }
    }

    private void phoneAlertConfirm(String str) {
        if (isHandleUploadLogic()) {
            handleUploadLogic(str);
        } else {
            goBackPage(str);
        }
    }

    /**
     * Static bridges called from lambdas; the dialog, view and which arguments are ignored.
     */
    public static void phoneAlertConfirmClicked(EditorUserPhoneActivity editorUserPhoneActivity, String str, DialogInterface dialogInterface, int i) {
        editorUserPhoneActivity.phoneAlertConfirm(str);
    }

    public static void onStateEventRetry(EditorUserPhoneActivity editorUserPhoneActivity, String str, View view) {
        editorUserPhoneActivity.requestData();
    }

    public static void onTitleBarBackClicked(EditorUserPhoneActivity editorUserPhoneActivity, View view) {
        editorUserPhoneActivity.onBackPressed();
    }

    /**
     * Returns null to satisfy the Unit-returning Kotlin callback type.
     */
    public static Unit onContactPhonesFetched(EditorUserPhoneActivity editorUserPhoneActivity, String str, String str2) {
        editorUserPhoneActivity.onFetchedContractPhones(str, str2);
        return null;
    }

    /**
     * Sends the logged-in user id and the picked number as a "contact" event on page
     * "page_social".
     */
    private void reportContactPhone(String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("havanaid", LoginManagerProxy.instance.getUserId());
        hashMap.put("phone", str);
        UtTracker.instance.newEventBuilder().setPageName("page_social").setEventName("contact").setArgs(hashMap).send();
    }

    /**
     * The keyboard toggle runs after super.finish, and its exceptions are ignored so closing never
     * fails on it.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            WidgetUtil.toggleSoftInput(this, true);
        } catch (Exception unused) {
        }
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setTitle("输入手机号码");
        // 4 is the value of View.INVISIBLE, so the right button keeps its space but is hidden.
        mTitleBar.setRightButtonVisable(4);
        mTitleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(v -> onTitleBarBackClicked(this, v));
    }

    /**
     * Back, the title-bar back button and an unchanged submission all end here with
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        pickContacLauncher = PageRouter2.registerContactPicker(this, (name, phone) -> onContactPhonesFetched(this, name, phone));
        setContentView(R.layout.activity_editorphone);
        setUTPageName("Page_MVSetPhoneNumberView");
        this.userProfileWrapper = UserProfileManager.getInstance();
        this.mBackground = getIntent().getParcelableExtra("KEY_BACKGROUND");
        this.mFrom = getIntent().getStringExtra("KEY_FROM");
        // The extra defaults to true. Data is requested only when both the extra and
        // TextViewHelper2.shouldLoadNetData are true; otherwise the page goes straight to
        // CoreState with an empty list.
        boolean booleanExtra = getIntent().getBooleanExtra("KEY_LOAD_NET_DATA", true);
        initView();
        if (!booleanExtra || !TextViewHelper2.shouldLoadNetData()) {
            showState("CoreState");
        } else {
            requestData();
        }
        // The state listener depends only on the global check, so it is installed even when the
        // extra disabled loading.
        if (TextViewHelper2.shouldLoadNetData()) {
            setStateEventListener(new StateEventDispatcher(this));
        }
        // The bitmap comes from the KEY_BACKGROUND extra and is applied only when one was passed.
        if (this.mBackground != null) {
            WidgetUtil.setBackgroundOnMainThread(this.mRecyclerView, new BitmapDrawable(getResources(), this.mBackground));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A tap on a listed number fills the field and goes straight into validation and the confirm
     * dialog.
     */
    @Override
    public void onPhoneChange(String phone) {
        mEditPhone.setText(phone);
        onDoneBtnClicked();
    }

    /**
     * Shows LoadingState before the call and CoreState on success or failure. A failure leaves the
     * list as it was.
     */
    public void requestData() {

        UserBizService.INSTANCE.getUserUsedPhone(new MtopResultListener<List<String>>() {
            public void hitCache(boolean z, List<String> list) {
            }

            public void onPreExecute() {
                EditorUserPhoneActivity.this.showState("LoadingState");
            }

            public void onSuccess(List<String> list) {
                EditorUserPhoneActivity.this.showState("CoreState");
                // Clears before appending so a retry does not duplicate rows; a null or empty list
                // leaves the list empty. Each row gets this activity as its
                // UserPhoneChangeListener.
                mAdapter.clearItems();
                if (!CollectionUtils6.isEmpty(list)) {
                    for (String str : list) {
                        mAdapter.appendItems(new UserPhoneItem(str, EditorUserPhoneActivity.this));
                    }
                }
                mEditPhone.requestFocus();
                WidgetUtil.toggleSoftInput(EditorUserPhoneActivity.this, false);
            }

            public void onFail(int i, int i2, String str) {
                EditorUserPhoneActivity.this.showState("CoreState");
            }
        });
    }
}
