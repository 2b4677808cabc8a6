/*
 * Scenic-spot tab of the search results, tailoring the base search fragment with its own request
 * pattern name and version, page size, empty-page suffix, tab title and no-more-results text. Its
 * config setup registers a search component creator built from that same pattern name and version.
 * Every override first asks the surgeon hook about its own key and, when supported, returns the
 * hook's result instead of running its body.
 */
package com.alibaba.pictures.bricks.search;

import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.component.DMSearchComponentCreator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEnvironment;

public class SearchScenicFragment extends DMSearchBaseFragment {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void initConfigManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Base setup runs first so the page context's config manager exists before a creator is
        // added to it.
        super.initConfigManager();
        // If no config manager is present, no creator is registered and the base setup stands
        // alone.
        if (getPageContext().getConfigManager() != null) {
            getPageContext().getConfigManager().getCreatorConfig(2)
                    .addCreator(7881,
                            new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
        }
    }

    @Override
    protected String getRequestPatternName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Any exception while reading the app config flag is swallowed, falling back to the
        // default pattern name.
        try {
            if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
                return "searchPoineerScenicSpot";
            }
        } catch (Exception ignore) {

        }
        return "searchScenicSpot";
    }

    @Override
    protected String getRequestPatternVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "1.0";
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "景点";
    }

    @Override
    public String getTabTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Reuses the enum label, so valueOfContent on this title resolves to SCENIC.
        return SearchResultTabEnum.SCENIC.content;
    }

    @Override
    public void dispatchInputWord(InputInfo inputInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, inputInfo});
            return;
        }
        // Null input returns early without reaching the base dispatch.
        if (inputInfo == null) {
            return;
        }
        // Builds the end-of-list message by wrapping the typed text in double quotes ahead of a
        // fixed suffix.
        String content = "\"" + inputInfo.inputText + "\"" + "相关景点只有这么多啦";
        // Stored before delegating so the base dispatch already sees the message for this new
        // word.
        noMoreNodeData.put("content", content);
        super.dispatchInputWord(inputInfo);
    }

    @Override
    protected int getRequestPageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Requests 15 results per page unless the hook overrides it.
        return 15;
    }
}
