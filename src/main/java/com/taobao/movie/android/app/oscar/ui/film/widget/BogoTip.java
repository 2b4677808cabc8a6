/*
 * A clickable tip banner that shows one message from a TipMessageItemVo; when tapped, it navigates
 * to the tip's URL and hides itself. canShow reports whether a tip's bizSeq differs from the one
 * last saved in MovieCacheSet under "home_tip_biz_seq". bindData saves the new bizSeq and displays
 * the message, so a later canShow for that same tip returns false. show makes the banner visible
 * and sets its exposure tracking only if data has been bound, and both click and exposure events
 * carry the user's city code.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.utils.MovieCacheSet;

import unnamed.TrackHelper;

public class BogoTip extends LinearLayout  implements View.OnClickListener {
    public static transient volatile IpChange $ipChange;
    /**
     * Set only by bindData when the message is non-empty; show does nothing while it is null.
     */
    private TipMessageItemVo tipData ;
    private TextView tipTextView ;
    /**
     * Supplies the city code passed as an argument in click and exposure tracking.
     */
    private RegionExtService regionService;

    public BogoTip(Context context) {
        super(context);
        initView(context);
    }

    public BogoTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BogoTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            regionService = new RegionExtServiceImpl();
            // attachToRoot is true, so the inflated views become children of this LinearLayout and
            // findViewById below can find tip_view.
            LayoutInflater.from(context).inflate(R.layout.home_bogo_tips, this,true);
            // The whole banner receives clicks, not just the text view.
            this.setOnClickListener(this);
            tipTextView = findViewById(R.id.tip_view);
        } else {
            ipChange.ipc$dispatch("9e1d6460", new Object[]{this, context});
        }
    }

    @Override
    public void onClick(View v) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Any exception is swallowed, including one from a null tipData when clicked before
            // binding. If navigate throws, the banner stays visible and no click is tracked; if
            // only the region lookup fails, the banner is already hidden but untracked.
            try {
                MovieNavigator.navigate(v.getContext(), tipData.url);
                this.setVisibility(View.GONE);
                TrackHelper.onClick("OneFreeTipsClick", new String[]{"cityCode",regionService.getUserRegion().cityCode});
            } catch (Exception ex) {

            }
        } else {
            ipChange.ipc$dispatch("8dfcefe2", new Object[]{this, v});
        }
    }
    public void show(){
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Without bound data the banner keeps its current visibility and no exposure tag is
            // set.
            if (null!=tipData){
                TrackHelper.setExposeTag(this, "OneFreeTipsExpose.1");
                TrackHelper.setExposeArgs(this, new String[]{"cityCode",regionService.getUserRegion().cityCode});
                this.setVisibility(View.VISIBLE);
            }
        } else {
            ipChange.ipc$dispatch("ebbb9904", new Object[]{this});
        }
    }
    public void bindData(TipMessageItemVo tipData){
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A null tip or empty message leaves all earlier state untouched, including the saved
            // bizSeq and the displayed text.
            if (null!=tipData&&!TextUtils.isEmpty(tipData.message)){
                this.tipData = tipData;
                tipTextView.setText(tipData.message);
                // For example, after a tip with bizSeq "A" is bound, canShow returns false for
                // bizSeq "A" and true for bizSeq "B".
                MovieCacheSet.getInstance().putString("home_tip_biz_seq", tipData.bizSeq);
            }
        } else {
            ipChange.ipc$dispatch("f8c5009", new Object[]{this, tipData});
        }
    }
    public boolean canShow(TipMessageItemVo tipData){
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // A tip with no bizSeq is never considered showable.
            if (null!=tipData&&!TextUtils.isEmpty(tipData.bizSeq)){
                return !MovieCacheSet.getInstance().getString("home_tip_biz_seq").equals(tipData.bizSeq);
            }else{
                return false;
            }
        } else {
            return (Boolean) ipChange.ipc$dispatch("55c47be7", new Object[]{this, tipData});
        }
    }

    public static Object ipc$super(BogoTip tip, String s, Object... os) throws InstantReloadException {
        s.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s,
                Integer.valueOf(s.hashCode()), "com/taobao/movie/android/app/oscar/ui/film/widget/BogoTip"));
    }
}
