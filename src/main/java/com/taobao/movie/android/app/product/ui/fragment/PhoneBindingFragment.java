/*
 * Lets a user enter a phone number and an SMS verification code, request that code, and then
 * submit both to draw rewards through ProductExtService. Clicks go to onClick, which checks the
 * digits of the number before it calls sendSmsVerifyCode or drawLotteryToUser. Two text watchers
 * keep the confirm button enabled only while both fields hold text. The resend countdown lives in
 * countDownStart and countDownTimer: sending starts it at 60 seconds, onDestroyView saves what is
 * left in MovieCacheSet with a timestamp, and initViewContent calls refreshCountDown to resume it.
 * Each method first checks $surgeonFlag; when InstrumentAPI.support accepts the method's key, the
 * call goes to surgeon$dispatch and the rest of the body is skipped.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.RewardsMo;
import com.taobao.movie.android.integration.product.model.VerificationCodeBizEnum;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.List;

import unnamed.ToastHelper2;
import unnamed.PhoneNumberUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

/**
 * 手机号绑定
 */
public class PhoneBindingFragment extends StateManagerFragment implements View.OnClickListener {
    /**
     * Static and null by default, so the normal method bodies run. The outer class and each
     * anonymous class declare their own flag, and the keys ("1", "2", ...) repeat between them.
     */
    private static transient ISurgeon $surgeonFlag;
    private ProductExtService productExtService;
    /**
     * Milliseconds left on the resend countdown. It is set to 60000 when a code is requested,
     * updated on every tick, set to 0 when the timer finishes, and restored from the cache by
     * refreshCountDown.
     */
    private long countDownStart;
    private CountDownTimer countDownTimer;
    private EditText phoneNumber;//手机号
    private EditText phoneVerifyCode;//验证码
    /**
     * Last value passed to switchEditState, used to skip repeat updates. It starts as false, so
     * the first call that also passes false does not touch the button.
     */
    private boolean isTextEmpty;//手机号或验证码未输入
    private Button btnConfirm;
    private Button countDownButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The service is created here, before initViewContent wires up the click handlers that
        // call it.
        productExtService = new ProductExtServiceImpl();
    }


    /**
     * Resumes a countdown saved by onDestroyView. For example, if 45000 ms were saved and the view
     * was destroyed 10000 ms ago, countDownStart becomes 35000 and the timer restarts from there.
     */
    private void refreshCountDown() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        countDownStart = MovieCacheSet.getDefault().getLong("PhoneBindCountDown", 0);
        // When nothing was saved, both reads return 0, so elapsed is the whole current epoch time.
        // It then exceeds countDownStart, and the branch below simply clears the keys.
        long countDownBaseTime = MovieCacheSet.getDefault().getLong("CountStopTime", 0);
        long elapsed = System.currentTimeMillis() - countDownBaseTime;
        // The saved time has already run out while the screen was closed, for example 50000 ms
        // elapsed against 45000 ms saved. Both keys are dropped so the next visit starts clean,
        // and no timer is created.
        if (elapsed > countDownStart) {
            MovieCacheSet.getDefault().removeKey("PhoneBindCountDown");
            MovieCacheSet.getDefault().removeKey("CountStopTime");
            return;
        }
        countDownStart = countDownStart - elapsed;
        if (countDownStart > 0) {
            startCountDown();
        }
    }

    /**
     * Builds a new CountDownTimer from the current countDownStart, ticking once per second.
     * Callers must set countDownStart before calling it: refreshCountDown sets the remaining time
     * and the send request sets 60000.
     */
    private void startCountDown() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        countDownTimer = new CountDownTimer(countDownStart, 1000) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onTick(long millisUntilFinished) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, millisUntilFinished});
                    return;
                }
                // Keeping the latest remaining time here lets onDestroyView save how far the
                // countdown has got.
                countDownStart = millisUntilFinished;
                countDownButton.setEnabled(false);
                // Integer division drops the partial second, so 35999 ms shows as 35.
                countDownButton.setText(getString(R.string.send_again_left_time, millisUntilFinished / 1000));
                countDownButton.setTextColor(getResources().getColor(R.color.common_text_color12));
            }

            @Override
            public void onFinish() {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                    return;
                }
                // Resetting to 0 means onDestroyView saves nothing, and removing both keys stops
                // refreshCountDown from resuming a finished countdown.
                countDownStart = 0;
                countDownButton.setEnabled(true);
                countDownButton.setText(getString(R.string.send_phone_verify_code));
                countDownButton.setTextColor(getResources().getColor(R.color.common_text_color2));
                MovieCacheSet.getDefault().removeKey("PhoneBindCountDown");
                MovieCacheSet.getDefault().removeKey("CountStopTime");
            }
        };
        countDownTimer.start();
    }

    /**
     * 保存倒计时剩余时间和停止时间，下次进入时继续倒计时
     */
    @Override
    public void onDestroyView() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to buttons that belong to the destroyed view.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Saves only a countdown still in progress. The stop time lets refreshCountDown subtract
        // the time spent away from this screen.
        if (countDownStart > 0) {
            MovieCacheSet.getDefault().putLong("PhoneBindCountDown", countDownStart);
            MovieCacheSet.getDefault().putLong("CountStopTime", System.currentTimeMillis());
        }
    }

    @Override
    public int getLayoutId() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.fragment_phone_binding;
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, contentView, savedInstanceState});
            return;
        }

        // The countdown button is looked up before refreshCountDown, because a resumed timer
        // updates that button on its first tick.
        countDownButton = contentView.findViewById(R.id.count_down_button);
        countDownButton.setOnClickListener(this);
        refreshCountDown();
        btnConfirm = contentView.findViewById(R.id.confirm);
        btnConfirm.setOnClickListener(this);
        phoneNumber = contentView.findViewById(R.id.phone_number);
        phoneNumber.addTextChangedListener(new TextWatcher() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
                    return;
                }
                // An empty phone field, or an empty code field, disables confirm through
                // switchEditState. Only when both hold text does confirm become enabled.
                boolean textEmpy = false;
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    textEmpy = true;
                }
                switchEditState(textEmpy || TextUtils.isEmpty(phoneVerifyCode.getText().toString()));
                if (!textEmpy) {
                    String numText = s.toString();
                    // When the formatted number differs from what was typed, it replaces the field
                    // text and the cursor moves to the end. setText runs this watcher again, and
                    // that stops once formatPhoneNumber returns the text unchanged or empty.
                    String validatedNumber = PhoneNumberUtils.formatPhoneNumber(numText);
                    if (!TextUtils.isEmpty(validatedNumber) && !validatedNumber.equals(numText)) {
                        phoneNumber.setText(validatedNumber);
                        phoneNumber.setSelection(validatedNumber.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, s});
                }
            }
        });
        phoneVerifyCode = contentView.findViewById(R.id.phone_verify_code);
        phoneVerifyCode.addTextChangedListener(new TextWatcher() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
                    return;
                }
                boolean textEmpy = false;
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    textEmpy = true;
                }
                // Mirrors the phone watcher: the button state depends on both fields, so this one
                // reads the phone field's current text.
                switchEditState(textEmpy || TextUtils.isEmpty(phoneNumber.getText().toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, s});
                }
            }
        });
        // Opens the profile screen through MovieNavigator with the "myprofile" action.
        contentView.findViewById(R.id.phone_bind_phone_link).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, v});
            return;
        }

        // Requesting a code: only the digits of the field are checked, so formatting characters
        // added by the phone watcher do not affect validation. Each failed check shows a toast and
        // moves focus back to the phone field.
        if (v.getId() == R.id.count_down_button) {
            String digits = PhoneNumberUtils.extractDigits(phoneNumber.getText().toString());
            if (TextUtils.isEmpty(digits)) {
                ToastHelper2.showToast(0, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", false);
                phoneNumber.requestFocus();
                return;
            } else if (!PhoneNumberUtils.isValidPhoneNumber(digits)) {
                ToastHelper2.showToast(0, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", false);
                phoneNumber.requestFocus();
                return;
            } else {
                UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();
                if (userProfile != null) {
                    // A number equal to the profile's taobaoUserPhone is compared
                    // case-insensitively. It shows a toast and returns without sending a code, so
                    // no countdown starts. This check is skipped when there is no profile.
                    if (digits.equalsIgnoreCase(userProfile.taobaoUserPhone)) {
                        ToastHelper2.showToast(0, "\u4f18\u60e0\u5238\u53d1\u9001\u4e2d\uff0c\u53ef\u8fdb\u5165\u4f18\u60e0\u5238\u67e5\u770b", false);
                        return;
                    }
                }
            }
            sendSmsVerifyCode(digits);
        } else if (v.getId() == R.id.confirm) {
            // Confirming repeats the phone checks used when requesting a code, then requires a
            // non-empty code before drawing rewards. The code is sent exactly as typed.
            String digits = PhoneNumberUtils.extractDigits(phoneNumber.getText().toString());
            String code = phoneVerifyCode.getText().toString();
            if (TextUtils.isEmpty(digits)) {
                ToastHelper2.showToast(0, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", false);
                phoneNumber.requestFocus();
                return;
            } else if (!PhoneNumberUtils.isValidPhoneNumber(digits)) {
                ToastHelper2.showToast(0, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", false);
                phoneNumber.requestFocus();
                return;
            } else if (TextUtils.isEmpty(code)) {
                ToastHelper2.showToast(0, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a", false);
                phoneVerifyCode.requestFocus();
                return;
            }
            drawLotteryToUser(digits, code);
        } else if (v.getId() == R.id.phone_bind_phone_link) {
            MovieNavigator.gotoActionAuto(getActivity(), "myprofile", null);
        }


    }

    /**
     * Enables confirm when isTextEmpty is false and disables it when true. The cached field makes
     * repeated calls with the same value do nothing.
     */
    private void switchEditState(boolean isTextEmpty) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(isTextEmpty)});
            return;
        }

        if (this.isTextEmpty == isTextEmpty) return;
        this.isTextEmpty = isTextEmpty;

        if (isTextEmpty) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }

    }

    /**
     * 发送短信验证码
     */
    public void sendSmsVerifyCode(String number) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, number});
            return;
        }

        // The fragment's hashCode() is passed as the first argument, and the business type is the
        // phone-bind value of VerificationCodeBizEnum.
        productExtService.sendSmsVerifyCode(hashCode(), number, VerificationCodeBizEnum.BIZ_USER_PHONE_BIND_FCODE.type,
                new MtopResultListener<String>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // The countdown starts in onPreExecute, before the server replies, so the
                        // button stays disabled for 60 seconds whatever the result is.
                        countDownButton.setEnabled(false);
                        countDownStart = 60000;
                        startCountDown();
                    }

                    @Override
                    public void onSuccess(String o) {
                        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
                            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, o});
                            return;
                        }
                        ToastHelper2.showToast(0, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f", false);
                    }

                    @Override
                    public void onFail(int i, int i1, String s) {
                        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "4")) {
                            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i1), s});
                            return;
                        }
                        // An error type of 2 shows the shared network-error string. Any other type
                        // shows the message text returned with the failure.
                        if (i == 2) {
                            ToastHelper2.showToast(0, getString(com.taobao.movie.android.business.R.string.movie_network_error), false);
                        } else
                            ToastHelper2.showToast(0, s, false);

                    }

                    @Override
                    public void hitCache(boolean hitCache, String o) {
                        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
                            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hitCache), o});
                        }
                    }
                });
    }


    /**
     * 领取优惠券
     */
    public void drawLotteryToUser(String phone, String captcha) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, phone, captcha});
            return;
        }

        // A progress dialog is shown before the request. Both onSuccess and onFail dismiss it, but
        // only while the activity is still present and not finishing.
        productExtService.drawLotteryToUser(hashCode(), phone, captcha, new MtopResultListener<List<RewardsMo>>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                getBaseActivity().showProgressDialog("", true);
            }

            @Override
            public void onSuccess(List<RewardsMo> o) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, o});
                    return;
                }
                // The toast is shown before the activity check, so it appears even when the screen
                // is closing.
                ToastHelper2.showToast(0, "\u4f18\u60e0\u5238\u53d1\u9001\u4e2d\uff0c\u53ef\u8fdb\u5165\u4f18\u60e0\u5238\u67e5\u770b", false);
                if (getActivity() == null || getActivity().isFinishing()) return;
                getBaseActivity().dismissProgressDialog();
                // RESULT_OK tells the activity that started this screen that rewards were drawn.
                getActivity().setResult(Activity.RESULT_OK);
                // Clearing the fields fires both watchers with empty text. switchEditState(true)
                // then disables confirm until new input arrives.
                phoneVerifyCode.getText().clear();
                phoneNumber.getText().clear();
            }

            @Override
            public void onFail(int i, int i1, String s) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i1), s});
                    return;
                }
                if (i == 2) {
                    ToastHelper2.showToast(0, getString(com.taobao.movie.android.business.R.string.movie_network_error), false);
                } else
                    ToastHelper2.showToast(0, s, false);
                // As in onSuccess, the activity is checked before its progress dialog is touched.
                // The entered number and code stay in place so the user can try again.
                if (getActivity() == null || getActivity().isFinishing()) return;
                getBaseActivity().dismissProgressDialog();
            }

            @Override
            public void hitCache(boolean hitCache, List<RewardsMo> o) {
                if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hitCache), o});
                }
            }
        });

    }
}
