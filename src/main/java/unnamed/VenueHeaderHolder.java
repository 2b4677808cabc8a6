/*
 * Binds a project's venue details into a header view and forwards clicks. The constructor looks up
 * the venue views in the given root and hides the extra and seat-picture sections. bindVenue fills
 * name, address and distance from StaticData, or hides the whole root when no venue exists.
 * onClick tells the venue area and the map icon apart by view id and calls the matching
 * OnHeadClickListener method. getLayoutId, bindVenue and onClick can each be taken over by the
 * static $surgeonFlag hook under its own key.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.bean.StaticData;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.OnHeadClickListener;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.ProjectHeaderBase;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VenueHeaderHolder extends ProjectHeaderBase implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private final View venueLayout;//场馆布局
    private final TextView venueNameView;//场馆名称
    private final TextView venueAddressView;//场馆地址
    private final View venueMapView;//地址图标
    /**
     * Shows the distance text, which is left blank unless FeatureToggle2 is enabled.
     */
    private final TextView venueDistanceView;

    public VenueHeaderHolder(Activity activity, long projectId, View rootView, OnHeadClickListener listener) {
        super(activity, projectId, rootView, listener);
        venueLayout = rootView.findViewById(R.id.venue_ui);
        venueNameView = rootView.findViewById(R.id.venue_name);
        venueAddressView = rootView.findViewById(R.id.venue_address);
        // These sections are hidden once here; bindVenue never makes them visible again.
        rootView.findViewById(R.id.extra_ui).setVisibility(View.GONE);
        rootView.findViewById(R.id.with_seat_pic_ui).setVisibility(View.GONE);
        venueMapView = rootView.findViewById(R.id.venue_map_ui);
        venueDistanceView = rootView.findViewById(R.id.venue_distance_tv);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.id.header_venue_ui;
    }

    public void bindVenue(StaticData staticData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, staticData});
            return;
        }
        if (staticData == null || staticData.getVenue() == null) {
            // The root becomes visible again on the next call that carries a venue.
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        // Both targets route to onClick below, which compares view ids.
        venueLayout.setOnClickListener(this);
        venueMapView.setOnClickListener(this);
        VenueBean venue = staticData.getVenue();
        String venueName = venue.getVenueName();
        // An empty name, or one containing the localized TBD text, is swapped for the
        // undetermined-venue string before city formatting.
        if (TextUtils.isEmpty(venueName) || venueName.contains(StringResources.getString(activity, R.string.damai_projectdetail_tbd))) {
            venueName = getString(R.string.venue_undetermined);
        }
        venueName = VenueCityFormatter.format(activity, venueName, venue.getVenueCityName());
        String venueAddress = venue.getVenueAddr();
        String venueDistance = "";
        if (FeatureToggle2.isEnabled(activity)) {
            venueDistance = venue.getDistance();
        }
        venueNameView.setText(venueName);
        bindText(venueAddressView, venueAddress);
        boolean notMainLandProject = venue.notMainLandProject();
        // The map icon needs a non-empty address and a mainland project: address "" gives GONE,
        // and a real address with notMainLandProject false gives VISIBLE.
        boolean isGone = TextUtils.isEmpty(venueAddress) || notMainLandProject;
        venueMapView.setVisibility(isGone ? View.GONE : View.VISIBLE);
        bindText(venueDistanceView, venueDistance);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        int vId = v.getId();
        // A view whose id matches neither stored view is ignored.
        if (vId == venueLayout.getId()) {
            listener.onVenueNameClick();
        } else if (vId == venueMapView.getId()) {
            listener.onVenueMapIconClick();
        }
    }
}
