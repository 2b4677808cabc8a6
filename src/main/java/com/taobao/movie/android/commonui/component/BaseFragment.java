/*
 * Base screen fragment that tracks whether its page is showing to the user and notifies registered
 * PageLifecycle listeners as it appears and disappears. It also queues work until the fragment has
 * started or its view exists, and passes analytics calls (page name, SPM, resume, pause, button
 * clicks, activity launches) to a FragmentHelperWrapper. That wrapper and the
 * ResponsiveLayoutTracker are built in onCreate, so methods that use them without a null check
 * need onCreate to have run first. Modules go through a ModuleManager, and any module that is also
 * an ExtLifecycle is told when the view is created. Exceptions while saving or restoring state are
 * reported instead of rethrown.
 */
package com.taobao.movie.android.commonui.component;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.alibaba.pictures.responsive.page.IResponsivePage;
import com.taobao.movie.android.ut.ViewTrackDelegate;
import com.taobao.movie.android.arch.Controller;
import com.taobao.movie.android.arch.Module;
import com.taobao.movie.android.arch.annotation.ViewPoint;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.wrapper.FragmentHelperWrapper;
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsible;
import com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.CollectionUtils6;
import unnamed.FailureMonitor;
import com.taobao.movie.android.commonui.wrapper.FragmentHelperWrapperImpl;
import unnamed.Logger4;
import com.taobao.movie.android.commonui.component.ModuleManager;
import unnamed.ResponsiveLayoutTracker;
import unnamed.StringBuilderUtil2;
import unnamed.UiUtils;
import unnamed.UtTracker;

/**
 * Subclasses customise behaviour through getMTitleBar, getProperties, onDoubleClick and
 * onResponsiveLayout, whose base versions return null or do nothing.
 */
public abstract class BaseFragment extends Fragment implements IResponsivePage, Controller, MTitleBar.OnDoubleClickListener, MovieFragmentResponsible {
   private static final String TAG;
   /**
    * True from onViewCreated until onDestroyView. postOnViewLifecycle checks it to choose between
    * running a task now and queueing it, and it is passed as isViewCreated to onPageAppear and
    * onPageDisAppear.
    */
   protected boolean viewLifecycleBounds;
   /**
    * Null until onCreate builds it, so callers that may run earlier check for null first.
    */
   protected FragmentHelperWrapper fragmentHelperWrapper;
   protected ResponsiveLayoutTracker responsiveFragmentStateManager;
   private String name = getClass().getSimpleName();
   /**
    * Guards against repeated transitions: two onPageAppear calls in a row notify listeners only on
    * the first one.
    */
   private boolean isPageAppear;
   private ModuleManager moduleManager = new ModuleManager();
   /**
    * These lists are created lazily on the first add, so each one is null until then and every
    * reader checks for that.
    */
   private List<PageLifecycle> pageLifecycles;
   private List<ExtLifecycle> extLifecycles;
   private List<Runnable> pendingViewActions;
   private List<Runnable> pendingActions;
   private List<ViewTrackDelegate> pendingViewTrackDelegates;

   /**
    * The field is initialised at construction, but it is rebuilt here if it has become null, so
    * module calls never dereference null.
    */
   private ModuleManager getModuleManager() {
      if (this.moduleManager == null) {
         this.moduleManager = new ModuleManager();
      }

      return this.moduleManager;
   }

   // Creates the view track delegates declared by @ViewPoint; they are bound once the view exists.
   private void setupViewPoint() {
      ViewPoint viewPoint = (ViewPoint)this.getClass().getAnnotation(ViewPoint.class);
      if (viewPoint != null) {
         Class[] delegateClasses = viewPoint.value();
         int count = delegateClasses.length;

         for(int i = 0; i < count; ++i) {
            Class<? extends ViewTrackDelegate> delegateClass = delegateClasses[i];
            // Delegates are only created here and held in the pending list, because they can't be
            // bound to a view until onViewCreated.
            ViewTrackDelegate delegate = UtTracker.INSTANCE.createViewTrackDelegate(delegateClass);
            if (this.pendingViewTrackDelegates == null) {
               this.pendingViewTrackDelegates = new ArrayList<>();
            }

            this.pendingViewTrackDelegates.add(delegate);
         }
      }

   }

