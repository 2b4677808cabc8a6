/*
 * Fills the venue part of the project header from the VenueBean in ProjectStaticDataBean, plus an
 * optional item bean for seat images. The displayed fields are name, address, distance, a
 * seat-image entry, a show-count line and a background image. bindVenue hides the header when
 * there is no venue data. Otherwise it registers this panel as click handler on the venue area,
 * the map icon and, when seat images exist, the seat entry. onClick then dispatches by view id to
 * three OnHeadClickListener callbacks. The two private seat checks sort an item into "has images",
 * "flagged none" or neither, and that result decides how the seat entry is shown.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import unnamed.DensityUtil;
import cn.ixtanix.common.util.StringUtil;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.PerformSeatImageBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ProjectDetailStringUtil;
import unnamed.LocationPermissionUtil;
import cn.ixtanix.trade.newtradeorder.ut.ProjectPageUTHelper;
import cn.ixtanix.uikit.iconfont.DMIconFontTextView;

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.alibaba.pictures.tradecore.R;

import java.util.ArrayList;

public class SubVenuePanel extends BaseHeaderPanel implements View.OnClickListener {

    private final TextView venueNameText;
    private final TextView venueAddressText;
    private final TextView venueDistanceText;
    private final TextView withSeatPicText;
    private final TextView showCountText;
    private final View venueUiView;
    private final View withSeatPicView;
    private final View venueMapView;
    private final View extraView;
    private final View showCountGrapView;
    private final MoImageView venueBgImage;

    private DMIconFontTextView showCountIcon;

    public SubVenuePanel(final Activity activity, final long projectId, final View headerView, final OnHeadClickListener clickListener) {
        super(activity, projectId,headerView, clickListener);
        this.venueUiView = headerView.findViewById(R.id.venue_ui);
        this.venueNameText = headerView.findViewById(R.id.venue_name);
        this.venueAddressText = headerView.findViewById(R.id.venue_address);
        this.withSeatPicView = headerView.findViewById(R.id.with_seat_pic_ui);
        this.venueMapView = headerView.findViewById(R.id.venue_map_ui);
        this.venueDistanceText = headerView.findViewById(R.id.venue_distance_tv);
        this.extraView = headerView.findViewById(R.id.extra_ui);
        this.withSeatPicText = headerView.findViewById(R.id.with_seat_pic_tv);
        this.showCountText = (TextView)this.extraView.findViewById(R.id.show_count_tv);
        this.showCountGrapView = this.extraView.findViewById(R.id.show_count_tv_grap);
        this.showCountIcon = this.extraView.findViewById(R.id.show_count_icon);
        this.venueBgImage = headerView.findViewById(R.id.venue_ui_bg);
    }

    @Override
    public int getViewId() {
        return R.id.header_venue_ui;
    }

    public void bindVenue(final ProjectStaticDataBean staticData, final ProjectStaticItemBaseBean itemBaseBean) {
        // A null bean or a null venue takes the else branch, which hides the whole header and
        // leaves the other views as they were.
        if (staticData != null && staticData.getVenue() != null) {
            this.headerView.setVisibility(View.VISIBLE);
            this.venueUiView.setOnClickListener(this);
            this.venueMapView.setOnClickListener(this);
            final VenueBean venueBean = staticData.getVenue();
            // Despite its name, cityString holds the venue name, with null mapped to "".
            // formatVenueName combines it with the venue's city name.
            final String cityString = (venueBean.getVenueName() == null) ? "" : venueBean.getVenueName();
            final String venueNameString = ProjectDetailStringUtil.formatVenueName(this.activity, cityString, venueBean.getVenueCityName());
            final String venueAddressString = TextUtils.isEmpty(venueBean.getVenueAddrCustom()) ? venueBean.getVenueAddr() : venueBean.getVenueAddrCustom();
            // A real distance is shown only when location permission is granted and the bean has a
            // non-empty distance; otherwise the placeholder "- -" is bound.
            final String venueDistance = LocationPermissionUtil.Companion.hasLocationPermission(this.activity) && !TextUtils.isEmpty(venueBean.getDistance()) ? venueBean.getDistance() : "- -";
            ProjectPageUTHelper.INSTANCE.trackVenueMap(this.venueMapView, this.projectId);
            this.venueNameText.setText(venueNameString);
            ProjectPageUTHelper.INSTANCE.trackVenueName(this.venueNameText, String.valueOf(this.projectId));
            this.bindText(this.venueAddressText, venueAddressString);
            // With a null item bean, the seat entry keeps whatever visibility, text and listener
            // it had before.
            if (itemBaseBean != null) {
                // Example: two performSeatImages give a clickable entry. No perform images, a
                // non-empty seat list and the none flag set give the second label with its
                // listener removed, so it is display-only. Anything else hides the entry.
                if (isContainPerformSeat(itemBaseBean)) {
                    this.withSeatPicView.setVisibility(View.VISIBLE);
                    this.withSeatPicText.setText("\u5ea7\u4f4d\u56fe");
                    this.withSeatPicView.setOnClickListener(this);
                    ProjectPageUTHelper.INSTANCE.trackSeatImage(this.withSeatPicView, String.valueOf(itemBaseBean.getItemId()));
                } else if (isContainNOPerformSeat(itemBaseBean)) {
                    this.withSeatPicView.setVisibility(View.VISIBLE);
                    this.withSeatPicText.setText("\u65e0\u5ea7\u4f4d\u56fe");
                    this.withSeatPicView.setOnClickListener(null);
                } else {
                    this.withSeatPicView.setVisibility(View.GONE);
                }
            }
            boolean notMainLandMap = venueBean.notMainLandProject();
            // The map icon needs both a non-empty address and a venue not flagged by
            // notMainLandProject. For example, an address with the flag set hides the icon.
            final boolean distanceVisibility = !TextUtils.isEmpty(venueAddressString) && !notMainLandMap;
            this.venueMapView.setVisibility(distanceVisibility ? View.VISIBLE : View.GONE);
            // The distance text is bound even when the map icon ends up hidden.
            this.bindText(this.venueDistanceText, venueDistance);
            final String showCountText = venueBean.showCountText;
            final boolean showCountVisibility = !TextUtils.isEmpty(showCountText);
            // extraView is always shown, and only its icon, text and spacer toggle, all three
            // together, on whether showCountText is empty.
            this.extraView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(showCountText)) {
                this.showCountIcon.setVisibility(View.GONE);
                this.showCountText.setVisibility(View.GONE);
                this.showCountGrapView.setVisibility(View.GONE);
            }
            else {
                this.showCountIcon.setVisibility(View.VISIBLE);
                this.showCountGrapView.setVisibility(View.VISIBLE);
                this.showCountText.setVisibility(View.VISIBLE);
                this.showCountText.setText(showCountText);
            }
            // Rounding and the background URL are applied only while the app config flag is off.
            // The rounding gives two of the four corners a 12dp radius, converted to pixels, and
            // zero to the others.
            if (! AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                final MoImageViewState.RoundingParams roundingParams = new MoImageViewState.RoundingParams();
                roundingParams.setRoundAsCircle(false);
                roundingParams.setScaleDownInsideBorders(false);
                roundingParams.setPaintFilterBitmap(false);
                roundingParams.setRoundAsCircle(false);
                roundingParams.setCornersRadii(0.0f, DensityUtil.dp2px(this.activity, 12.0f), DensityUtil.dp2px(this.activity, 12.0f), 0.0f);
                this.venueBgImage.setRoundingParams(roundingParams);
                if (! AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                    this.venueBgImage.setUrl("https://img.example/venue_bg.jpg");
                }
            }
            // The show-count text is passed to tracking even when it is null or empty.
            ProjectPageUTHelper.INSTANCE.trackVenue(this.venueUiView, String.valueOf(this.projectId) , showCountText);
        }
        else {
            this.headerView.setVisibility(View.GONE);
        }
    }

    /** Seat images are available: either per-perform images or a seat image list not flagged as "none". */
    private boolean isContainPerformSeat(final ProjectStaticItemBaseBean itemBaseBean) {
        final ArrayList<PerformSeatImageBean> performSeatImages = itemBaseBean.performSeatImages;
        // Non-empty per-perform images win regardless of the none flag.
        if (performSeatImages != null && performSeatImages.size() > 0) {
            return true;
        }
        final boolean hasNoneSeatImg = itemBaseBean.isHasNoneSeatImg();
        // Otherwise, a non-empty seat list counts only while the none flag is false. For example,
        // a non-empty list with the flag false returns true.
        return StringUtil.length(itemBaseBean.getListSeatImg()) > 0 && !hasNoneSeatImg;
    }

    /** No per-perform images, and the seat image list is flagged as "none". */
    private boolean isContainNOPerformSeat(final ProjectStaticItemBaseBean itemBaseBean) {
        final ArrayList<PerformSeatImageBean> performSeatImages = itemBaseBean.performSeatImages;
        // This mirrors isContainPerformSeat with the flag inverted, so the two checks can never
        // both be true for one bean, though both can be false.
        if (performSeatImages != null && performSeatImages.size() > 0) {
            return false;
        }
        final boolean hasNoneSeatImg = itemBaseBean.isHasNoneSeatImg();
        return StringUtil.length(itemBaseBean.getListSeatImg()) > 0 && hasNoneSeatImg;
    }

    @Override
    public void onClick(final View view) {
        // Without a listener every click is a no-op.
        if (this.clickListener == null) {
            return;
        }
        final int viewId = view.getId();
        // Compares against the ids of the held views. A click whose id matches none of the three,
        // such as a click on the disabled seat entry's surroundings, triggers nothing.
        if (viewId == this.venueUiView.getId()) {
            this.clickListener.onVenueNameClick();
        }
        else if (viewId == this.venueMapView.getId()) {
            this.clickListener.onVenueMapIconClick();
        }
        else if (viewId == this.withSeatPicView.getId()) {
            this.clickListener.onSeatIconClick();
        }
    }

}
