/*
 * Player layer that shows an error screen for Youku account problems. getCurrentView inflates a
 * layout whose root is a ViewStub, and the first onShow inflates that stub. onShow then finds the
 * real root in mParentView, loads its background, wires the arrow and text as click targets and
 * sets the notice text. Each override first asks the ISurgeon flag whether it supports that
 * method's key and, if so, dispatches to it instead. Every override except onUIStateChange then
 * returns early. getCurrentView must run before onShow, since onShow inflates errorStub.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.BaseLayer;
import com.taobao.movie.android.common.Constants;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class YoukuErrorLayer extends BaseLayer implements View.OnClickListener {

    private static transient ISurgeon $surgeonFlag;

    private TextView noticeView;

    /**
     * 优酷异常页面
     */
    private ViewStub errorStub;

    private TextView errorTextView;
    private MIconfontTextView errorArrowView;

    /**
     * Set by the first onShow, because a ViewStub can be inflated only once. It also tells onHide
     * whether a real view exists yet.
     */
    private boolean stubInflated = false;

    public YoukuErrorLayer(Context context, BaseYoukuViewController viewController) {
        super(context, viewController);
    }

    private SmartVideoMo videoMo;
    @Override
    public void bindData(SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        // When key "4" is supported, the dispatch replaces the whole body and videoMo is not
        // stored.
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, videoMo});
            return;
        }
        this.videoMo = videoMo;
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (mCurrentView != null) {
            return mCurrentView;
        }
        // Inflated without a parent and cached in mCurrentView, so later calls return the same
        // stub.
        errorStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_player_youku_error_layer_view_stub, null);
        mCurrentView = errorStub;
        return mCurrentView;
    }

    @Override
    public void onUIStateChange(NewUIState oldUI, NewUIState newUI) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            // There is no local body, so without surgeon support a state change does nothing.
            surgeon.surgeon$dispatch("5", new Object[]{this, oldUI, newUI});
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, v});
            return;
        }
        MovieNavigator.canOpenUrl(mContext, Constants.getBindUrl());
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Before the first onShow, mCurrentView is still the stub, so there is nothing to hide.
        if (!stubInflated) {
            return;
        }

        setViewVisibilityWithTag(mCurrentView, View.GONE);
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (!stubInflated) {
            errorStub.inflate();
            stubInflated = true;
            // The inflated layout takes the stub's place, so its views are looked up through
            // mParentView.
            FrameLayout parentView = mParentView;
            if (parentView != null) {
                // mCurrentView switches from the stub to the inflated root, so later show and hide
                // calls toggle the real view.
                mCurrentView = parentView.findViewById(R.id.rl_youku_error);
                CommonImageProloadUtil.loadBackground(mCurrentView, "http://img.alicdn.com/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png");
                errorArrowView = mCurrentView.findViewById(R.id.handle_error_arrow);
                errorTextView = mCurrentView.findViewById(R.id.handle_error_txt);

                // The arrow and the text both open the bind URL through onClick.
                errorArrowView.setOnClickListener(this);
                errorTextView.setOnClickListener(this);

                noticeView = mCurrentView.findViewById(R.id.youku_error_notice);
            }
        }
        if(videoMo != null){
            // hasRight true selects the "cannot play" message and false the "cannot purchase" one.
            // Without bound data the text is left as it was.
            noticeView.setText(videoMo.hasRight ? "优酷账号状态异常，无法播放正片" : "优酷账号状态异常，无法购买正片");
        }
        setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
    }

}