   /**
    * Null is ignored and an equal listener is not added twice. Returns this so calls can be
    * chained.
    */
   public BaseFragment addExtLifecycle(@Nullable BaseFragment.ExtLifecycle extLifecycle) {
      if (extLifecycle == null) {
         return this;
      } else {
         if (this.extLifecycles == null) {
            this.extLifecycles = new ArrayList<>();
         }

         if (!this.extLifecycles.contains(extLifecycle)) {
            this.extLifecycles.add(extLifecycle);
         }

         return this;
      }
   }

   @Override
   public void addModule(@NonNull Module module, @NonNull Class<?> tClass) {
      // The module is added as an ExtLifecycle first. If this happens after onViewCreated, it is
      // not called back for the current view, only for the next one created.
      if (module instanceof BaseFragment.ExtLifecycle) {
         this.addExtLifecycle((BaseFragment.ExtLifecycle)module);
      }

      this.getModuleManager().registerProxy(module, tClass);
   }

   /**
    * Same rules as addExtLifecycle: null does nothing, duplicates (by equals) are skipped, and
    * this is returned for chaining.
    */
   public BaseFragment addPageLifecycle(@Nullable PageLifecycle pageLifecycle) {
      if (pageLifecycle == null) {
         return this;
      } else {
         if (this.pageLifecycles == null) {
            this.pageLifecycles = new ArrayList<>();
         }

         if (!this.pageLifecycles.contains(pageLifecycle)) {
            this.pageLifecycles.add(pageLifecycle);
         }

         return this;
      }
   }

   @Override
   public void clearModules() {
      this.getModuleManager().clear();
   }

   public BaseFragment clearPageLifecycle() {
      if (this.pageLifecycles != null) {
         this.pageLifecycles.clear();
      }

      return this;
   }

   public void dismissProgressDialog() {
      // Does nothing unless the fragment is attached and its host activity implements
      // MovieActivityResponsible. The same guard applies to showProgressDialog and toast.
      if (UiUtils.isFragmentAttached(this) && this.getActivity() instanceof MovieActivityResponsible) {
         ((MovieActivityResponsible)this.getActivity()).dismissProgressDialog();
      }

   }

   @Nullable
   public <T extends View> T findViewById(@IdRes int viewId) {
      View view = this.getView();
      // Returns null before the view is created or after it is destroyed, so callers must handle
      // null.
      return view != null ? view.findViewById(viewId) : null;
   }

   @Nullable
   public <Delegate extends ViewTrackDelegate> Delegate findViewTrackDelegate(@NonNull Class<Delegate> delegateClass) {
      // The lookup goes through the shared UtTracker instance, not through this fragment's pending
      // delegate list.
      return UtTracker.INSTANCE.findViewTrackDelegate(delegateClass);
   }

   public BaseActivity getBaseActivity() {
      // The cast throws if the host is not a BaseActivity, and the result is null while detached.
      return (BaseActivity)this.getActivity();
   }

   @Override
   @Nullable
   public <T> T getModule(@NonNull Class<T> moduleClass) {
      // Returns the proxy registered for the class, whereas getRealModule returns the module
      // object itself.
      return this.getModuleManager().getProxy(moduleClass);
   }

   @Override
   public int getModuleSize() {
      return this.getModuleManager().getModuleCount();
   }

   @Override
   public String getPageSPM() {
      // Needs onCreate to have run, because fragmentHelperWrapper is assigned there.
      return this.fragmentHelperWrapper.getPageSPM();
   }

   @Override
   @Nullable
   public <T> T getRealModule(@NonNull Class<T> moduleClass) {
      return this.getModuleManager().getModule(moduleClass);
   }

