package com.taobao.movie.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the app as a phone does (FromStart.phone: the signing certificate, the permission screen, an intent that
 * no activity takes fails): the Application from the manifest, then the launcher activity, then each activity that
 * it starts in turn; prints each screen (its activity and visible texts) and each dialog that shows, and goes on as
 * a new user does: consent on the privacy dialog, 上海 on the city page, until the main screen. The main screen's
 * delayed start work then runs (its idle-time tasks from 2 s on).
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    private final Set<Dialog> printed = new HashSet<>();

    @Test
    public void start() {
        Application app = FromStart.phone();
        Activity splash = FromStart.build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        FromStart.idleFor(1500);
        print(splash);
        tap(splash, "同意");
        Intent next = waitForStart(splash);
        if (next != null && "selectcity".equals(next.getAction())) {
            System.out.println("started: " + next);
            Activity cities = FromStart.build(next);
            FromStart.waitFor(() -> FromStart.clickable(cities.getWindow().getDecorView(), "上海") != null);
            print(cities);
            tap(cities, "上海");
            shadowOf(splash).receiveResult(next, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
            next = waitForStart(splash);
        }
        for (int step = 0; next != null && step < 5; step++) {
            System.out.println("started: " + next);
            Activity screen = FromStart.build(next);
            // The main screen's delayed start work runs at idle from 2 s on.
            FromStart.idleFor(4000);
            print(screen);
            next = started(screen);
        }
    }

    private static Intent waitForStart(Activity activity) {
        Intent[] next = new Intent[1];
        FromStart.waitFor(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private void tap(Activity screen, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View button = dialog.isShowing() && dialog.getWindow() != null
                    ? FromStart.clickable(dialog.getWindow().getDecorView(), text) : null;
            if (button != null) {
                System.out.println("tap: " + text);
                button.performClick();
                FromStart.idleFor(1000);
                return;
            }
        }
        View row = FromStart.clickable(screen.getWindow().getDecorView(), text);
        if (row != null) {
            System.out.println("tap: " + text);
            row.performClick();
            FromStart.idleFor(1000);
        }
    }

    private void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && printed.add(dialog)) {
                System.out.println("dialog: " + owner(activity, dialog));
                printTexts(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    /** The dialog fragment that shows the dialog, else the dialog's own class. */
    private static String owner(Activity activity, Dialog dialog) {
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == dialog) {
                    return f.getClass().getName();
                }
            }
        }
        return dialog.getClass().getName();
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
