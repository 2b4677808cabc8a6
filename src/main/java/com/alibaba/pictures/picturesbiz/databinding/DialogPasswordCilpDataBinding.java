/*
 * Inflates the dialog_password_cilp_data layout and binds its nine required child views into final
 * fields, with the LinearLayout root kept privately. The static ISurgeon hook is checked before
 * each stage: key "1" for getRoot, "2" for all of inflate, "3" for the inflation step and "4" for
 * the view lookups. Without the hook, inflate builds the view tree, finds each child by ID in a
 * fixed order and stops with a NullPointerException at the first one that is absent.
 */
package com.alibaba.pictures.picturesbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.pictures.bricks.view.RoundRadiusImageView;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * A view binding for {@link LinearLayout} root.
 */
public final class DialogPasswordCilpDataBinding implements ViewBinding {
    /**
     * Shared by all instances and read again at each hook check, so support can differ between
     * stages of one inflate call.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView actionText2;

    @NonNull
    public final RoundRadiusImageView activityImage;

    @NonNull
    public final TextView activityText;

    @NonNull
    public final FrameLayout closeButton;

    @NonNull
    public final LinearLayout dialogBody;

    @NonNull
    public final MoImageView userHeadImage;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final LinearLayout userLayout;

    /**
     * Private, so instances come from inflate or the hook. The parameter order differs from the
     * field order, and the call in inflate must pass arguments in this order, with closeButton
     * before activityImage.
     */
    private DialogPasswordCilpDataBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
            @NonNull TextView actionText2, @NonNull FrameLayout closeButton,
            @NonNull RoundRadiusImageView activityImage,
            @NonNull TextView activityText, @NonNull MoImageView userHeadImage,
            @NonNull TextView userNameText,
            @NonNull LinearLayout dialogBody, @NonNull LinearLayout userLayout) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.actionText2 = actionText2;
        this.closeButton = closeButton;
        this.activityImage = activityImage;
        this.activityText = activityText;
        this.userHeadImage = userHeadImage;
        this.userNameText = userNameText;
        this.dialogBody = dialogBody;
        this.userLayout = userLayout;
    }

    /**
     * Returns the LinearLayout inflated in inflate unless the hook handles key "1".
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinearLayout) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return rootView;
    }

    /**
     * Creates the view with no parent, so the caller must attach the root itself. Each hook key
     * checked here replaces all later stages: key "2" returns at once, key "3" skips inflation and
     * the lookups, and key "4" skips only the lookups.
     */
    @NonNull
    public static DialogPasswordCilpDataBinding inflate(@NonNull LayoutInflater inflater) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DialogPasswordCilpDataBinding) surgeon.surgeon$dispatch("2", new Object[]{inflater});
        }
        ISurgeon inflateSurgeon = $surgeonFlag;
        DialogPasswordCilpDataBinding binding;
        // The hook gets the same arguments the plain path passes to inflate: the inflater, a null
        // parent and false.
        if (InstrumentAPI.support(inflateSurgeon, "3")) {
            binding = (DialogPasswordCilpDataBinding) inflateSurgeon.surgeon$dispatch("3",
                    new Object[]{inflater, null, Boolean.FALSE});
        } else {
            // A null parent with attachToRoot false leaves the new tree detached, and the root's
            // layout_ attributes are not applied.
            View view = inflater.inflate(R.layout.dialog_password_cilp_data, null, false);
            ISurgeon bindSurgeon = $surgeonFlag;
            if (!InstrumentAPI.support(bindSurgeon, "4")) {
                // id holds the view being looked up, so a missing one can be reported
                int id = R.id.id_pcd_activity_action;
                // Each lookup runs only when the previous one succeeded, so the nesting stops at
                // the first missing view.
                TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
                if (actionText != null) {
                    id = R.id.id_pcd_activity_action2;
                    TextView actionText2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (actionText2 != null) {
                        id = R.id.id_pcd_activity_close;
                        FrameLayout closeButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (closeButton != null) {
                            id = R.id.id_pcd_activity_img;
                            RoundRadiusImageView activityImage = (RoundRadiusImageView) ViewBindings
                                    .findChildViewById(view, id);
                            if (activityImage != null) {
                                id = R.id.id_pcd_activity_text;
                                TextView activityText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (activityText != null) {
                                    id = R.id.id_pcd_activity_user_head;
                                    MoImageView userHeadImage = (MoImageView) ViewBindings.findChildViewById(view, id);
                                    if (userHeadImage != null) {
                                        id = R.id.id_pcd_activity_user_name;
                                        TextView userNameText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (userNameText != null) {
                                            id = R.id.id_pcd_dialog_body;
                                            LinearLayout dialogBody = (LinearLayout) ViewBindings
                                                    .findChildViewById(view, id);
                                            if (dialogBody != null) {
                                                id = R.id.id_pcd_user_layout;
                                                LinearLayout userLayout = (LinearLayout) ViewBindings
                                                        .findChildViewById(view, id);
                                                if (userLayout != null) {
                                                    // The inflated root is cast to LinearLayout, so the
                                                    // layout's top-level element must be a LinearLayout
                                                    // or a subclass.
                                                    return new DialogPasswordCilpDataBinding((LinearLayout) view,
                                                            actionText, actionText2, closeButton, activityImage,
                                                            activityText, userHeadImage, userNameText, dialogBody,
                                                            userLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. Example: if id_pcd_activity_action and
                // id_pcd_activity_action2 are found but id_pcd_activity_close is not, id still
                // holds R.id.id_pcd_activity_close, so the message names that resource.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The inflated view is handed to the hook, which builds the binding instead of the
            // lookups.
            binding = (DialogPasswordCilpDataBinding) bindSurgeon.surgeon$dispatch("4", new Object[]{view});
        }
        return binding;
    }
}
