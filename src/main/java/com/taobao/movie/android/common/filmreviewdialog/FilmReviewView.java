/*
 * Builds the body of a show rating dialog: a close control, title, film name and poster, a rating
 * bar, a comment entry, a post button, and one follow-up question. The question appears either as
 * a cinema card (CineamReviewView) or as a list of show options (ShowQuestionView). Callers supply
 * behaviour through the on... methods, which attach their listeners to the matching child views.
 * The view listens to its own rating bar and passes each change to the caller's listener, enables
 * posting, and shows the show question section once the rating is positive and the list has data.
 * bindCineamEvaluate picks the question form from the question's evaluateType.
 */
package com.taobao.movie.android.common.filmreviewdialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.utils.ActivityUtils;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TipsRatingBar;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;

public class FilmReviewView extends LinearLayout implements RatingBar.OnRatingBarChangeListener {
    /**
     * When set, each method forwards to ipc$dispatch with its signature string instead of running
     * its own body.
     */
    public static transient volatile IpChange $ipChange;
    private View closeView;
    private TextView titleText;
    private TextView filmNameText;
    private TipsRatingBar ratingBar;
    private TextView gotoEditText;
    private View postView;
    private SimpleDraweeView showPicView;
    private RatingBar.OnRatingBarChangeListener ratingListener;
    private CineamReviewView cineamEvaluateView;
    /**
     * Package-private, as is showContainView; ShowSectionRevealRunnable reaches both through its
     * load-finish listener.
     */
    ShowQuestionView showQuestionView;
    private TextView showTitleText;
    /**
     * Wrapper around the show question title and list; its visibility is what
     * isShowQuestionContainShow reports.
     */
    View showContainView;

    public FilmReviewView(Context context) {
        super(context);
        initView(context);
    }

