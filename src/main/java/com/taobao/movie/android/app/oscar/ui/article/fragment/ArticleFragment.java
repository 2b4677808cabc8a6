/*
 * Shows a paged, pull-to-refresh list of articles fetched through OscarExtService, with date
 * header rows between days. onCreate builds the service, the result listener and the adapter;
 * initViewContent wires the swipe layout and RecyclerView once and starts the first fetch.
 * doFetchArticles requests page pageStart, tagged with this fragment's hashCode, which onDestroy
 * uses to cancel. The inner listener appends ArticleItem and TimeItem rows, advances pageStart and
 * updates hasNext and isLoading. When topFragment is set, the fragment also pads for the action
 * bar and supplies a title bar whose right button shows box-office info.
 */
package com.taobao.movie.android.app.oscar.ui.article.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.common.listener.MtopResultDefaultListener;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.integration.model.BoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import unnamed.ArticleRefreshListener;
import unnamed.ArticleScrollListener;
import unnamed.BaseItem;
import unnamed.BoxOfficeClickListener;
import unnamed.DateUtils;
import unnamed.ItemAdapter;
import unnamed.ListPageView;
import unnamed.ServiceLocator;
import unnamed.ShowUtils;
import unnamed.SpannableUtils;

public class ArticleFragment extends StateManagerFragment {
   /**
    * Next page number to request, starting at 1. When it equals 1, doFetchArticles clears the list
    * first; each successful response increments it.
    */
   public int pageStart;
   /**
    * The fetch and the hasNext test use the literal 15 rather than this constant, so those values
    * must change together.
    */
   protected static final int PAGE_SIZE = 15;
   /**
    * Stays true until a response holds fewer than 15 articles.
    */
   public boolean hasNext;
   /**
    * True from the moment a request is sent until the listener reports success or failure.
    */
   public boolean isLoading;
   protected MtopResultDefaultListener mtopResultDefaultListener;
   protected ItemAdapter mAdapter;
   protected OscarExtService oscarExtService;
   protected RecyclerView recyclerView;
   protected TMSwipeRefreshLayout swipeLayout;
   /**
    * pubTime of the most recent date header added; it is cleared when page 1 is fetched, so
    * headers start again on a fresh list.
    */
   private Date lastDate;
   /**
    * Defaults to true; it controls the action-bar padding and whether getMTitleBar returns a bar
    * at all.
    */
   private boolean topFragment;
   protected MTitleBar titleBar;

   public ArticleFragment() {
      this.pageStart = 1;
      this.hasNext = true;
      this.isLoading = false;
      this.topFragment = true;
   }

   @Override
   public void onCreate(Bundle bundle) {
      Exist.mark(Exist.probe() ? 1 : 0);
      super.onCreate(bundle);
      this.setUTPageEnable(true);
      this.getBaseActivity().setUTPageName(this.getUTPageName());
      this.oscarExtService = (OscarExtService)ServiceLocator.getService(OscarExtService.class.getName());
      this.mtopResultDefaultListener = new ArticleMtopResultDefaultListener(this.getActivity(), this);
      this.mtopResultDefaultListener.setNotUseCache(true);
      this.mAdapter = new ItemAdapter(this.getActivity());
   }

   public void setTopFragment(boolean topFragment) {
      Exist.mark(Exist.probe() ? 1 : 0);
      this.topFragment = topFragment;
   }

   @Override
   public int getLayoutId() {
      Exist.mark(Exist.probe() ? 1 : 0);
      return R.layout.oscar_article_frag_list;
   }

   @Override
   public void initViewContent(View view, Bundle bundle) {
      Exist.mark(Exist.probe() ? 1 : 0);
      // The padding is only applied while attached to an activity and only for the top fragment.
      if(this.getActivity() != null && this.topFragment) {
         // Leave room for the action bar above the list.
         TypedValue value = new TypedValue();
         // If the theme does not resolve actionBarSize, the padding is left unchanged.
         if(view.getContext().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, value, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, this.getResources().getDisplayMetrics());
            this.getOverallView().setPadding(0, actionBarHeight, 0, 0);
         }
      }

