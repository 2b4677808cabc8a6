/*
 * A button that shows whether the user wants to see a movie and reacts to want-state changes
 * pushed through FavoriteManager.WantChangeCallback. setUserShowStatus turns a status code into
 * text and styling. It picks one of two style sets by a pioneer flag that every constructor reads
 * from the app config. updateWantData applies a pushed status and then passes it on to an optional
 * listener set with setCallback. Identity comes from parentHashCode, not from the view object.
 * Detaching clears the listener and unregisters from FavoriteManager only after a real attach.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.FavoriteManager;

import unnamed.AppEnvironment;
import unnamed.ResourceUtils;

/**
 * 想看按钮
 */
public class WantButton extends AppCompatButton implements FavoriteManager.WantChangeCallback {
    private static transient ISurgeon $surgeonFlag;
    private String movieID;
    /**
     * Given by the owner through setParentHashCode and used as this view's hash code; it is 0
     * until set.
     */
    private int parentHashCode;
    private int userShowStatus; //是否已想看
    /**
     * Cleared on detach, so it has to be set again after the view is attached again.
     */
    private updateWantDataCallback callback;

    public WantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WantButton(Context context) {
        super(context);
        init();
    }

    public WantButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setParentHashCode(int parentHashCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, parentHashCode});
            return;
        }
        this.parentHashCode = parentHashCode;
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            // Hashing and equality follow parentHashCode, so two buttons given the same parent
            // hash count as equal.
            return parentHashCode;
        }
        return ((Integer) surgeon.surgeon$dispatch("10", new Object[]{this})).intValue();
    }

    @Override
    public boolean equals(Object o) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            if (o == null) {
                return false;
            }

            // Any object whose hashCode matches parentHashCode compares equal, whatever its class.
            if (hashCode() == o.hashCode()) {
                return true;
            }
            return false;
        }
        return ((Boolean) surgeon.surgeon$dispatch("11", new Object[]{this, o})).booleanValue();
    }

    /**
     * Selects the pioneer style set in setUserShowStatus. It stays false when the app has no
     * config provider.
     */
    private boolean mIsPioneer = false;

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // Read only here, so a config change after construction does not restyle buttons that
        // already exist.
        AppEnvironment environment = AppEnvironment.instance;
        if (environment.getAppConfigProvider() != null) {
            mIsPioneer = environment.getAppConfigProvider().getIsPioneerOpen();
        }
        setElevation(0);
    }

    /**
     * 点想看已想看有这三种状态
     *
     * @param type
     */
    public void setUserShowStatus(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            userShowStatus = type;
            // Status 1 means wanted and shows 已想看 in the favored style; pioneer mode swaps in its
            // own color and background and bold type. Status 2 records the value but leaves text
            // and style as they were. Any other value, such as 0, resets the text to 想看 with white
            // text on the want background.
            if (type == 1) {
                setText("已想看");
                if (mIsPioneer) {
                    setTextColor(ResourceUtils.getColor(R.color.tpp_film_pioneer_text_color_30));
                    setBackgroundResource(R.drawable.want_done_button_bg_small_pioneer);
                    setTypeface(null, Typeface.BOLD);
                } else {
                    // The favored colors come from the two public getters below, so a subclass can
                    // override them to restyle the wanted state.
                    setTextColor(ContextCompat.getColor(getContext(), getFavoredTextColorRes()));
                    setBackgroundResource(getFavoredBackgroundRes());
                }
            } else if (type == 2) {
                // 先不改变颜色
            } else {
                setText("想看");
                if (mIsPioneer) {
                    setTextColor(ResourceUtils.getColor(R.color.white));
                    setBackgroundResource(R.drawable.bg_wantbutton_want);
                } else {
                    setTextColor(0xffffffff);
                    setBackgroundResource(R.drawable.vertical_yellow_want_btn);
                }
            }
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, type});
    }

    public int getFavoredTextColorRes() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            return R.color.color_tpp_primary_assist;
        }
        return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
    }

    public int getFavoredBackgroundRes() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            return R.drawable.common_gray_border_small_btn;
        }
        return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
    }

    /**
     * Notified after each pushed update, with the same arguments updateWantData received.
     */
    public interface updateWantDataCallback {
        void callback(boolean wirePosted, Integer count, int userShowStatus);
    }

    public void setCallback(updateWantDataCallback callback) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.callback = callback;
            return;
        }
        surgeon.surgeon$dispatch("6", new Object[]{this, callback});
    }

    /**
     * movieID names the movie whose want state this button follows. The getter and setter
     * implement WantChangeCallback.
     */
    @Override
    public String getMovieID() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            return movieID;
        }
        return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
    }

    @Override
    public void setMovieID(String movieID) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            this.movieID = movieID;
            return;
        }
        surgeon.surgeon$dispatch("9", new Object[]{this, movieID});
    }

    @Override
    public void updateWantData(boolean wirePosted, Integer count, int userShowStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            // Applies the status to this button first, then notifies the listener if one is set.
            // The listener is null before setCallback is called and after any detach.
            setUserShowStatus(userShowStatus);
            if (callback != null) {
                callback.callback(wirePosted, count, userShowStatus);
            }
            return;
        }
        surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(wirePosted), count, Integer.valueOf(userShowStatus)});
    }

    // hasAttach,只有在真正attach到window后，detach时才反注册
    private boolean hasAttach = false;

    @Override
    protected void onAttachedToWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            super.onAttachedToWindow();
            // Marks a real attach so that onDetachedFromWindow knows an unregister is due.
            hasAttach = true;
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this});
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            super.onDetachedFromWindow();
            // After detach no updates are passed on, since the listener is dropped here.
            callback = null;

            // Unregisters only after an actual attach; a detach with no attach before it skips
            // FavoriteManager. The flag is then reset, so the next unregister needs a new attach.
            if (hasAttach) {
                FavoriteManager.getInstance().unRegister(this);
            }
            hasAttach = false;

            return;
        }
        surgeon.surgeon$dispatch("12", new Object[]{this});
    }
}
