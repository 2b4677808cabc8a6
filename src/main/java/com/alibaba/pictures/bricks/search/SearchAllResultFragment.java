/*
 * Fragment for the "all" search results tab, built on DMSearchBaseFragment. It registers the
 * component and item creators this tab needs, and it picks the request pattern name and version by
 * pioneer mode. Those values feed both the request built by the base class and the
 * DMSearchComponentCreator instances. Its inner SearchAllPageLoader reshapes the parsed node tree:
 * it drops components with no children, adjusts the more flag and the title display, and maps
 * header and footer node types. It also handles the tab-switch event, and sets the no-more text
 * from the current input word.
 */
package com.alibaba.pictures.bricks.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.bean.InputInfo;
import com.alibaba.pictures.bricks.component.DMSearchComponentCreator;
import com.alibaba.pictures.bricks.component.artist.wishcity.item.ArtistItemCreator;
import com.alibaba.pictures.bricks.component.artist.wishcity.item.DMIPItemCreator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.GenericPageContainer;
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader;
import com.youku.arch.v3.IComponent;
import com.youku.arch.v3.core.ComponentValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.view.preload.AsyncViewHelper;
import com.youku.arch.v3.view.preload.AsyncViewSetting;
import com.youku.kubus.Event;
import com.youku.kubus.Subscribe;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import unnamed.AsyncViewSettingsProvider;
import unnamed.StringUtil;
import unnamed.StringBuilderHelper;

public final class SearchAllResultFragment extends DMSearchBaseFragment {
    /**
     * This class has its own surgeon flag and method ids, separate from those of
     * DMSearchBaseFragment.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Bundle key that SearchAllPageLoader.parseNode fills with the tab title.
     */
    public static final String KEY_TAB_TITLE = "tab_title";

