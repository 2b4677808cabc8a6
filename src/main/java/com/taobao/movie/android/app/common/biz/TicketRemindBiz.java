/*
 * Singleton that, once initialized, fetches the logged-in user's soon tickets and decides whether
 * a reminder takes the current overlay slot. init loads the product service and the movie_config
 * preferences, registers a login receiver and requests the list. requestTicketList reads the saved
 * don't-remind list, then either reuses held tickets or queries the service, and tryShow scans the
 * tickets. When a ticket is inside its window and not excluded, tryShow calls finish on the
 * overlay delegate; other paths hand the slot on with OverlayTaskManager.runNext.
 * setOverlayDelegate must come before init, because the request paths dereference the delegate.
 */
package com.taobao.movie.android.app.common.biz;

import unnamed.ServiceLocator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.sharetoken.ShareTokenService;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.ArrayList;

public class TicketRemindBiz {
   private static transient IpChange $ipChange;
   /**
    * Created on the first getInstance call; peekInstance reads it without creating it.
    */
   private static TicketRemindBiz instance;
   /**
    * Order ids excluded from reminders, parsed from the dont_remind_list preference; stays null
    * until a non-empty value is read.
    */
   private ArrayList<String> dontRemindList;
   /**
    * Set by init and cleared by destroy; while it is false, requestTicketList only passes the
    * overlay slot to the next task.
    */
   private boolean initialized = false;
   private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
      private static transient IpChange $ipChange;