   @Override
   public String getUTPageName() {
      return this.fragmentHelperWrapper.getUTPageName();
   }

   public boolean isPageAppear() {
      return this.isPageAppear;
   }

   /**
    * Visibility rules: a hidden fragment is never visible, and a parent that is not a BaseFragment
    * counts as not visible. A parent BaseFragment must be an IFragmentContainer that is itself
    * visible and reports this fragment as its visible one. For example, if the parent shows A and
    * this is B, the answer is false. With no parent, the fragment is visible unless its activity
    * is a container showing some other fragment.
    */
   public boolean isVisibleToUser() {
      if (this.isHidden()) {
         return false;
      } else if (this.getParentFragment() != null) {
         if (!(this.getParentFragment() instanceof BaseFragment)) {
            return false;
         } else {
            BaseFragment parent = (BaseFragment)this.getParentFragment();
            if (parent instanceof IFragmentContainer) {
               return !parent.isVisibleToUser() ? false : this.equals(((IFragmentContainer)parent).getVisibleFragment());
            } else {
               throw new IllegalArgumentException("The fragment has sub fragment must implement IFragmentContainer");
            }
         }
      } else {
         return this.getActivity() instanceof IFragmentContainer ? this.equals(((IFragmentContainer)this.getActivity()).getVisibleFragment()) : true;
      }
   }

   @Override
   public void onConfigurationChanged(@NonNull Configuration newConfig) {
      // The tracker state is refreshed before the framework handles the new configuration, and the
      // responsive layout is dispatched only after super returns.
      this.responsiveFragmentStateManager.refreshStateOnConfig(newConfig);
      super.onConfigurationChanged(newConfig);
      this.responsiveFragmentStateManager.dispatchResponsiveLayout(newConfig);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Logger4.debug(TAG, name + " onCreate");
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, and sets up the wrapper, the ViewPoint delegates and the
      // tracker before any view or resume callback uses them.
      this.fragmentHelperWrapper = new FragmentHelperWrapperImpl(this);
      // Needed so onCreateOptionsMenu is called, which is where the title bar gets its
      // double-click listener.
      this.setHasOptionsMenu(true);
      this.setupViewPoint();
      this.responsiveFragmentStateManager = new ResponsiveLayoutTracker(this.requireActivity(), this);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      MTitleBar titleBar = this.getMTitleBar();
      if (titleBar != null) {
         titleBar.setOnDoubleClickListener(this);
      }

      // Only a host that is still running and implements IActivityContainer receives the title
      // bar, which is null unless a subclass overrides getMTitleBar.
      if (this.getActivity() != null && !this.getActivity().isFinishing() && this.getActivity() instanceof IActivityContainer) {
         ((IActivityContainer)this.getActivity()).setupFragmentActionBar(titleBar);
      }

   }

   @Override
   public void onDestroy() {
      Logger4.debug(TAG, name + " onDestroy ");
      super.onDestroy();
      // Null-checked so that destroy still works if onCreate never finished building the wrapper.
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.onDestroy();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // From now on postOnViewLifecycle queues tasks again, until the next onViewCreated.
      this.viewLifecycleBounds = false;
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Hide or show is turned into page disappear or appear only while resumed. Otherwise
      // onResume and onPause handle the reporting.
      if (this.isResumed()) {
         if (hidden) {
            this.onPageDisAppear(this.viewLifecycleBounds);
         } else {
            this.onPageAppear(this.viewLifecycleBounds);
         }

         if (this.fragmentHelperWrapper == null) {
            Logger4.debug(TAG, this.name + " fragmentHelperWrapper = null");
         } else {
            Logger4.debug(TAG, this.name + " onHiddenChanged hidden=" + hidden + ",isAdded=" + this.isAdded() + ",isPageAppear=" + this.isPageAppear + ",UserVisibleHint=" + this.getUserVisibleHint() + ",isVisibleToUser=" + this.isVisibleToUser());
            if (this.isAdded()) {
               List<Fragment> fragmentList = this.getChildFragmentManager().getFragments();
               // Passes the same hidden value to each child fragment, so nested pages report
               // appear or disappear along with this one.
               for (Fragment fragment : fragmentList) {
                  // Only children that are meant to be visible and are not hidden themselves get
                  // the change.
                  if (fragment != null && fragment.getUserVisibleHint() && !fragment.isHidden()) {
                     fragment.onHiddenChanged(hidden);
                  }
               }
            }

            if (!hidden) {
               // When shown again, a container always reports resume to the wrapper, and a leaf
               // fragment reports it only if isVisibleToUser confirms it is the visible one.
               if (this instanceof IFragmentContainer) {
                  this.fragmentHelperWrapper.onResume(this.getProperties());
               } else if (this.isVisibleToUser()) {
                  this.fragmentHelperWrapper.onResume(this.getProperties());
               }

            }
         }
      }
   }

