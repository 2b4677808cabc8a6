/*
 * Records audio-language switching for a track. Each switch request appends its target code to a
 * copy-on-write list, and a finish event overwrites three result fields parsed from the event's
 * "obj" value. The list is read back as one comma-terminated string.
 */
package com.youku.vpm.track;

import androidx.annotation.NonNull;

import com.youku.vpm.data.CoreData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LangTrack {

    private final List<String> mSwitchLangCodeList = new CusList();

    public String switchAudioCost;
    public String switchAudioErr;
    public String switchAudioTarget;

    private static class CusList extends CopyOnWriteArrayList<String> {

        @NonNull
        @Override
        public String toString() {
            // Every code is followed by a comma, so ["en","ja"] gives "en,ja," and an empty list
            // gives "".
            StringBuffer buffer = new StringBuffer();
            Iterator<String> it = iterator();
            while (it.hasNext()) {
                buffer.append(it.next());
                buffer.append(",");
            }
            return buffer.toString();
        }
    }

    public String getSwitchLangCodeList() {
        return mSwitchLangCodeList.toString();
    }

    public void onLanguageChangeFinish(Map<String, Object> data) {
        // A missing "obj" reaches the parser as the text "null", and each finish replaces the
        // previous results.
        CoreData coreData = CoreData.parse(String.valueOf(data.get("obj")));
        switchAudioCost = coreData.get("switchAudioCost");
        switchAudioErr = coreData.get("switchAudioErr");
        switchAudioTarget = coreData.get("switchAudioTarget");
    }

    public void switchLanguage(Map<String, Object> data) {
        // A non-String "to" throws ClassCastException; a missing one is added as null.
        String langCode = (String) data.get("to");
        mSwitchLangCodeList.add(langCode);
    }
}