      @Override
      public void onReceive(Context context, Intent intent) {
         IpChange change = $ipChange;
         if (!AndroidInstantRuntime.support(change, "-1665252629")) {
            // A missing extra defaults to 1, which falls to the ignored default branch. Result 0
            // starts a new ticket request, and result 3 cancels pending queries.
            switch(intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1)) {
            case 0:
               TicketRemindBiz.this.requestTicketList();
               break;
            default:
               break;
            case 3:
               // Cancels by the singleton's hashCode, the same tag that requestTicketList and
               // cancelRequest use.
               TicketRemindBiz.getProductService(TicketRemindBiz.this).cancel(TicketRemindBiz.peekInstance().hashCode());
            }
         } else {
            change.ipc$dispatch("-1665252629", new Object[]{this, context, intent});
         }
      }
   };
   private OverlayTaskDelegate overlayDelegate;
   private SharedPreferences prefs;
   private ProductExtService productService;
   /**
    * Ticket examined last by tryShow; openTicketRemind passes it to the reminder page.
    */
   SoonTicket soonTicket = null;
   /**
    * Last list given to tryShow or setSoonTickets; while it is non-null, requestTicketList reuses
    * it instead of querying.
    */
   SoonTickets soonTickets = null;

   private TicketRemindBiz() {
   }

   /**
    * Returns false only when the user is logged in, no main dialog or share token blocks the
    * reminder, and the list is null or empty. Every other path returns true. onSuccess reads false
    * as a cue to retry with the cached list.
    */
   private boolean tryShow(SoonTickets tickets) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "998152672")) {
         return (Boolean)change.ipc$dispatch("998152672", new Object[]{this, tickets});
      } else {
         // Stored before any check, even when null, so openTicketRemind and later requests see it.
         this.soonTickets = tickets;
         Activity activity = MovieAppInfo.getInstance().getTopActivity();
         if (activity != null && !activity.isFinishing()) {
            // Logged-out users get no reminder, but the result still counts as handled.
            if (!LoginHelper.isLoggedIn()) {
               return true;
            } else if (!MainDialogUtil.isMainDialogShowing() && !ShareTokenService.getInstance().isTokenHandled()) {
               ShawshankLog.log("TicketRemindBiz", "canShow");
               if (tickets != null && tickets.soonTickets != null && tickets.soonTickets.size() > 0) {
                  // Each examined ticket is kept in soonTicket, so a scan with no match leaves the
                  // last ticket there.
                  for(int index = 0; index < tickets.soonTickets.size(); ++index) {
                     this.soonTicket = tickets.soonTickets.get(index);
                     long now = TimeSyncer.getSyncedTime();
                     // showTime and showEndTime are in seconds; multiplying by 1000 gives
                     // milliseconds to compare with the synced clock.
                     long showStart = this.soonTicket.showTime * 1000L;
                     long showEnd = this.soonTicket.showEndTime * 1000L;
                     // An end time of 0 is taken as one hour after the start.
                     if (showEnd == 0L) {
                        showEnd = showStart + 3600000L;
                     }

                     // from one hour before the show starts until the show ends
                     boolean inShowWindow;
                     // For example, a start at 10:00 with an end of 0 gives an end of 11:00, so
                     // the window covers 09:00 to 11:00 inclusive. At 08:59 the ticket is skipped.
                     if (now >= showStart - 3600000L && now <= showEnd) {
                        inShowWindow = true;
                     } else {
                        inShowWindow = false;
                     }

                     // A null dontRemindList excludes no ticket.
                     if (inShowWindow && (this.dontRemindList == null || !this.dontRemindList.contains(this.soonTicket.tbOrderId))) {
                        this.overlayDelegate.finish();
                        ShawshankLog.log("TicketRemindBiz", "showSuccess");
                        return true;
                     }
                  }

                  // Finding no ticket in its window still returns true, so callers do not fall
                  // back to the cached list.
                  return true;
               }

               return false;
            } else {
               return true;
            }
         } else {
            return true;
         }
      }
   }

   /**
    * Creates the instance on the first call and returns that same instance afterwards.
    */
   public static TicketRemindBiz getInstance() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "550988143")) {
         return (TicketRemindBiz)change.ipc$dispatch("550988143", new Object[0]);
      } else {
         if (instance == null) {
            instance = new TicketRemindBiz();
         }

         return instance;
      }
   }

   /**
    * Cancels queries tagged with this instance's hashCode; does nothing until init has set
    * productService.
    */
   public void cancelRequest() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "-536420123")) {
         change.ipc$dispatch("-536420123", new Object[]{this});
      } else {
         if (this.productService != null) {
            this.productService.cancel(this.hashCode());
         }

      }
   }

   public void requestTicketList() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "-1936244661")) {
         change.ipc$dispatch("-1936244661", new Object[]{this});
      } else {
         ShawshankLog.log("TicketRemindBiz", "getTicketList");
         // Before init nothing is fetched, and the overlay queue moves to its next task.
         if (!this.initialized) {
            OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
         } else if (LoginHelper.isLoggedIn() && MovieAppInfo.getInstance().isForeground()) {
            ShawshankLog.log("TicketRemindBiz", "Login");
            // The saved value is a JSON array of order id strings; an empty value leaves
            // dontRemindList as it was.
            String savedList = this.prefs.getString("dont_remind_list", "");
            if (!TextUtils.isEmpty(savedList)) {
               this.dontRemindList = FastJsonTools.fromJsonRef(savedList, new TypeReference<ArrayList<String>>() {
               });
            }

            // Held tickets skip the network; the result of tryShow is ignored on this path.
            if (this.soonTickets != null) {
               this.tryShow(this.soonTickets);
            } else {
               // Tagging the query with this.hashCode lets cancelRequest and the login receiver
               // cancel it.
               this.productService.querySoonTickets(this.hashCode(), new MtopResultListener<SoonTickets>() {
                  private static transient IpChange $ipChange;
                  // Cached list reported by hitCache for this query; it serves as a fallback on
                  // failure or when the fresh list yields false.
                  private SoonTickets ticketInfoCache;

                  @Override
                  public void hitCache(boolean hit, SoonTickets cache) {
                     IpChange change = $ipChange;
                     if (AndroidInstantRuntime.support(change, "-737985365")) {
                        change.ipc$dispatch("-737985365", new Object[]{this, hit, cache});
                     } else if (hit) {
                        this.ticketInfoCache = cache;
                     }
                  }

                  @Override
                  public void onFail(int type, int code, String message) {
                     IpChange change = $ipChange;
                     if (AndroidInstantRuntime.support(change, "-344072421")) {
                        change.ipc$dispatch("-344072421", new Object[]{this, type, code, message});
                     } else {
                        // On failure the cached list, possibly null, is tried instead.
                        TicketRemindBiz.handleTickets(TicketRemindBiz.this, this.ticketInfoCache);
                     }
                  }

                  @Override
                  public void onPreExecute() {
                     IpChange change = $ipChange;
                     if (AndroidInstantRuntime.support(change, "-1529262275")) {
                        change.ipc$dispatch("-1529262275", new Object[]{this});
                     }
                  }

                  @Override
                  public void onSuccess(SoonTickets tickets) {
                     IpChange change = $ipChange;
                     if (AndroidInstantRuntime.support(change, "-1851247026")) {
                        change.ipc$dispatch("-1851247026", new Object[]{this, tickets});
                     } else if (LoginHelper.isLoggedIn() && MovieAppInfo.getInstance().isForeground()) {
                        // The fresh list is tried first; only a false result, meaning logged in
                        // with an empty list, falls back to the cache.
                        if (!TicketRemindBiz.handleTickets(TicketRemindBiz.this, tickets)) {
                           TicketRemindBiz.handleTickets(TicketRemindBiz.this, this.ticketInfoCache);
                        }

                     } else {
                        OverlayTaskManager.getInstance().runNext(TicketRemindBiz.getOverlayDelegate(TicketRemindBiz.this).classify());
                     }
                  }
               });
               ShawshankLog.log("TicketRemindBiz", "request");
            }
         } else {
            // When logged out or in the background, no request is made and the overlay queue moves
            // on.
            OverlayTaskManager.getInstance().runNext(this.overlayDelegate.classify());
         }
      }
   }

   /**
    * Only the first call after construction or destroy does setup. The service and preferences are
    * assigned before requestTicketList, which uses both.
    */
   public void init() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "-32662257")) {
         change.ipc$dispatch("-32662257", new Object[]{this});
      } else if (!this.initialized) {
         this.initialized = true;
         this.productService = (ProductExtService)ServiceLocator.getService(ProductExtService.class.getName());
         this.prefs = MovieAppInfo.getInstance().getContext().getSharedPreferences("movie_config", Context.MODE_PRIVATE);
         LoginHelper.registerReceiver2(this.loginReceiver);
         this.requestTicketList();
      }
   }

   public boolean isInitialized() {
      IpChange change = $ipChange;
      return AndroidInstantRuntime.support(change, "355557897") ? (Boolean)change.ipc$dispatch("355557897", new Object[]{this}) : this.initialized;
   }

   /**
    * Tickets supplied here make the next requestTicketList call tryShow with them instead of
    * querying.
    */
   public void setSoonTickets(SoonTickets tickets) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "920697610")) {
         change.ipc$dispatch("920697610", new Object[]{this, tickets});
      } else {
         this.soonTickets = tickets;
      }
   }

   public void setOverlayDelegate(OverlayTaskDelegate delegate) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "1915198346")) {
         change.ipc$dispatch("1915198346", new Object[]{this, delegate});
      } else {
         this.overlayDelegate = delegate;
      }
   }

   /**
    * Uses the top activity to open the ticketremind page, passing the last examined ticket, the
    * don't-remind list and the member level. The page slides in from the bottom.
    */
   public void openTicketRemind() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "86295554")) {
         change.ipc$dispatch("86295554", new Object[]{this});
      } else if (this.soonTicket != null || this.soonTickets != null) {
         Activity activity = MovieAppInfo.getInstance().getTopActivity();
         Bundle bundle = new Bundle();
         bundle.putSerializable("KEY_TICKET_MO", this.soonTicket);
         bundle.putSerializable("key_dontremind_list", this.dontRemindList);
         bundle.putSerializable("KEY_MEMBER_LEVEL", this.soonTickets.unionMemberLevel);
         MovieNavigator.gotoAction(activity, "ticketremind", bundle);
         activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
      }
   }

   /**
    * Clears initialized and unregisters the receiver; the service, preferences and held tickets
    * are kept, and a later init assigns the service and preferences again.
    */
   public void destroy() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "16823734")) {
         change.ipc$dispatch("16823734", new Object[]{this});
      } else {
         this.initialized = false;
         LoginHelper.unregisterReceiver2(this.loginReceiver);
      }
   }

   /**
    * Static accessors let the anonymous receiver and listener reach private members through the
    * outer instance.
    */
   static OverlayTaskDelegate getOverlayDelegate(TicketRemindBiz biz) {
      return biz.overlayDelegate;
   }

   static ProductExtService getProductService(TicketRemindBiz biz) {
      return biz.productService;
   }

   /**
    * Returns the result of tryShow, which onSuccess uses to decide on the cache fallback.
    */
   static boolean handleTickets(TicketRemindBiz biz, SoonTickets tickets) {
      return biz.tryShow(tickets);
   }

   /**
    * Returns the instance without creating it, so it is null before the first getInstance call.
    */
   static TicketRemindBiz peekInstance() {
      return instance;
   }
}
