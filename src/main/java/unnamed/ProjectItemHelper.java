/*
 * Static helpers for the project detail page. They pull values out of static, item and dynamic
 * data beans and return null or an empty list when a link in the chain is missing. They also build
 * display values: tag lists from the agent type and show tags, ID card types from real-name
 * credentials, media lists with videos before pictures, and a price string whose ¥ signs get their
 * own text size. Each method first asks $surgeonFlag whether a dispatch for its string id is
 * supported, and if so returns that result in place of its own body. getFirstPicUrl goes through
 * getPicInfos and getServiceNotes through getItemBase, so a dispatch on those inner ids also
 * changes the outer results.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;
import cn.ixtanix.commonbusiness.imagebrowse.bean.PicInfo;
import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.ItemPics;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.MarketingStallBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDynamicExtDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectItemDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticItemBaseBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.RealNameBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.StatusNotice;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class ProjectItemHelper {
  private static transient ISurgeon $surgeonFlag;
  
  /**
   * Always returns a new list, empty for null or empty input. With includeVideos, videos come
   * first and then pictures, each group in input order; null items and items that are neither
   * video nor picture are dropped. Example: [pic A, video B, pic C] gives [B, A, C] with true and
   * [A, C] with false.
   */
  @NonNull
  public static List<ProjectPicVideoVO> buildMediaList(List<ProjectPicVideoVO> list, boolean includeVideos) {
    if (InstrumentAPI.support($surgeonFlag, "8"))
      return (List<ProjectPicVideoVO>)$surgeonFlag.surgeon$dispatch("8", new Object[] { list, Boolean.valueOf(includeVideos) }); 
    ArrayList<ProjectPicVideoVO> arrayList = new ArrayList();
    if (CollectionUtils.isCollectionEmpty(list))
      return arrayList; 
    if (includeVideos)
      arrayList.addAll(filterVideos(list)); 
    arrayList.addAll(filterPics(list));
    return arrayList;
  }
  
  /** The same list as {@link #buildMediaList}, under the name the detail page's holders use. */
  @NonNull
  public static List<ProjectPicVideoVO> filterMediaList(List<ProjectPicVideoVO> list, boolean includeVideos) {
    return buildMediaList(list, includeVideos);
  }
  
  /**
   * Gives at most one image tag, taken from the agent's general type: 2 adds the v2 agent drawable
   * at 147 by 48, and 3 the v2 all-agent drawable at 219 by 48. Other types, or a null agent, give
   * an empty list.
   */
  public static List<TagBean> buildAgentTags(ProjectStaticItemBaseBean.GeneralAgentBean generalAgent, List<String> tags) {
    if (InstrumentAPI.support($surgeonFlag, "7"))
      return (List<TagBean>)$surgeonFlag.surgeon$dispatch("7", new Object[] { generalAgent, tags }); 
    ArrayList<TagBean> arrayList = new ArrayList();
    if (generalAgent != null) {
      int i = generalAgent.getGeneralType();
      if (i == 2) {
        arrayList.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_v2_agent_con, 147, 48));
      } else if (i == 3) {
        arrayList.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_v2_agent_all_con, 219, 48));
      } 
    } 
    return arrayList;
  }
  
  /**
   * Returns null when realName or its credential names are null; otherwise it returns one
   * IdCardTypes per credential, in list order, so an empty name list gives an empty result.
   */
  public static ArrayList<IdCardTypes> buildIdCardTypes(RealNameBean realName) {
    if (InstrumentAPI.support($surgeonFlag, "14"))
      return (ArrayList)$surgeonFlag.surgeon$dispatch("14", new Object[] { realName }); 
    ArrayList<IdCardTypes> arrayList = new ArrayList();
    if (realName != null && realName.getCredentialNames() != null) {
      for (int b = 0; b < realName.getCredentialNames().size(); b++) {
        IdCardTypes idCardTypes = new IdCardTypes();
        // parseInt throws NumberFormatException on a null or non-numeric id, which aborts the
        // whole build instead of skipping that entry.
        idCardTypes.id = Integer.parseInt(((RealNameBean.CredentialNames)realName.getCredentialNames().get(b)).getId());
        idCardTypes.name = ((RealNameBean.CredentialNames)realName.getCredentialNames().get(b)).getName();
        arrayList.add(idCardTypes);
      }  
      return arrayList;
    } 
    return null;
  }
  
  /**
   * Null-safe getter: a null staticData gives null.
   */
  public static ProjectStaticItemBaseBean getItemBase(ProjectStaticDataBean staticData) {
    return InstrumentAPI.support($surgeonFlag, "15") ? (ProjectStaticItemBaseBean)$surgeonFlag.surgeon$dispatch("15", new Object[] { staticData }) : ((staticData != null) ? staticData.getItemBase() : null);
  }
  
  public static MarketingStallBean getMarketingStall(ProjectItemDataBean itemData) {
    return InstrumentAPI.support($surgeonFlag, "18") ? (MarketingStallBean)$surgeonFlag.surgeon$dispatch("18", new Object[] { itemData }) : ((itemData != null) ? itemData.getMarketingStall() : null);
  }
  
  /**
   * Walks staticData, then item base, then item pics, and returns null as soon as any link is
   * null; otherwise it returns the itemPicList field as it stands.
   */
  public static List<PicInfo> getPicInfos(ProjectStaticDataBean staticData) {
    if (InstrumentAPI.support($surgeonFlag, "2"))
      return (List<PicInfo>)$surgeonFlag.surgeon$dispatch("2", new Object[] { staticData }); 
    if (staticData != null) {
      ProjectStaticItemBaseBean projectStaticItemBaseBean = staticData.getItemBase();
      if (projectStaticItemBaseBean != null) {
        ItemPics itemPics = projectStaticItemBaseBean.getItemPics();
        if (itemPics != null)
          return itemPics.itemPicList; 
      } 
    } 
    return null;
  }
  
  /**
   * Keeps the non-null items whose isPic is true, in input order, in a new list that is empty for
   * null or empty input.
   */
  @NonNull
  public static ArrayList<ProjectPicVideoVO> filterPics(List<ProjectPicVideoVO> list) {
    if (InstrumentAPI.support($surgeonFlag, "10"))
      return (ArrayList<ProjectPicVideoVO>)$surgeonFlag.surgeon$dispatch("10", new Object[] { list }); 
    ArrayList<ProjectPicVideoVO> arrayList = new ArrayList();
    if (CollectionUtils.isCollectionEmpty(list))
      return arrayList; 
    for (int b = 0; b < list.size(); b++) {
      if (list.get(b) != null) {
        ProjectPicVideoVO projectPicVideoVO = list.get(b);
        if (projectPicVideoVO.isPic())
          arrayList.add(list.get(b)); 
      } 
    } 
    return arrayList;
  }
  
  /**
   * Gathers the IP card moments' videos followed by its pictures into a new list. A null
   * dynamicExtData, ip card or moments gives an empty list, and a null or empty sub-list is
   * skipped. Unlike buildMediaList, nothing is filtered by isPic or isVideo, and null entries
   * inside the sub-lists are kept.
   */
  public static List<ProjectPicVideoVO> collectMoments(ProjectDynamicExtDataBean dynamicExtData) {
    if (InstrumentAPI.support($surgeonFlag, "3"))
      return (List<ProjectPicVideoVO>)$surgeonFlag.surgeon$dispatch("3", new Object[] { dynamicExtData }); 
    ArrayList<ProjectPicVideoVO> arrayList = new ArrayList();
    arrayList.clear();
    if (dynamicExtData != null && dynamicExtData.getIpCard() != null && dynamicExtData.getIpCard().getMoments() != null) {
      if (!CollectionUtils.isCollectionEmpty(dynamicExtData.getIpCard().getMoments().getVideoVOList()))
        arrayList.addAll(dynamicExtData.getIpCard().getMoments().getVideoVOList()); 
      if (!CollectionUtils.isCollectionEmpty(dynamicExtData.getIpCard().getMoments().getPicVOList()))
        arrayList.addAll(dynamicExtData.getIpCard().getMoments().getPicVOList()); 
    } 
    return arrayList;
  }
  
  /**
   * Null when getPicInfos gives null or an empty list, otherwise the first PicInfo's URL.
   */
  public static String getFirstPicUrl(ProjectStaticDataBean staticData) {
    if (InstrumentAPI.support($surgeonFlag, "1"))
      return (String)$surgeonFlag.surgeon$dispatch("1", new Object[] { staticData }); 
    List<PicInfo> list = getPicInfos(staticData);
    return !CollectionUtils.isCollectionEmpty(list) ? ((PicInfo)list.get(0)).getPicUrl() : null;
  }
  
  /**
   * Null when getItemBase gives null, otherwise whatever the item base holds as service notes.
   */
  public static List<ServiceNote> getServiceNotes(ProjectStaticDataBean staticData) {
    if (InstrumentAPI.support($surgeonFlag, "13"))
      return (List<ServiceNote>)$surgeonFlag.surgeon$dispatch("13", new Object[] { staticData }); 
    ProjectStaticItemBaseBean projectStaticItemBaseBean = getItemBase(staticData);
    if (projectStaticItemBaseBean != null)
      return projectStaticItemBaseBean.getServiceNotes(); 
    return null;
  }
  
  /**
   * Null-safe getters on itemData: a null bean gives null for both the status notice and the
   * status tips.
   */
  public static StatusNotice getStatusNotice(ProjectItemDataBean itemData) {
    return InstrumentAPI.support($surgeonFlag, "16") ? (StatusNotice)$surgeonFlag.surgeon$dispatch("16", new Object[] { itemData }) : ((itemData != null) ? itemData.getStatusNotice() : null);
  }
  
  public static List<String> getStatusTips(ProjectItemDataBean itemData) {
    return InstrumentAPI.support($surgeonFlag, "17") ? (List<String>)$surgeonFlag.surgeon$dispatch("17", new Object[] { itemData }) : ((itemData != null) ? itemData.statusTips : null);
  }
  
  /**
   * Returns null unless staticData and its item base exist. Otherwise the list starts with at most
   * one agent image tag (type 2 uses the agent drawable at 189 by 58, type 3 the all-agent
   * drawable at 264 by 58), followed by one text tag per show-tag string, in order. Example: type
   * 3 with show tags ["A", "B"] gives [image, A, B].
   */
  public static List<TagBean> buildTags(ProjectStaticDataBean staticData) {
    if (InstrumentAPI.support($surgeonFlag, "11"))
      return (List<TagBean>)$surgeonFlag.surgeon$dispatch("11", new Object[] { staticData }); 
    if (staticData != null && staticData.getItemBase() != null) {
      ArrayList<TagBean> arrayList = new ArrayList();
      if (staticData.getItemBase().getGeneralAgent() != null) {
        int i = staticData.getItemBase().getGeneralAgent().getGeneralType();
        if (i == 2) {
          arrayList.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_agent_con, 189, 58));
        } else if (i == 3) {
          arrayList.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_agent_all_con, 264, 58));
        } 
      } 
      if (staticData.getItemBase().getShowTag() != null) {
        List<String> list = staticData.getItemBase().getShowTag();
        if (!CollectionUtils.isCollectionEmpty(list))
          for (int b = 0; b < list.size(); b++) {
            String str = list.get(b);
            arrayList.add(new TagBean(TagBean.TYPE_TEXT, str));
          }  
      } 
      return arrayList;
    } 
    return null;
  }
  
  /**
   * Returns whatever getVideoVOList gives, or null if dynamicExtData, the ip card or the moments
   * is null.
   */
  public static ArrayList<ProjectPicVideoVO> getVideoList(ProjectDynamicExtDataBean dynamicExtData) {
    if (InstrumentAPI.support($surgeonFlag, "4"))
      return (ArrayList<ProjectPicVideoVO>)$surgeonFlag.surgeon$dispatch("4", new Object[] { dynamicExtData }); 
    return (dynamicExtData != null && dynamicExtData.getIpCard() != null && dynamicExtData.getIpCard().getMoments() != null) ? dynamicExtData.getIpCard().getMoments().getVideoVOList() : null;
  }
  
  /**
   * Keeps the non-null items whose isVideo is true, in input order, in a new list that is empty
   * for null or empty input.
   */
  @NonNull
  public static ArrayList<ProjectPicVideoVO> filterVideos(List<ProjectPicVideoVO> list) {
    if (InstrumentAPI.support($surgeonFlag, "9"))
      return (ArrayList<ProjectPicVideoVO>)$surgeonFlag.surgeon$dispatch("9", new Object[] { list }); 
    ArrayList<ProjectPicVideoVO> arrayList = new ArrayList();
    if (CollectionUtils.isCollectionEmpty(list))
      return arrayList; 
    for (int b = 0; b < list.size(); b++) {
      if (list.get(b) != null) {
        ProjectPicVideoVO projectPicVideoVO = list.get(b);
        if (projectPicVideoVO.isVideo())
          arrayList.add(list.get(b)); 
      } 
    } 
    return arrayList;
  }
  
  /**
   * Sets every ¥ character to textSize, with the true argument making that size dp. Null or empty
   * text, text with no ¥, and any exception all return the text unchanged. Example: "¥12-¥30" with
   * size 10 gets 10dp spans at index 0 and index 4.
   */
  public static CharSequence buildPriceSpan(String text, int textSize) {
    if (InstrumentAPI.support($surgeonFlag, "19"))
      return (CharSequence)$surgeonFlag.surgeon$dispatch("19", new Object[] { text, Integer.valueOf(textSize) }); 
    try {
      if (TextUtils.isEmpty(text))
        return text; 
      // Collects every ¥ index first, so a SpannableString is created only when at least one ¥ is
      // found.
      ArrayList<Integer> arrayList = new ArrayList(2);
      for (int b = 0; b < text.length(); b++) {
        if (text.charAt(b) == '¥')
          arrayList.add(Integer.valueOf(b)); 
      } 
      int i = arrayList.size();
      if (i > 0) {
        SpannableString spannableString = new SpannableString(text);
        for (int b1 = 0; b1 < i; b1++) {
          int j = ((Integer)arrayList.get(b1)).intValue();
          // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so each span covers exactly its one
          // character, and text inserted next to it does not take the size.
          spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), j, j + 1, 33);
        } 
        return spannableString;
      } 
    } catch (Exception exception) {}
    return text;
  }
}
