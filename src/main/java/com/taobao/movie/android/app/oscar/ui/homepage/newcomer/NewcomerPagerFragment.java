/*
 * Shows one show as a page of the newcomer pager, with its poster, title, score, want count, tags
 * and a buy button, all bound from a ShowMo. newInstance packs the show and its page index into
 * the arguments, and onCreate reads them back into model and index. onCreate also creates the
 * comment view model, adds the comment module and registers the event receiver; onDestroy clears
 * the modules and unregisters that receiver. onViewCreated finds the views and hands off to
 * showScore, showWant and setShowTag, which read the shared model field. As a RefreshView, the
 * page rebinds when setRefreshData replaces the model and onViewRefresh then re-runs onViewCreated
 * on the existing view.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.component.lcee.RefreshView;
import com.taobao.movie.android.commonutil.LocalEventBus;
import com.taobao.movie.android.home.R;
import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import unnamed.UtTracker;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.DateRangeUtil;
import com.taobao.movie.android.utils.ResourceUtils2;
import com.taobao.movie.android.utils.ScreenUtils;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.android.utils.ViewTintUtils;
import com.taobao.movie.android.common.scheme.SchemeUtil;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.ObservableViewFlipper;
import com.taobao.movie.shawshank.time.TimeProvider;

import java.text.DecimalFormat;

import unnamed.AdvertiseFilter;

public class NewcomerPagerFragment extends BaseFragment implements RefreshView {

    /**
     * When this static field is set, every method of the outer class after the constructor
     * forwards its call to ipc$dispatch. It passes a method signature string and its arguments,
     * returns that result and skips its own body.
     */
    public static transient volatile IpChange $ipChange;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String KEY_MODEL_NEWCOMER_PAGER = "pager_newcomer_model";

    private static final String KEY_MODEL_NEWCOMER_PAGER_INDEX = "pager_newcomer_model_index";

    /**
     * Set from the arguments in onCreate or replaced by setRefreshData; each bind step after the
     * null check in onViewCreated dereferences it.
     */
    public ShowMo model;
    public Drawable imgPlaceHolder;
    /**
     * Created in onCreate, so it is null before that lifecycle step.
     */
    public CommentViewmodel commentViewmodel;
    private LocalEventBus.EventReceiver receiver;
    public ImageView img;
    public TextView title;
    public TextView scoreDesc;
    public TextView score;
    public TextView want;
    public ExFlowLayout tags;
    public TextView moneyDesc;
    public ObservableViewFlipper vcComment;
    public ViewGroup content;
    /**
     * Page position taken from the arguments; it goes to the click trackers as a string, for
     * example 2 becomes "2".
     */
    public int index;
    public View scoreDivider;
    public FrameLayout layoutComment;

    public NewcomerPagerFragment() {
        // Gray rounded drawable shown in the poster view until Glide finishes loading.
        imgPlaceHolder = ShapeBuilder
                .create()
                .solidColor(Color.LTGRAY)
                .cornerRadius(ScreenUtils.a(8))
                .getDrawable();

        // Created here so the same receiver instance is registered in onCreate and unregistered in
        // onDestroy.
        receiver = new NewcomerEventReceiver(this);
    }

    /**
     * Stores the show as a Serializable in the arguments, so ShowMo must implement Serializable.
     * The arguments, not fields, are what onCreate reads, so the values come back if the fragment
     * is recreated.
     */
    public static NewcomerPagerFragment newInstance(ShowMo show, int index) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (NewcomerPagerFragment)ipChange.ipc$dispatch(
                    "newInstance.(Lcom/taobao/movie/android/integration/oscar/model/ShowMo;I)Lcom/taobao/movie/android/app/oscar/ui/homepage/newcomer/NewcomerPagerFragment;",
                    new Object[]{show, index});
        } else {
            NewcomerPagerFragment pagerFragment = new NewcomerPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_MODEL_NEWCOMER_PAGER, show);
            bundle.putInt(KEY_MODEL_NEWCOMER_PAGER_INDEX, index);
            pagerFragment.setArguments(bundle);
            return pagerFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, model stays null and onViewCreated binds nothing.
            model = (ShowMo)bundle.getSerializable(KEY_MODEL_NEWCOMER_PAGER);
            index = bundle.getInt(KEY_MODEL_NEWCOMER_PAGER_INDEX);
        }
        commentViewmodel = new CommentViewmodel();
        // The factory gets this fragment; clearModules in onDestroy releases what is added here.
        addModule(new CommentModuleFactory(this), NewcomerCommentModule.class);
        // Must be balanced by the unregister in onDestroy, which uses the same receiver instance.
        LocalEventBus.getDefault().register(this, receiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        View view;
        if (ipChange != null && ipChange instanceof IpChange) {
            view = (View)ipChange.ipc$dispatch(
                    "onCreateView.(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;",
                    new Object[]{this, inflater, container, savedInstanceState});
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.home_page_fragment_newcomer, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onViewCreated.(Landroid/view/View;Landroid/os/Bundle;)V",
                    new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Without a model the views are left unbound; a later setRefreshData plus onViewRefresh
        // can fill them.
        if (model == null) {
            return;
        }
        // These lookups also run again on each onViewRefresh, since that method calls back into
        // this one.
        content = findViewById(R.id.layout_page_content);
        img = findViewById(R.id.img_newcomer);
        title = findViewById(R.id.tv_title);
        scoreDesc = findViewById(R.id.tv_score_desc);
        score = findViewById(R.id.tv_score);
        want = findViewById(R.id.tv_want);
        tags = findViewById(R.id.layout_tags);
        moneyDesc = findViewById(R.id.tv_desc);
        scoreDivider = findViewById(R.id.view_divider);

        vcComment = findViewById(R.id.vw_comment);
        layoutComment = findViewById(R.id.layout_comment);

        if (content != null) {
            // Ties a click event named NewModuleClick with type "poster", the show id and the page
            // index to the content view.
            UtTracker.getInstance()
                    .a()
                    .a(content)
                    .b("NewModuleClick")
                    .a("type", "poster","show_id", model.id,"index",index+"")
                    .a();

            // The lambda reads model when clicked, so after setRefreshData it opens the detail
            // page of the newer show.
            content.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_SHOWING", true);
                bundle.putString("showid", model.id);
                MovieNavigator.a(NewcomerPagerFragment.this, "showdetail", bundle);
            });
        }

        // The poster key goes through CDNHelper to get a full image URL before loading.
        if (img != null) {
            GlideImageLoader
                    .with(img)
                    .load(CDNHelper.getInstance().getDefaultImageUrl(view.getContext(), model.poster))
                    .placeholder(imgPlaceHolder)
                    .into(img);
        }

        if (title != null) {
            title.setText(model.showName);
        }

        // showScore writes both views and the divider, so it needs all of them present.
        if (score != null && scoreDesc != null) {
            showScore();
        }

        if (want != null) {
            showWant();
        }

        if (tags != null) {
            setShowTag();
        }

        // Only a show with btnForNew gets the buy button; its name becomes the button text.
        if (model.btnForNew != null) {
            if (moneyDesc != null) {

                UtTracker.getInstance()
                        .a()
                        .a(moneyDesc)
                        .b("NewModuleClick")
                        .a("type", "buy","show_id", model.id,"index",index+"")
                        .a();

                moneyDesc.setVisibility(View.VISIBLE);
                moneyDesc.setText(model.btnForNew.name);
                // Two-color red gradient running left to right, with corner radius
                // ScreenUtils.a(15), applied through ViewTintUtils with a white ColorStateList.
                int[] colors = {
                        ResourceUtils2.b(R.color.tpp_gradient_red_start),
                        ResourceUtils2.b(R.color.tpp_gradient_red_end)
                };
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                drawable.setCornerRadius(ScreenUtils.a(15));
                ViewTintUtils.a(moneyDesc, drawable, ColorStateList.valueOf(Color.WHITE));
                moneyDesc.setOnClickListener(v -> {
                    if (model != null) {
                        // A soldType of exactly "VOD" goes through SchemeUtil with the whole
                        // model. Any other value, including null, opens the cinema list with the
                        // show id and name.
                        if (TextUtils.equals(model.soldType, "VOD")) {
                            SchemeUtil.a(getActivity(), model);
                        } else {
                            Bundle params = new Bundle();
                            params.putString("KEY_MOVIE_ID", model.id);
                            params.putString("showname", model.showName);
                            MovieNavigator.a(NewcomerPagerFragment.this, "cinemalist", params);
                        }
                    }
                });
            }
        } else {
            // Reached when btnForNew is null; this line has no null check on moneyDesc, unlike the
            // branch above.
            moneyDesc.setVisibility(View.GONE);
        }

        // Rounds the comment area and fills it with common_color_1062. This runs even when no buy
        // button is shown.
        ShapeBuilder
                .create()
                .cornerRadius(ScreenUtils.a(7))
                .solidColor(ResourceUtils2.b(R.color.common_color_1062))
                .applyTo(layoutComment);
    }

    /**
     * Rebuilds the tag row from model.showTags. The row is hidden when the list is empty or the
     * fragment has no context, because createTag needs a context to build views.
     */
    private void setShowTag() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setShowTag.()V", new Object[]{this});
            return;
        }
        if (CollectionUtil.a(model.showTags) || getContext() == null) {
            tags.setVisibility(View.GONE);
        } else {
            tags.setVisibility(View.VISIBLE);
            // Clearing first keeps tags from piling up when onViewRefresh calls onViewCreated
            // again.
            tags.removeAllViews();
            TextView tag = null;
            for (RecommentTagVO tagModel : model.showTags) {
                // A tag missing its color or title is skipped instead of being drawn empty.
                if (tagModel == null || TextUtils.isEmpty(tagModel.color) || TextUtils.isEmpty(tagModel.title)) {
                    continue;
                }
                tag = createTag(tagModel);
                // createTag returns null for a bad color, and that tag is simply left out.
                if (tag != null) {
                    tags.addView(tag);
                }
            }
        }
    }

    /**
     * Returns a small bordered TextView. The text color comes from the tag color, and the border
     * is the same RGB at 0x66 alpha.
     */
    private TextView createTag(@NonNull RecommentTagVO tagModel) {
        IpChange ipChange = $ipChange;
        TextView tag = null;
        if (ipChange != null && ipChange instanceof IpChange) {
            tag = (TextView)ipChange.ipc$dispatch(
                    "createTag.(Lcom/taobao/movie/android/integration/oscar/model/RecommentTagVO;)Landroid/widget/TextView;",
                    new Object[]{this, tagModel});
        } else {
            // color is "RRGGBB" or "RRGGBBAA"; the border uses the same RGB with 0x66 alpha
            String color = tagModel.color;
            // A color of any other length, for example "FFF", returns null before any view is
            // made.
            if (color.length() != 6 && color.length() != 8) {
                return tag;
            }
            try {
                String argb = "";
                String rgb = "";
                // For "FF5A00" argb stays empty, so the text color is "#FF5A00". For "FF5A0080"
                // the trailing "80" moves to the front, giving "#80FF5A00".
                if (color.length() == 6) {
                    rgb = color.substring(0, 6);
                } else {
                    rgb = color.substring(0, 6);
                    argb = color.substring(6, 8);
                }
                int color1 = Color.parseColor("#" + argb + rgb);
                // With rgb "FF5A00" the border color is "#66FF5A00".
                int color2 = Color.parseColor("#66" + rgb);
                tag = new TextView(getContext());
                tag.setHeight(ScreenUtils.b(15));
                int p = ScreenUtils.b(3);
                tag.setPaddingRelative(p, 0, p, 0);
                tag.setTextSize(10);
                tag.setGravity(Gravity.CENTER);
                tag.setText(tagModel.title);
                tag.setTextColor(color1);
                ShapeBuilder.create().stroke(1, color2).cornerRadius((float)ScreenUtils.b(2)).applyTo(tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tag;
    }

    /**
     * Shows the want count only when favorCountDesc is present and favorCount is positive. In
     * every other case it hides the want view and the divider.
     */
    private void showWant() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showWant.()V", new Object[]{this});
            return;
        }
        // A missing favorCountDesc hides both the divider and the want view.
        if (model.scoreAndFavor == null || model.scoreAndFavor.favorCountDesc == null) {
            scoreDivider.setVisibility(View.GONE);
            want.setVisibility(View.GONE);
        } else {
            if (model.scoreAndFavor.favorCount != null && model.scoreAndFavor.favorCount > 0) {
                want.setVisibility(View.VISIBLE);
                // Entries 0 and 1 of the array from CollectionUtil.c are joined and followed by
                // the want_title string.
                SparseArray<String> array = CollectionUtil.c(model.scoreAndFavor.favorCount);
                String hundred = array.get(0);
                String decimal = array.get(1);
                want.setText(hundred + decimal
                        + ResourceUtils2.a(com.taobao.movie.android.component.R.string.want_title));
            } else {
                scoreDivider.setVisibility(View.GONE);
                want.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks one of four layouts for the score area: all hidden, the fixed no-score text, the
     * server scoreName, or a numeric score with its label.
     */
    private void showScore() {

        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("showScore.()V", new Object[]{this});
            return;
        }

        // No score object at all hides the whole score area, divider included.
        if (model.scoreAndFavor == null || model.scoreAndFavor.score == null) {
            scoreDesc.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
            scoreDivider.setVisibility(View.GONE);
            return;
        }
        Double scoref = model.scoreAndFavor.score.score;
        // A null score with an empty name, or a score of exactly 0, shows the fixed no-score text
        // and hides the number.
        if ((scoref == null && TextUtils.isEmpty(model.scoreAndFavor.score.scoreName))
                || (scoref != null && scoref == 0)) {
            scoreDesc.setVisibility(View.VISIBLE);
            score.setVisibility(View.GONE);
            scoreDivider.setVisibility(View.VISIBLE);
            scoreDesc.setText("暂无评分");
            return;
        } else if (scoref == null && !TextUtils.isEmpty(model.scoreAndFavor.score.scoreName)) {
            scoreDesc.setVisibility(View.VISIBLE);
            score.setVisibility(View.GONE);
            scoreDivider.setVisibility(View.VISIBLE);
            scoreDesc.setText(model.scoreAndFavor.score.scoreName);
            return;
        }
        if (scoref != null) {
            // The value returned by AdvertiseFilter.a is shown with exactly one decimal, so 7.46
            // becomes "7.5" and 8 becomes "8.0".
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String scoreStr = decimalFormat.format(AdvertiseFilter.a(scoref));
            if (!TextUtils.isEmpty(scoreStr)) {
                scoreDesc.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                scoreDivider.setVisibility(View.VISIBLE);
                score.setText(scoreStr);
                // The label is chosen by isPreScheduleRemark; the number itself is the same in
                // both cases.
                if (isPreScheduleRemark()) {
                    scoreDesc.setText("点映评分");
                } else {
                    scoreDesc.setText("星影评分");
                }
            } else {
                scoreDesc.setVisibility(View.GONE);
                score.setVisibility(View.GONE);
                scoreDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True in two cases. The first is when DateRangeUtil.a returns true for the show's open day
     * and TimeProvider.a(). The second is when the score is positive and its scoreName contains
     * "点映".
     */
    private boolean isPreScheduleRemark() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            return (boolean)ipChange.ipc$dispatch("isPreScheduleRemark.()Z", new Object[]{this});
        }
        if (DateRangeUtil.a(model.getOpenDay(),
                TimeProvider.a())) {
            return true;
        }
        // A zero or null score never counts as this kind of remark, even if its name matches.
        if (model.scoreAndFavor != null && model.scoreAndFavor.score != null) {
            if (model.scoreAndFavor.score.score != null
                    && model.scoreAndFavor.score.scoreName != null
                    && model.scoreAndFavor.score.score > 0) {
                if (model.scoreAndFavor.score.scoreName.contains("点映")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Does nothing before onViewCreated has set vcComment, or when ActivityUtils.a returns false
     * for the base activity.
     */
    public void stopAutoPlayer() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("stopAutoPlayer.()V", new Object[]{this});
            return;
        }
        if (vcComment != null && ActivityUtils.a((Context)getBaseActivity())) {
            vcComment.stopFlipping();
        }
    }

    /**
     * Same guards as stopAutoPlayer, so a call before the view exists is ignored.
     */
    public void startAutoPlay() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("startAutoPlay.()V", new Object[]{this});
            return;
        }
        if (vcComment != null && ActivityUtils.a((Context)getBaseActivity())) {
            vcComment.startFlipping();
        }
    }

    /**
     * Rebinds by calling onViewCreated again with a null saved state. Every binding step runs
     * again, including the trackers and click listeners.
     */
    @Override
    public void onViewRefresh(boolean hasSetNew) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onViewRefresh.(Z)V", new Object[]{this, new Boolean(hasSetNew)});
            return;
        }
        // There is no view before onCreateView or after onDestroyView, and then nothing is
        // rebound.
        if (getView() != null) {
            onViewCreated(getView(), null);
        }
    }

    /**
     * Data that is not a ShowMo, null included, is ignored and the current model is kept. The
     * views change only on the next onViewRefresh.
     */
    @Override
    public void setRefreshData(Object data) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setRefreshData.(Ljava/lang/Object;)V", new Object[]{this, data});
            return;
        }
        if (data instanceof ShowMo) {
            model = (ShowMo)data;
        }
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroyView.()V", new Object[]{this});
            return;
        }
        super.onDestroyView();
    }

    /**
     * Runs after onDestroyView, so the modules and the event receiver outlive the view and are
     * released only here.
     */
    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
            return;
        }
        super.onDestroy();
        clearModules();
        LocalEventBus.getDefault().unregister(receiver);
    }

    /**
     * Boxes an int in a public mutable field, so holders of the same object see updates to value.
     */
    public static class IndexHolder {

        public int value;

        public IndexHolder(int value) {
            this.value = value;
        }
    }
}
