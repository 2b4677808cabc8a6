/*
 * Shows a centered error message over the video player, with an optional tap-to-retry hint.
 * setErrorHint builds the message from the caller's text or a default string, can append the
 * detail code, and then lets a remote config entry replace it. The text and the retry flag are
 * kept in fields so that viewInflated can apply them if the views are created later. A tap on the
 * inflated view, when retry is allowed, calls the operation listener installed by initViews, which
 * stops and replays the player and reports the action.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.prompts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beevideo.R;

public class ErrorHintPlugin extends BaseUIPlugin {
    private static final String TAG = "ErrorHintView";
    private String mErrorHint;
    /**
     * Retry flag, true by default; the click handler reads it at tap time and viewInflated reads
     * it to show or hide the retry hint.
     */
    boolean mCanRetry = true;

    private TextView tvErrHint;
    private TextView tvRetryHint;

    public ErrorHintPlugin(Context context) {
        super(context);
    }

    public ErrorHintPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorHintPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ErrorHintPlugin createPlugin(Context context, UIConfig config, VideoConfig videoConfig,
            FrameLayout parent) {
        // The view is attached centered at its own content size and hidden at once; nothing in
        // this method shows it.
        ErrorHintPlugin hintView = new ErrorHintPlugin(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        parent.addView(hintView, lp);
        hintView.hideControl(false);
        return hintView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_err_hint;
    }

    @Override
    protected void viewInflated(Context context, View inflated) {
        tvErrHint = (TextView) findViewById(R.id.tv_error_hint);
        tvRetryHint = (TextView) findViewById(R.id.tv_retry_hint);

        // The whole inflated layout is the tap target, not just the retry text; while mCanRetry is
        // false a tap only logs.
        inflated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "onRetryClicked, mCanRetry="+mCanRetry);
                if(mCanRetry) {
                    if(mOperListener != null) {
                        mOperListener.onRestart();
                    }
                    hideControl(false);
                }
            }
        });
        // Installs mOperListener while the view is being inflated, so it is already set when the
        // first tap can happen; without it a tap would only hide the view.
        initViews(this);

        // Applies the values setErrorHint stored before inflation, when tvErrHint and tvRetryHint
        // were still null.
        if (mErrorHint != null) {
            tvErrHint.setText(mErrorHint);
        }
        if (mCanRetry) {
            tvRetryHint.setVisibility(View.VISIBLE);
        } else {
            tvRetryHint.setVisibility(View.GONE);
        }
    }

    private void initViews(final ErrorHintPlugin view) {
        view.setOperListener(new IPlayerPlugin.BaseOperListener() {
            @Override
            public void onRestart() {
                // The restart sequence is: stop, replay, then report "action_error_replay" to the
                // player listener if one is attached.
                mPlayer.realStop(false);
                mPlayer.replay();
                if (mPlayerListener != null) {
                    mPlayerListener.playerToolbarAction("action_error_replay", true, true);
                }
            }
        });

    }

    public void setErrorHint(int code, int code_desc, String error_hint, boolean canRetry, boolean isErrorBfHandler) {
        LogUtils.debug(TAG, "setErrorHint, code="+code+", code_desc="+code_desc+"， error_hint="+error_hint);
        // Example: an empty hint with code -10000, code_desc 7 and isErrorBfHandler true gives the
        // network-error string followed by "(7)"; any other code uses the generic failure string.
        if (TextUtils.isEmpty(error_hint)) {
            int hintId;
            if (code == -10000) {
                hintId = R.string.str_failed_network_error;
            } else {
                hintId = R.string.str_failed_other_reason;
            }
            mErrorHint = mContext.getResources().getString(hintId);
            if (isErrorBfHandler) {
                mErrorHint += "(" + code_desc + ")";
            }
        } else {
            mErrorHint = error_hint;
            if (isErrorBfHandler) {
                mErrorHint += "(" + code_desc + ")";
            }
        }

        //do config service parse.
        String errConfig = ConfigUtils.getConfig("BeeHive_VideoErrorInfo");
        LogUtils.e(TAG, "setErrorHint, config="+errConfig);
        // The remote config is applied last, so a matching entry replaces even caller-supplied
        // text and the appended code; an empty config keeps the text built above.
        if(!TextUtils.isEmpty(errConfig)) {
            mErrorHint = parseErrorJson(errConfig, code, code_desc, mErrorHint);
            LogUtils.debug(TAG, "setErrorHint, after parse from config service, mErrorHint="+mErrorHint);
        }

        // Before inflation tvErrHint is still null; the text is applied later in viewInflated
        // instead.
        if (mInflated) {
            tvErrHint.setText(mErrorHint);
        }

        // Stored whether or not the view is inflated, so later taps and a later viewInflated both
        // use it.
        mCanRetry = canRetry;
        if (tvRetryHint != null) {
            if (canRetry) {
                tvRetryHint.setVisibility(View.VISIBLE);
            } else {
                tvRetryHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expects JSON such as {"err":[{"c":"x|5,-10000","m":"..."}]}. Each "c" is split on "|" and
     * its second part must contain the code as a substring, so code 5 matches "x|5,-10000". The
     * first match wins, and its "m" text becomes the hint, with code_desc filled in when the text
     * has "%d". Missing, malformed or non-matching data returns error_hint unchanged, and parse
     * errors are logged, not thrown.
     */
    private String parseErrorJson(String content, int code, int code_desc, String error_hint) {
        String requireID = null;
        String errHint = error_hint;
        try {
            JSONObject jObj = JSON.parseObject(content);
            if (jObj == null) {
                return errHint;
            }
            JSONArray errorAry = jObj.getJSONArray("err");
            if (errorAry == null || errorAry.size() <= 0) {
                return errHint;
            }
            for (Object obj : errorAry) {
                if (obj != null && obj instanceof JSONObject) {
                    JSONObject aryObj = (JSONObject) obj;
                    String ids = aryObj.getString("c");
                    String description = aryObj.getString("m");
                    if (TextUtils.isEmpty(ids)) {
                        continue;
                    }
                    String[] realIds = ids.split("\\|");
                    // Entries with no part after a "|" are skipped.
                    if (realIds == null || realIds.length < 2) {
                        continue;
                    }
                    requireID = realIds[1];
                    if (!TextUtils.isEmpty(requireID) && requireID.contains(String.valueOf(code))
                            && !TextUtils.isEmpty(description)) {
                        try {
                            if (description.contains("%d")) {
                                errHint = String.format(description, code_desc);
                            } else {
                                errHint = description;
                            }
                        } catch (Exception e) {
                            errHint = description;
                            LogUtils.logException(TAG, e);
                        }
                        break;
                    }

                }
            }

        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        return errHint;
    }
}
