/*
 * Shows the result of a red packet lottery as a list: one head row followed by one row per user
 * reward. Instances come from the two getInstance factories, which put an id and, optionally, a
 * serialized LotteryRewardDTO into the arguments; the presenter is built from those same
 * arguments. initViewContent either renders the passed DTO at once or asks the presenter to load
 * it, and the presenter answers through showResult or showEmpty. The last DTO shown is kept in a
 * field, and the title bar's rule button reads that field to open the rule page.
 */
package com.taobao.movie.android.app.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.presenter.chat.RedPacketResultPresenter;
import com.taobao.movie.android.app.product.ui.fragment.item.RedPacketRevHeadItem;
import com.taobao.movie.android.app.product.ui.fragment.item.RedPacketRevItem;
import com.taobao.movie.android.app.vinterface.im.IRedPacketResultView;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.common.message.model.UserRewardDTO;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import com.taobao.movie.android.utils.CollectionUtils;

public class RedPacketResultFragment extends LceeFragment<RedPacketResultPresenter> implements IRedPacketResultView {
    /**
     * When a surgeon handler is installed and supports a method's key, the method hands its
     * arguments to surgeon$dispatch and returns that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    private RecyclerView recyclerView;
    private CustomRecyclerAdapter adapter;
    private LotteryRewardDTO lotteryRewardDTO;
    private MToolBar mToolBar;

    /**
     * Builds the fragment with only an id, so initViewContent finds no redPacket argument and
     * falls back to the presenter load.
     */
    public static RedPacketResultFragment getInstance(String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RedPacketResultFragment) surgeon.surgeon$dispatch("2", new Object[]{id});
        }
        RedPacketResultFragment redPacketResultFragment = new RedPacketResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        redPacketResultFragment.setArguments(arguments);
        return redPacketResultFragment;
    }

    /**
     * Works like the one-argument factory but also stores the DTO as a Serializable under
     * "redPacket", so the screen can render without a load.
     */
    public static RedPacketResultFragment getInstance(String id, LotteryRewardDTO redPacket) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RedPacketResultFragment) surgeon.surgeon$dispatch("1", new Object[]{id, redPacket});
        }
        RedPacketResultFragment redPacketResultFragment = new RedPacketResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        arguments.putSerializable("redPacket", redPacket);
        redPacketResultFragment.setArguments(arguments);
        return redPacketResultFragment;
    }

    @Override
    public void initViewContent(View contentView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, contentView, savedInstanceState});
            return;
        }
        Bundle arguments = getArguments();
        // An empty or missing id closes the host activity and skips all view setup, so no load is
        // started.
        if (TextUtils.isEmpty(arguments.getString("id"))) {
            getActivity().finish();
            return;
        }
        lotteryRewardDTO = (LotteryRewardDTO) arguments.getSerializable("redPacket");
        mToolBar = contentView.findViewById(R.id.toolbar);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter must be on the list before showResult runs below, because showResult writes
        // straight into it.
        final RecyclerView.LayoutManager layoutManager = initLayoutManager();
        adapter = createAdapter();
        // Item animations are off, so the full clear-and-refill that showResult does redraws
        // without animating each row.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // initToolbar uses mToolBar, so it must stay after the lookup above.
        initToolbar();
        if (lotteryRewardDTO != null) {
            showResult(lotteryRewardDTO);
        } else {
            presenter.loadRedPacketResult();
        }
    }

    private void initToolbar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        mToolBar.setType(1);
        // The toolbar becomes the activity's support action bar, and the title bar is looked up
        // inside it, so R.id.titlebar has to live in the toolbar layout.
        getBaseActivity().setSupportActionBar(mToolBar);
        MTitleBar mTitleBar = mToolBar.findViewById(R.id.titlebar);
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.common_color_1024));
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        mTitleBar.setRightButtonText(getString(R.string.action_rule));
        mTitleBar.setRightButtonTextSize(16);
        mTitleBar.setLeftButtonTextColor(getResources().getColor(R.color.common_color_1022));
        mTitleBar.setRightButtonTextColor(getResources().getColor(R.color.common_color_1022));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else {
                    getActivity().finish();
                }
            }
        });
        // The rule button reads the lotteryRewardDTO field at click time, so it works both for a
        // DTO passed in the arguments and for one that arrives later through showResult; until
        // then a click does nothing.
        mTitleBar.setRightButtonListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onClicked(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                } else if (lotteryRewardDTO != null && !TextUtils.isEmpty(lotteryRewardDTO.descJumpUrl)) {
                    MovieNavigator.canOpenUrl(getBaseActivity().getApplicationContext(), lotteryRewardDTO.descJumpUrl);
                    // The RedEnvelopeRuleClick tracking event is sent only after a non-empty
                    // descJumpUrl has been handed to the navigator.
                    RedPacketResultFragment.this.onUTButtonClick("RedEnvelopeRuleClick");
                }
            }
        });
        mTitleBar.setLineVisable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Page tracking is switched on and named in onCreate, before the view exists.
        setUTPageEnable(true);
        setUTPageName("Page_MVRedEnvelopeResult");
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "6") ? ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue() : R.layout.fragment_red_packet_result;
    }

    @Override
    public RedPacketResultPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        // The presenter gets the same arguments Bundle, so it can read the id the factories
        // stored.
        return InstrumentAPI.support(surgeon, "7") ? (RedPacketResultPresenter) surgeon.surgeon$dispatch("7", new Object[]{this}) : new RedPacketResultPresenter(getArguments());
    }

    protected RecyclerView.LayoutManager initLayoutManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView.LayoutManager) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        return layoutManager;
    }

    protected CustomRecyclerAdapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "9") ? (CustomRecyclerAdapter) surgeon.surgeon$dispatch("9", new Object[]{this}) : new CustomRecyclerAdapter(getActivity());
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            // Switches the state helper to its EmptyState view in place of the list.
            stateHelper.showState("EmptyState");
        }
    }

    @Override
    public void showResult(LotteryRewardDTO redPacket) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, redPacket});
        } else if (redPacket == null) {
            showEmpty();
        } else {
            // Storing the DTO here keeps the rule button in step with what is on screen.
            lotteryRewardDTO = redPacket;
            // The list is cleared first, so repeated calls replace the rows rather than append to
            // them.
            adapter.clearItems();
            adapter.addItem(new RedPacketRevHeadItem(redPacket));
            // User rows are added only when rewardTotalCount is non-null and positive and
            // userRewards is non-empty, and null entries are skipped. For example,
            // rewardTotalCount 3 with userRewards [a, null, b] gives three rows: the head, a and
            // b. With rewardTotalCount 0 only the head row shows, whatever the list holds.
            if (redPacket.rewardTotalCount != null && redPacket.rewardTotalCount > 0 && !CollectionUtils.isEmpty(redPacket.userRewards)) {
                for (UserRewardDTO userRewardDTO : redPacket.userRewards) {
                    if (userRewardDTO != null) {
                        adapter.addItem(new RedPacketRevItem(userRewardDTO));
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // showCore switches from the loading or empty state to the list itself.
            showCore();
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }
}