    public FilmReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilmReviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            LayoutInflater.from(context).inflate(R.layout.film_review_view, this, true);
            this.closeView = findViewById(R.id.film_review_close);
            this.titleText = findViewById(R.id.film_review_title);
            this.filmNameText = findViewById(R.id.film_review_show_name);
            this.ratingBar = (TipsRatingBar) findViewById(R.id.film_review_comment_rating_bar);
            this.gotoEditText = findViewById(R.id.film_review_comment_goto_edit);
            this.postView = findViewById(R.id.film_review_comment_post);
            this.showPicView = findViewById(R.id.film_review_show_pic);
            // Rating changes come to this view, which forwards them from onRatingChanged to the
            // listener stored by onRatingBar.
            this.ratingBar.setOnRatingBarChangeListener(this);
            this.cineamEvaluateView = findViewById(R.id.cineam_evaluate_zone);
            this.showQuestionView = findViewById(R.id.film_review_comment_show_view);
            this.showTitleText = findViewById(R.id.film_review_comment_show_title);
            this.showContainView = findViewById(R.id.film_review_comment_show_contain);
            return;
        }
        ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
    }

    public void onCloseClick(OnClickListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.closeView.setOnClickListener(listener);
            return;
        }
        ipChange.ipc$dispatch("onCloseClick.(Landroid/view/View$OnClickListener;)V", new Object[]{this, listener});
    }

    public void setComment(String comment) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.gotoEditText.setText("补充几句");
        } else {
            ipChange.ipc$dispatch("setComment.(Ljava/lang/String;)V", new Object[]{this, comment});
        }
    }

    /**
     * Empty titles, film names and poster urls are ignored by these setters, so the views keep
     * their earlier or layout-default content.
     */
    public void setTitle(String title) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setTitle.(Ljava/lang/String;)V", new Object[]{this, title});
        } else if (!TextUtils.isEmpty(title)) {
            this.titleText.setText(title);
        }
    }

    public void setFilmName(String showName) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setFilmName.(Ljava/lang/String;)V", new Object[]{this, showName});
        } else if (!TextUtils.isEmpty(showName)) {
            this.filmNameText.setText(showName);
        }
    }

    /**
     * Only stores the listener; it is called from onRatingChanged, never by the rating bar
     * directly.
     */
    public void onRatingBar(RatingBar.OnRatingBarChangeListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.ratingListener = listener;
        } else {
            ipChange.ipc$dispatch("onRatingBar.(Landroid/widget/RatingBar$OnRatingBarChangeListener;)V", new Object[]{this, listener});
        }
    }

    public void onGotoComment(OnClickListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.gotoEditText.setOnClickListener(listener);
        } else {
            ipChange.ipc$dispatch("onGotoComment.(Landroid/view/View$OnClickListener;)V", new Object[]{this, listener});
        }
    }

    public void onCommit(OnClickListener listener) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.postView.setOnClickListener(listener);
        } else {
            ipChange.ipc$dispatch("onCommit.(Landroid/view/View$OnClickListener;)V", new Object[]{this, listener});
        }
    }

    public void setShowPic(String showPic) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("setShowPic.(Ljava/lang/String;)V", new Object[]{this, showPic});
        } else if (!TextUtils.isEmpty(showPic)) {
            this.showPicView.setUrl(showPic);
        }
    }

    /**
     * Only the types CINEMA and SHOW are handled; any other evaluateType changes nothing.
     */
    public void bindCineamEvaluate(EvaluateQuestionVO questionVO, CineamReviewView.OptionSelectListener selectListener) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("bindCineamEvaluate.(Lcom/taobao/movie/android/integration/cineamappraise/EvaluateQuestionVO;Lcom/taobao/movie/android/common/filmreviewdialog/CineamReviewView$a;)V", new Object[]{this, questionVO, selectListener});
        } else if (TextUtils.equals("CINEMA", questionVO.evaluateType)) {
            this.cineamEvaluateView.setVisibility(View.VISIBLE);
            this.showContainView.setVisibility(View.GONE);
            this.cineamEvaluateView.bindData(questionVO, selectListener);
        } else if (TextUtils.equals("SHOW", questionVO.evaluateType)) {
            // With a rating already given, a ShowListLoadFinishListener is attached to the list,
            // and ShowSectionRevealRunnable, working through such a listener, makes the section
            // visible. With no rating yet, the section is hidden until onRatingChanged shows it.
            if (this.ratingBar.getRating() > 0.0f) {
                this.showQuestionView.setLoadFinish(new ShowListLoadFinishListener(this));
            } else {
                this.showContainView.setVisibility(View.GONE);
            }
            this.cineamEvaluateView.setVisibility(View.GONE);
            this.showTitleText.setText(questionVO.content);
            // The caller's listener is adapted by method reference. The list is bound even while
            // the section is hidden, and onRatingChanged later checks isBindData() before
            // revealing it.
            this.showQuestionView.bindData(questionVO.optionList, selectListener::selectedQuestion, null);
        }
    }

    /**
     * Hides both question forms; the rating bar and the post button are untouched.
     */
    public void hideCineamEvaluate() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.cineamEvaluateView.setVisibility(View.GONE);
            this.showContainView.setVisibility(View.GONE);
            return;
        }
        ipChange.ipc$dispatch("hideCineamEvaluate.()V", new Object[]{this});
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (this.ratingListener != null) {
                this.ratingListener.onRatingChanged(ratingBar, rating, fromUser);
            }
            // Posting is enabled on any change, including a rating set back to zero.
            this.postView.setEnabled(true);
            // The section is shown only for a positive rating on a bound list; a zero rating does
            // not hide a section that is already visible.
            if (rating > 0.0f && this.showQuestionView.isBindData()) {
                this.showQuestionView.setNotNeedLoad();
                ActivityUtils.setVisibility(this.showContainView, 0);
            }
            return;
        }
        ipChange.ipc$dispatch("onRatingChanged.(Landroid/widget/RatingBar;FZ)V", new Object[]{this, ratingBar, Float.valueOf(rating), Boolean.valueOf(fromUser)});
    }

    public boolean isShowQuestionContainShow() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // 0 is View.VISIBLE, so INVISIBLE and GONE both count as not shown.
            return this.showContainView.getVisibility() == 0;
        } else {
            return ((Boolean) ipChange.ipc$dispatch("isShowQuestionContainShow.()Z", new Object[]{this})).booleanValue();
        }
    }
}
