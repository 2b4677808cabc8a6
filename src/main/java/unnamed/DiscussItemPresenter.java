/*
 * Turns user actions on community discussion and question cards into navigation, server actions
 * and tracking events, and keeps the card list in step with EventBus updates. Cards built by
 * createItem all share one OnEventListener, which sorts each event by its numeric type and calls
 * the open*, favor, share, report and delete methods. Those methods hand server work to a
 * DiscussionPresenter and page changes to the AppEntry session, launched from the activity that
 * getHostActivity finds. setAdapter must run before the two onEventMainThread handlers can edit
 * the list, and detach undoes that registration and clears the adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.community.DiscussDetailActivity;
import com.taobao.movie.android.app.community.DiscussQuestionDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.TppShareUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DiscussItemPresenter
{
    /**
     * Each method first asks InstrumentAPI.support whether this flag handles its id; if so, the
     * call and its arguments go to surgeon$dispatch and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Host screen, and also the source of the activity used for navigation; the listener checks
     * isPageStateLegal on it before handling any event.
     */
    private IDiscussionItemView view;
    /**
     * Runs every server-side action (delete, favor, report, record) and supplies the user id used
     * in list URLs; it is built in the constructor, so it is never null here.
     */
    private DiscussionPresenter actionPresenter;
    /**
     * Always built, even when create() leaves favorView null; it handles only the event-212 want
     * toggle.
     */
    private FilmFavorPresenter favorPresenter;
    /**
     * Null when built through create(); setAdapter attaches it to favorPresenter as it is.
     */
    private IFilmDoFavorView favorView;
    /**
     * One pool given to every item from createItem, so nested lists in different cards can reuse
     * each other's views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Set by setAdapter and set back to null by detach; both EventBus handlers do nothing while it
     * is null.
     */
    private CustomRecyclerAdapter adapter;
    /**
     * Single listener shared by every card from createItem; each card event arrives here as (type,
     * DiscussionMo, extra) and this listener returns true for every event except type 3, which
     * returns the favor result.
     */
    protected OnEventListener eventListener = new OnEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, Object data, Object extra) {
            // Anonymous class with its own flag, checked the same way as the outer class's.
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(eventType), data, extra})).booleanValue();
            }
            // A page that is no longer in a legal state takes up the event and does nothing, so no
            // navigation starts from a screen that is going away.
            if (!DiscussItemPresenter.getView(DiscussItemPresenter.this).isPageStateLegal()) {
                return true;
            }
            if (data instanceof DiscussionMo) {
                DiscussionMo mData;
                String str;
                // Type 61445 is taken up with no action and no tracking.
                if (eventType == 61445) {
                    return true;
                }
                // Opens the movie discussion list for discussionAreaId; the tracking call gets the
                // id as a string, e.g. id 42 gives "42".
                if (eventType == 61446) {
                    mData = (DiscussionMo) data;
                    DiscussItemPresenter.this.openMovieDiscussList(String.valueOf(mData.discussionAreaId));
                    UtTracker2.trackControlWithPageProps("discussMovieTagClick", true, "discussionId", StringBuilderUtil.build(new StringBuilder(), mData.id, ""));
                } else if (eventType == 61447) {
                    mData = (DiscussionMo) data;
                    openUserHomepage(mData);
                    // Six entries laid out as key, value pairs: content id, show id, then type,
                    // which is "2" when mData.type equals "QUESTION" and "1" for any other value,
                    // null included.
                    String[] strArr = new String[6];
                    strArr[0] = "content_id";
                    strArr[1] = StringBuilderUtil.build(new StringBuilder(), mData.id, "");
                    strArr[2] = "show_id";
                    strArr[3] = mData.showId;
                    strArr[4] = "type";
                    if ("QUESTION".equals(mData.type)) {
                        str = "2";
                    } else {
                        str = "1";
                    }
                    strArr[5] = str;
                    UtTracker2.trackControlWithPageProps("discusslistAvatarTapped", true, strArr);
                } else if (eventType == 61449) {
                    int position;
                    mData = (DiscussionMo) data;
                    // A missing or non-Integer extra opens the viewer at the first image.
                    if (extra instanceof Integer) {
                        position = ((Integer) extra).intValue();
                    } else {
                        position = 0;
                    }
                    openImageViewer(mData, position);
                    UtTracker2.trackControlWithPageProps("discusslistImageTapped", true, "discussionId", StringBuilderUtil.build(new StringBuilder(), mData.id, ""));
                } else if (eventType == 61456) {
                    mData = (DiscussionMo) data;
                    openTopicDiscussList(mData);
                    UtTracker2.trackControlWithPageProps("discussTopicTagClick", true, "topicId", "" + mData.subjectId);
                } else if (eventType == 61459) {
                    mData = (DiscussionMo) data;
                    String[] strArr2 = new String[6];
                    strArr2[0] = "discussionId";
                    strArr2[1] = StringBuilderUtil.build(new StringBuilder(), mData.id, "");
                    strArr2[2] = "show_id";
                    strArr2[3] = mData.showId;
                    strArr2[4] = "type";
                    if ("QUESTION".equals(mData.type)) {
                        str = "2";
                    } else {
                        str = "1";
                    }
                    strArr2[5] = str;
                    UtTracker2.trackControlWithPageProps("discusslistMainTapped", true, strArr2);
                    // A Boolean extra becomes goMoveTop; anything else counts as false. The
                    // keyboard never opens from this path.
                    if (extra instanceof Boolean) {
                        openDetail(mData, ((Boolean) extra).booleanValue(), false);
                    } else {
                        openDetail(mData, false, false);
                    }
                } else if (eventType == 61448) {
                    mData = (DiscussionMo) data;
                    // The report is sent only when extra carries a DiscussReportMo; otherwise the
                    // event is dropped.
                    if (extra instanceof DiscussReportMo) {
                        reportDiscuss(mData, (DiscussReportMo) extra);
                    }
                } else if (eventType == 61460) {
                    handleDelete((DiscussionMo) data);
                } else if (eventType == 3) {
                    mData = (DiscussionMo) data;
                    String[] strArr3 = new String[8];
                    strArr3[0] = "content_id";
                    strArr3[1] = StringBuilderUtil.build(new StringBuilder(), mData.id, "");
                    strArr3[2] = "show_id";
                    strArr3[3] = mData.showId;
                    strArr3[4] = "type";
                    if ("QUESTION".equals(mData.type)) {
                        str = "2";
                    } else {
                        str = "1";
                    }
                    strArr3[5] = str;
                    strArr3[6] = "favored";
                    // The tracked value is the state the tap asks for: a discussion already
                    // favored logs "0", one not yet favored logs "1".
                    if (mData.getFavorState()) {
                        str = "0";
                    } else {
                        str = "1";
                    }
                    strArr3[7] = str;
                    UtTracker2.trackControlWithPageProps("discussFavorBtnClick", true, strArr3);
                    // The action passed is the current state, not the target one: favored gives 1
                    // and not favored gives 0, so the presenter gets the state to move away from;
                    // its boolean becomes the listener's result.
                    return DiscussItemPresenter.this.favorDiscuss(mData, mData.getFavorState() ? 1 : 0);
                } else if (eventType == 4) {
                    mData = (DiscussionMo) data;
                    openDetail(mData, false, true);
                    String[] strArr4 = new String[6];
                    strArr4[0] = "content_id";
                    strArr4[1] = StringBuilderUtil.build(new StringBuilder(), mData.id, "");
                    strArr4[2] = "show_id";
                    strArr4[3] = mData.showId;
                    strArr4[4] = "type";
                    if ("QUESTION".equals(mData.type)) {
                        str = "2";
                    } else {
                        str = "1";
                    }
                    strArr4[5] = str;
                    UtTracker2.trackControlWithPageProps("discussReplyBtnClick", true, strArr4);
                } else if (eventType == 6) {
                    mData = (DiscussionMo) data;
                    shareDiscuss(mData);
                    String[] strArr5 = new String[6];
                    strArr5[0] = "content_id";
                    strArr5[1] = StringBuilderUtil.build(new StringBuilder(), mData.id, "");
                    strArr5[2] = "show_id";
                    strArr5[3] = mData.showId;
                    strArr5[4] = "type";
                    if ("QUESTION".equals(mData.type)) {
                        str = "2";
                    } else {
                        str = "1";
                    }
                    strArr5[5] = str;
                    UtTracker2.trackControlWithPageProps("discussShareBtnClick", true, strArr5);
                } else if (eventType == 212) {
                    // Acts only when a favor presenter exists; the show, which may be null, is
                    // passed on as it is.
                    if (DiscussItemPresenter.getFavorPresenter(DiscussItemPresenter.this) != null && data instanceof DiscussionMo) {
                        ShowMo show = ((DiscussionMo) data).show;
                        DiscussItemPresenter.getFavorPresenter(DiscussItemPresenter.this).toggleWant(show);
                    }
                } else if (eventType == 61462) {
                    openShowDetail((DiscussionMo) data);
                }
            }
            // Non-DiscussionMo data and unknown types fall through to here and are reported as
            // handled.
            return true;
        }
    };
    private String topicDiscussUrl;
    private String movieDiscussUrl;

    /**
     * Fixes the URL prefixes the two list-opening methods append ids to, and builds the helpers
     * and the shared view pool; callers must use create or createWithFavor.
     */
    private DiscussItemPresenter(IDiscussionItemView view, IFilmDoFavorView favorView) {
        this.movieDiscussUrl = "tbmovie://taobao.com/movietopicdiscusslist?discussid=";
        this.topicDiscussUrl = "tbmovie://taobao.com/topicdiscusslist?topicid=";
        this.view = view;
        this.favorView = favorView;
        this.actionPresenter = new DiscussionPresenter();
        this.favorPresenter = new FilmFavorPresenter<>();
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Builds a presenter with no favor view, for screens without the want toggle.
     */
    public static DiscussItemPresenter create(IDiscussionItemView view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (DiscussItemPresenter) $surgeonFlag.surgeon$dispatch("1", new Object[]{view});
        }
        return new DiscussItemPresenter(view, null);
    }

    /**
     * Builds a presenter whose favor presenter reports to favorView.
     */
    public static DiscussItemPresenter createWithFavor(IDiscussionItemView view, IFilmDoFavorView favorView) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (DiscussItemPresenter) $surgeonFlag.surgeon$dispatch("2", new Object[]{view, favorView});
        }
        return new DiscussItemPresenter(view, favorView);
    }

    /**
     * Finds the activity to navigate from: a platform Fragment gives its activity, an Activity
     * view is used directly, and any other view is asked through getAttatchActivity.
     */
    private Activity getHostActivity() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (Activity) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else if (this.view instanceof Fragment) {
            return (BaseActivity) ((Fragment) this.view).getActivity();
        } else {
            if (this.view instanceof Activity) {
                return (Activity) this.view;
            }
            return this.view.getAttatchActivity();
        }
    }

    public void setAdapter(CustomRecyclerAdapter adapter) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, adapter});
            return;
        }
        this.adapter = adapter;
        // Registration lets the two onEventMainThread handlers receive delete, favor and
        // comment-count updates; each setAdapter call needs a matching detach, which unregisters.
        EventBus.getDefault().register(this);
        if (this.actionPresenter != null && this.view != null) {
            this.actionPresenter.attachView(this.view);
            // The view model comes from the view seen as an androidx Fragment, so this path
            // expects the view to be one.
            this.actionPresenter.setupViewModel(ViewModelUtil.getBaseViewModel((androidx.fragment.app.Fragment) this.view));
        }
        if (this.favorPresenter != null) {
            this.favorPresenter.attachView(this.favorView);
        }
    }

    public void detach() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Unregistering first stops EventBus deliveries before the presenters let go of their
        // views.
        EventBus.getDefault().unregister(this);
        if (this.actionPresenter != null) {
            this.actionPresenter.detachView(false);
        }
        if (this.favorPresenter != null) {
            this.favorPresenter.detachView(false);
        }
        // Clearing the adapter makes any late handler call return without touching the list.
        this.adapter = null;
    }

    public void handleDelete(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, discussionMo});
        } else {
            this.actionPresenter.deleteDiscussion(discussionMo);
        }
    }

    public boolean favorDiscuss(DiscussionMo discussionMo, int action) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("17", new Object[]{this, discussionMo, Integer.valueOf(action)})).booleanValue();
        }
        return this.actionPresenter.favorDiscussion(discussionMo, action);
    }

    public void shareDiscuss(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, discussionMo});
            return;
        }
        if (getHostActivity() instanceof FragmentActivity) {
            TppShareUtils.INSTANCE.shareDiscussion((FragmentActivity) getHostActivity(), discussionMo);
        }
        this.actionPresenter.recordDiscussionAction(discussionMo.id, false);
    }

    public void reportDiscuss(DiscussionMo discuss, DiscussReportMo reportMo) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{this, discuss, reportMo});
        } else {
            this.actionPresenter.reportDiscussion(discuss, reportMo);
        }
    }

    /**
     * Returns null for null input; a "QUESTION" type gets a question card, and any other type gets
     * a discussion card. Both use the shared listener and view pool.
     */
    public BaseShareFavorCommentItem createItem(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (BaseShareFavorCommentItem) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, discussionMo});
        } else if (discussionMo == null) {
            return null;
        } else {
            if ("QUESTION".equals(discussionMo.type)) {
                return new CommunityQuestionItem(discussionMo, getEventListener(), this.recycledViewPool);
            }
            return new CommunityDiscussItem(discussionMo, getEventListener(), this.recycledViewPool);
        }
    }

    public OnEventListener getEventListener() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (OnEventListener) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return this.eventListener;
    }

    public void openDetail(DiscussionMo discussionMo, boolean goMoveTop, boolean needShowKeyboard) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, discussionMo, Boolean.valueOf(goMoveTop), Boolean.valueOf(needShowKeyboard)});
        } else if (discussionMo != null) {
            // Inside a detail activity the comment area is shown through a ShowCommentEvent
            // instead of opening a second detail page; the bundle flags apply only when a page is
            // actually opened.
            if ((getHostActivity() instanceof DiscussDetailActivity) || (getHostActivity() instanceof DiscussQuestionDetailActivity)) {
                EventBus.getDefault().post(new ShowCommentEvent());
            } else {
                Bundle bundleCommentPage = new Bundle();
                bundleCommentPage.putString("discussid", StringBuilderUtil.build(new StringBuilder(), discussionMo.id, ""));
                bundleCommentPage.putBoolean("discussNeedMove", goMoveTop);
                bundleCommentPage.putBoolean("needShowKeyboard", needShowKeyboard);
                if ("QUESTION".equals(discussionMo.type)) {
                    AppEntry.getSession().from(getHostActivity()).withAction("discussquestion", INavigator.ActionBizType.TPP).withParams(bundleCommentPage).toPage(0);
                } else {
                    AppEntry.getSession().from(getHostActivity()).withAction("discussdetail", INavigator.ActionBizType.TPP).withParams(bundleCommentPage).toPage(0);
                }
            }
            // The visit is recorded in both branches; shareDiscuss records with false.
            this.actionPresenter.recordDiscussionAction(discussionMo.id, true);
        }
    }

    public void openImageViewer(DiscussionMo discussionMo, int showPositon) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, discussionMo, Integer.valueOf(showPositon)});
        } else if (!CollectionUtils6.isEmpty(discussionMo.imageList)) {
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<Boolean> attrs = new ArrayList<>();
            for (Image image : discussionMo.imageList) {
                urls.add(image.url);
                // Builds two matching lists, one flag per URL, true only for type 2; images of
                // types 1 and 2 give flags [false, true].
                attrs.add(Boolean.valueOf(image.type == 2));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("imgUrls", urls);
            bundle.putInt("position", showPositon);
            bundle.putInt("source", 10);
            bundle.putSerializable("imageAttrs", attrs);
            bundle.putBoolean("needselect", false);
            AppEntry.getSession().from(getHostActivity()).withAction("imageViewer", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }

    /**
     * Finds the first card whose discussion id equals timeMillis, sets its comment count to count,
     * calls remove on that item and stops; cards of other classes are skipped.
     */
    public void onEventMainThread(LongIntPair longIntParis) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, longIntParis});
            return;
        }
        if (longIntParis != null && this.adapter != null) {
            for (int i = 0; i < this.adapter.getItemCount(); i++) {
                if ((this.adapter.getItem(i) instanceof CommunityDiscussItem) && (((CommunityDiscussItem) this.adapter.getItem(i)).getData() instanceof DiscussionMo)) {
                    DiscussionMo discussionMo = (DiscussionMo) ((CommunityDiscussItem) this.adapter.getItem(i)).getData();
                    // The id match is a long comparison, so a pair for id 42 matches only the
                    // discussion whose id is 42.
                    if (longIntParis.timeMillis == discussionMo.id) {
                        discussionMo.commentCount = longIntParis.count;
                        this.adapter.getItem(i).remove();
                        return;
                    }
                } else if ((this.adapter.getItem(i) instanceof CommunityQuestionItem) && (((CommunityQuestionItem) this.adapter.getItem(i)).getData() instanceof DiscussionMo)) {
                    DiscussionMo discussionMo2 = (DiscussionMo) ((CommunityQuestionItem) this.adapter.getItem(i)).getData();
                    if (longIntParis.timeMillis == discussionMo2.id) {
                        discussionMo2.commentCount = longIntParis.count;
                        this.adapter.getItem(i).remove();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Opens the show page only when showId is not empty, with KEY_SHOWING set to true.
     */
    public void openShowDetail(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, discussionMo});
        } else if (discussionMo != null && !TextUtils.isEmpty(discussionMo.showId)) {
            Bundle bundle = BundleFactory3.createBooleanBundle("KEY_SHOWING", true);
            bundle.putString("showid", discussionMo.showId);
            AppEntry.getSession().from(getHostActivity()).withAction("showdetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
        }
    }

    public void openMovieDiscussList(String movieId) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, movieId});
        } else {
            StringBuilder builder = new StringBuilder();
            // The URL is prefix, movie id, "&cityCode=" and then the action presenter's getUserId
            // value, e.g. the prefix followed by 7&cityCode= and that value for movie 7.
            StringAppender.append(builder, this.movieDiscussUrl, movieId, "&cityCode=");
            String url = builder.append(this.actionPresenter.getUserId()).toString();
            AppEntry.getSession().from(getHostActivity()).withUrl(url).toPage(0);
        }
    }

    public void openTopicDiscussList(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, discussionMo});
        } else if (discussionMo != null) {
            // Joined the same way as openMovieDiscussList, with subjectId after the topic prefix.
            String url = this.topicDiscussUrl + discussionMo.subjectId + "&cityCode=" + this.actionPresenter.getUserId();
            AppEntry.getSession().from(getHostActivity()).withUrl(url).toPage(0);
        }
    }

    public void openUserHomepage(DiscussionMo discussionMo) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, discussionMo});
            return;
        }
        Bundle bundle = new Bundle();
        // mixUserId goes through String.valueOf, so a null value becomes the text "null" rather
        // than an exception.
        bundle.putString("mixUserId", String.valueOf(discussionMo.mixUserId));
        AppEntry.getSession().from(getHostActivity()).withAction("homepage", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
    }

    public void onEventMainThread(DiscussionHolder discussionHolder) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this, discussionHolder});
            return;
        }
        // Stays -1 unless a delete finds its card, so the view callback below runs only after a
        // real removal.
        long did = -1;
        if (discussionHolder != null && this.adapter != null) {
            int i;
            if ("delete" == discussionHolder.content) {
                i = 0;
                while (i < this.adapter.getItemCount()) {
                    if ((this.adapter.getItem(i) instanceof CommunityDiscussItem) && (((CommunityDiscussItem) this.adapter.getItem(i)).getData() instanceof DiscussionMo)) {
                        DiscussionMo discussionMo = (DiscussionMo) ((CommunityDiscussItem) this.adapter.getItem(i)).getData();
                        if (discussionHolder.timestamp == discussionMo.id) {
                            this.adapter.removeItem(this.adapter.getItem(i));
                            // Removing the item and then notifying a one-item range at the same
                            // index keeps the RecyclerView's positions in line with the adapter;
                            // only the first matching card goes.
                            this.adapter.notifyItemRangeRemoved(i, 1);
                            did = discussionMo.id;
                            break;
                        }
                    } else if ((this.adapter.getItem(i) instanceof CommunityQuestionItem) && (((CommunityQuestionItem) this.adapter.getItem(i)).getData() instanceof DiscussionMo)) {
                        DiscussionMo discussionMo2 = (DiscussionMo) ((CommunityQuestionItem) this.adapter.getItem(i)).getData();
                        if (discussionHolder.timestamp == discussionMo2.id) {
                            this.adapter.removeItem(this.adapter.getItem(i));
                            this.adapter.notifyItemRangeRemoved(i, 1);
                            did = discussionMo2.id;
                            break;
                        }
                    }
                    i++;
                }
                // Ids of 0 or below never reach the view callback, even when their card was
                // removed.
                if (did > 0 && this.view != null) {
                    this.view.onRemoveDiscussItemOver(did);
                }
            } else if ("favor" == discussionHolder.content) {
                // A favor update with no discussion has nothing to compare against and is dropped.
                if (discussionHolder.discussion == null) {
                    return;
                }
                for (i = 0; i < this.adapter.getItemCount(); i++) {
                    if ((this.adapter.getItem(i) instanceof CommunityDiscussItem) || (this.adapter.getItem(i) instanceof CommunityQuestionItem)) {
                        BaseShareFavorCommentItem favorCommentItem = (BaseShareFavorCommentItem) this.adapter.getItem(i);
                        // The card that holds the same object refreshes with the flag opposite to
                        // highlighted. Another card with the same id first copies favor and
                        // favorCount from the update, then refreshes with true; every card is
                        // checked, so duplicates all update.
                        if (favorCommentItem.getData() == discussionHolder.discussion) {
                            if (discussionHolder.highlighted) {
                                favorCommentItem.refreshCounts(false);
                            } else {
                                favorCommentItem.refreshCounts(true);
                            }
                        } else if (discussionHolder.discussion.id == ((DiscussionMo) favorCommentItem.getData()).id) {
                            ((DiscussionMo) favorCommentItem.getData()).favor = discussionHolder.discussion.favor;
                            ((DiscussionMo) favorCommentItem.getData()).favorCount = discussionHolder.discussion.favorCount;
                            favorCommentItem.refreshCounts(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Static accessors that let the anonymous listener reach the private view and favor presenter.
     */
    static IDiscussionItemView getView(DiscussItemPresenter presenter) {
        return presenter.view;
    }

    static FilmFavorPresenter getFavorPresenter(DiscussItemPresenter presenter) {
        return presenter.favorPresenter;
    }
}
