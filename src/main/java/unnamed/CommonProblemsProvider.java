/*
 * Loads the project_common_problems string array once into a static list and returns that same
 * list object on later calls, unless $surgeonFlag supports key 1, which takes the call instead.
 */
package unnamed;

import android.content.Context;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonProblemsProvider {
    private static transient ISurgeon $surgeonFlag;

    private static List<String> commonProblemsCache;

    public static List<String> getCommonProblems(Context context){
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((List<String>) $surgeonFlag.surgeon$dispatch("1", new Object[]{context}));
        }

        // An empty resource array leaves the cache empty, so the load repeats on every call.
        if (null == commonProblemsCache || commonProblemsCache.isEmpty()){
            commonProblemsCache = new ArrayList<>();
            commonProblemsCache.addAll(Arrays.asList(context.getResources().getStringArray(R.array.project_common_problems)));
        }
        return commonProblemsCache;
    }
}
