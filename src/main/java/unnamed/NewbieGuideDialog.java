/*
 * Full-screen, undimmed dialog that shows a guide. onCreate inflates the layout, wraps it in a
 * TrackerFrameLayout and sends an exposure event with the level, city code, cinema and schedule.
 * It then fills an image, title, optional button, bottom tip and one row per '$'-separated text
 * segment from guide. Tapping the view with id parent dismisses the dialog. Each step checks
 * $surgeonFlag first, and a hook that accepts the step's key replaces that step.
 */
package unnamed;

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

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.seat.model.NewbieGuide;
import com.taobao.movie.android.trade.R;
import com.ut.mini.exposure.TrackerFrameLayout;

public class NewbieGuideDialog extends Dialog implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The view references are set in onCreate and are null before it runs.
     */
    private ViewGroup containerView;
    private String cinemaId;
    private TextView buttonView;
    private NewbieGuide guide;
    private TextView tipView;
    private String levelName;
    private TextView titleView;
    private String scheduleId;

    /**
     * Only stores its arguments. guide is dereferenced in onCreate unless hook "2" handles
     * binding, so it must be non-null by then.
     */
    public NewbieGuideDialog(final Context context, final String levelName, final String scheduleId, final String cinemaId, final NewbieGuide guide) {
        super(context, R.style.DialogTheme);
        this.levelName = levelName;
        this.cinemaId = cinemaId;
        this.scheduleId = scheduleId;
        this.guide = guide;
    }

    public void onClick(final View view) {
        final ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
            return;
        }
        // Only the view with id parent reacts, through the listener set in onCreate; other ids are
        // ignored.
        if (view.getId() == R.id.parent) {
            this.dismiss();
        }
    }

    protected void onCreate(final Bundle bundle) {
        final ISurgeon surgeon = $surgeonFlag;
        // Hook "1" replaces all of onCreate, including super.onCreate.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        final View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.select_seat_vip_new_tips, (ViewGroup)null);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView below,
        // because Android rejects the request once content has been added.
        this.requestWindowFeature(1);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        View trackerFrameLayout;
        // Hook "4" supplies the content view in place of the tracker wrapper and skips the
        // exposure event. Later lookups still go through inflate, not through the returned view.
        if (InstrumentAPI.support(surgeon, "4")) {
            trackerFrameLayout = (View)surgeon.surgeon$dispatch("4", new Object[] { this, inflate });
        }
        else {
            final TrackerFrameLayout contentView = new TrackerFrameLayout(inflate.getContext());
            contentView.addView(inflate);
            // Parameters alternate key and value strings. The city code comes from hook "6" when
            // accepted, otherwise from RegionInfoProxy.
            ExposeTracker2.create(UtTracker.instance, inflate, "BogoNewPeopleExpose", "BogoNewPeople.1").withParams(new String[] { "curLevelName", this.levelName, "cityCode", (String)(InstrumentAPI.support(surgeon, "6") ? surgeon.surgeon$dispatch("6", new Object[] { this }) : RegionInfoProxy.INSTANCE.getCityCode()), "cinemaId", this.cinemaId, "scheduleId", this.scheduleId }).send();
            trackerFrameLayout = contentView;
        }
        this.setContentView(trackerFrameLayout);
        inflate.findViewById(R.id.parent).setOnClickListener((View.OnClickListener)this);
        this.titleView = inflate.findViewById(R.id.tv_select_seat_bogo_new_title);
        this.buttonView = inflate.findViewById(R.id.tv_select_seat_bogo_new_button);
        this.tipView = inflate.findViewById(R.id.tv_select_seat_bogo_new_tip);
        this.containerView = inflate.findViewById(R.id.tv_select_seat_bogo_new_contain);
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // The window fills the screen in both directions, is centred, and leaves what lies behind
        // it undimmed.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[] { this, inflate });
        }
        else {
            CommonImageProloadUtil.loadImageSrc((ImageView)inflate.findViewById(R.id.vip_new_tips), this.guide.guidePic);
            this.titleView.setText((CharSequence)this.guide.title);
            // The button shows only for non-empty text; null or "" hides it and frees its space.
            if (!TextUtils.isEmpty((CharSequence)this.guide.buttonText)) {
                this.buttonView.setVisibility(View.VISIBLE);
                this.buttonView.setText((CharSequence)this.guide.buttonText);
            }
            else {
                this.buttonView.setVisibility(View.GONE);
            }
            this.tipView.setText((CharSequence)this.guide.bottomTips);
            if (!TextUtils.isEmpty((CharSequence)this.guide.text)) {
                // The dollar sign is escaped because split takes a regex. "a$b" gives rows a and
                // b, and "$a" gives an empty row then a. Trailing empty segments are dropped, so
                // "a$" gives one row.
                final String[] split = this.guide.text.split("\\$");
                for (int length = split.length, i = 0; i < length; ++i) {
                    final String s = split[i];
                    // Hook "3" replaces row creation for each segment separately.
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[] { this, s });
                    }
                    else {
                        // Inflating against containerView with attachToRoot false gives the row
                        // that parent's layout params; addView then attaches it.
                        final View inflate2 = this.getLayoutInflater().inflate(R.layout.home_select_seat_new_dialog_item, this.containerView, false);
                        ((TextView)inflate2.findViewById(R.id.tv_select_seat_contain_item_msg)).setText((CharSequence)s);
                        this.containerView.addView(inflate2);
                    }
                }
            }
        }
    }
}
