/*
 * Builds the cinema header shown above a schedule list and fills it from a cinema view model.
 * setCinemaInfo stores the model, styles the info card, picks a background, records the id, name
 * and address, then fills the distance, name and feature tags. Subclasses supply the click
 * listeners for the whole header, the address and the rating tag, and a tracking hook. The
 * background cover is positioned from measured sizes in a posted runnable, and only while the
 * activity given to addActivity is alive. cinemaMo is shared state read by the phone handler, the
 * address check, the coordinate getters and the tag rendering.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.commonui.widget.ExpandableWarningTipsView;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.integration.oscar.model.CinemaEvaluateMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.pictures.kit.ui.shape.BorderShapeBuilder;
import unnamed.CollectionUtils6;
import unnamed.DialogFactory;
import unnamed.DisplayHelper;
import unnamed.Logger4;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import unnamed.ResourceUtils;
import unnamed.StringAppender3;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

/**
 * Abstract so each screen decides what tapping the header, the address or the rating tag does. The
 * constructor calls the three create...Listener methods, so a subclass override runs before that
 * subclass's own field initializers and cannot rely on its fields yet.
 */
public abstract class CinemaBaseInfoHeader extends FrameLayout {
    /**
     * Hook checked at the top of most methods here: when InstrumentAPI.support reports the hook
     * handles a method's key, the call and its arguments go to surgeon$dispatch and the body below
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    public static String EVALUATE_TYPE_CINEMA = "CINEMA";
    protected Activity activity;
    public String cinemaId;
    public String cinemaName = "";
    public String cinemaAddress = "";
    /**
     * Starts as an empty model, so the click handler and getters that read it before setCinemaInfo
     * find an object. It is replaced only by a non-null model.
     */
    protected SchedulePageCinemaViewMo cinemaMo = new SchedulePageCinemaViewMo();
    /**
     * Written by setCinemaInfo even when the model is null; this class never reads it.
     */
    protected boolean canGotoDetail = true;
    private Context context;
    protected View cinemaInfoItem;
    private MoImageView cinemaBackgroundImage;
    private View cinemaBackgroundImageCover;
    private ExpandableWarningTipsView presaleActivityTag;
    private View cinemaInfoBlock;
    private TextView cinemaNameTxt;
    private CinemaCardViewNew cinemaCardView;
    private TextView locationTxt;
    private LinearLayout locationBlock;
    private LinearLayout cinemaPhoneBlock;
    private LinearLayout cinemaFeatures;
    private TextView cinemaAddressText;
    protected View.OnClickListener cinemaInfoListener;

