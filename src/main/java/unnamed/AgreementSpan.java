/*
 * Clickable text span that, on click, records a tracking event chosen by its type and passes its
 * url to the session's handleUrl with the application context, and draws its text without an
 * underline. Both methods first offer the call to the static hook and return early if it takes it.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class AgreementSpan extends ClickableSpan {

    private static transient ISurgeon $surgeonFlag;
    private final String url;
    /**
     * 0 means no tracking event; 1 tracks "PactClick", 2 tracks "RulesReminderClick".
     */
    private int type = 0;

    public AgreementSpan(String url) {
        this.url = url;
    }

    public AgreementSpan(String url,int type) {
        this.url = url;
        this.type = type;
    }

    @Override
    public void onClick(View widget) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, widget});
            // When the hook handles the click, neither tracking nor url handling runs.
            return;
        }
        if(type == 1){
            UtTracker2.trackControl("PactClick");
        }else if(type == 2){
            UtTracker2.trackControl("RulesReminderClick");
        }
        AppEntry.getSession().handleUrl(AppEntry.INSTANCE.getContext(),url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ds});
            return;
        }
        // super runs first so the underline turned on by the base style is switched off
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
