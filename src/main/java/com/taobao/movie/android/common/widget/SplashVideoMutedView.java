/*
 * A toggle view for a splash video's sound that flips a muted flag on each click, swaps the
 * icon-font glyph to match and reports the new state to a callback. setIsMuted can also be called
 * directly to sync the icon without notifying the callback.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public class SplashVideoMutedView extends RelativeLayout implements View.OnClickListener{


    private MIconfontTextView iconView;
    private TextView valueView;
    /**
     * Starts false, but the icon keeps the layout's own text until setIsMuted is first called.
     */
    private boolean isMuted = false;
    private Context mContext;

    private void initd(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.splash_video_muted_layout,this,true);
        iconView = findViewById(R.id.icon_text);
        valueView = findViewById(R.id.value_text);
        setOnClickListener(this);
    }

    public SplashVideoMutedView(Context context) {
        super(context);
        initd(context);
    }

    public SplashVideoMutedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public SplashVideoMutedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }


    public interface OnMutedClick{
        public void onClicked(boolean isMuted);
    }

    private OnMutedClick onMutedClick;

    public void addMutedEvent(OnMutedClick onMutedClick){
        this.onMutedClick = onMutedClick;
    }

    @Override
    public void onClick(View v) {
        // The state is flipped before notifying, so the callback receives the new value, e.g. true
        // after the first click from the default.
        setIsMuted(!isMuted);
        if (onMutedClick != null){
            onMutedClick.onClicked(isMuted);
        }
    }

    private boolean getIsMuted(){
        return isMuted;
    }

    public void setIsMuted(boolean muted){
        isMuted = muted;
        if (muted){
            // mContext is the constructor context, which resolves the glyph strings from
            // resources.
            iconView.setText(mContext.getText(R.string.iconf_muted));
        }else{
            iconView.setText(mContext.getText(R.string.iconf_off_muted));
        }
    }
}
