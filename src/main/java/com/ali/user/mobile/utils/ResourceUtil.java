package com.ali.user.mobile.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

/**
 * Finds the app's resources by name for the sign-in SDK's pages (the app names its own pictures
 * in its data provider).
 */
public class ResourceUtil {

    /** The app's drawable of that name; null when there is none. */
    public static Drawable findDrawableById(String name) {
        Context context = DataProviderFactory.getApplicationContext();
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }
}
