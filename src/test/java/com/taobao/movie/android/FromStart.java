package com.taobao.movie.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.taobao.login4android.Login;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.activity.SplashActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A job's way from the program's start, as a user takes it on a phone: the manifest's Application, the
 * launcher (consent given, a city picked on the city page), the main screen; then a page by its route
 * (MovieNavigator.navigate) or action name (MovieNavigator.gotoAction), or the next page that a tap starts.
 * Robolectric stands for the phone, which does its part and no more: the package is installed with a
 * signing certificate, the system's permission screen takes permission requests (and answers nothing),
 * an intent that no activity takes fails, and fastjson runs without class generation, as on Android.
 */
public final class FromStart {
    private FromStart() {
    }

    /** The phone's part before the app starts. */
    public static Application phone() {
        // a new phone: no pages of an earlier test of the same class
        pages.clear();
        settling = false;
        // Android's runtime has no class generation: fastjson parses with reflection there, as it does here then
        com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance().setAsmEnable(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
        ComponentName permissions = new ComponentName(app.getPackageManager().getPermissionControllerPackageName(),
                "com.android.permissioncontroller.permission.ui.GrantPermissionsActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(permissions);
        IntentFilter request = new IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS");
        request.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(permissions, request);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        shadowOf(app).checkActivities(true);
        return app;
    }

    /** From the launcher to the main screen: consent on the splash, then 上海 on the city page. */
    public static MainActivity mainScreen() {
        return mainScreen("上海");
    }

    public static MainActivity mainScreen(String city) {
        Application app = phone();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = (SplashActivity) build(launch);
        idleFor(1500);
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
        if (privacy != null && privacy.getDialog() != null) {
            privacy.getDialog().findViewById(com.taobao.movie.android.home.R.id.privacy_agree_button).performClick();
            idleFor(1000);
        }
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
            idleFor(200);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next != null && "selectcity".equals(next.getAction())) {
            Activity cities = build(next);
            View row = null;
            for (long end = System.currentTimeMillis() + 30000; row == null && System.currentTimeMillis() < end; ) {
                idleFor(200);
                row = clickable(cities.getWindow().getDecorView(), city);
            }
            if (row == null) {
                throw new AssertionError("no city row " + city + ": " + texts(cities));
            }
            row.performClick();
            shadowOf(splash).receiveResult(next, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
            next = null;
            for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
                idleFor(200);
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        if (next == null) {
            throw new AssertionError("the start opened no page after the splash");
        }
        MainActivity main = (MainActivity) build(next);
        idleFor(1000);
        // the main screen's first popups (the update check, the popup centre's answer) come before the user goes on
        if (!waitFor(FromStart::popupsDone)) {
            throw new AssertionError("the main screen's popup flow did not end");
        }
        // the pages the start itself opened (the city page) are behind; a later next() reads what comes after
        while (shadowOf(app).getNextStartedActivity() != null) {
            idleFor(0);
        }
        pages.retainAll(java.util.Collections.singleton(pages.get(pages.size() - 1)));
        settling = true;
        return main;
    }

    /**
     * Opens a page from another, as a link or a button does: a "tbmovie://", "damai://" or other URL through
     * MovieNavigator.navigate, or "act:name?k=v" through MovieNavigator.gotoAction; returns the page it opens.
     */
    public static Activity open(Activity from, String url) {
        boolean done;
        if (url.startsWith("act:")) {
            Uri uri = Uri.parse("x://x/" + url.substring(4));
            Bundle extras = new Bundle();
            for (String key : uri.getQueryParameterNames()) {
                extras.putString(key, uri.getQueryParameter(key));
            }
            done = MovieNavigator.gotoAction(from, uri.getPath().substring(1), extras, 0);
        } else {
            done = MovieNavigator.navigate(from, url);
        }
        if (!done) {
            throw new AssertionError("the navigator did not take " + url);
        }
        return next(from);
    }

    /** The page that the last tap or call on this one started, built as the phone starts it. */
    public static Activity next(Activity from) {
        idleFor(300);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no page was started from " + from.getClass().getSimpleName());
        }
        return build(intent);
    }

    /** Starts the activity that takes the intent (explicit, or resolved as the phone resolves it). */
    @SuppressWarnings("unchecked")
    public static Activity build(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity takes " + intent);
            }
            name = info.activityInfo.name;
        }
        try {
            ActivityController<? extends Activity> page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), new Intent(intent)).setup();
            pages.add(page);
            return page.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The pages built, oldest first; those of the main screen on take part in the phone's settling. */
    private static final java.util.List<ActivityController<? extends Activity>> pages = new java.util.ArrayList<>();
    private static boolean settling;