    @Override
    @NonNull
    public GenericPagerLoader createPageLoader(@NonNull GenericPageContainer pageContainer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (GenericPagerLoader) surgeon.surgeon$dispatch("10", new Object[]{this, pageContainer});
        }
        // The loader is an inner class, so it keeps a reference to this fragment and reaches its
        // page context.
        return new SearchAllPageLoader(pageContainer);
    }

    @Override
    @NonNull
    public String getConfigPath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return "://bricks/raw/damai_search_all_tab_component_config";
    }

    @Override
    protected int getRequestPageSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return 0;
    }

    @Override
    public String getTabTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // The base class uses this title to find the tab's index for click and exposure tracking.
        return SearchResultTabEnum.ALL.content;
    }

    @Override
    protected String getRequestPatternName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Pioneer mode uses searchHomePioneer; if reading the flag throws, the empty catch falls
        // through to searchHome.
        try{
            if (mIsPioneer)
                return "searchHomePioneer";
            }catch (Exception e) {

            }
        return "searchHome";
    }

    @Override
    protected String getRequestPatternVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Pioneer mode asks for version 1.2 and all other cases ask for 5.3, with the same
        // fallback on an exception as the pattern name.
        try {
            if (mIsPioneer)
                return "1.2";
        } catch (Exception e) {

        }
        return "5.3";
    }

    @Subscribe(
            eventType = {"switch_search_result_tab"}
    )
    public void switchSearchResultTab(Event msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, msg});
            return;
        }

        // Only an activity that implements ISearchTabSwitch can switch tabs; a missing event or
        // missing data is ignored.
        if (getActivity() == null || !(getActivity() instanceof ISearchTabSwitch) || msg == null || msg.data == null) {
            return;
        }

        // The data must be a Map whose tabIndex value is an Integer, or the casts throw
        // ClassCastException; a missing key does nothing.
        Integer tabIndex = (Integer) ((Map) msg.data).get("tabIndex");
        if (tabIndex != null)
            ((ISearchTabSwitch) getActivity()).switchSearchResultTab(tabIndex);
    }

    @Override
    protected void initConfigManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        // The base runs first so its setup is done before these creators are added.
        super.initConfigManager();

        // Three component types each get a new DMSearchComponentCreator built with the current
        // pattern name and version under creator config 2. Three item types get artist or IP item
        // creators under config 3, and 7593 and 7630 share the IP creator class.
        if (getPageContext().getConfigManager() != null) {
            getPageContext().getConfigManager().getCreatorConfig(2).addCreator(7590,
                    new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
            getPageContext().getConfigManager().getCreatorConfig(2).addCreator(7978,
                    new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
            getPageContext().getConfigManager().getCreatorConfig(2).addCreator(7595,
                    new DMSearchComponentCreator(getRequestPatternName(), getRequestPatternVersion()));
            getPageContext().getConfigManager().getCreatorConfig(3).addCreator(7594, new ArtistItemCreator());
            getPageContext().getConfigManager().getCreatorConfig(3).addCreator(7593, new DMIPItemCreator());

            getPageContext().getConfigManager().getCreatorConfig(3).addCreator(7630, new DMIPItemCreator());

        }
    }

    public void notifyResponsiveLayoutAdapterChanged(@NonNull List<IComponent<ComponentValue>> components) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, components});
            return;
        }
        // Passes the components to the shared responsive-layout helper along with this page's
        // context.
        SearchResponsiveLayoutDataUtil.INSTANCE.notifyResponsiveLayoutAdapterChanged(getPageContext(), components);
    }

    @Nullable
    @Override
    protected View getPreContentView(@Nullable ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, parent});
        }
        // The view comes from AsyncViewHelper, keyed by the layout id and page name, and may be
        // null.
        return AsyncViewHelper.getInstance().getView(R.layout.one_arch_fragment_layout, getPageName());
    }

    @Override
    public void dispatchInputWord(InputInfo inputText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, inputText});
            return;
        }
        // A null input returns early and is not passed on to the base class.
        if (inputText == null) return;
        // For the input jazz, the text becomes "jazz" in quotes followed by 相关搜索结果只有这么多啦. It is
        // stored before super is called, so the no-more node already has it when the base class
        // dispatches the word.
        String text = StringUtil.concat(StringBuilderHelper.create("\""), inputText.inputText,
                "\"相关搜索结果只有这么多啦");
        noMoreNodeData.put("content", text);
        super.dispatchInputWord(inputText);
    }

    @Nullable
    @Override
    public List<AsyncViewSetting> getAsyncViewSettings() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (List<AsyncViewSetting>) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return AsyncViewSettingsProvider.INSTANCE.provide();
    }

    @Override
    protected String getEmptyPageDesSuffix() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Suffix the base class adds to its empty-page description.
        return "结果";
    }


    public final class SearchAllPageLoader extends SearchPageLoader {
        private static transient ISurgeon $surgeonFlag;

        public SearchAllPageLoader(GenericPageContainer pageContainer) {
            // All fifteen listed component types get the same display limit of -1.
            super(pageContainer);
            addComponentDisplayLimit(7593, -1);
            addComponentDisplayLimit(7591, -1);
            addComponentDisplayLimit(7592, -1);
            addComponentDisplayLimit(7594, -1);
            addComponentDisplayLimit(7600, -1);
            addComponentDisplayLimit(7599, -1);
            addComponentDisplayLimit(7601, -1);
            addComponentDisplayLimit(7863, -1);
            addComponentDisplayLimit(7864, -1);
            addComponentDisplayLimit(5090, -1);
            addComponentDisplayLimit(5091, -1);
            addComponentDisplayLimit(7881, -1);
            addComponentDisplayLimit(7953, -1);
            addComponentDisplayLimit(7954, -1);
            addComponentDisplayLimit(7978, -1);

        }

        @Override
        public void handleComponentNode(@NonNull ListIterator<Node> iterator, @NonNull Node componentNode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, iterator, componentNode});
                return;
            }
            // A component with null or empty children is removed through the iterator and the
            // method returns without calling super. If remove throws IllegalStateException, the
            // error is printed and the node goes through the remaining rules and super instead.
            if (componentNode.getChildren() == null || componentNode.getChildren().isEmpty()) {
                try {
                    iterator.remove();
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // 只有一个类型为 7595 的子节点时不显示更多
            if (componentNode.getType() == 7594 && componentNode.getChildren() != null && componentNode.getChildren().size() == 1) {
                if (componentNode.getChildren().get(0).getType() == 7595){
                    componentNode.setMore(false);
                }
            }
            // 隐藏标题
            if (componentNode.getType() == 7968) {
                // The flag is the string "true", and it is set only when the node carries data.
                if (componentNode.getData() != null) {
                    componentNode.getData().put("hiddenTitle", "true");
                }
            }

            // Runs after the local adjustments, so the base class sees the changed more flag and
            // data.
            super.handleComponentNode(iterator, componentNode);
        }

        @Override
        public int handleCreateHeaderComponentNodeType(@NonNull Node headerComponentNode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this, headerComponentNode});
            }
            // Components of type 7595 or 7590 get a 7973 header; every other type keeps the base
            // choice.
            if (headerComponentNode.getType() == 7595 || headerComponentNode.getType() == 7590)
                return 7973;
            return super.handleCreateHeaderComponentNodeType(headerComponentNode);
        }

        @Override
        public int handleCreateHeaderItemNodeType(@NonNull Node headerComponentNode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this, headerComponentNode});
            }
            // Those same two types get a 7998 header item; other types keep the base choice.
            if (headerComponentNode.getType() == 7595 || headerComponentNode.getType() == 7590)
                return 7998;
            return super.handleCreateHeaderItemNodeType(headerComponentNode);
        }

        @Override
        public Node parseNode(@NonNull JSONObject jsonObject) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Node) surgeon.surgeon$dispatch("1", new Object[]{this, jsonObject});
            }
            // Each parsed node also writes the tab title 全部 into the page bundle, if the bundle
            // exists.
            Node node = super.parseNode(jsonObject);
            if (SearchAllResultFragment.this.getPageContext().getBundle() != null) {
                SearchAllResultFragment.this.getPageContext().getBundle().putString(SearchAllResultFragment.KEY_TAB_TITLE, "全部");
            }
            return node;
        }

        @Override
        public int handleCreateFooterComponentNodeType(@NonNull Node footerComponentNode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this, footerComponentNode});
            }
            // Every footer component gets type 7596, whatever the node.
            return 7596;
        }

        @Override
        public int handleCreateFooterItemNodeType(@NonNull Node footerComponentNode) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this, footerComponentNode});
            }
            // Every footer item gets type 7597, whatever the node.
            return 7597;
        }
    }
}
