/*
 * Shared base for project header panels. Each subclass names the view id of its panel, and the
 * constructor looks that id up inside the given header view. Subclasses get the activity, project
 * id and click listener, plus helpers for string lookup and for binding text so that empty labels
 * are hidden.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class BaseHeaderPanel {
    private static transient ISurgeon $surgeonFlag;

    protected View headerView;
    protected OnHeadClickListener clickListener;
    protected Activity activity;
    protected long projectId;

    public BaseHeaderPanel(Activity activity, long projectId, View headerView, OnHeadClickListener clickListener) {
        this.activity = activity;
        // getViewId() runs inside this constructor, before subclass field initialisers, so
        // implementations must not read their own fields. The header view must be non-null, and
        // headerView becomes null if no child has that id.
        this.headerView = headerView.findViewById(getViewId());
        this.clickListener = clickListener;
        this.projectId = projectId;
    }

    public abstract int getViewId();

    public String getString2(int resId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this, resId});
        }
        // Returns null instead of throwing when no activity was given.
        return activity != null ? activity.getString(resId) : null;
    }

    public void bindText(TextView textView, String text) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, textView, text});
            return;
        }
        // Null and empty text both hide the view with GONE so it takes no layout space. Non-empty
        // text makes the view visible again if an earlier call hid it.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);

        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
