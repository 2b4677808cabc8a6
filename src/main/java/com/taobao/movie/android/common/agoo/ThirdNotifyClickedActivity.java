/*
 * Handles a tap on a push notification delivered through the Agoo base activity. It first checks
 * the privacy-opened flag in the launch cache. It then parses the intent's JSON "body" into a
 * MessageBody and routes to its URL, falling back to the home screen. A PushWakeFlowMonitorPoint
 * created in onCreate is released with a different bizCode at each stage: 10 created, 11 message
 * received, 12 URL found, 16 routed, 14 router failure, 15 exception. The redirected flag is
 * shared by onCreate, onMessage and checkPrivacy, so later calls stop early once the user has been
 * sent home.
 */
package com.taobao.movie.android.common.agoo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.taobao.movie.android.common.accs.MessageBody;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.PushWakeFlowMonitorPoint;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LaunchCacheSet;

public class ThirdNotifyClickedActivity extends BaseNotifyClickActivity {
    private PushWakeFlowMonitorPoint monitorPoint;

    /**
     * Once set, checkPrivacy returns at once, so home is opened and finish called at most once
     * from checkPrivacy.
     */
    private boolean redirected = false;

    // Sends the user home instead if the privacy agreement has not been accepted yet
    private void checkPrivacy() {
        if (redirected) {
            return;
        }
        // A missing key reads as false, so a device without the stored flag is redirected.
        if (!LaunchCacheSet.getInstance().getBoolean("Privacy_opened_key", false)) {
            MovieNavigator.gotoHome(this, null);
            redirected = true;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPrivacy();
        if (redirected) {
            return;
        }
        // monitorPoint stays null when onCreate returned early, which is why every later use is
        // null-checked.
        monitorPoint = new PushWakeFlowMonitorPoint();
        monitorPoint.setBizCode("10");
        monitorPoint.release();
    }

    @Override
    public void onMessage(final Intent intent) {
        checkPrivacy();
        if (redirected) {
            return;
        }
        if (monitorPoint != null) {
            monitorPoint.setBizCode("11");
            monitorPoint.release();
        }
        // Parsing and routing run on the UI thread, and the finish at the end runs after success,
        // a missing URL and the exception path alike.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = intent.getStringExtra("body");
                    // A missing or empty body closes the screen without navigating or reporting.
                    if (TextUtils.isEmpty(body)) {
                        finish();
                        return;
                    }

                    MessageBody messageBody = FastJsonTools.parseObject(body, new TypeReference<MessageBody>() {
                    });
                    // A body that parses but has no URL falls through to finish with no navigation
                    // and no report.
                    if (messageBody != null && !TextUtils.isEmpty(messageBody.getUrl())) {
                        if (null != monitorPoint) {
                            monitorPoint.setJumpUrl(messageBody.getUrl());
                            monitorPoint.setBizCode("12");
                            monitorPoint.release();
                        }
                        jumpToUrl(messageBody.getUrl());
                    }
                } catch (Exception e) {
                    // Any exception from parsing or routing opens home and reports code 15 with
                    // the exception text.
                    MovieNavigator.gotoHome(ThirdNotifyClickedActivity.this, null);
                    if (null != monitorPoint) {
                        monitorPoint.setBizCode("15");
                        monitorPoint.setBizMsg(e.toString());
                        monitorPoint.release();
                    }
                }
                finish();
            }
        });
    }


    /**
     * Falls back to home only when MovieAgooUtil.handlePushUrl returns false.
     */
    private void jumpToUrl(String newUrl) {
        // True reports code 16 and stops; false reports 14 with "router fail" and opens home.
        if (MovieAgooUtil.handlePushUrl(newUrl, null)) {
            if (null != monitorPoint) {
                monitorPoint.setBizCode("16");
                monitorPoint.release();
            }
            return;
        }
        if (null != monitorPoint) {
            monitorPoint.setBizCode("14");
            monitorPoint.setBizMsg("router fail");
            monitorPoint.release();
        }
        MovieNavigator.gotoHome(ThirdNotifyClickedActivity.this, null);

    }

}
