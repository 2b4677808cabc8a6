/*
 * Builds a state-manager empty screen with a top spacer, image, hint, sub-hint, action button and
 * festival link. onViewCreated finds the views, makes this state the button's click listener and
 * listens for attach events. setViewProperty then reads a ChangerProperty to decide what each view
 * shows. adjustTopHeight sizes the spacer both during setViewProperty and each time the view is
 * attached. A button click with no custom listener goes to onEventListener, tagged with the
 * "EmptyState" state name. Each method first offers its call to surgeon$dispatch through
 * InstrumentAPI and skips its own body when that is accepted.
 */
package com.taobao.movie.android.app.ui.product.common;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageLoader;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;
import com.taobao.movie.statemanager.state.StateProperty;
import com.taobao.movie.statemanager.state.StateSimpleUtils;

public class MyticketEmptyState extends BaseState implements
        View.OnAttachStateChangeListener, View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private View topHolder;
    private TextView hintView;
    private ImageView imageView;
    private TextView subHintView;
    private Button actionButton;
    private MIconfontTextView festivalView;

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.myticket_empty_state;
    }

    @Override
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        topHolder = view.findViewById(R.id.statemanager_top_holder);
        imageView = view.findViewById(R.id.statemanager_img);
        hintView = view.findViewById(R.id.statemanager_hint);
        subHintView = view.findViewById(R.id.statemanager_subhint);
        actionButton = view.findViewById(R.id.statemanager_button);
        // This default listener is replaced in setViewProperty when the property supplies a
        // buttonClickListener.
        actionButton.setOnClickListener(MyticketEmptyState.this);
        festivalView = view.findViewById(R.id.film_festival);
        // An attach reruns adjustTopHeight, so the spacer is sized again each time the view
        // returns to a window.
        view.addOnAttachStateChangeListener(this);
    }

    /**
     * Every field is read through a cast to ChangerProperty, so any other StateProperty type
     * throws ClassCastException. A null property stops right after the superclass call.
     */
    @Override
    public void setViewProperty(final StateProperty property) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, property});
            return;
        }
        super.setViewProperty(property);
        if (property == null) {
            return;
        }
        adjustTopHeight();

        // For the hint, sub-hint and button, a false show flag hides the view. A true flag with
        // empty text leaves both text and visibility as they were, so a hint hidden earlier stays
        // hidden.
        if (hintView != null) {
            if (!((ChangerProperty) property).showHint) {
                hintView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(((ChangerProperty) property).hintText)) {
                    hintView.setText(((ChangerProperty) property).hintText);
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (subHintView != null) {
            if (!((ChangerProperty) property).showSubHint) {
                subHintView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(((ChangerProperty) property).subHintText)) {
                    subHintView.setText(((ChangerProperty) property).subHintText);
                    subHintView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (actionButton != null) {
            if (!((ChangerProperty) property).showButton) {
                actionButton.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(((ChangerProperty) property).buttonText)) {
                    actionButton.setText(((ChangerProperty) property).buttonText);
                    actionButton.setVisibility(View.VISIBLE);
                }
                // A null buttonClickListener keeps whatever listener is already set, by default
                // this state's onClick.
                if (((ChangerProperty) property).buttonClickListener != null) {
                    actionButton.setOnClickListener(((ChangerProperty) property).buttonClickListener);
                }
            }
        }
        if (imageView != null) {
            if (!((ChangerProperty) property).showImage) {
                imageView.setVisibility(View.GONE);
            } else {
                // A positive imageResId wins over imageUrl. The image is made visible even when
                // neither is set, and then it keeps whatever picture it had before.
                if (((ChangerProperty) property).imageResId > 0) {
                    imageView.setImageResource(((ChangerProperty) property).imageResId);
                } else if (!TextUtils.isEmpty(((ChangerProperty) property).imageUrl)) {
                    MoImageLoader.create(stateView.getContext())
                            .setUri(Uri.parse(((ChangerProperty) property).imageUrl))
                            .into(imageView);
                }
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // Left unchanged when null, so the background from an earlier property or from the layout
        // remains.
        if (((ChangerProperty) property).backgroundColor != null) {
            stateView.setBackgroundColor(((ChangerProperty) property).backgroundColor);
        }

        // The festival name is formatted into product_ticket_festival. The click handler reads the
        // festival url from the captured property at click time.
        if (((ChangerProperty) property).festival != null) {
            festivalView.setText(festivalView.getResources().getString(R.string.product_ticket_festival, ((ChangerProperty) property).festival.name));
            festivalView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    MovieNavigator.openUrl(v.getContext(), ((ChangerProperty) property).festival.url);
                }
            });
            festivalView.setVisibility(View.VISIBLE);
        } else {
            festivalView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads stateProperty rather than taking a parameter, so it does nothing until a property is
     * set, and on attach it reuses the latest property.
     */
    public void adjustTopHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        if (null != stateProperty && null != topHolder) {
            int heightInDp = 0;
            // A topHolderHeight of zero or less falls back to StateSimpleUtils.getTopHeight with a 0
            // ratio. Otherwise topHolderHeight is converted with dpToPx, so 48 at density 3.0 gives 144.
            if (((ChangerProperty) stateProperty).topHolderHeight <= 0) {
                heightInDp = StateSimpleUtils.getTopHeight(context, stateView, 0.0F);
            } else {
                heightInDp = (int) StateSimpleUtils.dpToPx(context, ((ChangerProperty) stateProperty).topHolderHeight);
            }
            // A height of zero or less centers the content both ways. A positive height keeps only
            // horizontal centering, with the spacer above the content.
            if (stateView instanceof LinearLayout) {
                ((LinearLayout) stateView).setGravity((heightInDp <= 0) ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
            }
            // A negative height leaves the spacer's existing layout height untouched, while zero
            // collapses it.
            if (topHolder != null && heightInDp >= 0) {
                ViewGroup.LayoutParams topParams = topHolder.getLayoutParams();
                topParams.height = heightInDp;
                topHolder.setLayoutParams(topParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
            return;
        }
        // A click is dropped when no onEventListener is set. Otherwise the listener gets
        // "EmptyState" and the clicked view.
        if (null != onEventListener) {
            onEventListener.onEventListener(getState(), v);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        adjustTopHeight();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Only the dispatch hook runs on detach; there is nothing to undo.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, v});
        }
    }

    @Override
    public String getState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return "EmptyState";
    }


    /**
     * Adds a festival link to the display fields inherited from SimpleProperty, with the state
     * name fixed to "EmptyState". A null festival hides the festival view.
     */
    public static class ChangerProperty extends SimpleProperty {

        SimpleVO festival;

        public ChangerProperty(SimpleVO festival) {
            super("EmptyState");
            this.festival = festival;
        }
    }

}