    public CinemaBaseInfoHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // With attachToRoot true, inflate returns the root, so cinemaInfoItem is this header
        // itself and hiding it hides the whole header.
        this.cinemaInfoItem = LayoutInflater.from(context).inflate(R.layout.schedule_cinema_info_header_new, this, true);
        this.cinemaBackgroundImage = this.cinemaInfoItem.findViewById(R.id.cinema_background_image);
        this.cinemaBackgroundImageCover = this.cinemaInfoItem.findViewById(R.id.cinema_background_image_cover);
        this.presaleActivityTag = this.cinemaInfoItem.findViewById(R.id.presale_activity_tag);
        this.cinemaInfoBlock = this.cinemaInfoItem.findViewById(R.id.cinema_info_block);
        this.cinemaNameTxt = this.cinemaInfoItem.findViewById(R.id.tv_cinema_name);
        this.cinemaCardView = this.cinemaInfoItem.findViewById(R.id.cinema_card_view);
        this.locationTxt = this.cinemaInfoItem.findViewById(R.id.tv_distance);
        this.locationBlock = this.cinemaInfoItem.findViewById(R.id.schedule_cinema_address_location);
        this.cinemaPhoneBlock = this.cinemaInfoItem.findViewById(R.id.schedule_cinema_phone);
        this.cinemaFeatures = this.cinemaInfoItem.findViewById(R.id.schedule_cinema_features);
        this.cinemaAddressText = this.cinemaInfoItem.findViewById(R.id.schedule_cinema_address);
        // The same listener object is kept in cinemaInfoListener and installed on the whole
        // header.
        this.cinemaInfoListener = createInfoClickListener(context);
        setOnClickListener(this.cinemaInfoListener);
        this.locationBlock.setOnClickListener(createCinemaAddressListener(context));
        this.cinemaPhoneBlock.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                SchedulePageCinemaViewMo schedulePageCinemaViewMo = CinemaBaseInfoHeader.this.cinemaMo;
                // Does nothing when there is no model or the phone list is empty.
                if (schedulePageCinemaViewMo == null || CollectionUtils6.isEmptyList(schedulePageCinemaViewMo.phoneList)) {
                    return;
                }
                // A single number is dialled directly. Two or more open a chooser dialog, which is
                // shown only if the factory returned one.
                if (CinemaBaseInfoHeader.this.cinemaMo.phoneList.size() == 1) {
                    MovieNavigator.callPhone(context, CinemaBaseInfoHeader.this.cinemaMo.phoneList.get(0));
                } else {
                    MoAlertDialog dialog = DialogFactory.instance.createPhoneDialog(CinemaBaseInfoHeader.this.cinemaMo.phoneList);
                    if (dialog != null) {
                        dialog.show(CinemaBaseInfoHeader.this.context, "cinemaPhoneDialog");
                    }
                }
            }
        });
    }

    /**
     * Inflates one tag view without attaching it; the caller adds it. Each tag has its own
     * tab_line divider, which the caller hides on the last tag.
     */
    private View createCinemaFeatureView(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (View) iSurgeon.surgeon$dispatch("10", new Object[]{this, str});
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.cinema_feature_view, null, false);
        TextView textView = inflate.findViewById(R.id.tv_tab);
        textView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3));
        textView.setText(str);
        return inflate;
    }

    /**
     * Shows the tags when supportList has entries, or when it is empty but the rating status is
     * non-zero. Otherwise the row is hidden. With a non-empty list whose entries are all filtered
     * out and no rating, the row stays visible but has no children.
     */
    private void doFillCinemaFeatureView() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean hasFeatures = true;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        SchedulePageCinemaViewMo schedulePageCinemaViewMo = this.cinemaMo;
        if (CollectionUtils6.isEmptyList(schedulePageCinemaViewMo.supportList)) {
            hasFeatures = hasStatisticFeature();
        }
        if (!hasFeatures) {
            this.cinemaFeatures.setVisibility(View.GONE);
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils6.isEmptyList(this.cinemaMo.supportList)) {
            for (SupportsMo next : this.cinemaMo.supportList) {
                int i = next.code;
                // Keeps only entries marked as supported, with code 1 or higher and code not 19.
                // Example: codes 0, 3, 19 and 5, all supported, keep 3 and 5.
                if (i >= 1 && next.support && i != 19) {
                    arrayList.add(next);
                }
            }
        }
        this.cinemaFeatures.setVisibility(View.VISIBLE);
        // Clears the previous tags so repeated setCinemaInfo calls don't stack them.
        this.cinemaFeatures.removeAllViews();
        View view = null;
        CinemaEvaluateMo cinemaEvaluateMo = this.cinemaMo.evaluateStatisticInfo;
        // The rating tag always comes first. Status 2 shows the label, the remark and "%" (remark
        // 96 gives the label followed by 96%) and is clickable through the subclass listener.
        // Status 1 shows a fixed placeholder that is not clickable. Any other status adds no
        // rating tag.
        if (cinemaEvaluateMo != null && cinemaEvaluateMo.remarkStatus == 2) {
            view = createCinemaFeatureView(StringAppender3.appendPair(StringBuilderUtil2.createBuilder("好评度"), this.cinemaMo.evaluateStatisticInfo.remark, "%"));
            view.setOnClickListener(createCinemaAppraiseListener(getContext()));
        } else if (cinemaEvaluateMo != null && cinemaEvaluateMo.remarkStatus == 1) {
            view = createCinemaFeatureView("暂无好评度");
        }
        if (view != null) {
            this.cinemaFeatures.addView(view);
        }
        // At most three support tags follow the rating tag. Example: five filtered entries give
        // the first three.
        for (int i2 = 0; i2 < Math.min(3, arrayList.size()); i2++) {
            SupportsMo supportsMo = (SupportsMo) arrayList.get(i2);
            String str = supportsMo.name;
            // Without a name, the label comes from the string resource for the code, with the
            // full-width colon removed. If the lookup throws, the error is logged and the tag is
            // still added with the empty text.
            if (TextUtils.isEmpty(str)) {
                try {
                    str = this.context.getString(OscarUtilV2.getCinemaFeatureStringId(supportsMo.code)).replace("：", "");
                } catch (Exception e) {
                    Logger4.error("CinemaBaseInfoHeader", e);
                }
            }
            this.cinemaFeatures.addView(createCinemaFeatureView(str));
        }
        LinearLayout linearLayout = this.cinemaFeatures;
        // Hides the divider of the last tag only, so separators appear between tags and not after
        // the final one.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.getChildAt(linearLayout.getChildCount() - 1).findViewById(R.id.tab_line).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the distance only when the coordinates pass isValidAddress. It hides the whole header
     * when the name is empty, and only fills the tags when a name exists.
     */
    private void doFillCinemaInfoView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        if (isValidAddress()) {
            this.locationTxt.setVisibility(View.VISIBLE);
            SchedulePageCinemaViewMo schedulePageCinemaViewMo = this.cinemaMo;
            // Uses the formatted distance only when it parses to a positive number. An empty,
            // zero, negative or unparseable value (parseFloat falls back to 0) shows the fixed
            // placeholder.
            if (!TextUtils.isEmpty(schedulePageCinemaViewMo.distance) && CollectionUtils6.parseFloat(schedulePageCinemaViewMo.distance, 0.0f) > 0.0f) {
                StringBuilder createBuilder = StringBuilderUtil2.createBuilder(" · ");
                createBuilder.append(CollectionUtils6.formatDistance(this.cinemaMo.distance));
                this.locationTxt.setText(createBuilder.toString());
            } else {
                this.locationTxt.setText(" · --km");
            }
            // The distance text reuses the subclass address listener, so tapping the distance acts
            // like tapping the address block.
            View.OnClickListener createCinemaAddressListener = createCinemaAddressListener(this.context);
            if (createCinemaAddressListener != null) {
                this.locationTxt.setOnClickListener(createCinemaAddressListener);
            }
        } else {
            this.locationTxt.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(this.cinemaName)) {
            this.cinemaInfoItem.setVisibility(View.GONE);
        } else {
            this.cinemaInfoItem.setVisibility(View.VISIBLE);
            this.cinemaNameTxt.setText(this.cinemaName);
            doFillCinemaFeatureView();
        }
    }

    /**
     * True only when rating info exists and its status is non-zero; statuses 1 and 2 both count.
     */
    private boolean hasStatisticFeature() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        CinemaEvaluateMo cinemaEvaluateMo = this.cinemaMo.evaluateStatisticInfo;
        if (!(cinemaEvaluateMo == null || cinemaEvaluateMo.remarkStatus == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Reads measured sizes, so it runs from the runnable posted by setCoverMargin. The background
     * height is capped at 211dp, and two top-margin candidates are taken: image height minus 88dp,
     * and info block bottom minus 88dp. A negative first candidate is replaced by the second, the
     * smaller candidate wins, and the background height is set to the info block bottom. Example
     * at 1px per dp: image 300 is capped to 211, giving 123; block y 100 plus height 150 gives
     * 250, giving 162. The margin becomes 123 and the background 250.
     */
    private void updateCoverMargin() {
        // Without an activity from addActivity, or once it is finishing, nothing changes and the
        // cover keeps its previous visibility.
        if (this.activity != null && !this.activity.isFinishing()) {
            float height = (float) this.cinemaBackgroundImage.getHeight();
            DisplayHelper displayHelper = DisplayHelper.instance;
            if (height > displayHelper.dpToPx(211.0f)) {
                height = displayHelper.dpToPx(211.0f);
                this.cinemaBackgroundImage.setLayoutParams(new FrameLayout.LayoutParams(this.cinemaBackgroundImage.getWidth(), (int) height));
            }
            float dpToPx = height - displayHelper.dpToPx(88.0f);
            float y = this.cinemaInfoBlock.getY() + ((float) this.cinemaInfoBlock.getHeight());
            float dpToPx2 = y - displayHelper.dpToPx(88.0f);
            if (dpToPx < 0.0f) {
                dpToPx = dpToPx2;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cinemaBackgroundImage.getLayoutParams();
            // This replaces the capped height set just above, so the final background height
            // follows the info block bottom.
            layoutParams.height = (int) y;
            this.cinemaBackgroundImage.setLayoutParams(layoutParams);
            if (this.cinemaBackgroundImageCover.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.cinemaBackgroundImageCover.getLayoutParams();
                marginLayoutParams.setMargins(marginLayoutParams.leftMargin, dpToPx2 < dpToPx ? (int) dpToPx2 : (int) dpToPx, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                this.cinemaBackgroundImageCover.setLayoutParams(marginLayoutParams);
            }
            this.cinemaBackgroundImageCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing true uses the action bar height as the top offset; false uses 90dp. The offset goes
     * to the presale tag's top margin and to the info block's goneTopMargin, which applies when
     * the block's top constraint target is gone. The presale tag's bottom margin is copied from
     * the info block. The cover update is then posted so it reads sizes after these params are
     * applied.
     */
    private void setCoverMargin(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.presaleActivityTag.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.cinemaInfoBlock.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, z ? DisplayHelper.instance.actionBarHeight(getContext()) : DisplayHelper.instance.dpToPxInt(90.0f), layoutParams.rightMargin, layoutParams2.bottomMargin);
        this.presaleActivityTag.setLayoutParams(layoutParams);
        layoutParams2.goneTopMargin = z ? DisplayHelper.instance.actionBarHeight(getContext()) : DisplayHelper.instance.dpToPxInt(90.0f);
        this.cinemaInfoBlock.setLayoutParams(layoutParams2);
        post(() -> runUpdateCoverMargin(this));
    }

    /**
     * Must be called before setCinemaInfo: the stored activity decides which background is used,
     * and updateCoverMargin does nothing while it is null.
     */
    public void addActivity(Activity activity2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, activity2});
            return;
        }
        this.activity = activity2;
    }

    protected abstract View.OnClickListener createCinemaAddressListener(Context context);

    protected abstract View.OnClickListener createCinemaAppraiseListener(Context context);

    protected abstract View.OnClickListener createInfoClickListener(Context context);

    public CinemaCardViewNew getCinemaCardView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (CinemaCardViewNew) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.cinemaCardView;
    }

    /**
     * Returns the model's raw latitude string, which is null or empty when the model lacks it.
     */
    @Nullable
    public String getLatitude() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (String) iSurgeon.surgeon$dispatch("14", new Object[]{this});
        }
        SchedulePageCinemaViewMo schedulePageCinemaViewMo = this.cinemaMo;
        if (schedulePageCinemaViewMo != null) {
            return schedulePageCinemaViewMo.latitude;
        }
        return null;
    }

    @Nullable
    public String getLongitude() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (String) iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
        SchedulePageCinemaViewMo schedulePageCinemaViewMo = this.cinemaMo;
        if (schedulePageCinemaViewMo != null) {
            return schedulePageCinemaViewMo.longitude;
        }
        return null;
    }

    /**
     * Requires both strings non-empty and parseable, and at least one of them positive. Example:
     * "0" and "121.5" pass, while "-33.8" and "-70.6" fail. A parse failure is logged and yields
     * false.
     */
    public boolean isValidAddress() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("11", new Object[]{this})).booleanValue();
        }
        if (!TextUtils.isEmpty(this.cinemaMo.latitude) && !TextUtils.isEmpty(this.cinemaMo.longitude)) {
            try {
                double parseDouble = Double.parseDouble(this.cinemaMo.latitude);
                double parseDouble2 = Double.parseDouble(this.cinemaMo.longitude);
                if (parseDouble > 0.0d || parseDouble2 > 0.0d) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                Logger4.error("CinemaBaseInfoHeader", e);
            }
        }
        return false;
    }

    /**
     * Only forwards to the hook; the body does nothing otherwise.
     */
    public void onAttatchContainerStop() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this});
        }
    }

    /**
     * Tracking callback for subclasses; this class never calls it.
     */
    protected abstract void onUTEvent(String str, String... strArr);

    /**
     * A null or empty list hides the card; otherwise the card gets the list before it is made
     * visible.
     */
    public void setCinemaCardInfo(List<SchedulePageNotifyBannerViewMo> list) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, list});
        } else if (list == null || list.size() <= 0) {
            this.cinemaCardView.setVisibility(View.GONE);
        } else {
            this.cinemaCardView.initData(list);
            this.cinemaCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null model returns right after storing canGotoDetail, leaving the previous content and
     * visibility unchanged.
     */
    public void setCinemaInfo(SchedulePageCinemaViewMo cinemaMo, boolean canGotoDetail) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, cinemaMo, Boolean.valueOf(canGotoDetail)});
            return;
        }
        this.canGotoDetail = canGotoDetail;
        if (cinemaMo == null) {
            return;
        }
        this.cinemaMo = cinemaMo;
        setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = this.cinemaBackgroundImage.getLayoutParams();
        BorderShapeBuilder backgroundBuilder = BorderShapeBuilder.create();
        DisplayHelper displayHelper = DisplayHelper.instance;
        // Styles the info card with a 0.5dp top-to-bottom gradient border, a white fill and 12dp
        // corners.
        backgroundBuilder.gradient(displayHelper.dpToPxInt(0.5f), GradientDrawable.Orientation.TOP_BOTTOM, ResourceUtils.parseColor("#FBFBFB"), ResourceUtils.parseColor("#F1F1F1")).color(-1)
                .cornerRadius(displayHelper.dpToPx(12.0f)).apply(this.cinemaInfoBlock);
        // Inside the simplified business activity, the background fills the parent with a local
        // image and the cover is placed at once using the action bar offset. Elsewhere it wraps
        // its content, starts from the default image, and the cover is placed with the 90dp offset
        // when the image request reports success or failure.
        if (this.activity instanceof SimplifiedBusinessActivity) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.cinemaBackgroundImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.schedule_cinema_info_bg_float));
            setCoverMargin(true);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.cinemaBackgroundImage.setLocalDrawable(R.drawable.cinema_default_bg);
            this.cinemaBackgroundImage.setRequestListener(new MoImageView.SimpleRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onLoadFailed(@Nullable Exception e, @Nullable String str) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e, str})).booleanValue();
                    }
                    setCoverMargin(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(@Nullable Object obj, @Nullable String str, int width, int height) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, obj, str, Integer.valueOf(width), Integer.valueOf(height)})).booleanValue();
                    }
                    setCoverMargin(false);
                    return false;
                }
            });
        }
        // Must run before the tracking binds below, because they read this.cinemaId, which this
        // call sets.
        setCinemaInfo(cinemaMo.cinemaId, cinemaMo.cinemaName, cinemaMo.address);
        UtTracker utTracker = UtTracker.instance;
        utTracker.bind(this).setControlName("CinemaDetail").setSpm("toparea.dcinemadetail").asClick().addArg("cinemaId", this.cinemaId).commit();
        utTracker.bind(this.locationBlock).setControlName("ScheduleCinemaMapExpose").setSpm("toparea.dcinemaaddr").addArg("cinemaId", this.cinemaId).commit();
    }

    /**
     * Html.fromHtml turns markup and entities in the name and address into plain text before
     * display. doFillCinemaInfoView then reads the stored name and cinemaMo.
     */
    private void setCinemaInfo(String cinemaId, String name, String address) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, cinemaId, name, address});
            return;
        }
        this.cinemaId = cinemaId;
        this.cinemaName = Html.fromHtml(name).toString();
        this.cinemaAddress = Html.fromHtml(address).toString();
        this.cinemaAddressText.setText(this.cinemaAddress);
        doFillCinemaInfoView();
    }

    /** Runs the cover margin update posted by {@link #setCoverMargin(boolean)}. */
    public static void runUpdateCoverMargin(CinemaBaseInfoHeader header) {
        // Runs when the runnable posted in setCoverMargin is taken from the view's message queue,
        // not inside setCoverMargin itself.
        header.updateCoverMargin();
    }
}
