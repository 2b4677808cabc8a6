/*
 * Turns an ad click into a screen launch. process branches on the click's type: types 0, 1 and 5
 * open the click URL in the in-app web view activity, type 12 parses the URL as an intent and
 * starts it, and any other type does nothing. When the type-12 launch fails, the second click
 * info, if given, is opened in the web view instead. Both paths take their Context from
 * AdConfigHolder and start activities in a new task.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.youku.oneadsdkbase.entity.IClickInfo;

import java.net.URISyntaxException;

public class ClickProcessor {

    /**
     * iClickInfo2 is read only on the type-12 path, as the fallback target when the parsed intent
     * cannot be started; it may be null.
     */
    public static void process(IClickInfo iClickInfo, IClickInfo iClickInfo2) {
        // Each failure branch below clears this: an empty URL, a URI that does not parse, or a
        // start that throws one of the caught exceptions.
        boolean startActivitySuccess = true;
        switch (iClickInfo.getType()) {
            case 0:
            case 1:
            case 5:
                openInsightWebView(iClickInfo);
                return;
            case 12:

                String clickUrl = iClickInfo.getUrl();

                Context context = AdConfigHolder.getInstance().getContext();

                if (TextUtils.isEmpty(clickUrl)) {
                    Log.e("ClickProcessor", "forwardToActivity CUU is null or empty.");
                    startActivitySuccess = false;
                } else {
                    Intent intent = null;
                    try {
                        // The URI-intent form lets the click URL carry its own action, data and
                        // extras; a parse failure is logged and leaves intent null for the check
                        // below.
                        intent = Intent.parseUri(clickUrl, Intent.URI_INTENT_SCHEME);
                        // Adding CATEGORY_BROWSABLE and clearing component and selector keep a
                        // component named in the URL from being targeted, so only activities
                        // resolved from the intent's other fields can receive it.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // setFlags replaces any flags parsed from the URL with
                        // FLAG_ACTIVITY_NEW_TASK alone, which lets startActivity run from a
                        // non-Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (URISyntaxException e) {
                        Log.e("ClickProcessor", StringBuilderUtil2.createBuilder("URISyntaxException ").append(e.getMessage()).toString());
                        e.printStackTrace();
                    }

                    if (intent == null) {
                        Log.e("ClickProcessor", "forwardToActivity intent is null or not resolveActivity.");
                        startActivitySuccess = false;
                    } else {
                        // Only ActivityNotFoundException and SecurityException are caught here;
                        // any other exception leaves process without the fallback.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException | SecurityException activityNotFoundException) {
                            activityNotFoundException.printStackTrace();
                            startActivitySuccess = false;
                        }
                    }
                }

                // With no fallback given, a failed launch ends after the log.
                if (!startActivitySuccess && iClickInfo2 != null) {
                    openInsightWebView(iClickInfo2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Starts the web view activity by explicit class name, passing the click URL as "url" and the
     * current time in milliseconds as "launchTime"; exceptions from startActivity are not caught
     * here.
     */
    private static void openInsightWebView(IClickInfo iClickInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("url", iClickInfo.getUrl());
        bundle.putLong("launchTime", System.currentTimeMillis());
        Intent intent = new Intent();
        intent.setData(Uri.parse("insight://webview"));
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Context context = AdConfigHolder.getInstance().getContext();
        intent.setComponent(new ComponentName(context, "com.youku.insightvision.sdk.openadsdk.ui.activity.WebViewActivity"));
        context.startActivity(intent);
    }
}
