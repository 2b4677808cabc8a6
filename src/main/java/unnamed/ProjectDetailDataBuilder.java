/*
 * Turns a project's static, dynamic, comment, recommendation and banner data into one flat ordered
 * list of ProjectDataHolder rows, each tagged with an integer view type, and registers or removes
 * page anchors for the detail, comment, notice and recommend sections. loadProjectData runs the
 * per-section loaders, which fill section fields (single holders, holder lists and rich-text
 * managers). rebuildItems then joins those fields in a fixed order into resultItems. The banner,
 * brand, rich-text and recommendation loaders skip their work once their flag is set, so
 * resetFlags must run before loadProjectData when those sections should take new data. getItems
 * reassembles the list from the current state without reloading anything.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.commonbusiness.servicenotice.TicketNote;
import cn.ixtanix.commonbusiness.servicenotice.TicketNoteList;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.ProjectDetailCommentBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.anchor.AnchorManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.HighLights;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.NoticeMatter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDynamicExtDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRecommendBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticExtendInfoBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.RichTextModule;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.IRichTextManager;

import com.alibaba.pictures.tradecore.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailDataBuilder {
    /**
     * recommendLoaded, bannerLoaded, richLoaded and brandLoaded make their loaders return early
     * once set. noticeLoaded instead records that ticket notes or FAQs produced rows, which makes
     * rebuildItems add the NOTICE anchor. All five are set false only in resetFlags.
     */
    private boolean recommendLoaded;
    Context context;
    private AnchorManager anchorManager;
    private boolean bannerLoaded;
    private boolean noticeLoaded;
    /**
     * Anchor ordinal counter; reset to zero at the start of each load and each rebuild, so DETAIL
     * gets 0 and later anchors follow in page order.
     */
    private int anchorIndex = 0;
    private String projectId;
    private boolean richLoaded;
    private boolean brandLoaded;
    /**
     * Fixed managers for rich types 1 to 4, the same numbers getRichTextManager and getItemImages2
     * use as keys.
     */
    private IRichTextManager importantContentManager, outlineManager, itemDescManager, artistsManager;
    /**
     * Extra rich-text sections keyed 5, 6 and up, in the order buildOtherContentList first created
     * them; the LinkedHashMap keeps that order when rebuildItems appends them. Entries are cleared
     * on reload but never removed.
     */
    private LinkedHashMap<Integer, IRichTextManager> otherManagers;
    private ProjectDataHolder bannerHolder;
    /**
     * Single brand/artist block (type 31, 32 or 33); its isTheater flag decides whether
     * rebuildItems places it under the banner or after the rich-text sections.
     */
    private ProjectDataHolder theaterHolder;
    /**
     * Row lists per section, appended as they stand to resultItems on each rebuild.
     */
    private List<ProjectDataHolder> brandArtistsItems, commentItems, extraItems, ticketNoteItems, faqItems, recommendItems,highlightItems;
    private ProjectDataHolder commentHolder, inFieldCommentsHolder;
    /**
     * Output list returned by getItems and loadProjectData; the same instance is cleared and
     * refilled, so a caller holding it sees each rebuild.
     */
    private List<ProjectDataHolder> resultItems;

    /**
     * RichTextInitializer.init runs before the first manager is created; each manager then gets
     * the rich type number that getRichTextManager uses to find it.
     */
    public ProjectDetailDataBuilder(Context context) {
        this.context = context;
        resetFlags();
        this.anchorManager = AnchorManager.create(new AnchorCallback(this));
        resultItems = new ArrayList<>();
        brandArtistsItems = new ArrayList<>();
        commentItems = new ArrayList<>();
        extraItems = new ArrayList<>();
        ticketNoteItems = new ArrayList<>();
        faqItems = new ArrayList<>();
        recommendItems = new ArrayList<>();
        highlightItems = new ArrayList<>();

        RichTextInitializer.init(context);
        importantContentManager = RichTextManagerFactory.create(context, true, projectId);
        importantContentManager.setRichType(1);

        itemDescManager = RichTextManagerFactory.create(context, false, projectId);
        itemDescManager.setRichType(3);

        outlineManager = RichTextManagerFactory.create(context, false, projectId);
        outlineManager.setRichType(2);

        otherManagers = new LinkedHashMap<>();

        artistsManager = RichTextManagerFactory.create(context, false, projectId);
        artistsManager.setRichType(4);

    }

    public AnchorManager getAnchorManager() {
        return anchorManager;
    }

    public ProjectDataHolder getTheaterHolder() {
        return theaterHolder;
    }

    /**
     * Returns a fresh type 15 row on each call; it is neither stored nor added to resultItems.
     */
    public ProjectDataHolder getPlaceholderHolder() {
        return new ProjectDataHolder(15);
    }

    /**
     * Reassembles resultItems from section state already loaded, e.g. after a rich-text manager
     * changed its expanded state, without running any loader.
     */
    public List<ProjectDataHolder> getItems() {
        rebuildItems();
        return resultItems;
    }

    /**
     * Loader order matters: loadDetailData clears faqItems and ticketNoteItems, loadCommonProblems
     * then refills faqItems, and rebuildItems reads the result of all of them. Sections whose flag
     * is set keep their previous rows, while in-field comments, comments and FAQs are rebuilt on
     * every call.
     */
    public List<ProjectDataHolder> loadProjectData(ProjectStaticDataBean staticData, ProjectDynamicExtDataBean extData,
                                                   ProjectDetailCommentBean commentsBean, List<ProjectRecommendBean> recommendBean, ProjectItemDataBean itembanner,String projectId) {
        anchorIndex = 0;
        this.projectId = projectId;
        loadBanner(itembanner);
        loadBrandArtists(staticData, extData);
        loadDetailData(staticData);
        loadCommonProblems(staticData);
        loadInFieldComments(extData);
        loadCommentData(commentsBean);
        loadRecommendData(recommendBean);
        rebuildItems();
        return resultItems;
    }

    private boolean hasExtraItems() {
        return extraItems != null && !extraItems.isEmpty();
    }

    /**
     * True when a user comment row or any module comment rows exist; it decides the DETAIL anchor
     * end, the type 20 row after comments and the COMMENT anchor.
     */
    private boolean hasCommentSection() {
        return commentHolder != null || CollectionUtils5.count(commentItems) > 0;
    }

    /**
     * Types 1 to 4 hit the fixed managers; any other type is looked up in otherManagers, where
     * buildOtherContentList stores managers under 5 and up.
     */
    public LinkedHashMap<String, Integer> getItemImages2(int type) {
        if (type == 1) {
            return importantContentManager.getItemImages();
        } else if (type == 2) {
            return outlineManager.getItemImages();
        } else if (type == 3) {
            return itemDescManager.getItemImages();
        } else if (type == 4) {
            return artistsManager.getItemImages();
        } else {
            return otherManagers.get(type).getItemImages();
        }

    }

    /**
     * Same mapping as getItemImages2, returning null when no manager is stored under the type.
     */
    public IRichTextManager getRichTextManager(int type) {
        if (type == 1) {
            return importantContentManager;
        } else if (type == 2) {
            return outlineManager;
        } else if (type == 3) {
            return itemDescManager;
        } else if (type == 4) {
            return artistsManager;
        } else {
            return otherManagers != null ? otherManagers.get(type) : null;
        }
    }

    /**
     * Clearing all five flags lets the next loadProjectData rerun the banner, brand, detail and
     * recommend loaders and set noticeLoaded afresh.
     */
    public void resetFlags() {
        bannerLoaded = richLoaded = brandLoaded = recommendLoaded = noticeLoaded =false;
    }
    /**
     * Page order: banner, theater-mode brand block, important content, brand/artist rows,
     * highlights, outline, item description, type 26 row, other rich sections, non-theater brand
     * block with artists, type 20 row, in-field and user comments, comment rows, extra rows,
     * ticket notes, FAQs, recommendations. Anchor positions are computed from resultItems.size()
     * while rows are appended, so moving a section shifts the positions passed to AnchorManager.
     */
    private void rebuildItems() {
        resultItems.clear();

        if (bannerHolder != null) {
            resultItems.add(bannerHolder);
        }
        // In theater mode the brand/artist module sits right below the banner
        if (theaterHolder != null && theaterHolder.isTheater) {
            // Title depends on module type: 31 uses the title chosen from the brand mix, 32 the
            // lineup title and any other type the brand title.
            if (theaterHolder.getModuleType() == 31) {
                resultItems.add(createTitleHolder(10, theaterHolder.brandAndArtistsTitle));
            } else if (theaterHolder.getModuleType() == 32) {
                resultItems.add(createSectionTitle(2, ""));
            } else {
                resultItems.add(createSectionTitle(9, ""));
            }
            resultItems.add(theaterHolder);
        }

        anchorIndex = 0;
        appendRichSection(2, importantContentManager);
        if (CollectionUtils5.count(brandArtistsItems) > 0) {
            resultItems.addAll(brandArtistsItems);
        }
        // Highlights sit right after important content, so the important-content start index is
        // set again to two past the current size, replacing any value appendRichSection gave it.
        if (CollectionUtils5.count(highlightItems) > 0 ){
            importantContentManager.setStartIndex(resultItems.size() + 2);
            resultItems.addAll(highlightItems);
        }
        appendRichSection(2, outlineManager);
        appendRichSection(2, itemDescManager);

        // Type 26 row is added unless the AppEntry.getNotifyGroups() value for this key is "1"; a
        // missing key counts as "0".
        if (!"1".equals(AppEntry.getNotifyGroups().getString("DETAIL_SHARE_ENTRCE_GONE_SWITCH", "0"))) {
            resultItems.add(new ProjectDataHolder(26));
        }
        // Appended in map insertion order, which is the module order of the load that first
        // created each manager.
        if (otherManagers != null && !otherManagers.isEmpty()) {
            for (Map.Entry<Integer, IRichTextManager> other : otherManagers.entrySet()) {
                appendRichSection(2, other.getValue());
            }
        }
        boolean hasBottomBrand = false;
        // A non-theater brand block goes after all rich text; hasBottomBrand then adds a type 28
        // row with its line hidden after the artists content.
        if (theaterHolder != null && !theaterHolder.isTheater) {
            if (theaterHolder.getModuleType() == 31) {
                resultItems.add(createTitleHolder(10, theaterHolder.brandAndArtistsTitle));
            } else if (theaterHolder.getModuleType() == 32) {
                resultItems.add(createSectionTitle(2, ""));
            } else {
                resultItems.add(createSectionTitle(9, ""));
            }
            resultItems.add(theaterHolder);
            hasBottomBrand = true;
        }
        // Unlike appendRichSection no title row is added: all display items when expanded,
        // otherwise only the shrink row, and nothing when the display list is empty.
        if (artistsManager != null && artistsManager.getDisplayRichItems() != null && !artistsManager.getDisplayRichItems().isEmpty()) {
            artistsManager.setStartIndex(resultItems.size() + 2);
            if (artistsManager.hasExpanded()) {
                resultItems.addAll(artistsManager.getDisplayRichItems());
            } else if (artistsManager.getShrinkRichItem() != null) {
                artistsManager.getShrinkRichItem().setProjectId(projectId);
                resultItems.add(artistsManager.getShrinkRichItem());
            }
        }
        if (hasBottomBrand){
            ProjectDataHolder lineHolder = new ProjectDataHolder(28);
            lineHolder.setShowLine(false);
            resultItems.add(lineHolder);
        }

        resultItems.add(new ProjectDataHolder(20));

        // Positions here are one past the list size. Example: 12 rows so far gives 13, DETAIL is
        // registered with 2 and 13, and the next section starts at 14.
        int anchorStartIndex = resultItems.size() + 1;
        if (hasCommentSection()) {
            anchorManager.addAnchor(AnchorManager.AnchorType.DETAIL, anchorIndex++, 2, anchorStartIndex);
        } else if (hasExtraItems()) {
            anchorStartIndex += extraItems.size() + 1;
            anchorManager.addAnchor(AnchorManager.AnchorType.DETAIL, anchorIndex++, 2, anchorStartIndex);
        }else{
            anchorManager.addAnchor(AnchorManager.AnchorType.DETAIL, anchorIndex++, 2, anchorStartIndex);
        }
        anchorStartIndex += 1;

        if (inFieldCommentsHolder != null) {
            resultItems.add(inFieldCommentsHolder);
        }
        if (commentHolder != null) {
            resultItems.add(commentHolder);
        }
        if (CollectionUtils5.count(commentItems) > 0) {
            resultItems.addAll(commentItems);
        }
        if (CollectionUtils5.count(extraItems) > 0) {
            resultItems.addAll(extraItems);
        }
        // The closing type 20 row is added only when the block has comments or extra rows.
        if (hasCommentSection() || hasExtraItems()) {
            resultItems.add(new ProjectDataHolder(20));
        }
        boolean addAnchor;
        // COMMENT also exists when only in-field comments are present. Example: start 14 and 16
        // rows after the closing row register 14 and 17, and the next section starts at 18.
        if (hasCommentSection()) {
            addAnchor = true;
        } else {
            addAnchor = inFieldCommentsHolder != null;
        }
        if (addAnchor) {
            anchorManager.addAnchor(AnchorManager.AnchorType.COMMENT, anchorIndex++, anchorStartIndex, resultItems.size() + 1);
            anchorStartIndex = resultItems.size() + 1 + 1;
        } else {
            anchorManager.removeAnchor(AnchorManager.AnchorType.COMMENT);
        }

        if (CollectionUtils5.count(ticketNoteItems) > 0) {
            resultItems.addAll(ticketNoteItems);
        }
        if (CollectionUtils5.count(faqItems) > 0) {
            resultItems.addAll(faqItems);
        }
        // noticeLoaded covers both ticket notes and FAQs; the NOTICE range ends one past the size
        // after its trailing type 20 row.
        if (noticeLoaded) {
            resultItems.add(new ProjectDataHolder(20));
            anchorManager.addAnchor(AnchorManager.AnchorType.NOTICE, anchorIndex++, anchorStartIndex, resultItems.size() + 1);
            anchorStartIndex = resultItems.size() + 1 + 1;
        } else {
            anchorManager.removeAnchor(AnchorManager.AnchorType.NOTICE);
        }

        // RECOMMEND is the last anchor, so anchorIndex is used without incrementing; each absent
        // optional section calls removeAnchor for its type.
        if (CollectionUtils5.count(recommendItems) > 0) {
            resultItems.addAll(recommendItems);
            anchorManager.addAnchor(AnchorManager.AnchorType.RECOMMEND, anchorIndex, anchorStartIndex, resultItems.size() + 1);
        } else {
            anchorManager.removeAnchor(AnchorManager.AnchorType.RECOMMEND);
        }
    }

    /**
     * Appends a manager's optional title plus either all display items (when showAllRichText or
     * expanded) or its single shrink row. The start index is set before the title goes in: with 5
     * rows and count 2 it becomes 7, the title lands at 5 and the first content row at 6. Without
     * content nothing is added and the start index is left as it was.
     */
    private void appendRichSection(int count, IRichTextManager manager) {
        if (manager == null) {
            return;
        }
        ProjectDataHolder titleHolder = manager.geTitle();
        if (manager.showAllRichText()) {
            if (CollectionUtils5.count(manager.getDisplayRichItems()) > 0) {
                manager.setStartIndex(resultItems.size() + count);
                addHolder(titleHolder);
                resultItems.addAll(manager.getDisplayRichItems());
            }
        } else {
            if (manager.hasExpanded()) {
                if (manager.getDisplayRichItems() != null && !manager.getDisplayRichItems().isEmpty()) {
                    manager.setStartIndex(resultItems.size() + count);
                    addHolder(titleHolder);
                    resultItems.addAll(manager.getDisplayRichItems());
                }
            } else if (manager.getShrinkRichItem() != null) {
                // Collapsed state shows only the shrink row, which gets the current projectId on
                // each rebuild.
                manager.setStartIndex(resultItems.size() + count);
                addHolder(titleHolder);
                manager.getShrinkRichItem().setProjectId(projectId);
                resultItems.add(manager.getShrinkRichItem());
            }
        }
    }

    private void addHolder(ProjectDataHolder titleHolder) {
        if (titleHolder != null) {
            resultItems.add(titleHolder);
        }
    }

    /**
     * Types 9, 10, 7, 1, 2, 4 and 6 replace the given title with a fixed resource string; type 0
     * keeps the given title unless it is empty, and any other type, such as 8 for highlights,
     * keeps it unchanged.
     */
    private ProjectDataHolder createSectionTitle(int type, String title) {
        String content = title;
        switch (type) {
            case 0:
                if (TextUtils.isEmpty(content)) {
                    content = getStringRes(R.string.project_title_introduce);
                }
                break;
            case 9:
                content = getStringRes(R.string.project_title_brand);
                break;
            case 10:
                content = getStringRes(R.string.project_title_brand_and_artist);
                break;
            case 7:
                content = getStringRes(R.string.project_title_recommend);
                break;
            case 1:
                content = getStringRes(R.string.project_item_title_moments);
                break;
            case 2:
                content = getStringRes(R.string.project_item_title_show_lineup);
                break;
            case 4:
                content = getStringRes(R.string.project_item_title_evaluate);
                break;
            case 6:
                content = getStringRes(R.string.project_title_common_problems);
                break;
        }
        return createTitleHolder(type, content);
    }

    /**
     * Every section title is a type 6 row; the section type travels in sectionTitleType.
     */
    private ProjectDataHolder createTitleHolder(int type, String title) {
        ProjectDataHolder holder = new ProjectDataHolder(6);
        holder.setSectionTitleType(type);
        holder.setSectionTitleContent(title);
        return holder;
    }

    private String getStringRes(int id) {
        return context.getResources().getString(id);
    }

    /**
     * Type 0 joins head and subfix, dropping empty parts. Types 3 and 4 give an empty string when
     * both parts are empty; otherwise they start from a fixed prefix, let
     * TextJoinUtils.appendJoined add head, the literal joiner and subfix, and append subfix once
     * more only when that call returns false. Any other type gives an empty string.
     */
    private String buildMoreContent(int moreType, String head, String subfix) {
        String content = "";
        switch (moreType) {
            case 0:
                content = (TextUtils.isEmpty(head) ? "" : head)
                        + (TextUtils.isEmpty(subfix) ? "" : subfix);
                break;
            case 3:
            case 4:
                if (!TextUtils.isEmpty(head) || !TextUtils.isEmpty(subfix)) {
                    StringBuilder sb = StringBuilderUtil2.createBuilder("全部");
                    String headStr = TextUtils.isEmpty(head) ? "" : head;
                    content = sb.append(TextJoinUtils.appendJoined(sb, headStr, "条", subfix) ? "" : subfix).toString();
                }
                break;
        }
        return content;
    }


    /**
     * A null bean leaves bannerLoaded false so the next call tries again; a bean with an empty
     * picture URL still sets the flag and yields no banner row.
     */
    private void loadBanner(ProjectItemDataBean itembanner) {
        if (bannerLoaded) {
            return;
        }
        bannerHolder = null;
        if (itembanner == null) {
            return;
        }
        String bannerPicUrl = itembanner.getBannerPicUrl();
        String redirectUrl = itembanner.getBannerRedirectUrl();

        buildBannerData(bannerPicUrl,redirectUrl);
        bannerLoaded = true;
    }
    private void buildBannerData(String bannerPicUrl, String redirectUrl) {
        if (!TextUtils.isEmpty(bannerPicUrl)) {
            bannerHolder = new ProjectDataHolder(8);
            bannerHolder.setProjectId(projectId);
            bannerHolder.setBannerPicUrl(bannerPicUrl);
            bannerHolder.setBannerRedirectUrl(redirectUrl);
        }
    }



    /**
     * The brand holder and artists content are reset before the input check, so a null extData
     * drops the old block but leaves brandLoaded false. A null static bean makes the status "2",
     * which is not theater mode.
     */
    private void loadBrandArtists(ProjectStaticDataBean staticDataBean, ProjectDynamicExtDataBean extData) {
        if (brandLoaded) {
            return;
        }
        theaterHolder = null;
        artistsManager.clear();
        brandArtistsItems.clear();
        if (extData == null) {
            return;
        }
        String theaterStatus = "2";
        if (staticDataBean != null) {
            theaterStatus = staticDataBean.getTheater_status();
        }
        buildAllBrandData(extData,theaterStatus);
        List<String> artistsRichText = extData.getArtistsRichText();
        buildArtistsData(artistsRichText);
        brandLoaded = true;
    }
    /**
     * One entry gives type 32 for entry type 1 and 33 otherwise, holding that entry; several
     * entries give type 31 holding the whole list and a title from the mix. Example: types [2, 1]
     * give the brand-and-artist title, [2, 2] the brand title, [1, 3] the lineup title.
     */
    private void buildAllBrandData(ProjectDynamicExtDataBean extData, String theaterStatus) {
        List<BrandAndArtists> brands = extData.brandArtists;
        if (ListUtils.isEmpty(brands)) {
            return;
        }
        int size = CollectionUtils5.count(brands);
        if (size == 1) {
            BrandAndArtists brandAndArtists = brands.get(0);
            if (brandAndArtists == null) {
                return;
            }
            if (brandAndArtists.type == 1) {
                theaterHolder = new ProjectDataHolder(32);
            } else {
                theaterHolder = new ProjectDataHolder(33);
            }
            theaterHolder.brandOrArtists = brandAndArtists;
        } else if(size > 1) {
            boolean hasBrand = false, hasArtist = false;
            // Type 2 counts as brand and any other type as artist; the scan stops once both are
            // seen.
            for (BrandAndArtists item : brands) {
                if(item.type == 2){
                    hasBrand = true;
                }else{
                    hasArtist = true;
                }
                if(hasBrand && hasArtist){
                    break;
                }
            }
            String title;
            if(hasBrand && hasArtist){
                title = getStringRes(R.string.project_title_brand_and_artist);
            } else if(hasBrand){
                title = getStringRes(R.string.project_title_brand);
            } else {
                title = getStringRes(R.string.project_item_title_show_lineup);
            }
            theaterHolder = new ProjectDataHolder(31);
            theaterHolder.brandAndArtistsList = extData.brandArtists;
            theaterHolder.brandAndArtistsTitle = title;
        }

        if(theaterHolder != null) {
            theaterHolder.setTheaterValue(theaterStatus);
            theaterHolder.setProjectId(projectId);
            // Only status "1" means theater mode; a null status counts as not theater.
            if (theaterStatus != null && theaterStatus.equals("1")) {
                theaterHolder.isTheater = true;
            } else {
                theaterHolder.isTheater = false;
            }
        }
    }

    /**
     * The manager merges the strings and parses the result with an empty title; an empty merge
     * leaves the manager as loadBrandArtists cleared it.
     */
    private void buildArtistsData(List<String> artistsRichText) {
        if (CollectionUtils5.count(artistsRichText) > 0) {
            String content = artistsManager.combineRichText(artistsRichText);
            if(!TextUtils.isEmpty(content)) {
                artistsManager.parseRichText("", content);
            }
        }
    }


    /**
     * Everything is cleared before the input check, so a null static bean empties these sections
     * but leaves richLoaded false for a retry. Other managers are cleared but stay in the map to
     * be reused by key.
     */
    private void loadDetailData(ProjectStaticDataBean staticDataBean) {
        if (richLoaded) {
            return;
        }
        importantContentManager.clear();
        outlineManager.clear();
        highlightItems.clear();
        itemDescManager.clear();
        for (Map.Entry<Integer, IRichTextManager> other : otherManagers.entrySet()) {
            other.getValue().clear();
        }
        faqItems.clear();
        ticketNoteItems.clear();

        if (staticDataBean == null) {
            return;
        }

        ProjectStaticExtendInfoBean projectItemDetailNewData = staticDataBean.getItemExtendInfo();
        NoticeMatter noticeMatter = staticDataBean.getNoticeMatter();
        if (projectItemDetailNewData != null) {
            RichTextModule importantContent = projectItemDetailNewData.getImportantContent();
            buildImportContentData(importantContent);

            HighLights highLightsVO = projectItemDetailNewData.getHighLightsVO();
            buildHighLightData(highLightsVO);

            RichTextModule otherContent = projectItemDetailNewData.getOutlineContent();
            buildOtherData(otherContent);
            String titleContent = projectItemDetailNewData.getItemDescTitle();
            String itemDesc = projectItemDetailNewData.getItemExtend();
            buildDescData(titleContent, itemDesc);

            List<RichTextModule> otherContentList = projectItemDetailNewData.getOtherContent();
            buildOtherContentList(otherContentList);
        }

        // Ticket notes are built only when the notice list has entries; noticeLoaded is set only
        // for groups that produced rows.
        if (noticeMatter != null && CollectionUtils5.count(noticeMatter.getNoticeList()) > 0) {
            buildTicketNotice(noticeMatter);
        }

        richLoaded = true;
    }
    private void buildImportContentData(RichTextModule projectDesces) {
        importantContentManager.parseRichText(projectDesces);
    }

    /**
     * Joins non-empty highlight lines into one type 13 row, preceded by a title row when a title
     * exists. A single line is taken as is; several lines each go through BulletTextAppender with
     * a bullet prefix. The final newline is cut: ["A"] builds "A\n" and stores "A". When every
     * line is empty no rows are added.
     */
    private void buildHighLightData(HighLights highLightsVO) {
        if (highLightsVO == null) {
            return;
        }
        List<String> content = highLightsVO.getContent();
        String title = highLightsVO.getTitle();
        if (content == null || content.isEmpty())
            return;
        ProjectDataHolder contentTitle = null;
        ProjectDataHolder contentHolder = null;

        if (!TextUtils.isEmpty(title)){
            contentTitle = createSectionTitle(8,title);
        }

        String info = "";
        int size = CollectionUtils5.count(content);
        if (size > 0) {
            StringBuilder sb = new StringBuilder();
            if (size == 1) {
                String text = content.get(0);
                if (!TextUtils.isEmpty(text)) {
                    sb.append(text);
                    sb.append("\n");
                }
            } else {
                for (int i = 0; i < size; i++) {
                    String text = content.get(i);
                    if (!TextUtils.isEmpty(text)) {
                        BulletTextAppender.append(sb, "\u2022 ", text, "\n");
                    }
                }
            }
            info = sb.toString();
            if (!TextUtils.isEmpty(info)) {
                info = info.substring(0, info.lastIndexOf("\n"));
            }
        }
        if(!TextUtils.isEmpty(info)){
            contentHolder = new ProjectDataHolder(13);
            contentHolder.setHighLightContent(info);
            if(contentTitle != null){
                highlightItems.add(contentTitle);
            }
            highlightItems.add(contentHolder);
        }
    }

    private void buildDescData(String title, String data) {
        if (!TextUtils.isEmpty(data)) {
            itemDescManager.parseRichText(title, data);
        }
    }

    private void buildOtherData(RichTextModule projectOutline) {
        outlineManager.parseRichText(projectOutline);
    }

    /**
     * The i-th module goes to the manager keyed i + 5, created on first need with that rich type
     * and reused on later loads; three modules use keys 5, 6 and 7.
     */
    private void buildOtherContentList(List<RichTextModule> otherContentList) {
        if (otherContentList == null || otherContentList.isEmpty()) {
            return;
        }
        int size = otherContentList.size();
        IRichTextManager manager;
        for (int i = 0; i < size; i++) {
            int ttype = i + 5;
            manager = otherManagers.get(ttype);
            if (manager == null) {
                manager = RichTextManagerFactory.create(context, false, projectId);
                manager.setRichType(ttype);
                otherManagers.put(ttype, manager);
            }
            manager.parseRichText(otherContentList.get(i));
        }
    }

    /**
     * The position passed on is the index in the full list, so when the first group is skipped no
     * built group gets more type 3.
     */
    private void buildTicketNotice(NoticeMatter noticeMatter) {

        List<TicketNoteList> ticketNotes = noticeMatter.getNoticeList();

        for (int i = 0; i < CollectionUtils5.count(ticketNotes); i++) {
            TicketNoteList item = ticketNotes.get(i);
            if (item != null && CollectionUtils5.count(item.getTicketNoteList()) > 0) {
                buildTicketNotices(i, item);
                noticeLoaded = true;
            }
        }
    }

    /**
     * Appends to ticketNoteItems a title row, rows of paired notes, a type 7 more row and a type
     * 28 row with its line shown. The first group uses more type 3, later groups 4.
     */
    private void buildTicketNotices(int position, TicketNoteList item) {
        String title = item.getNoteTitle();
        ProjectDataHolder titleHolder = new ProjectDataHolder(6);
        titleHolder.setSectionTitleContent(title);
        titleHolder.setSubTitlePosition(position);
        ticketNoteItems.add(titleHolder);

        int moreType = position == 0 ? 3 : 4;

        List<TicketNote> ticketNotes = item.getTicketNoteList();
        int size = CollectionUtils5.count(ticketNotes);

        // Notes are shown two per row, at most eight in total
        int count = size > 8 ? 8 : size;
        // Row count rounds up: count 5 gives 3 rows starting at notes 0, 2 and 4. A row is marked
        // last when its first note is one of the final two shown: with count 5 only the row at 4,
        // with count 4 the row at 2.
        for (int i = 0; i < count / 2 + count % 2; i++) {
            ProjectDataHolder holder = new ProjectDataHolder(14);
            int j = i * 2;
            holder.setTicketNote(ticketNotes.get(j));
            if (j == count - 1 || j == count - 2) {
                holder.setTicketNotePosition(true);
            } else {
                holder.setTicketNotePosition(false);
            }
            holder.setMoreType(moreType);
            // The second note is checked against size, not count; since count is either size or
            // the even number 8, a row never reaches past the shown notes.
            if (++j < size) {
                holder.setTicketNote2rd(ticketNotes.get(j));
            }
            ticketNoteItems.add(holder);
        }

        ProjectDataHolder moreHolder = new ProjectDataHolder(7);
        moreHolder.setMoreType(moreType);
        moreHolder.setProjectId(projectId);

        // Only more than three notes put the total and title into the more text; otherwise
        // buildMoreContent gets empty parts and returns an empty string.
        if (size > 3) {
            String moreContent = buildMoreContent(moreType, String.valueOf(size), title);
            moreHolder.setMoreContent(moreContent);
        } else {
            String moreContent = buildMoreContent(moreType, "", "");
            moreHolder.setMoreContent(moreContent);
        }
        ticketNoteItems.add(moreHolder);

        ProjectDataHolder lineHolder = new ProjectDataHolder(28);
        lineHolder.setShowLine(true);
        ticketNoteItems.add(lineHolder);
    }

    /**
     * When the static bean has no FAQs, CommonProblemsProvider supplies defaults; this runs on
     * every load as it has no flag.
     */
    private void loadCommonProblems(ProjectStaticDataBean staticDataBean) {
        List<String> faqs = staticDataBean != null ? staticDataBean.getFaqs() : null;
        if(CollectionUtils5.count(faqs) == 0){
            faqs = CommonProblemsProvider.getCommonProblems(context);
        }
        buildFaqData(faqs);
    }
    /**
     * Clears its own list, then adds a title row and one type 4 row holding all FAQs; any FAQ sets
     * noticeLoaded, which turns on the NOTICE anchor.
     */
    private void buildFaqData(List<String> faqs) {
        faqItems.clear();
        int count = CollectionUtils5.count(faqs);
        if (count > 0) {
            ProjectDataHolder holder = createSectionTitle(6, "");
            faqItems.add(holder);
            holder = new ProjectDataHolder(4);
            holder.setCommonProblems(faqs);
            holder.setModuleDataBind(false);
            holder.setProjectId(projectId);
            faqItems.add(holder);
            noticeLoaded = true;
        }
    }


    /**
     * Rebuilt on every load: one type 30 row holding the whole list, or none when extData or the
     * list is empty.
     */
    private void loadInFieldComments(ProjectDynamicExtDataBean extData) {
        inFieldCommentsHolder = null;
        if (extData == null) {
            return;
        }
        List<InFieldCommentsBean> inFieldComments = extData.inFieldComments;
        if (ListUtils.isEmpty(inFieldComments)) {
            return;
        }

        inFieldCommentsHolder = new ProjectDataHolder(30);
        inFieldCommentsHolder.inFieldComments = inFieldComments;
        inFieldCommentsHolder.setProjectId(projectId);
    }

    /**
     * Comment state is reset before the input check; a missing config or one that hides the module
     * leaves no comment rows. commentItems order: title, one row per module comment, then the more
     * row.
     */
    private void loadCommentData(ProjectDetailCommentBean comments) {
        commentHolder = null;
        commentItems.clear();
        if (comments == null || comments.getConfig() == null || !comments.getConfig().isShowModule()) {
            return;
        }

        buildUserCommentData(comments.getUserComments());
        List<CommentsItemBean> moduleComments = comments.getModuleComments();
        if (moduleComments != null && !moduleComments.isEmpty()) {
            commentItems.add(createSectionTitle(0, "观众热评"));
        }
        buildModuleCommentData(moduleComments,comments.getTotal());
        buildAllCommentData(moduleComments,comments.getTotal());
    }

    /**
     * Only the first user comment is used, as a type 0 row; a null first entry gives no row.
     */
    private void buildUserCommentData(List<CommentsItemBean> userComments) {
        if (userComments != null && !userComments.isEmpty()) {
            CommentsItemBean userCommentBean = userComments.get(0);
            if (userCommentBean != null) {
                commentHolder = new ProjectDataHolder(0);
                commentHolder.setUserCommentItemBean(userCommentBean);
                commentHolder.setModuleDataBind(false);
            }
        }
    }
    /**
     * Each row carries its index, the number of comments loaded and the total, parsed once by
     * CollectionUtils5.toInt.
     */
    private void buildModuleCommentData(List<CommentsItemBean> comments , String totalCount) {
        int count = CollectionUtils5.count(comments);
        if (count > 0) {
            int num = CollectionUtils5.toInt(totalCount);
            for (int i = 0; i < count; i++) {
                CommentsItemBean commentsItemBean = comments.get(i);
                ProjectDataHolder holder = new ProjectDataHolder(9);
                holder.setCommentPosition(i);
                holder.setModuleComment(commentsItemBean);
                holder.setCommentNum(count);
                holder.setCommentTotalNum(num);
                commentItems.add(holder);
            }
        }
    }

    /**
     * The more row (type 7, more type 2) follows module comments; a non-empty total is formatted
     * into the resource text, otherwise the plain text is used.
     */
    private void buildAllCommentData(List<CommentsItemBean> comments, String showAllTotal) {
        if (comments == null || comments.isEmpty()) {
            return;
        }

        ProjectDataHolder holder = new ProjectDataHolder(7);
        holder.setMoreType(2);
        holder.setProjectId(projectId);
        String moreContent = context.getResources().getString(R.string.trade_project_detail_show_all_evaluate);

        if (!TextUtils.isEmpty(showAllTotal)) {
            moreContent = context.getResources().getString(R.string.trade_project_detail_show_all_evaluate_num, showAllTotal);
        }
        holder.setMoreContent(moreContent);
        commentItems.add(holder);
    }

    /**
     * Built once per flag reset: later calls with data are ignored and calls with no data keep the
     * old rows. Null entries are skipped, yet positions and list size use the original index and
     * count: 4 items with a null at 1 give rows at positions 0, 2 and 3, each with size 4.
     */
    private void loadRecommendData(List<ProjectRecommendBean> recommendBean) {
        int count = CollectionUtils5.count(recommendBean);
        if (count > 0 && !recommendLoaded) {
            recommendItems.clear();
            recommendItems.add(createSectionTitle(7, ""));
            for (int i = 0; i < count; i++) {
                ProjectRecommendBean recommendItemBean = recommendBean.get(i);
                if (recommendItemBean == null || recommendItemBean.project == null) {
                    continue;
                }
                ProjectDataHolder holder = new ProjectDataHolder(5);
                holder.setProjectId(projectId);
                holder.setRecommendItem(recommendBean.get(i).project);
                holder.setRecommendItemPosition(i);
                holder.setRecommendListSize(count);
                recommendItems.add(holder);
            }
            recommendLoaded = true;
        }
    }

}
