/*
 * A single tappable profile row that shows an icon, a title and an optional count from a
 * ProfileItemInfo, and runs that item's perform action when clicked. All three constructors go
 * through initd, which inflates profile_unit_single_new_view into this view and installs a
 * debounced click listener. updateData later supplies the item and the BaseActivity the listener
 * needs, so a click before updateData, or once the activity is no longer alive, does nothing.
 * Items marked needLogin go through LoginHelper first and perform only on result status 0.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.UiUtils;

public class ProfileUnitView extends RelativeLayout {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by updateData; the click listener uses it both for the isContextAlive check and as the
     * host for login.
     */
    private BaseActivity baseActivity;
    private Context context;
    private ImageView iconView;
    private LayoutInflater inflater;
    /**
     * Read when the click happens rather than captured, so the item from the latest updateData is
     * the one performed.
     */
    private ProfileItemInfo itemInfo;
    private TextView titleView;
    private TextView tvNum;

    public ProfileUnitView(Context context) {
        super(context);
        initd(context);
    }

    private void initd(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            // attachToRoot is true, so the layout's views become children of this RelativeLayout
            // and the findViewById calls below search this view.
            this.inflater.inflate(R.layout.profile_unit_single_new_view, this, true);
            this.iconView = findViewById(R.id.profile_single_item_iconf);
            this.titleView = findViewById(R.id.profile_single_item_title);
            this.tvNum = findViewById(R.id.tv_flow_num);
            // The listener is built once per view; changing the row later only swaps itemInfo and
            // baseActivity.
            setOnClickListener(new DebounceClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClicked(View view) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                    } else if (ProfileUnitView.this.itemInfo == null || !UiUtils.isContextAlive(ProfileUnitView.this.baseActivity)) {
                    } else {
                        // For login items, perform runs inside the login callback rather than
                        // right after loginWithActivity returns.
                        if (ProfileUnitView.this.itemInfo.needLogin) {
                            LoginHelper.loginWithActivity(ProfileUnitView.this.baseActivity, new LoginExtService.OnLoginResultInterface() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void OnResultStatus(int i) {
                                    ISurgeon iSurgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(iSurgeon, "1")) {
                                        iSurgeon.surgeon$dispatch("1", new Object[]{this, i});
                                    } else if (i == 0 && ProfileUnitView.this.itemInfo != null) {
                                        ProfileUnitView.this.itemInfo.perform();
                                    }
                                }
                            });
                        } else {
                            ProfileUnitView.this.itemInfo.perform();
                        }
                    }
                }
            });
            return;
        }
        iSurgeon.surgeon$dispatch("1", new Object[]{this, context});
    }

    public void updateData(ProfileItemInfo profileItemInfo, BaseActivity baseActivity2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // Both fields are stored before the null check, so passing null clears the earlier
            // item and makes later clicks do nothing while the view keeps its old content.
            this.itemInfo = profileItemInfo;
            this.baseActivity = baseActivity2;
            if (this.itemInfo == null) {
                return;
            }
            if (!profileItemInfo.visible) {
                // A hidden item hides the whole row; a later visible item shows it again.
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            int i = this.itemInfo.iconRes;
            // A zero or negative iconRes leaves the previous image in place instead of clearing
            // it.
            if (i > 0) {
                this.iconView.setImageResource(i);
            }
            this.titleView.setText(this.itemInfo.title);
            if (!TextUtils.isEmpty(profileItemInfo.subDesc)) {
                this.tvNum.setText(profileItemInfo.subDesc);
                this.tvNum.setVisibility(View.VISIBLE);
                return;
            }
            // A null or empty subDesc clears the old count and hides it, so a reused row shows no
            // stale number.
            this.tvNum.setText("");
            this.tvNum.setVisibility(View.GONE);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, profileItemInfo, baseActivity2});
    }

    /**
     * Views built from XML also go through initd, so they get the same layout and click handling
     * as code-built ones.
     */
    public ProfileUnitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initd(context);
    }

    public ProfileUnitView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initd(context);
    }
}
