/*
 * Shows a full-screen newbie-guide dialog built from a NewbieGuide model and reports an exposure
 * event when it is created. The constructor only stores the level name, schedule, cinema and
 * guide. onCreate wraps the inflated content for exposure tracking and tags the event with those
 * values plus the current city code. It then fills in the image, title, optional button, bottom
 * tip, and one row per '$'-separated text segment. Tapping the root view dismisses the dialog
 * through onClick. Individual steps, not only whole methods, can be taken over by $surgeonFlag per
 * key, and the local code for that step is then skipped.
 */
package com.taobao.movie.android.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.seat.model.NewbieGuide;
import com.taobao.movie.android.trade.R;
import com.ut.mini.exposure.TrackerFrameLayout;

import unnamed.ExposureDogFactory;

public class VipNewTipDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Must be non-null by the time the dialog is shown, since onCreate reads its fields directly
     * to build every visible part.
     */
    private NewbieGuide guide;
    private String scheduleId;
    private String levelName;
    private String cinemaId;

    public VipNewTipDialog(Context context, String levelName, String scheduleId, String cinemaId, NewbieGuide guide) {
        super(context, R.style.DialogTheme);
        this.levelName = levelName;
        this.scheduleId = scheduleId;
        this.cinemaId = cinemaId;
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, v});
            return;
        }
        if (v.getId() == R.id.parent) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.select_seat_vip_new_tips, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // When the hook handles key 4, it supplies the root view, and neither the
        // TrackerFrameLayout wrapper nor the exposure event below is created.
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            View topView = (View) $surgeonFlag.surgeon$dispatch("4", new Object[]{this, contentView});
            setContentView(topView);
        } else {
            // The content is placed inside a TrackerFrameLayout from the ut exposure library
            // before the exposure tracker is attached to contentView; the wrapper, not
            // contentView, becomes the dialog content.
            TrackerFrameLayout topView = new TrackerFrameLayout(contentView.getContext());
            topView.addView(contentView);
            // Reports BogoNewPeopleExpose with the current level, city, cinema and schedule. The
            // city code comes from the hook under key 6 when supported, otherwise from
            // RegionInfoProxy.
            ExposureDogFactory.create(DogCat.INSTANCE, contentView, "BogoNewPeopleExpose", "BogoNewPeople.1")
                    .withParams(
                            "curLevelName", levelName,
                            "cityCode", InstrumentAPI.support($surgeonFlag, "6")
                                    ? (String) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})
                                    : RegionInfoProxy.INSTANCE.getCityCode(),
                            "cinemaId", cinemaId,
                            "scheduleId", scheduleId)
                    .expose();
            setContentView(topView);
        }

        // Lookups go through contentView rather than the dialog, so they find the views whichever
        // root view was set above.
        contentView.findViewById(R.id.parent).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.tv_select_seat_bogo_new_title);
        buttonView = contentView.findViewById(R.id.tv_select_seat_bogo_new_button);
        tipView = contentView.findViewById(R.id.tv_select_seat_bogo_new_tip);
        containerLayout = contentView.findViewById(R.id.tv_select_seat_bogo_new_contain);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;// 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setDimAmount(0);

        // Key 2 lets the hook fill in all the content at once; otherwise the guide fields are
        // bound here one by one.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, contentView});
        } else {
            CommonImageProloadUtil.loadImageSrc((ImageView) contentView.findViewById(R.id.vip_new_tips), guide.guidePic);
            titleView.setText(guide.title);
            // A null or empty buttonText hides the button with GONE, so it takes no space in the
            // layout.
            if (!TextUtils.isEmpty(guide.buttonText)) {
                buttonView.setVisibility(View.VISIBLE);
                buttonView.setText(guide.buttonText);
            } else {
                buttonView.setVisibility(View.GONE);
            }
            tipView.setText(guide.bottomTips);
            if(!TextUtils.isEmpty(guide.text)) {
                // Splits on a literal '$', escaped because split takes a regex. For example, "a$b"
                // gives two rows, "a" and "b". String.split drops trailing empty pieces, so "a$b$"
                // also gives two rows, while "$a" gives an empty first row.
                String[] array = guide.text.split("\\$");
                for (String item : array) {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, item});
                        continue;
                    }
                    // Inflated against containerLayout with attachToRoot false, so the row gets
                    // that container's layout params but is only added by the explicit addView
                    // below.
                    View view = getLayoutInflater().inflate(R.layout.home_select_seat_new_dialog_item, containerLayout, false);
                    TextView tv = view.findViewById(R.id.tv_select_seat_contain_item_msg);
                    tv.setText(item);
                    containerLayout.addView(view);
                }
            }
        }
    }

    /**
     * Assigned in onCreate from the inflated content; they are null until onCreate has run.
     */
    private TextView titleView;
    private TextView buttonView;
    private TextView tipView;
    private ViewGroup containerLayout;


}