   /**
    * isViewCreated receives viewLifecycleBounds so that overrides know whether the view exists.
    * The base version only notifies listeners and sets the flag.
    */
   public void onPageAppear(boolean isViewCreated) {
      if (this.pageLifecycles != null && !this.isPageAppear) {
         for (PageLifecycle lifecycle : this.pageLifecycles) {
            if (lifecycle != null) {
               lifecycle.onPageAppear();
            }
         }
      }

      this.isPageAppear = true;
   }

   public void onPageDisAppear(boolean isViewCreated) {
      if (this.pageLifecycles != null && this.isPageAppear) {
         for (PageLifecycle lifecycle : this.pageLifecycles) {
            if (lifecycle != null) {
               lifecycle.onPageDisAppear();
            }
         }
      }

      this.isPageAppear = false;
   }

   @Override
   public void onPause() {
      Logger4.debug(TAG, name + " onPause " + this.isHidden());
      super.onPause();
      // Pause is reported only under the same conditions onResume uses (parent not hidden, this
      // not hidden, visible to user), so each resume sent to the wrapper has a matching pause.
      if (this.getParentFragment() == null || !this.getParentFragment().isHidden()) {
         if (!this.isHidden()) {
            if (this.isVisibleToUser()) {
               this.fragmentHelperWrapper.onPause();
            }
         }
      }
   }

