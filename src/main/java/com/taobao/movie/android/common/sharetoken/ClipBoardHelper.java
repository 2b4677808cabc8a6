/*
 * Reads, writes and clears the system clipboard through the application context. Writes and clears
 * store plain text under the label "label_tpp_token". The write is posted to the main looper and
 * so happens after copyToClipboard returns, while reading and clearing run on the calling thread.
 * Reading returns an empty string when there is nothing usable or an error occurs.
 */
package com.taobao.movie.android.common.sharetoken;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.Logger4;

public class ClipBoardHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Clears by setting an empty plain-text clip rather than removing the clip; any exception,
     * including one from a null clipboard service, is dropped.
     */
    public static void clearClipboard() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3",new Object[0]);
            return;
        }
        try{
            ClipboardManager clipboard = (ClipboardManager) MovieAppInfo.getInstance().getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label_tpp_token", ""));
        }catch (Exception e){

        }

    }

    public static String getClipboardText() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1",new Object[0]);
        }
        String text = "";

        ClipboardManager clipboard = null;
        try {
            clipboard = (ClipboardManager) MovieAppInfo.getInstance().getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return "";
            }
            if (!clipboard.hasPrimaryClip()) {
                return "";
            }
            // Only text/plain clips are read; the check uses the clip description, so a clip of
            // another type yields "" without its content being read.
            if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                return "";
            }
            ClipData primaryClip = com.alibaba.wireless.security.aopsdk.replace.android.content.ClipboardManager
                    .getPrimaryClip(clipboard);
            // Only the first item is used; coerceToText also renders a URI or intent item as text,
            // and a null result leaves text as "".
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence sequence = item.coerceToText(MovieAppInfo.getInstance().getApplication());
            if (sequence != null) {
                text = sequence.toString();
            }


        } catch (Exception e) {
            // Any failure, such as a null description or clip, is logged and the method falls back
            // to "".
            Logger4.logException("ClipBoardHelper", e);
        }
        return text;
    }

    /**
     * true only means the write was posted to the main thread; the clipboard is set later, and a
     * null clipboard service at that point is skipped with no report to the caller.
     */
    public static boolean copyToClipboard(final String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean)surgeon.surgeon$dispatch("2",new Object[]{content});
        }
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1",new Object[]{this});
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) MovieAppInfo.getInstance().getApplication()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("label_tpp_token", content);
                        clipboard.setPrimaryClip(clip);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