    /** As a phone does once a page has finished: it goes away, and the page beneath it comes back to the front. */
    private static void settle() {
        boolean closed = false;
        for (int i = pages.size() - 1; settling && i >= 0; i--) {
            if (pages.get(i).get().isFinishing()) {
                pages.remove(i).pause().stop().destroy();
                closed = true;
            }
        }
        if (closed && !pages.isEmpty()) {
            pages.get(pages.size() - 1).pause().resume();
        }
    }

    /** The user leaves the app (the home key) and comes back to it: the page in front stops, then comes back to the front. */
    public static void leaveAndReturn() {
        pages.get(pages.size() - 1).pause().stop();
        idleFor(300);
        pages.get(pages.size() - 1).restart().resume();
        idleFor(300);
    }

    /** The user turns the phone: the page in front is made again from its saved state; returns the new page. */
    public static Activity turn() {
        Activity page = pages.get(pages.size() - 1).recreate().get();
        idleFor(300);
        return page;
    }

    /**
     * Signs in as a user does: the app's login entry (Login.login(true), as its login-gated actions call
     * it) opens the sign-in page, where the nickname is typed and 登录 tapped; returns once the session
     * is valid.
     */
    public static void signIn(Activity from, String nick) {
        Login.login(true);
        Activity page = next(from);
        if (!(page instanceof UserLoginActivity)) {
            throw new AssertionError("the login entry opened " + page.getClass().getName() + ", not the sign-in page");
        }
        ((EditText) page.findViewById(com.ali.user.mobile.security.ui.R.id.userAccountInput)).setText(nick);
        tap(page, "登录");
        if (!waitFor(Login::checkSessionValid)) {
            throw new AssertionError("signing in as " + nick + " gave no session");
        }
    }

    private static boolean popupsDone() {
        try {
            java.lang.reflect.Field field = com.taobao.movie.android.app.home.popup.PopupManager.class.getDeclaredField("priorityManager");
            field.setAccessible(true);
            Object manager = field.get(null);
            return manager == null || ((com.alibaba.yymidservice.popup.popupcenter.PopupPriorityManager) manager).isIdle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run for a while, as time passes on a phone (background work goes on meanwhile). */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits (up to 30 s) until the condition holds; true if it did. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            idleFor(100);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return condition.getAsBoolean();
    }

    /** The visible texts of a page (laid out on a phone-sized screen), its dialogs' after them, " | " between. */
    public static String texts(Activity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
        StringBuilder sb = new StringBuilder();
        texts(root, sb);
        for (android.app.Dialog dialog : dialogs(page)) {
            texts(dialog.getWindow().getDecorView(), sb);
        }
        if (page instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().getWindow() != null && !dialogs(page).contains(((DialogFragment) f).getDialog())) {
                    texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), sb);
                }
            }
        }
        return sb.toString();
    }

    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        texts(view, sb);
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" | ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The view to tap for this text on the page, or else on a dialog (fragment) shown over it; null if none. */
    private static View clickable(Activity page, String text) {
        View found = clickable(page.getWindow().getDecorView(), text);
        for (android.app.Dialog dialog : dialogs(page)) {
            if (found == null) {
                found = clickable(dialog.getWindow().getDecorView(), text);
            }
        }
        if (found == null && page instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().getWindow() != null) {
                    found = clickable(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                }
            }
        }
        return found;
    }

    /** The plain dialogs (not of a dialog fragment) shown over the page. */
    private static java.util.List<android.app.Dialog> dialogs(Activity page) {
        java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && owner == page) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    /** The shown view with exactly this text, or its nearest ancestor that takes taps; null if none. */
    public static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or its tappable ancestor) on the page or a dialog over it; fails if there is none. */
    public static void tap(Activity page, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = clickable(page, text)) != null);
        if (found[0] == null) {
            throw new AssertionError("nothing to tap with \"" + text + "\" on " + page.getClass().getSimpleName() + ":" + texts(page));
        }
        found[0].performClick();
        idleFor(300);
    }
}
