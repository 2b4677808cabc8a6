/*
 * Draws a native action sheet over the current page for the "actionSheet" bridge call and reports
 * which entry the user picked. showSheet inflates the sheet into the activity's content frame,
 * adds an optional title, one button per "btns" entry and an optional cancel button, then marks it
 * as showing; dismiss removes it again. rootView, sheetView and sheetShowing are shared across
 * calls, so one sheet is on screen at a time, and a back press or plugin release closes it.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.taobao.movie.android.business.R;
import com.taobao.movie.appinfo.util.DisplayUtil;

public class H5MovieActionSheetPlugin extends H5SimplePlugin {

    private final String logTag = "H5ActionSheetPlugin";
    private ViewGroup rootView;
    private ViewGroup sheetView;

    /**
     * True only between showSheet adding sheetView and dismiss removing it; dismiss relies on this
     * to know rootView and sheetView are set.
     */
    private boolean sheetShowing = false;

    @Override
    public void onRelease() {
        dismiss();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("actionSheet");
        filter.addAction("h5PageBack");
    }

    @Override
    public boolean interceptEvent(final H5Event event, final H5BridgeContext context) {
        String action = event.getAction();
        // Back is consumed only when a sheet was actually closed; otherwise returning false lets
        // the page handle it normally.
        if ("h5PageBack".equals(action)) {
            if (dismiss()) {
                return true;
            }
        } else if ("actionSheet".equals(action)) {
            // Any open sheet is removed first, so a second call replaces it instead of stacking
            // another.
            dismiss();
            showSheet(event, context);
            return true;
        }
        return false;
    }

    /**
     * dismiss当前显示的  sheet
     * @return true：sheetview  被dismiss
     */
    final boolean dismiss() {
        boolean b = false;
        // When nothing is showing this returns false and touches no views, so repeated calls, such
        // as from onRelease, do nothing.
        if (sheetShowing) {
            rootView.removeView(sheetView);
            sheetShowing = false;
            b = true;
        }
        return b;
    }

    /**
     * 创建并显示 sheetView
     * @param event h5 上下文
     * @param context H5BridgeContext
     */
    private void showSheet(H5Event event, final H5BridgeContext context) {
        JSONObject params = event.getParam();
        Activity activity = event.getActivity();

        if (activity == null) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        // The content frame is looked up once and cached, so later sheets reuse the frame of the
        // first activity seen.
        if (rootView == null) {
            rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing rootView with attachToRoot false gives the sheet the frame's layout params
        // without adding it yet.
        sheetView = (ViewGroup) inflater.inflate(R.layout.tpp_action_sheet, rootView, false);

        String title = H5Utils.getString(params, "title");
        String cancelBtn = H5Utils.getString(params, "cancelBtn");
        JSONArray otherBtns = H5Utils.getJSONArray(params, "btns", null);

        // Taps on the backdrop or on the content container close the sheet and report index -1.
        View.OnClickListener dimissClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                JSONObject result = new JSONObject();
                result.put("success", "true");
                result.put("index", -1);
                context.sendBridgeResult(result);
            }
        };

        View rl = sheetView.findViewById(R.id.rl_h5_action_sheet);
        LinearLayout content = sheetView.findViewById(R.id.h5_action_sheet_content);
        rl.setOnClickListener(dimissClickListener);
        content.setOnClickListener(dimissClickListener);

        TextView titleTv = sheetView.findViewById(R.id.h5_action_sheet_title);
        if (!TextUtils.isEmpty(title.trim())) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // Indexes follow insertion order and continue into the cancel button; for btns ["A","B"]
        // plus a cancel button, A is 0, B is 1 and cancel is 2.
        int buttonIndex = 0;
        View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set when each button was created carries its index into this shared
                // listener.
                int index = (Integer) v.getTag();
                dismiss();
                JSONObject result = new JSONObject();
                result.put("success", "true");
                result.put("index", index);
                context.sendBridgeResult(result);
            }
        };

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(55));
        Context nebulaContext = H5Environment.getContext();
        if (otherBtns != null && !otherBtns.isEmpty()) {
            for (int i = 0; i < otherBtns.size(); i++) {
                // The divider between title and buttons goes in only before the first button and
                // only when the title is shown.
                if (i == 0) {
                    if (titleTv.getVisibility() == View.VISIBLE) {
                        content.addView(inflater.inflate(R.layout.tpp_default_divider, null));
                    }
                }
                String otherButton = (String) otherBtns.get(i);
                H5Log.d(logTag, "otherButton =" + otherButton);

                TextView button = (TextView) inflater.inflate(R.layout.tpp_as_default_button, null);
                button.setText(otherButton);
                button.setTag(buttonIndex++);
                button.setOnClickListener(buttonClickListener);
                button.setLayoutParams(lp);
                content.addView(button);
            }
        }

        // A fresh params object, so the 10dp top margin applies to the cancel button alone and not
        // to the buttons already added.
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(55));
        lp.setMargins(0, H5Utils.dip2px(nebulaContext, 10), 0, 0);
        if (!TextUtils.isEmpty(cancelBtn)) {
            TextView tv = (TextView) inflater.inflate(R.layout.tpp_as_default_button, null);
            tv.setText(cancelBtn);
            tv.setTag(buttonIndex++);
            tv.setOnClickListener(buttonClickListener);
            tv.setLayoutParams(lp);
            content.addView(tv);
        }

        rootView.addView(sheetView);
        // Raises the sheet above the web content and anything else already in the frame.
        rootView.bringChildToFront(sheetView);
        sheetShowing = true;
    }
}
