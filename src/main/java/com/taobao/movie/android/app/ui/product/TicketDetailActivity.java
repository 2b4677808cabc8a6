/*
 * Hosts a TicketDetailFragment built from the launching intent's extras, keeps a reference to it
 * and forwards every activity result to it. onActivityResult also sets the changed and refunded
 * flags. onBackPressed runs goBack first, which combines those flags with backToOrdering and
 * isFromSceneDialog. From these it decides whether to open the myticket action and whether to hand
 * a force_refresh result back to the caller.
 */
package com.taobao.movie.android.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;

import java.util.Properties;

import unnamed.BundleUtils;
import unnamed.ImmersionStatusBar;
import unnamed.Logger4;

public class TicketDetailActivity extends BaseToolBarActivity {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "DetailActivity";
    private static final int REQUEST_BASE = 0;
    /**
     * The request codes are 0 for pay and 1 for refund; onActivityResult compares against the
     * literal 1, which equals REQUEST_REFUND.
     */
    public static final int REQUEST_PAY = 0;
    public static final int REQUEST_REFUND = 1;
    private boolean hasChanged = false;
    /**
     * Read from FROM_SCENE_DIALOG, default false; when it is true, going back never opens the
     * myticket action.
     */
    private boolean isFromSceneDialog;
    private boolean hasRefunded = false;
    private boolean backToOrdering;
    /**
     * Holds either the fragment this activity added or the one already found in the container. It
     * stays null when the intent had no extras, and results are then not forwarded.
     */
    private TicketDetailFragment ticketDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_detail_activity);
        // Exposure tracking starts before the extras check, so it also runs on the path that
        // finishes at once.
        startExpoTrack(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            backToOrdering = getIntent().getExtras().getBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
            isFromSceneDialog = getIntent().getExtras().getBoolean("FROM_SCENE_DIALOG", false);
            addFragByParams(getIntent().getExtras());

            setUTPageEnable(false);
            // The two images are requested ahead of time only on the path where the fragment is
            // added.
            CommonImageProloadUtil.preloadImage("https://gw.alicdn.com/imgextra/i1/O1CN01cm7KOa1Ve7Lu3dHNB_!!6000000002677-2-tps-618-618.png",
                    "https://gw.alicdn.com/imgextra/i1/O1CN010iOVh01PtnDIeN3iU_!!6000000001899-2-tps-618-620.png");

        } else {
            Logger4.log(TAG, "\u542f\u52a8\u8be6\u60c5\u53c2\u6570\u4e3a\u7a7a");
            finish();
        }
    }

    private void addFragByParams(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        // An existing TicketDetailFragment in the container is reused and remembered rather than
        // adding a second one, so later results still reach the fragment on screen.
        if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof TicketDetailFragment) {
            ticketDetailFragment = (TicketDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content);
            return;
        }
        ticketDetailFragment = new TicketDetailFragment();
        ticketDetailFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content, ticketDetailFragment).commit();
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Properties) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (getIntent() != null) {
            // Only the orderId extra is read; when it is empty, the base properties are used.
            String orderId = getIntent().getStringExtra("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                Properties properties = new Properties();
                properties.put("order_id", orderId);
                return properties;
            }
        }
        return super.getProperties();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        // Any result marks the screen as changed, whatever its request or result code.
        hasChanged = true;
        super.onActivityResult(requestCode, resultCode, data);
        if (1 == requestCode && -1 == resultCode) {
            hasRefunded = true;
        }

        // The result is forwarded by hand after the activity has updated its own flags.
        if (null != ticketDetailFragment) {
            ticketDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void goBack() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Navigation to myticket happens only when the screen did not come from a scene dialog and
        // backToOrdering is false. A scene dialog launch with backToOrdering false therefore skips
        // it.
        if (!isFromSceneDialog && !backToOrdering) {
            Bundle b = BundleUtils.create("action", "myticket");
            b.putBoolean("KEY_ORDER_BACK_TO_ORDERING", backToOrdering);
            if (hasRefunded) {
                b.putString("force_refresh", "true");
            }
            MovieNavigator.gotoActionAuto(this, "myticket", b);
        }
        // The result is set before super.onBackPressed closes the activity, so the caller sees
        // force_refresh with RESULT_OK after either a change or a refund.
        if (hasChanged || hasRefunded) {
            Intent intent = new Intent();
            intent.putExtra("force_refresh", "true");
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // goBack runs before the default back handling so the navigation and result are in place
        // before the screen closes.
        goBack();
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, outState});
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Locally the activity reports having no title bar; a dispatched answer is unboxed from
        // Boolean.
        return false;
    }
}
