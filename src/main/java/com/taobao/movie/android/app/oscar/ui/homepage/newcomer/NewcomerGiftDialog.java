/*
 * Shows a newcomer coupon package in a dialog fragment. The reward cells, title, price in cents
 * and a server timestamp come from the arguments or from setupData, and refreshView binds them
 * into the inflated layout and a RewardCellAdapter list. The dialog shares NewcomerViewModel with
 * its BaseFragment parent. Collect and delay requests return LiveData that this dialog observes,
 * and its callbacks update the buttons and ask the parent's NewcomerModule to refresh, as does the
 * timer-finish event from LocalEventBus. Without a BaseFragment parent there is no view model, so
 * collect and delay do nothing.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.arch.RecyclerAdapter;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonutil.LocalEventBus;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.uiInfo.PackageDrawsVO;
import com.taobao.movie.android.integration.oscar.uiInfo.RewardCellVO;
import com.taobao.movie.android.net.mtop.Result;
import unnamed.UtTracker;
import com.taobao.movie.android.utils.ResourceUtils2;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.android.utils.ViewTintUtils;
import com.ut.mini.exposure.TrackerFrameLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtil;

public class NewcomerGiftDialog extends DialogFragment implements RecyclerAdapter.OnItemClickListener<RewardCellVO>,
        LocalEventBus.EventReceiver<String> {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String KEY = "Bundle_NewcomerGift";
    private static final String KEY_TIMESTAMP = "Bundle_NewcomerGift_Timestamp";
    private static final String KEY_TITLE = "Bundle_NewcomerGift_Title";
    private static final String KEY_PRICE = "Bundle_NewcomerGift_Price";

    private List<RewardCellVO> rewardCells;
    private long timestamp;
    private String title;
    /**
     * Amount in cents: refreshView divides it by 100 and shows the price row only when it is
     * positive.
     */
    private int price;

    RecyclerView recyclerView;
    private RewardCellAdapter adapter;
    private ViewGroup bottomLayout;
    private TextView collectBtn;
    private ProgressBar progressBar;

    /**
     * Held in a field so refreshView can remove the same instance before adding it, which keeps it
     * from being registered twice.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new GlobalLayoutListener(this);

    /**
     * Created in onCreate only when a view model exists; onCollectClick attaches it to each
     * collect request's LiveData.
     */
    private Observer<Result<CouponCollectResp>> couponCollectResp;

    private BaseFragment parentFragment;

    /**
     * Three-state cache: null means not yet computed; hasCollect() fills it and setupData clears
     * it.
     */
    private Boolean hasCollect;

    /**
     * The price is stored only when it is non-null, so a missing price makes onCreate's getInt
     * return 0, which hides the price row.
     */
    public static NewcomerGiftDialog newInstance(ArrayList<RewardCellVO> rewardCells, long timestamp,
                                                 String title, Integer price) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, rewardCells);
        bundle.putLong(KEY_TIMESTAMP, timestamp);
        bundle.putString(KEY_TITLE, title);
        if (price != null) {
            bundle.putInt(KEY_PRICE, price);
        }

        NewcomerGiftDialog newcomerDialog = new NewcomerGiftDialog();
        newcomerDialog.setArguments(bundle);
        return newcomerDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only an ArrayList payload is accepted; anything else leaves rewardCells null, and
            // refreshView then stops after the title and price.
            Serializable serial = arguments.getSerializable(KEY);
            if (serial instanceof ArrayList) {
                rewardCells = (ArrayList) serial;
            }
            timestamp = arguments.getLong(KEY_TIMESTAMP);
            title = arguments.getString(KEY_TITLE);
            price = arguments.getInt(KEY_PRICE);
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseFragment) {
            this.parentFragment = (BaseFragment) parentFragment;

            // 与父Fragment共用同一个ViewModel
            viewModel = new ViewModelProvider(this.parentFragment).get(NewcomerViewModel.class);
        }
        // The view model stays null when the parent is not a BaseFragment, and then neither the
        // collect observer nor the event registration happens.
        if (viewModel != null) {
            couponCollectResp = new CouponCollectObserver(this);

            // 接收倒计时结束的消息
            LocalEventBus.getDefault().register(this, this);
        }
    }

    //delegate
    private NewcomerViewModel viewModel;

    /**
     * Replaces the content without touching any view; clearing hasCollect makes hasCollect()
     * recompute from the new cells.
     */
    public void setupData(@NonNull PackageDrawsVO data, long timestamp) {
        rewardCells = data.rewardCells;
        title = data.packageName;
        price = data.price;
        this.timestamp = timestamp;

        this.hasCollect = null;
    }

    /**
     * Views are rebound only once they exist; with isUpdate true, refreshView keeps the existing
     * button background and listeners.
     */
    public void updateData(@NonNull PackageDrawsVO data, long timestamp) {
        setupData(data, timestamp);

        if (getView() != null) {
            refreshView(getView(), true);
        }
    }

    /**
     * Observer for collect results. Loading blanks and disables the button and shows the spinner.
     * Success leaves the button disabled with a grey background. Failure re-enables the button,
     * and both finished cases call refresh so the parent module reloads.
     */
    public final void onCouponCollectResult(Result<CouponCollectResp> resultResult) {
        if (resultResult == null) {
            return;
        }

        // The latest server time is stored on every result, loading included.
        timestamp = resultResult.timestamp;
        if (resultResult.isLoading) {
            collectBtn.setText("");
            collectBtn.setEnabled(false);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (resultResult.isSuccess) {
                ToastUtil.show("领取成功");
                progressBar.setVisibility(View.GONE);
                collectBtn.setText("已领取");
                collectBtn.setEnabled(false);
                collectBtn.setBackground(createBtnBG(true));
            } else {
                collectBtn.setEnabled(true);
                // A server message is shown only for codes other than 0 and -1; for example, code
                // -1 with a message still shows the generic failure toast.
                if (resultResult.code != 0 && resultResult.code != -1 && !TextUtils.isEmpty(resultResult.msg)) {
                    ToastUtil.show(resultResult.msg);
                } else {
                    ToastUtil.show("领取失败");
                }

                progressBar.setVisibility(View.GONE);
                collectBtn.setText("一键领取");
            }

            refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_newcomer_coupon, container, false);

        // Binds with isUpdate false so the first pass sets the button state, background and
        // listeners.
        refreshView(root, false);

        return setup(root);
    }

    /**
     * Makes the dialog window transparent with a 0.7 dim when a window exists, then returns the
     * root wrapped in a TrackerFrameLayout as the fragment's view.
     */
    public View setup(View root) {
        if (root == null) {
            return null;
        }

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(com.taobao.movie.android.business.R.color.transparent);
                window.setDimAmount(0.7f);
            }
        }

        TrackerFrameLayout container = new TrackerFrameLayout(root.getContext());
        container.addView(root);
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // collectBtn is assigned only when refreshView got past the rewardCells check, so the
        // tracking is registered only in that case.
        if (collectBtn != null) {
            UtTracker.getInstance()
                    .view(collectBtn)
                    .controlName("NewModulePopupClick")
                    .args(new String[]{"type", "get"})
                    .commit();
        }
    }

    /**
     * Styles the header shapes and binds the title and price. It returns early when there are no
     * cells; otherwise it wires the close and collect buttons, creates the adapter on the first
     * call and only swaps its data on later calls.
     */
    private void refreshView(@NonNull View root, boolean isUpdate) {
        View halfCircle = root.findViewById(R.id.view_half_circle);
        View tagNewcomer = root.findViewById(R.id.layout_tag_newcomer);

        bottomLayout = root.findViewById(R.id.layout_bottom_dialog);

        if (halfCircle != null) {
            ShapeBuilder.create()
                    .cornerRadius(ScreenUtils.dpToPx(6))
                    .solidColor(0xFFD67F06)
                    .applyTo(halfCircle);
        }

        if (tagNewcomer != null) {
            float radius = ScreenUtils.dpToPx(2);
            ShapeBuilder.create()
                    .cornerRadii(0, 0, radius, radius)
                    .solidColor(0xFFFFA11F)
                    .applyTo(tagNewcomer);
        }

        TextView tvTitle = root.findViewById(R.id.tv_dialog_title);
        if (tvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }

        View layoutPrice = root.findViewById(R.id.layout_dialog_price);
        if (layoutPrice != null) {
            // For example, 1250 shows as "12.5" and 1200 as "12"; 0 hides the row.
            if (price > 0) {
                layoutPrice.setVisibility(View.VISIBLE);
                TextView subTitleView = root.findViewById(R.id.tv_dialog_subTitle_price);
                if (subTitleView != null) {
                    DecimalFormat df = new DecimalFormat("0.##");
                    subTitleView.setText(String.valueOf(df.format(price / 100f)));
                }
            } else {
                layoutPrice.setVisibility(View.GONE);
            }
        }

        // Without cells, the list, close button and collect button are left unbound.
        if (rewardCells == null) {
            return;
        }

        recyclerView = root.findViewById(R.id.list_coupon);
        TextView closeBtn = root.findViewById(R.id.tv_close);
        if (closeBtn != null) {
            ShapeBuilder.create()
                    .cornerRadius(ScreenUtils.dpToPx(25))
                    .solidColor(0x88000000)
                    .applyTo(closeBtn);

            closeBtn.setOnClickListener(new CloseClickListener(this));
        }
        collectBtn = root.findViewById(R.id.tv_collect);
        progressBar = root.findViewById(R.id.progress);
        if (collectBtn != null) {
            // If any cell can be collected, the bottom bar is set to 90dp and the button is shown.
            // On the first bind the button is otherwise hidden and the bar set to 36dp. On an
            // update with no collectable cell, the previous state is kept.
            if (this.hasCollect()) {
                if (bottomLayout != null) {
                    ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                    if (params != null) {
                        params.height = ScreenUtils.dpToPxInt(90);
                    }
                    bottomLayout.setLayoutParams(params);
                }

                collectBtn.setVisibility(View.VISIBLE);
                collectBtn.setText("一键领取");
            } else if (!isUpdate) {
                collectBtn.setVisibility(View.GONE);
                if (bottomLayout != null) {
                    ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                    if (params != null) {
                        params.height = ScreenUtils.dpToPxInt(36);
                    }
                    bottomLayout.setLayoutParams(params);
                }
            }

            // Done only on the first bind, so an update does not replace the grey background set
            // after a successful collect.
            if (!isUpdate) {
                ViewTintUtils.setTintedBackground(collectBtn, createBtnBG(false), ColorStateList.valueOf(0xFFFFFFFF));
                collectBtn.setOnClickListener(new CollectClickListener(this));
            }
        }
        if (recyclerView != null) {
            // Keeps a second decoration from being stacked when refreshView runs again.
            if (itemDecoration == null) {
                itemDecoration = new RewardItemDecoration(this);
                recyclerView.addItemDecoration(itemDecoration);
            }

            // The timestamp reaches the adapter only here; later calls pass only the new cells.
            if (adapter == null) {
                adapter = new RewardCellAdapter(rewardCells, timestamp);
                adapter.setOnItemClickListner(this).attach(recyclerView);

                // Removing before adding keeps the listener registered at most once.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else {
                adapter.setData(rewardCells);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created once per dialog instance by refreshView.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Joins the non-empty lotteryMixId values with commas, so cells with "a", null and "b" give
     * "a,b", and no usable ids give an empty string. The request is sent only when both the view
     * model and the observer exist, and each click observes a new LiveData.
     */
    public final void onCollectClick(View view) {

        StringBuilder idsBuilder = new StringBuilder();
        if (rewardCells != null) {
            for (RewardCellVO cell : rewardCells) {
                if (cell == null || TextUtils.isEmpty(cell.lotteryMixId)) {
                    continue;
                }
                idsBuilder.append(cell.lotteryMixId).append(",");
            }
        }
        String ids = idsBuilder.toString();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        if (viewModel == null || couponCollectResp == null) {
            return;
        }
        viewModel.collectCouponsBatch(ids)
                .observe(this, couponCollectResp);
    }

    /**
     * When shown, picks the bottom drawable based on hasCollect(); otherwise makes the bar
     * transparent.
     */
    final void showBottomLayer(boolean show) {
        if (bottomLayout != null) {
            bottomLayout.setBackgroundResource(show ? (hasCollect() ? R.drawable.ic_bottom_block : R.drawable.bg_newcomer_dialog_l) : R.color.transparent);
        }
    }

    /**
     * Builds a new left-to-right gradient on each call: grey when disabled, the theme orange
     * otherwise, both with 20dp corners.
     */
    private Drawable createBtnBG(boolean disabled) {
        GradientDrawable drawable;
        if (disabled) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0xFFCFCFCF, 0xFFBEB6B6});
        } else {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{ResourceUtils2.getColor(R.color.tpp_gradient_orange_start), ResourceUtils2.getColor(R.color.tpp_gradient_orange_end)});
        }
        drawable.setCornerRadius(ScreenUtils.dpToPx(20));
        return drawable;
    }

    /**
     * Returns true as soon as any non-null cell has opStatus -11, and false for a null list or no
     * match. The answer is cached until setupData resets it.
     */
    final boolean hasCollect() {
        if (hasCollect == null) {
            if (rewardCells != null) {
                for (RewardCellVO cell : rewardCells) {
                    if (cell != null && cell.opStatus != null && cell.opStatus == -11) {
                        hasCollect = true;
                        return true;
                    }
                }

                hasCollect = false;
            } else {
                hasCollect = false;
            }
        }

        return hasCollect;
    }

    final boolean hasCollectBtn() {
        return collectBtn != null && collectBtn.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerAdapter<RewardCellVO> adapter) {
    }

    /**
     * Delay needs both a cell and the view model. Use opens the cinema list for the first positive
     * show id; otherwise it dismisses the dialog and opens the now-playing list.
     */
    @Override
    public void onItemChildClick(View view, int position, RecyclerAdapter<RewardCellVO> adapter) {
        //单张优惠券的延期与使用
        RewardCellVO cell = adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.tv_status_delay) {
            if (cell != null && viewModel != null) {
                viewModel.delay(cell.fCode)
                        .observe(this, new DelayResultObserver(this, cell, adapter, position));
            }
        } else if (viewId == R.id.tv_status_use) {
            // For example, showIds [123] opens the cinema list with "123"; an empty list or [0]
            // goes to the film list.
            if (cell != null && cell.showIds != null && cell.showIds.size() > 0 && cell.showIds.get(0) > 0L) {
                gotoCinema(String.valueOf(cell.showIds.get(0)));
            } else {
                dismiss();
                gotoFilmList();
            }
        }
    }

    /**
     * Toggles the cell's loading flag and redraws only that row, so the spinner shows while the
     * request runs. On success the parent module refreshes; on failure only a toast appears.
     */
    public final void onDelayResult(@NonNull RewardCellVO cell, RecyclerAdapter adapter,
                                    int position, Result<?> action) {
        if (action == null) {
            return;
        }

        this.timestamp = action.timestamp;
        if (action.isLoading) {
            cell.loading = true;
            adapter.notifyItemChanged(position);
        } else {
            cell.loading = false;
            adapter.notifyItemChanged(position);

            if (action.isSuccess) {
                ToastUtil.show("延期成功，请及时使用");
                refresh();
            } else {
                ToastUtil.show("延期失败，请稍后再试");
            }
        }
    }

    /**
     * Asks the parent's NewcomerModule to reload; does nothing when there is no BaseFragment
     * parent or no module.
     */
    private void refresh() {
        if (parentFragment != null) {
            NewcomerModule module = parentFragment.getModule(NewcomerModule.class);
            if (module != null) {
                module.refresh();
            }
        }
    }

    /**
     * Passes the show id under KEY_MOVIE_ID to the cinemalist page.
     */
    private void gotoCinema(String cmsItemStr) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", cmsItemStr);

        MovieNavigator.openPage(getContext(), "cinemalist", bundle);
    }

    private void gotoFilmList() {
        MovieNavigator.openUrl(getContext(), "tbmovie://taobao.com/homenowplaying");
    }

    @Override
    public void onReceiveEvent(String event) {
        // Events other than the timer finishing are ignored.
        if ("EVENT_TIMER_FINISH".equals(event)) {
            refresh();
        }
    }
}
