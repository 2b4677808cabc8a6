/*
 * Links a discussion list screen to the actions on its items. It builds a list item for each
 * DiscussionMo, takes their clicks through one shared listener, and turns them into navigation,
 * share, report, delete, favor and want-to-see calls on two presenters. attach must come first: it
 * stores the adapter, registers on the default EventBus and binds the presenters; detach undoes
 * all three. While attached, comment-count, favor and delete events are applied by scanning the
 * adapter for rows whose DiscussionMo has a matching id. Navigation starts from the host activity
 * resolved from the item view.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.community.DiscussDetailActivity;
import com.taobao.movie.android.app.community.DiscussQuestionDetailActivity;
import com.taobao.movie.android.app.event.DiscussCommentEvent;
import com.taobao.movie.android.app.model.community.DiscussionFavorAndDeleteEvent;
import com.taobao.movie.android.app.oscar.ui.community.event.ShowKeyboardEvent;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityDiscussItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.CommunityQuestionItem;
import com.taobao.movie.android.app.presenter.community.DiscussItemOpePresenter;
import com.taobao.movie.android.app.presenter.community.IDiscussionItemView;
import com.taobao.movie.android.app.presenter.filmdetail.FilmDoFavorPresenter;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.DiscussReportMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.TppShareUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.BundleBuilder;
import unnamed.CountdownLogFiller;

public class DiscussItemManager {
   /**
    * Static instrumentation hook; when InstrumentAPI reports support for a method's id, that
    * method forwards its arguments through surgeon$dispatch and returns that result instead of
    * running its own body.
    */
   private static transient ISurgeon $surgeonFlag;

   private DiscussItemOpePresenter opePresenter;//操作帖子
   private IDiscussionItemView itemView;//帖子的视图
   private FilmDoFavorPresenter favorPresenter;//想看，已看
   private IFilmDoFavorView favorView;//想看，已看视图


   /**
    * Handed to every item createItem builds, so all of them share this one pool instead of each
    * having its own.
    */
   private RecyclerView.RecycledViewPool recycledViewPool;

   private String discussUrlPrefix = "tbmovie://taobao.com/movietopicdiscusslist?discussid=";  //影评详情地址前缀
   private String topicUrlPrefix = "tbmovie://taobao.com/topicdiscusslist?topicid=";  //话题详情地址前缀
   
   //CustomRecyclerAdapter 帖子列表就是通过这个适配器展示的
   private CustomRecyclerAdapter adapter;
   /**
    * Private; instances come from create, which leaves favorView null, or createWithFavor. Both
    * presenters are built here but get no view until attach.
    */
   private DiscussItemManager(IDiscussionItemView itemView, IFilmDoFavorView favorView) {
       this.itemView = itemView;
       this.favorView = favorView;
       opePresenter = new DiscussItemOpePresenter();
       favorPresenter = new FilmDoFavorPresenter();
       recycledViewPool = new RecyclerView.RecycledViewPool();
   }

   /**
    * Static accessor that lets other code in this package reach a manager's item view.
    */
   static IDiscussionItemView getView(DiscussItemManager manager) {
       return manager.itemView;
   }

   public static DiscussItemManager create(IDiscussionItemView v) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "1")) {
           return (DiscussItemManager) surgeon.surgeon$dispatch("1", new Object[]{v});
       }
       return new DiscussItemManager(v, null);
   }

   public static DiscussItemManager createWithFavor(IDiscussionItemView v, IFilmDoFavorView favorView) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "2")) {
           return (DiscussItemManager) surgeon.surgeon$dispatch("2", new Object[]{v, favorView});
       }
       return new DiscussItemManager(v, favorView);
   }

   //主要是确定fragment绑定的是Activity
   private Activity getHostActivity() {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "6")) {
           return (Activity) surgeon.surgeon$dispatch("6", new Object[]{this});
       }
       // Resolution order: a platform Fragment gives its activity, which is null while it is
       // detached; an Activity is used directly; anything else is asked through
       // getAttatchActivity. shareDiscuss only shares when the result is a FragmentActivity, which
       // also rules out null.
       Activity activity = null;
       if (itemView instanceof Fragment) {
           activity = (BaseActivity) ((Fragment) itemView).getActivity();
       } else if (itemView instanceof Activity) {
           activity = (Activity) itemView;
       } else {
           activity = itemView.getAttatchActivity();
       }
       return activity;
   }

   public void attach(CustomRecyclerAdapter adapter) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "3")) {
           surgeon.surgeon$dispatch("3", new Object[]{this, adapter});
           return;
       }
       // Kept so the EventBus handlers can find rows to update; detach sets it back to null, and
       // the handlers do nothing while it is null.
       this.adapter = adapter;
       // Registration makes the onEventMainThread methods receive comment, favor and delete
       // events; detach must unregister, or the default bus keeps holding this manager.
       EventBus.getDefault().register(this);

       if (opePresenter != null) {
           if (itemView != null) {
               opePresenter.attachView(itemView);
               // The item view is cast to an androidx Fragment to fetch its base view model, so
               // this path expects itemView to be such a fragment.
               opePresenter.setupViewModel(ViewModelUtil.getBaseViewModel((androidx.fragment.app.Fragment) itemView));
           }
       }
       if (favorPresenter != null) {
           favorPresenter.attachView(favorView);
       }
   }

   public void detach() {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "4")) {
           surgeon.surgeon$dispatch("4", new Object[]{this});
           return;
       }
       // Reverses attach: stop receiving events, release both presenters' views, then drop the
       // adapter reference.
       EventBus.getDefault().unregister(this);
       if (opePresenter != null) {
           opePresenter.detachView(false);
       }
       if (favorPresenter != null) {
           favorPresenter.detachView(false);
       }
       adapter = null;
   }

   public void deleteDiscuss(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "20")) {
           surgeon.surgeon$dispatch("20", new Object[]{this, discussionMo});
       } else {
           opePresenter.deleteDiscussion(discussionMo);
       }
   }

   /**
    * Returns the presenter's result unchanged; the event listener hands it back as the result of a
    * favor click.
    */
   public boolean favorDiscuss(DiscussionMo discussionMo, int actionCode) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "17")) {
           return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this, discussionMo, Integer.valueOf(actionCode)});
       }
       return opePresenter.favorDiscussion(discussionMo, actionCode);
   }

   public void shareDiscuss(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "18")) {
           surgeon.surgeon$dispatch("18", new Object[]{this, discussionMo});
           return;
       }
       // Sharing needs a FragmentActivity host; for any other host the share step is skipped, but
       // the action is still logged below.
       if (getHostActivity() instanceof FragmentActivity) {
           TppShareUtils.shareDiscussion((FragmentActivity) getHostActivity(), discussionMo);
       }
       // Logged with false here, while openDetail logs the same id with true.
       opePresenter.logDiscussionAction(discussionMo.id, false);
   }

   public void reportDiscuss(DiscussionMo discussionMo, DiscussReportMo discussReportMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "19")) {
           surgeon.surgeon$dispatch("19", new Object[]{this, discussionMo, discussReportMo});
       } else {
           opePresenter.reportDiscussion(discussionMo, discussReportMo);
       }
   }

   public BaseShareFavorCommentItem createItem(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "5")) {
           return (BaseShareFavorCommentItem) surgeon.surgeon$dispatch("5", new Object[]{this, discussionMo});
       } else if (discussionMo == null) {
           return null;
       } else {
           // Only a type of exactly "QUESTION" gets the question item; any other type, including
           // null, falls back to the discussion item. Both kinds share this manager's listener and
           // view pool.
           if ("QUESTION".equals(discussionMo.type)) {
               return new CommunityQuestionItem(discussionMo, getEventListener(), recycledViewPool);
           } else {
               return new CommunityDiscussItem(discussionMo, getEventListener(), recycledViewPool);
           }
       }
   }

   /**
    * Every item from createItem reports its clicks through this one listener, which routes them
    * back into this manager's methods.
    */
   public OnEventListener getEventListener() {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "7")) {
           return (OnEventListener) surgeon.surgeon$dispatch("7", new Object[]{this});
       }
       return eventListener;
   }

   public void openDetail(DiscussionMo discussionMo, boolean needMove, boolean isAddReply) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "11")) {
           surgeon.surgeon$dispatch("11", new Object[]{this, discussionMo, Boolean.valueOf(needMove), Boolean.valueOf(isAddReply)});
       } else if (discussionMo == null) {
       } else {
           //如果当前页面就是详情页，则不需要push新的详情页
           if (getHostActivity() instanceof DiscussDetailActivity
                   || getHostActivity() instanceof DiscussQuestionDetailActivity) {
               //发送事件即可弹出键盘
               EventBus.getDefault().post(new ShowKeyboardEvent());
           } else {
               //跳转到详情页
               Bundle bundle = new Bundle();
               // The numeric id goes into the bundle as a string under "discussid".
               bundle.putString("discussid", discussionMo.id + "");
               bundle.putBoolean("discussNeedMove", needMove);  //用户影评下面是否直接滑到评论的位置
               bundle.putBoolean("needShowKeyboard", isAddReply); //需要自动弹出键盘
               // The same bundle goes to the "discussquestion" action for question-type
               // discussions and to "discussdetail" for all others.
               if ("QUESTION".equals(discussionMo.type)) {
                   Cornerstone.getNavigatorProxy().from(getHostActivity()).withAction("discussquestion", INavigator.ActionBizType.TPP).withParams(
                           bundle).toPage(0);
               } else {
                   Cornerstone.getNavigatorProxy().from(getHostActivity()).withAction("discussdetail", INavigator.ActionBizType.TPP).withParams(
                           bundle).toPage(0);
               }
           }
           // Logged whether a new page was opened or only the keyboard event was posted.
           opePresenter.logDiscussionAction(discussionMo.id, true);
       }
   }

   public void openImageViewer(DiscussionMo discuss, int current) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "14")) {
           surgeon.surgeon$dispatch("14", new Object[]{this, discuss, Integer.valueOf(current)});
       } else if (!DataUtil.isEmpty(discuss.imageList)) {
           ArrayList<String> imgUrls = new ArrayList();
           ArrayList<Boolean> imageAttrs = new ArrayList();
           // Nothing opens when the image list is empty. Two parallel lists are built in image
           // order: the URL, and a flag that is true when the image's type is 2; current picks the
           // starting position. Example: three images with current 1 open the viewer on the second
           // URL.
           for (Image image : discuss.imageList) {
               imgUrls.add(image.url);
               imageAttrs.add(image.type == 2);
           }
           Bundle mBundle = new Bundle();
           mBundle.putSerializable("imgUrls", imgUrls);
           mBundle.putInt("position", current);
           mBundle.putInt("source", 10);
           mBundle.putSerializable("imageAttrs", imageAttrs);
           mBundle.putBoolean("needselect", false);
           Cornerstone.getNavigatorProxy().from(getHostActivity()).withAction("imageViewer", INavigator.ActionBizType.TPP).withParams(
                   mBundle).toPage(0);
       }
   }

   /**
    * EventBus picks this method by its name and runs it on the main thread, so the adapter is
    * updated there.
    */
   public void onEventMainThread(DiscussCommentEvent event) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "22")) {
           surgeon.surgeon$dispatch("22", new Object[]{this, event});
       } else if (event != null && adapter != null) {
           // Linear scan over all rows; only discussion and question items holding a DiscussionMo
           // are checked. The first row with the event's id gets commentCount set to event.count
           // and is redrawn, and the scan stops, so a later row with the same id is left as it
           // was. Example: id 7, count 12, rows with ids 3, 7, 7 updates only the second row.
           for (int i = 0; i < adapter.getItemCount(); i++) {
               if (adapter.getItem(i) instanceof CommunityDiscussItem && ((CommunityDiscussItem) adapter.getItem(i)).getData() instanceof DiscussionMo) {
                   DiscussionMo discuss = (DiscussionMo) ((CommunityDiscussItem) adapter.getItem(i)).getData();
                   if (event.discussId == discuss.id) {
                       discuss.commentCount = event.count;
                       adapter.getItem(i).refreshItem();
                       return;
                   }
               } else if (adapter.getItem(i) instanceof CommunityQuestionItem && ((CommunityQuestionItem) adapter.getItem(i)).getData() instanceof DiscussionMo) {
                   DiscussionMo discuss = (DiscussionMo) ((CommunityQuestionItem) adapter.getItem(i)).getData();
                   if (event.discussId == discuss.id) {
                       discuss.commentCount = event.count;
                       adapter.getItem(i).refreshItem();
                       return;
                   }
               }
           }
       }
   }

   public void openShowDetail(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "16")) {
           surgeon.surgeon$dispatch("16", new Object[]{this, discussionMo});
       } else if (discussionMo != null && !TextUtils.isEmpty(discussionMo.showId)) {
           // Runs only when showId is non-empty; the bundle comes from BundleBuilder.ofBoolean
           // with "KEY_SHOWING" and true, then gets the show id.
           Bundle bundle = BundleBuilder.ofBoolean("KEY_SHOWING", true);
           bundle.putString("showid", discussionMo.showId);
           Cornerstone.getNavigatorProxy().from(getHostActivity()).withAction("showdetail", INavigator.ActionBizType.TPP).withParams(bundle).toPage(0);
       }
   }

   public void openMovieTopic(String discussId) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "12")) {
           surgeon.surgeon$dispatch("12", new Object[]{this, discussId});
       } else {
           StringBuilder url1 = new StringBuilder();
           // CountdownLogFiller.append receives the prefix, the id and "&cityCode=", and the
           // presenter's region code is appended after it before navigating by URL.
           CountdownLogFiller.append(url1, discussUrlPrefix, discussId, "&cityCode=");
           url1.append(opePresenter.getRegionCode());
           String url = url1.toString();
           Cornerstone.getNavigatorProxy().from(getHostActivity()).withUrl(url).toPage(0);
       }
   }

   public void openTopic(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "15")) {
           surgeon.surgeon$dispatch("15", new Object[]{this, discussionMo});
       } else if (discussionMo == null) {
       } else {
           // Example: subjectId 42 gives topicUrlPrefix followed by "42&cityCode=" and the
           // presenter's region code.
           String url = topicUrlPrefix + discussionMo.subjectId + "&cityCode=" + opePresenter.getRegionCode();
           Cornerstone.getNavigatorProxy().from(getHostActivity()).withUrl(url).toPage(0);
       }
   }

   public void openHomepage(DiscussionMo discussionMo) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "13")) {
           surgeon.surgeon$dispatch("13", new Object[]{this, discussionMo});
       } else {
           Bundle mBundle = new Bundle();
           // The user id is sent as text under "mixUserId" to the "homepage" action.
           mBundle.putString("mixUserId", String.valueOf(discussionMo.mixUserId));
           Cornerstone.getNavigatorProxy().from(getHostActivity()).withAction("homepage", INavigator.ActionBizType.TPP).withParams(mBundle).toPage(0);
       }
   }

   //收到影评点赞、删除事件时回调，用于刷新列表中的数据
   public void onEventMainThread(DiscussionFavorAndDeleteEvent event) {
       ISurgeon surgeon = $surgeonFlag;
       if (InstrumentAPI.support(surgeon, "23")) {
           surgeon.surgeon$dispatch("23", new Object[]{this, event});
       } else if (event == null || adapter == null) {
       } else {
           //删除
           if (event.action == "delete") {
               // Delete: find the first discussion or question row whose DiscussionMo id matches,
               // remove it, report a one-row removal at that position and keep the id. The loop
               // breaks at once, so the index shift from the removal never affects it.
               long discussionId = -1;
               for (int i = 0; i < adapter.getItemCount(); i++) {
                   if (adapter.getItem(i) instanceof CommunityDiscussItem && ((CommunityDiscussItem) adapter.getItem(i)).getData() instanceof DiscussionMo) {
                       DiscussionMo discuss = (DiscussionMo) ((CommunityDiscussItem) adapter.getItem(i)).getData();
                       if (event.discussionId == discuss.id) {
                           adapter.removeItem(adapter.getItem(i));
                           adapter.notifyItemRangeRemoved(i, 1);
                           discussionId = discuss.id;
                           break;
                       }
                   } else if (adapter.getItem(i) instanceof CommunityQuestionItem && ((CommunityQuestionItem) adapter.getItem(i)).getData() instanceof DiscussionMo) {
                       DiscussionMo discuss = (DiscussionMo) ((CommunityQuestionItem) adapter.getItem(i)).getData();
                       if (event.discussionId == discuss.id) {
                           adapter.removeItem(adapter.getItem(i));
                           adapter.notifyItemRangeRemoved(i, 1);
                           discussionId = discuss.id;
                           break;
                       }
                   }
               }
               // The view is told only when a row was removed and its id is positive; -1 stays
               // when nothing matched. Example: deleting id 55 from rows with ids 10 and 55
               // removes position 1 and calls onRemoveDiscussItemOver(55).
               if (discussionId > 0 && itemView != null) {
                   itemView.onRemoveDiscussItemOver(discussionId);
               }
           } else if (event.action == "favor") {
               //点赞
               if (event.discussion == null) {
                   // A favor event without a discussion has nothing to match rows against.
                   return;
               }
               // Favor: every matching row is handled, with no stop at the first. A row holding
               // the very same object as the event only updates its display, with false when
               // event.favored is set and true otherwise. A row holding another object with the
               // same id first copies favor and favorCount from the event, then updates with true.
               for (int i = 0; i < adapter.getItemCount(); i++) {
                   if (adapter.getItem(i) instanceof CommunityDiscussItem || adapter.getItem(i) instanceof CommunityQuestionItem) {
                       BaseShareFavorCommentItem item = (BaseShareFavorCommentItem) adapter.getItem(i);
                       if (item.getData() == event.discussion) {
                           if (event.favored) {
                               item.updateFavor(false); //取消点赞
                           } else {
                               item.updateFavor(true);  //点赞
                           }
                       } else if (event.discussion.id == ((DiscussionMo) item.getData()).id) {
                           ((DiscussionMo) item.getData()).favor = event.discussion.favor;
                           ((DiscussionMo) item.getData()).favorCount = event.discussion.favorCount;
                           item.updateFavor(true);
                       }
                   }
               }
           }
       }
   }

   /**
    * Click router for every created item. Nothing happens unless the page reports a legal state
    * and obj is a DiscussionMo, and id 61445 is ignored. Every event returns true except the favor
    * click (id 3), whose result comes from favorDiscuss.
    */
   protected OnEventListener eventListener = new OnEventListener() {
       private static transient ISurgeon $surgeonFlag;

       @Override
       public boolean onEvent(int eventId, Object obj, Object obj2) {
           ISurgeon surgeon = $surgeonFlag;
           if (InstrumentAPI.support(surgeon, "1")) {
               return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(eventId), obj, obj2});
           }
           if (itemView.isPageStateLegal()) {
               if (obj instanceof DiscussionMo && eventId != 61445) {
                   if (eventId == 61447) {
                       openHomepage((DiscussionMo) obj);
                       // Tracking tags question-type discussions with type "2" and all others with
                       // "1", here and in the other tracked branches.
                       UTFacade.trackControlWithPageProps("discusslistAvatarTapped", true, "content_id",
                               ((DiscussionMo) obj).id + "", "show_id", ((DiscussionMo) obj).showId, "type", "QUESTION".equals(
                                       ((DiscussionMo) obj).type) ? "2" : "1");
                   } else if (eventId == 61446) {
                       // The discussion area id becomes a string and is used as the id in
                       // openMovieTopic's URL.
                       openMovieTopic(((DiscussionMo) obj).discussionAreaId + "");
                       UTFacade.trackControlWithPageProps("discussMovieTagClick", true, "discussionId",
                               ((DiscussionMo) obj).id + "");
                   } else if (eventId == 61456) {
                       openTopic((DiscussionMo) obj);
                       UTFacade.trackControlWithPageProps("discussTopicTagClick", true, "topicId", ((DiscussionMo) obj).subjectId + "");
                   } else if (eventId == 61462) {
                       openShowDetail((DiscussionMo) obj);
                   } else if (eventId == 61449) {
                       // obj2 gives the tapped image index when it is an Integer; otherwise the
                       // viewer starts at index 0.
                       int current = obj2 instanceof Integer ? ((Integer) obj2).intValue() : 0;
                       openImageViewer((DiscussionMo) obj, current);
                       UTFacade.trackControlWithPageProps("discusslistImageTapped", true, "discussionId",
                               ((DiscussionMo) obj).id + "");
                   } else if (eventId == 61459) {
                       UTFacade.trackControlWithPageProps("discusslistMainTapped", true, "discussionId",
                               ((DiscussionMo) obj).id + "", "show_id", ((DiscussionMo) obj).showId, "type",
                               "QUESTION".equals(((DiscussionMo) obj).type) ? "2" : "1");
                       // A Boolean in obj2 becomes openDetail's needMove; without one the page
                       // opens with needMove false. isAddReply is false in both cases.
                       if (obj2 instanceof Boolean) {
                           openDetail((DiscussionMo) obj, ((Boolean) obj2).booleanValue(), false);
                       } else {
                           openDetail((DiscussionMo) obj, false, false);
                       }
                   } else if  (eventId == 61448) {
                       // A report is sent only when obj2 carries the report details; otherwise
                       // nothing happens, and the event still returns true.
                       if (obj2 instanceof DiscussReportMo) {
                           reportDiscuss((DiscussionMo) obj, (DiscussReportMo) obj2);
                       }
                   } else if (eventId == 61460) {
                       deleteDiscuss((DiscussionMo) obj);
                   } else if (eventId == 3) {
                       // The tracked "favored" value is "0" when the discussion is already favored
                       // and "1" when not, and favorDiscuss gets action code 1 and 0 for those
                       // cases. Example: an unfavored discussion tracks "1" and calls favorDiscuss
                       // with 0.
                       UTFacade.trackControlWithPageProps("discussFavorBtnClick", true, "content_id",
                               ((DiscussionMo) obj).id + "", "show_id", ((DiscussionMo) obj).showId, "type",
                               "QUESTION".equals(((DiscussionMo) obj).type) ? "2" : "1", "favored",
                               ((DiscussionMo) obj).getFavorState() ? "0" : "1");
                       return favorDiscuss((DiscussionMo) obj, ((DiscussionMo) obj).getFavorState() ? 1 : 0);
                   } else if (eventId == 6) {
                       shareDiscuss((DiscussionMo) obj);
                       UTFacade.trackControlWithPageProps("discussShareBtnClick", true, "content_id",
                               ((DiscussionMo) obj).id + "", "show_id", ((DiscussionMo) obj).showId, "type",
                               "QUESTION".equals(((DiscussionMo) obj).type) ? "2" : "1");
                   } else if (eventId == 4) {
                       // Reply passes isAddReply true, so the keyboard is requested either on the
                       // newly opened page or through ShowKeyboardEvent when the host is already a
                       // detail page.
                       openDetail((DiscussionMo) obj, false, true);
                       UTFacade.trackControlWithPageProps("discussReplyBtnClick", true, "content_id",
                               ((DiscussionMo) obj).id + "", "show_id", ((DiscussionMo) obj).showId, "type",
                               "QUESTION".equals(((DiscussionMo) obj).type) ? "2" : "1");
                   } else if (eventId == 212) {
                       // Toggles want-to-see for the discussion's show through the favor
                       // presenter, whose view was set from favorView in attach.
                       if (favorPresenter != null && obj instanceof DiscussionMo) {
                           ShowMo toggleShow = ((DiscussionMo) obj).show;
                           favorPresenter.toggleWant(toggleShow);
                       }
                   }
               }
           }
           return true;
       }
   };


}