   @Override
   public void onResume() {
      Logger4.debug(TAG, name + " onResume ;visible2user" + this.isVisibleToUser() + "," + this.isVisible() + "," + this);
      // Drains tasks queued by postOnStart before super.onResume. Tasks posted while the fragment
      // is already started ran at once, so this list holds only tasks posted earlier.
      if (!CollectionUtils6.isEmpty(this.pendingActions)) {
         for (Runnable runnable : this.pendingActions) {
            runnable.run();
         }

         this.pendingActions.clear();
      }

      super.onResume();
      if (this.getParentFragment() == null || !this.getParentFragment().isHidden()) {
         if (!this.isHidden()) {
            if (this.isVisibleToUser()) {
               this.fragmentHelperWrapper.onResume(this.getProperties());
            }
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Logger4.debug(TAG, name + " onSaveInstanceState ");

      try {
         // Uses this class's class loader so that Parcelable values from app classes in the bundle
         // can be unmarshalled.
         if (outState != null && this.getClass().getClassLoader() != null) {
            outState.setClassLoader(this.getClass().getClassLoader());
         }

         super.onSaveInstanceState(outState);
      } catch (Exception e) {
         // Failures are recorded instead of rethrown, so the fragment keeps running and the saved
         // state may be incomplete. The message looks like
         // "ErrorMsg:<message>---SuperInfo:<superclass name>---Method: onSaveInstanceState".
         FailureMonitor.commitFailureWithMessage("1810001", StringBuilderUtil2.createBuilder("ErrorMsg:").append(e.getMessage()).append("---SuperInfo:").append(this.getClass().getSuperclass().getName()).append("---Method: onSaveInstanceState").toString());
         UtTracker.INSTANCE.eventBuilder().setEventName("SaveStateError").setArgs("ErrorMsg", e.getMessage(), "SuperInfo", this.getClass().getSuperclass().getName(), "Method", "onSaveInstanceState").report();
      }

   }

   @Override
   public void onUTButtonClick(String controlName, String... param) {
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.onUTButtonClick(controlName, param);
      }

   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The flag is set before draining, so a queued task that calls postOnViewLifecycle runs at
      // once instead of adding to the list being iterated.
      this.viewLifecycleBounds = true;
      if (!CollectionUtils6.isEmpty(this.pendingViewActions)) {
         for (Runnable runnable : this.pendingViewActions) {
            runnable.run();
         }

         this.pendingViewActions.clear();
      }

      // Each ExtLifecycle is called after the pending view tasks and before the ViewPoint
      // delegates are bound.
      if (!CollectionUtils6.isEmpty(this.extLifecycles)) {
         for (ExtLifecycle lifecycle : this.extLifecycles) {
            lifecycle.onViewCreated();
         }
      }

      if (this.pendingViewTrackDelegates != null) {
         // Each delegate is taken off the head of the list, so it is bound at most once. A
         // delegate whose view id is not found in this view is dropped without being bound.
         while(this.pendingViewTrackDelegates.size() > 0) {
            ViewTrackDelegate delegate = (ViewTrackDelegate)this.pendingViewTrackDelegates.remove(0);
            if (delegate != null) {
               View viewTrack = view.findViewById(delegate.viewId());
               if (viewTrack != null) {
                  delegate.onViewInit(viewTrack);
               }
            }
         }
      }

   }

   @Override
   public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
      try {
         // Same class loader setup and failure reporting as onSaveInstanceState, but labelled with
         // this method's name.
         if (savedInstanceState != null && this.getClass().getClassLoader() != null) {
            savedInstanceState.setClassLoader(this.getClass().getClassLoader());
         }

         super.onViewStateRestored(savedInstanceState);
      } catch (Exception e) {
         FailureMonitor.commitFailureWithMessage("1810001", StringBuilderUtil2.createBuilder("ErrorMsg:").append(e.getMessage()).append("---SuperInfo:").append(this.getClass().getSuperclass().getName()).append("---Method: onViewStateRestored").toString());
         UtTracker.INSTANCE.eventBuilder().setEventName("SaveStateError").setArgs("ErrorMsg", e.getMessage(), "SuperInfo", this.getClass().getSuperclass().getName(), "Method", "onViewStateRestored").report();
      }

   }

