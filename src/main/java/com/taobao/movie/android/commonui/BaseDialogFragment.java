/*
 * Base for dialog fragments that are centered by default. Subclasses supply a layout id and fill
 * the inflated view in setupView, which runs from onViewCreated. In onStart the window gets a
 * transparent background, a 0.6 dim and a shared animation, and subclasses adjust size or
 * placement through onConfigWindow. show and showNow skip a dialog that is already visible and
 * avoid showing after the manager has saved its state. Any exception they hit goes to reportError,
 * which logs it through UtTracker and, in debuggable builds, also rethrows it through the
 * fragment's lifecycle.
 */
package com.taobao.movie.android.commonui;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;
import unnamed.LifecycleRunnables;
import unnamed.UtTracker;

public abstract class BaseDialogFragment extends MoThemeDialogFragment{

    private static transient /* synthetic */ ISurgeon $surgeonFlag;

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void setupView(@NonNull View contentView);

    protected void configWindow(@NonNull Window window) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, window});
            return;
        }

        // The transparent background lets the layout's own shape show through, and a dim of 0.6
        // darkens the content behind by 60 percent.
        window.setBackgroundDrawableResource(R.drawable.common_dialog_transparent_bg);
        window.setDimAmount(0.6f);
        window.setWindowAnimations(R.style.AwesomeDialogAnimation);
        // The attributes are read, changed by the hook, and written back; without setAttributes
        // the hook's changes would not reach the window.
        WindowManager.LayoutParams attributes = window.getAttributes();
        onConfigWindow(attributes);
        window.setAttributes(attributes);
    }

    protected void onConfigWindow(@NonNull WindowManager.LayoutParams attributes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, attributes});
            return;
        }

        // By default the dialog is centered and sized to its content; override this hook to change
        // gravity, width or height.
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View)surgeon.surgeon$dispatch("1", new Object[]{this, inflater, container, savedInstanceState});
        }

        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onStart() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        super.onStart();
        // A null getActivity() means the fragment is detached, and the window is then left
        // unstyled.
        Window window = getDialog().getWindow();
        if (window != null && getActivity() != null) {
            configWindow(window);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // setupView receives the same view that onCreateView inflated, after super has run.
        setupView(view);
    }

    /** The debug rethrow that reportError posts (what the runnable dispatcher classes call). */
    public static void handlePostedException(Exception e) {
        throw new RuntimeException(e);
    }

    private void reportError(Exception e) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, e});
            return;
        }

        // The throw runs later inside the posted runnable rather than here, so the catch in show
        // cannot swallow it.
        if (AppEntry.getDispatcher().debugable()) {
            // in debug builds, rethrow so the failure is noticed
            LifecycleRunnables.runOnLifecycle(this, () -> {
                throw new RuntimeException(e);
            });
        }
        // Reported in every build with the concrete subclass name, the message (which may be null)
        // and the full stack text.
        UtTracker.INSTANCE.builder().eventName("BaseDialogFragment").param("class", getClass().getSimpleName())
                .param("error", e.getLocalizedMessage())
                .param("stack", Log.getStackTraceString(e))
                .commit();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, manager, tag});
            return;
        }

        // Repeated calls while the dialog is visible do nothing, so dialogs do not stack.
        if (getDialog() != null && getDialog().isShowing()) {
            return;
        }
        try {
            // Removing this fragment first clears any earlier attachment to the manager, and
            // commitAllowingStateLoss avoids the exception a plain commit throws after state is
            // saved.
            manager.beginTransaction().remove(BaseDialogFragment.this).commitAllowingStateLoss();
            // super.show commits an ordinary transaction, so it is skipped when the state is saved
            // or the fragment is still added; in that case nothing is shown and nothing is
            // reported.
            if (!isAdded() && !manager.isStateSaved())
                super.show(manager, tag);
        } catch (Exception e) {
            reportError(e);
        }
    }

    @Override
    public void showNow(@NonNull FragmentManager manager, String tag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, manager, tag});
            return;
        }

        if (getDialog() != null && getDialog().isShowing()) {
            return;
        }
        try {
            // Same guards as show; showNow commits synchronously, so the dialog exists once it
            // returns.
            manager.beginTransaction().remove(BaseDialogFragment.this).commitAllowingStateLoss();
            if (!isAdded() && !manager.isStateSaved())
                super.showNow(manager, tag);
        } catch (Exception e) {
            reportError(e);
        }
    }

}
