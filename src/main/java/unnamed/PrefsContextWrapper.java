/*
 * Context wrapper that delegates to the wrapped context but hands out SharedPreferences wrapped in
 * SharedPreferencesWrapper, tagged with whether the second context is an Application and with its
 * class's simple name.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.taobao.monitor.olympic.plugins.preferences.SharedPreferencesWrapper;

public class PrefsContextWrapper extends ContextWrapper {
    private final Context appContext;
    private final Context wrappedContext;

    public PrefsContextWrapper(Context context, Context context2) {
        super(context);
        this.wrappedContext = context;
        this.appContext = context2;
    }

    @Override // android.content.ContextWrapper
    public Context getBaseContext() {
        Context context = this.wrappedContext;
        // Unwraps the whole chain, so the result is the innermost non-wrapper context, not the one
        // passed in.
        while (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public SharedPreferences getSharedPreferences(String str, int i) {
        // appContext must be non-null, or getClass throws NullPointerException.
        return new SharedPreferencesWrapper(this.wrappedContext.getSharedPreferences(str, i), this.appContext instanceof Application, this.appContext.getClass().getSimpleName());
    }
}