      // Setup and the first fetch only run while recyclerView is still null, so a repeated call
      // adds no second scroll listener and does not refetch.
      if(this.recyclerView == null) {
         this.swipeLayout = (TMSwipeRefreshLayout)view.findViewById(R.id.swipe_refresh);
         this.recyclerView = (RecyclerView)view.findViewById(R.id.pull_recyclerview);
         this.swipeLayout.setOnRefreshListener(new ArticleRefreshListener(this));
         this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
         this.recyclerView.setAdapter(this.mAdapter);
         this.recyclerView.addOnScrollListener(new ArticleScrollListener(this));
         this.doFetchArticles();
      }

   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      Exist.mark(Exist.probe() ? 1 : 0);
      super.onHiddenChanged(hidden);
      // Rebuilds the right button each time the fragment is shown again, so it reflects the
      // current box-office info.
      if(!hidden) {
         this.updateTitleBar();
      }

   }

   @Override
   public MTitleBar getMTitleBar() {
      Exist.mark(Exist.probe() ? 1 : 0);
      MTitleBar bar = null;
      if(this.topFragment) {
         if(this.titleBar == null) {
            this.titleBar = new MTitleBar(this.getBaseActivity());
            this.titleBar.setTitle("发现");
            this.titleBar.setType(1);
            this.updateTitleBar();
         }

         bar = this.titleBar;
      }

      return bar;
   }

   private void updateTitleBar() {
      Exist.mark(Exist.probe() ? 1 : 0);
      // When topFragment is false, this sets titleBar to null and the method does nothing.
      this.titleBar = this.getMTitleBar();
      if(this.titleBar != null) {
         BoxOfficeMo boxOffice = ShowUtils.getBoxOfficeInfo();
         if(BoxOfficeMo.isUseFul(boxOffice)) {
            this.titleBar.setRightButtonVisable(0);
            this.titleBar.setRightButtonText(SpannableUtils.buildSizedSpannable("16", boxOffice.name));
            this.titleBar.setRightButtonListener(new BoxOfficeClickListener(this, boxOffice));
         } else {
            // 4 is View.INVISIBLE, which hides the button but keeps its space in the bar.
            this.titleBar.setRightButtonVisable(4);
         }
      }

   }

   @Override
   public void onDestroy() {
      Exist.mark(Exist.probe() ? 1 : 0);
      super.onDestroy();
      // Uses the same hashCode tag that doFetchArticles passes, so only this fragment's requests
      // are cancelled.
      this.oscarExtService.cancel(this.hashCode());
   }

   public final void doFetchArticles() {
      Exist.mark(Exist.probe() ? 1 : 0);
      if(this.pageStart == 1) {
         this.mAdapter.clear();
         this.lastDate = null;
      }

      this.isLoading = true;
      // Asks for 15 articles of page pageStart; results arrive in
      // ArticleMtopResultDefaultListener.
      this.oscarExtService.queryArticleByOption(this.hashCode(), this.pageStart, 15, this.mtopResultDefaultListener);
   }

   public class ArticleMtopResultDefaultListener extends MtopResultDefaultListener {
      @Override
      public void onDataReceived(boolean fromCache, Object data) {
         Exist.mark(Exist.probe() ? 1 : 0);
         // The untyped callback casts the data to a list and hands it to the typed overload below.
         this.onDataReceived(fromCache, (List)data);
      }

      public ArticleMtopResultDefaultListener(Context context, ListPageView pageView) {
         super(context, pageView);
      }

      public void onDataReceived(boolean fromCache, List<ArticleResult> articles) {
         Exist.mark(Exist.probe() ? 1 : 0);
         Iterator iterator = articles.iterator();

         // The loop body runs once, ending in return after the whole page has been added.
         while(true) {
            while(iterator.hasNext()) {
               ArticleResult result = (ArticleResult)iterator.next();
               // A date header goes before the first article of each day other than today.
               if(result.pubTime == null || DateUtils.isToday(result.pubTime.getTime()) || ArticleFragment.this.lastDate != null && DateUtils.isSameDay(ArticleFragment.this.lastDate.getTime(), result.pubTime.getTime())) {
                  ArticleItem item = new ArticleItem(result);
                  item.setFragmentHelper(ArticleFragment.this.fragmentHelperWrapper);
                  ArticleFragment.this.mAdapter.addItems(new BaseItem[]{item});
               } else {
                  ArticleFragment.this.mAdapter.addItems(new BaseItem[]{new TimeItem(result.pubTime)});
                  ArticleFragment.this.lastDate = result.pubTime;
                  ArticleItem datedItem = new ArticleItem(result);
                  datedItem.setFragmentHelper(ArticleFragment.this.fragmentHelperWrapper);
                  ArticleFragment.this.mAdapter.addItems(new BaseItem[]{datedItem});
               }
            }

            // A single notify after the whole page has been appended.
            ArticleFragment.this.mAdapter.notifyDataSetChanged();
            // A full page of 15 keeps paging on; a page of 9 marks the end.
            ArticleFragment.this.hasNext = articles.size() >= 15;
            // Incremented even for an empty page.
            ++ArticleFragment.this.pageStart;
            ArticleFragment.this.swipeLayout.setRefreshing(false);
            ArticleFragment.this.isLoading = false;
            return;
         }
      }

      @Override
      public void onFail(int type, int code, String message) {
         Exist.mark(Exist.probe() ? 1 : 0);
         // Clears both the spinner and the loading flag on failure, so a later refresh or scroll
         // can fetch again.
         super.onFail(type, code, message);
         ArticleFragment.this.swipeLayout.setRefreshing(false);
         ArticleFragment.this.isLoading = false;
      }

      @Override
      public void refresh() {
         Exist.mark(Exist.probe() ? 1 : 0);
         ArticleFragment.this.doFetchArticles();
      }
   }
}