   public void postOnStart(@NonNull Runnable runnable) {
      // isAtLeast(STARTED) also holds while RESUMED, so the task runs right away in either state.
      // Otherwise it waits for onResume.
      if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
         runnable.run();
      } else {
         if (this.pendingActions == null) {
            this.pendingActions = new ArrayList<>();
         }

         this.pendingActions.add(runnable);
      }
   }

   public void postOnViewLifecycle(@NonNull Runnable runnable) {
      // Runs the task now while the view exists. Otherwise it is queued until the next
      // onViewCreated.
      if (this.viewLifecycleBounds) {
         runnable.run();
      } else {
         if (this.pendingViewActions == null) {
            this.pendingViewActions = new ArrayList<>();
         }

         this.pendingViewActions.add(runnable);
      }
   }

   @Override
   @Nullable
   public String querySavedPageProperty(@Nullable String property) {
      // Needs onCreate to have run, because fragmentHelperWrapper is assigned there.
      return this.fragmentHelperWrapper.querySavedPageProperty(property);
   }

   public BaseFragment removeExtLifecycle(@Nullable BaseFragment.ExtLifecycle extLifecycle) {
      if (extLifecycle != null && this.extLifecycles != null) {
         // Removal uses equals and does nothing if the listener is absent. this is returned in
         // every case.
         this.extLifecycles.remove(extLifecycle);
         return this;
      } else {
         return this;
      }
   }

   public BaseFragment removePageLifecycle(@Nullable PageLifecycle pageLifecycle) {
      if (pageLifecycle != null && this.pageLifecycles != null) {
         this.pageLifecycles.remove(pageLifecycle);
         return this;
      } else {
         return this;
      }
   }

   @Override
   public void setUTPageEnable(boolean enable) {
      // Needs onCreate to have run, because fragmentHelperWrapper is assigned there.
      this.fragmentHelperWrapper.setUTPageEnable(enable);
   }

   @Override
   public void setUTPageName(String utPageName) {
      this.fragmentHelperWrapper.setUTPageName(utPageName);
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      // The hint can arrive before onCreate, so page appear or disappear is dispatched first, and
      // the wrapper is touched only if it already exists.
      super.setUserVisibleHint(isVisibleToUser);
      if (isVisibleToUser) {
         this.onPageAppear(this.viewLifecycleBounds);
      } else {
         this.onPageDisAppear(this.viewLifecycleBounds);
      }

      Logger4.info(TAG, this.getClass().getSimpleName() + " setUserVisibleHint:" + isVisibleToUser);
      if (this.fragmentHelperWrapper == null) {
         Logger4.debug(TAG, this.name + " fragmentHelperWrapper = null");
      } else {
         // Reporting resume is delayed by 100 ms on a new Handler, so it runs later on the thread
         // that called this method.
         if (isVisibleToUser && this.isAdded()) {
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public void run() {
                  // Checked again because the fragment may be removed, or the wrapper may be
                  // missing, once the delay has passed.
                  if (BaseFragment.this.fragmentHelperWrapper != null && BaseFragment.this.isAdded()) {
                     BaseFragment.this.fragmentHelperWrapper.onResume(BaseFragment.this.getProperties());
                  }

               }
            }, 100L);
         }

      }
   }

   public void showProgressDialog(String msg) {
      if (UiUtils.isFragmentAttached(this) && this.getActivity() instanceof MovieActivityResponsible) {
         ((MovieActivityResponsible)this.getActivity()).showProgressDialog(msg);
      }

   }

   @Override
   public void startActivity(Intent intent) {
      // The wrapper sees each Intent before it is launched. All four start overloads do the same.
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.beforeStartActivity(intent);
      }

      super.startActivity(intent);
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode) {
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.beforeStartActivity(intent);
      }

      super.startActivityForResult(intent, requestCode);
   }

   @Override
   public void startExpoTrack(Activity activity) {
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.startExpoTrack(activity);
      }

   }

   public void toast(String toastText, int duration) {
      if (UiUtils.isFragmentAttached(this) && this.getActivity() instanceof MovieActivityResponsible) {
         ((MovieActivityResponsible)this.getActivity()).toast(toastText, duration);
      }

   }

   @Override
   public void updateSPM(String spm) {
      this.fragmentHelperWrapper.updateSPM(spm);
   }

   @Override
   public final void updateUTPageProperties(Properties properties) {
      // Ignored if called before onCreate has created the wrapper.
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.updateUTPageProperties(properties);
      }

   }

   @Override
   public void startActivity(Intent intent, @Nullable Bundle options) {
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.beforeStartActivity(intent);
      }

      super.startActivity(intent, options);
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
      if (this.fragmentHelperWrapper != null) {
         this.fragmentHelperWrapper.beforeStartActivity(intent);
      }

      super.startActivityForResult(intent, requestCode, options);
   }

   @Deprecated
   public MTitleBar getMTitleBar() {
      return null;
   }

   public Properties getProperties() {
      // Returns null here. The result is passed to the wrapper's onResume on every resume report.
      return null;
   }

   @Override
   public void onDoubleClick() {
   }

   @Override
   public void onResponsiveLayout(@Nullable Configuration configuration, int layoutState, boolean isLayOutSizeChanged) {
   }

   static {
      TAG = "BaseFragment";
   }

   /**
    * Implementers are called from onViewCreated each time a view is created, whether they were
    * added directly or came in as a module.
    */
   public interface ExtLifecycle {
      void onViewCreated();
   }
}
