/*
 * Wraps an inflated ConstraintLayout of cinema base-info views so callers reach each child through
 * final fields instead of repeated lookups. The entry point is bind, which checks ten child ids in
 * a fixed order, passes the views it finds to the private constructor, and throws naming the first
 * absent id. The constructor stores those views, points several cinemaDetail fields at the same
 * objects, and resolves four more children straight from the root. Both getRoot and bind first ask
 * InstrumentAPI whether the static $surgeonFlag handles their key, and if so return whatever its
 * dispatch yields.
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import android.view.ViewGroup;

public final class OscarCinemaActivityCinemaBaseinfoItemBinding implements ViewBinding {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it whenever the static
     * hook does not take key "1".
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group addressGroup;

    @NonNull
    public final View addressBgColor;

    @NonNull
    public final MoImageView addressBgImage;

    @NonNull
    public final TextView addressDescText;

    @NonNull
    public final LinearLayout addressIcon;

    @NonNull
    public final TextView addressTitleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout phoneIcon;

    @NonNull
    public final MIconfontTextView detailNameFirstIcon;
    /**
     * Resolved with findViewById on the root inside the constructor, so it is not among the ids
     * that bind checks before construction.
     */
    @NonNull
    public final ViewGroup cinemaDetailAddressClickArea;
    @NonNull
    public final ViewGroup cinemaDetailAddressLayout;
    /**
     * Holds the same object as addressDescText, copied from that field in the constructor, so both
     * names always refer to one view.
     */
    @NonNull
    public final TextView cinemaDetailAddressText;
    /**
     * Holds the same object as addressBgImage; changing one field's view changes what both names
     * show.
     */
    @NonNull
    public final MoImageView cinemaDetailBannerImage;
    @NonNull
    public final ViewGroup cinemaDetailInfoLayout;
    @NonNull
    public final TextView cinemaDetailName;
    @NonNull
    public final MIconfontTextView cinemaDetailNameFirstIcon;
    @NonNull
    public final LinearLayout cinemaDetailPhoneIcon;
    @NonNull
    public final TextView cinemaDetailPhoneText;

    /**
     * Only bind calls this private constructor, and only after every argument view has been found
     * under its id.
     */
    private OscarCinemaActivityCinemaBaseinfoItemBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull Group addressGroup, @NonNull Barrier cinemaAddressIconBarrier, @NonNull View addressBgColor,
                                                         @NonNull MoImageView addressBgImage, @NonNull TextView addressDescText,
                                                         @NonNull LinearLayout addressIcon, @NonNull TextView addressTitleText,
                                                         @NonNull TextView nameText, @NonNull LinearLayout phoneIcon,
                                                         @NonNull MIconfontTextView detailNameFirstIcon) {
        this.rootView = rootView;
        this.addressGroup = addressGroup;
        this.addressBgColor = addressBgColor;
        this.addressBgImage = addressBgImage;
        this.addressDescText = addressDescText;
        this.addressIcon = addressIcon;
        this.addressTitleText = addressTitleText;
        this.nameText = nameText;
        this.phoneIcon = phoneIcon;
        this.detailNameFirstIcon = detailNameFirstIcon;
        this.cinemaDetailAddressClickArea = rootView.findViewById(R.id.cinema_detail_address_click_area);
        this.cinemaDetailAddressLayout = rootView.findViewById(R.id.cinema_detail_address_layout);
        // These assignments read fields set just above, so they must stay after those lines or
        // they would pick up unassigned fields.
        this.cinemaDetailAddressText = this.addressDescText;
        this.cinemaDetailBannerImage = this.addressBgImage;
        this.cinemaDetailInfoLayout = rootView.findViewById(R.id.cinema_detail_info_layout);
        this.cinemaDetailName = this.nameText;
        this.cinemaDetailNameFirstIcon = this.detailNameFirstIcon;
        this.cinemaDetailPhoneIcon = this.phoneIcon;
        this.cinemaDetailPhoneText = rootView.findViewById(R.id.cinema_detail_phone_text);
    }

    @Override
    @NonNull
    public View getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        // Key "1" is offered to the hook first; only when InstrumentAPI.support declines is the
        // stored root returned.
        return InstrumentAPI.support(surgeon, "1") ? (ConstraintLayout) surgeon.surgeon$dispatch("1", new Object[]{this}) : rootView;
    }

    @NonNull
    public static OscarCinemaActivityCinemaBaseinfoItemBinding bind(@NonNull View rootView) {
        ISurgeon surgeon = $surgeonFlag;
        // Under key "4" the hook supplies the whole binding, skipping every lookup and check
        // below.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (OscarCinemaActivityCinemaBaseinfoItemBinding) surgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        // id is set before each lookup so that, after a break, it still holds the id that failed,
        // which the exception below reads.
        int id;
        // Each break jumps past the constructor call to the throw, so the first missing view in
        // this order is reported; for example, if the group is found but the barrier is not, the
        // message names the resource for R.id.cinema_address_icon_barrier.
        missingId:
        {
            id = R.id.cinema_address_group;
            Group addressGroup = ViewBindings.findChildViewById(rootView, id);
            if (addressGroup == null) {
                break missingId;
            }

            id = R.id.cinema_address_icon_barrier;
            Barrier cinemaAddressIconBarrier = ViewBindings.findChildViewById(rootView, id);
            if (cinemaAddressIconBarrier == null) {
                break missingId;
            }

            id = R.id.cinema_base_address_bg_color;
            View addressBgColor = ViewBindings.findChildViewById(rootView, id);
            if (addressBgColor == null) {
                break missingId;
            }

            id = R.id.cinema_base_address_bg_iv;
            MoImageView addressBgImage = ViewBindings.findChildViewById(rootView, id);
            if (addressBgImage == null) {
                break missingId;
            }

            id = R.id.cinema_base_address_desc_tv;
            TextView addressDescText = ViewBindings.findChildViewById(rootView, id);
            if (addressDescText == null) {
                break missingId;
            }

            id = R.id.cinema_base_address_icon;
            LinearLayout addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.cinema_base_address_title_tv;
            TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleText == null) {
                break missingId;
            }

            id = R.id.cinema_base_name_tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.cinema_base_phone_icon;
            LinearLayout phoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.cinema_detail_name_first_icon;
            MIconfontTextView detailNameFirstIcon = ViewBindings.findChildViewById(rootView, id);
            if (detailNameFirstIcon == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new OscarCinemaActivityCinemaBaseinfoItemBinding((ConstraintLayout) rootView,
                    addressGroup, cinemaAddressIconBarrier, addressBgColor, addressBgImage,
                    addressDescText, addressIcon, addressTitleText, nameText, phoneIcon,
                    detailNameFirstIcon);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
