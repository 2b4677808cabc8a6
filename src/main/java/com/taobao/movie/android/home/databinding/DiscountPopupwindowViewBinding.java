/*
 * Binds the discount popup layout: inflate builds the view tree from
 * R.layout.discount_popupwindow_view, looks up each required child by id and wraps them in a
 * holder whose getRoot returns the ConstraintLayout root. Each public method first asks
 * AndroidInstantRuntime whether the static $ipChange handles its key, and if so returns whatever
 * ipc$dispatch produces instead of running its own body. The child lookups run in a fixed order
 * and stop at the first absent id, which is reported by resource name in a NullPointerException.
 */
package com.taobao.movie.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.moimage.MoImageView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;

public final class DiscountPopupwindowViewBinding implements ViewBinding {
    /**
     * Static hook read by every method; when AndroidInstantRuntime.support accepts it for a method
     * key, that method's body is bypassed.
     */
    private static transient IpChange $ipChange;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View discountBgView;
    @NonNull
    public final MoImageView discountInfoIcon;
    @NonNull
    public final TextView discountInfoTv;
    @NonNull
    public final View discountLogoGoneView;
    @NonNull
    public final MoImageView discountLogoIv;

    /**
     * Private, so instances come only from inflate; the barrier is passed in once it has been
     * found, but it is not kept as a field.
     */
    private DiscountPopupwindowViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier discountBarrier, @NonNull View discountBgView, @NonNull MoImageView discountInfoIcon, @NonNull TextView discountInfoTv, @NonNull View discountLogoGoneView, @NonNull MoImageView discountLogoIv) {
        this.rootView = rootView;
        this.discountBgView = discountBgView;
        this.discountInfoIcon = discountInfoIcon;
        this.discountInfoTv = discountInfoTv;
        this.discountLogoGoneView = discountLogoGoneView;
        this.discountLogoIv = discountLogoIv;
    }

    @NonNull
    public static DiscountPopupwindowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DiscountPopupwindowViewBinding binding;
        IpChange change = DiscountPopupwindowViewBinding.$ipChange;
        if(AndroidInstantRuntime.support(change, "1494466308")) {
            binding = (DiscountPopupwindowViewBinding)change.ipc$dispatch("1494466308", new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        else {
            // Inflating with attachToParent false and calling addView afterwards still lets parent
            // supply layout params; when attachToParent is true, parent must be non-null or
            // addView throws NullPointerException.
            View root = inflater.inflate(R.layout.discount_popupwindow_view, parent, false);
            if(attachToParent) {
                parent.addView(root);
            }

            // A second dispatch point covers the bind step on its own, so a handler can supply the
            // binding for the root that was just inflated.
            IpChange bindChange = DiscountPopupwindowViewBinding.$ipChange;
            if(AndroidInstantRuntime.support(bindChange, "801105099")) {
                binding = (DiscountPopupwindowViewBinding)bindChange.ipc$dispatch("801105099", new Object[]{root});
            }
            else {
                // missingId records the first id whose lookup returned null; only the fully nested
                // success path returns early, and every other path falls through to the throw
                // below.
                int missingId;
                // Lookups go barrier, background, info icon, info text, logo placeholder, logo
                // image; for example, if discount_info_icon is absent, the barrier and background
                // are found first and the exception names discount_info_icon.
                Barrier discountBarrier = ViewBindings.findChildViewById(root, R.id.discount_barrier);
                if(discountBarrier == null) {
                    missingId = R.id.discount_barrier;
                }
                else {
                    View discountBgView = ViewBindings.findChildViewById(root, R.id.discount_bg_view);
                    if(discountBgView == null) {
                        missingId = R.id.discount_bg_view;
                    }
                    else {
                        MoImageView discountInfoIcon = ViewBindings.findChildViewById(root, R.id.discount_info_icon);
                        if(discountInfoIcon == null) {
                            missingId = R.id.discount_info_icon;
                        }
                        else {
                            TextView discountInfoTv = ViewBindings.findChildViewById(root, R.id.discount_info_tv);
                            if(discountInfoTv == null) {
                                missingId = R.id.discount_info_tv;
                            }
                            else {
                                View discountLogoGoneView = ViewBindings.findChildViewById(root, R.id.discount_logo_gone_view);
                                if(discountLogoGoneView == null) {
                                    missingId = R.id.discount_logo_gone_view;
                                }
                                else {
                                    MoImageView discountLogoIv = ViewBindings.findChildViewById(root, R.id.discount_logo_iv);
                                    if(discountLogoIv == null) {
                                        missingId = R.id.discount_logo_iv;
                                    }
                                    else {
                                        // The root is cast to ConstraintLayout, so a layout whose
                                        // top element is another type fails here with
                                        // ClassCastException.
                                        binding = new DiscountPopupwindowViewBinding(((ConstraintLayout)root), discountBarrier, discountBgView, discountInfoIcon, discountInfoTv, discountLogoGoneView, discountLogoIv);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the int id into its full package:type/entry name so the
                // message identifies the view; an id unknown to the resources makes it throw
                // Resources.NotFoundException.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
        }

        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root stored at construction unless the hook handles this key.
        IpChange change = DiscountPopupwindowViewBinding.$ipChange;
        return AndroidInstantRuntime.support(change, "1594267527") ? ((ConstraintLayout)change.ipc$dispatch("1594267527", new Object[]{this})) : this.rootView;
    }
}
