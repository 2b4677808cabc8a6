/*
 * Setters and getters read and write the fields directly with no checks, so every field is null or
 * 0 until set. Only getDmtr derives anything: it passes the level, target page id, source page and
 * source control name to DMTRManager.buildPageKey. Setting any of these four again changes the
 * key, while pageId, controlArgs, subPageInfo and pageIndex play no part in it.
 */
package unnamed;

import com.alibaba.pictures.ut.dmtr.DMTRManager;
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel;

/**
 * One entry of the data trail (DMTR) that DMTRManager keeps: a route-level (L_1) entry per page,
 * with at most one page-level (L_2) entry hung under it.
 */
public class DMTRPageInfo {
    private String pageId;
    private DMTRPageLevel pageLevel;
    private String sourcePage;
    private String sourceControlName;
    private String controlArgs;
    private String targetPageId;
    /**
     * setSubPageInfo replaces it rather than merging, and getDmtr of this entry does not look into
     * it.
     */
    private DMTRPageInfo subPageInfo;
    private int pageIndex;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public DMTRPageLevel getPageLevel() {
        return pageLevel;
    }

    public void setPageLevel(DMTRPageLevel pageLevel) {
        this.pageLevel = pageLevel;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSourceControlName() {
        return sourceControlName;
    }

    public void setSourceControlName(String sourceControlName) {
        this.sourceControlName = sourceControlName;
    }

    public String getControlArgs() {
        return controlArgs;
    }

    public void setControlArgs(String controlArgs) {
        this.controlArgs = controlArgs;
    }

    public String getTargetPageId() {
        return targetPageId;
    }

    public void setTargetPageId(String targetPageId) {
        this.targetPageId = targetPageId;
    }

    public DMTRPageInfo getSubPageInfo() {
        return subPageInfo;
    }

    public void setSubPageInfo(DMTRPageInfo subPageInfo) {
        this.subPageInfo = subPageInfo;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * The key of this entry, as DMTRManager.buildPageKey builds it; empty without a level.
     */
    public String getDmtr() {
        // Built on each call and not stored, so it reflects the fields as they are at that moment.
        return DMTRManager.INSTANCE.buildPageKey(pageLevel, targetPageId, sourcePage, sourceControlName);
    }
}
