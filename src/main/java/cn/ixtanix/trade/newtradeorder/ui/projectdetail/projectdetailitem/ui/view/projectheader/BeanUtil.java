/*
 * Static helpers that pull fields out of project detail beans and turn them into display data: tag
 * lists, ID card types, picture URLs, moment media, and a price string whose yen signs get their
 * own size. Most getters tolerate a null bean or a null nested part and then return null. The
 * media list builders and getAgentTags return an empty list instead. Every method except
 * getShowTags first hands its arguments to the instrumentation hook when that hook reports support
 * for the method's key, and returns the hook's result.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.text.Spannable;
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

import cn.ixtanix.commonbusiness.util.SetUtil;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class BeanUtil {
    /**
     * Read by each hooked method; when InstrumentAPI reports support for a method's key, the call
     * is dispatched here and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public static String getFirstPicUrl(ProjectStaticDataBean projectDetailBeanNew) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{projectDetailBeanNew});
        }
        // Null when any link from bean to item base to pictures is missing or the list is empty;
        // otherwise the first picture's URL.
        List<PicInfo> list = getPicInfoList(projectDetailBeanNew);
        if (!SetUtil.isNullOrEmpty(list)) {
            return list.get(0).getPicUrl();
        }
        return null;

    }

    public static ArrayList<IdCardTypes> getIdCardTypes(RealNameBean projectRealNameBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (ArrayList<IdCardTypes>) surgeon.surgeon$dispatch("14", new Object[]{projectRealNameBean});
        }
        // Stays null when the bean or its credential names are missing, while an empty names list
        // gives an empty list.
        ArrayList<IdCardTypes> list = null;
        if (projectRealNameBean != null && projectRealNameBean.getCredentialNames() != null) {
            list = new ArrayList<>();
            for (int i = 0; i < projectRealNameBean.getCredentialNames().size(); i++) {
                IdCardTypes types = new IdCardTypes();
                // Each credential id is parsed with Integer.parseInt, so a null or non-numeric id
                // throws NumberFormatException and no list is returned.
                types.id = Integer.parseInt(((RealNameBean.CredentialNames) projectRealNameBean.getCredentialNames().get(i)).getId());
                types.name = ((RealNameBean.CredentialNames) projectRealNameBean.getCredentialNames().get(i)).getName();
                list.add(types);
            }
        }
        return list;
    }

    public static List<TagBean> getAgentTags(ProjectStaticItemBaseBean.GeneralAgentBean generalAgentBean, List<String> agentLabels) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (List<TagBean>) surgeon.surgeon$dispatch("7", new Object[]{generalAgentBean, agentLabels});
        }
        ArrayList<TagBean> labels = new ArrayList<>();

        //Agent
        if (generalAgentBean != null) {
            int agentType = generalAgentBean.getGeneralType();
            // Type 2 and type 3 each add one image tag with its own drawable and its own size
            // arguments. Any other type adds nothing, which leaves the list empty.
            if (agentType == 2) {
                TagBean agentTag = new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_v2_agent_con, 147, 48);
                labels.add(agentTag);

            } else if (agentType == 3) {
                TagBean agentTag = new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_v2_agent_all_con, 219, 48);
                labels.add(agentTag);
            }
        }

        return labels;
    }

    /** The agent's image tag (see getAgentTags) followed by a text tag for each show tag. */
    public static List<TagBean> getShowTags(ProjectStaticItemBaseBean.GeneralAgentBean generalAgentBean, List<String> showTags) {
        // getAgentTags always returns a fresh ArrayList, so text tags can be appended to it.
        // Example: agent type 3 with show tags [A, B] yields the image tag, then A, then B.
        List<TagBean> labels = getAgentTags(generalAgentBean, showTags);
        if (!SetUtil.isNullOrEmpty(showTags)) {
            for (String tag : showTags) {
                labels.add(new TagBean(TagBean.TYPE_TEXT, tag));
            }
        }
        return labels;
    }

    public static List<TagBean> getItemTags(ProjectStaticDataBean projectDetailBeanNew) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (List<TagBean>) surgeon.surgeon$dispatch("11", new Object[]{projectDetailBeanNew});
        }
        // Null when the bean or its item base is missing, but an empty list when both exist and
        // there is neither an agent nor a show tag.
        if (projectDetailBeanNew != null && projectDetailBeanNew.getItemBase() != null) {
            ArrayList<TagBean> labels = new ArrayList<>();

            //Agent
            if (projectDetailBeanNew.getItemBase().getGeneralAgent() != null) {
                int agentType = projectDetailBeanNew.getItemBase().getGeneralAgent().getGeneralType();
                // Same type 2 and type 3 rule as getAgentTags, but with different drawables and
                // larger size arguments.
                if (agentType == 2) {
                    labels.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_agent_con, 189, 58));
                } else if (agentType == 3) {
                    labels.add(new TagBean(TagBean.TYPE_IMAGE, R.drawable.project_agent_all_con, 264, 58));
                }
            }

            if (projectDetailBeanNew.getItemBase().getShowTag() != null) {
                List<String> showTags = projectDetailBeanNew.getItemBase().getShowTag();
                if (!SetUtil.isNullOrEmpty(showTags)) {
                    for (int i = 0; i < showTags.size(); i++) {
                        String tag = showTags.get(i);
                        labels.add(new TagBean(TagBean.TYPE_TEXT, tag));
                    }
                }
            }
            return labels;
        }
        return null;
    }

    public static ProjectStaticItemBaseBean getItemBase(ProjectStaticDataBean itemDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (ProjectStaticItemBaseBean) surgeon.surgeon$dispatch("15", new Object[]{itemDataBean});
        }
        if (itemDataBean != null) {
            return itemDataBean.getItemBase();
        }
        return null;
    }

    public static StatusNotice getStatusNotice(ProjectItemDataBean itemDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (StatusNotice) surgeon.surgeon$dispatch("16", new Object[]{itemDataBean});
        }
        if (itemDataBean != null) {
            return itemDataBean.getStatusNotice();
        }
        return null;
    }

    /**
     * Reads the statusTips field directly and returns the bean's own list, not a copy.
     */
    public static List<String> getStatusTips(ProjectItemDataBean itemDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (List<String>) surgeon.surgeon$dispatch("17", new Object[]{itemDataBean});
        }
        if (itemDataBean != null) {
            return itemDataBean.statusTips;
        }
        return null;
    }

    public static MarketingStallBean getMarketingStall(ProjectItemDataBean itemDataBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (MarketingStallBean) surgeon.surgeon$dispatch("18", new Object[]{itemDataBean});
        }
        if (itemDataBean != null) {
            return itemDataBean.getMarketingStall();
        }
        return null;
    }

    public static List<ServiceNote> getServiceNotes(ProjectStaticDataBean projectDetailBeanNew) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (List<ServiceNote>) surgeon.surgeon$dispatch("13", new Object[]{projectDetailBeanNew});
        }
        // Going through getItemBase makes a null bean yield null.
        ProjectStaticItemBaseBean item = getItemBase(projectDetailBeanNew);
        if (item != null) {
            return item.getServiceNotes();
        }
        return null;
    }

    public static List<PicInfo> getPicInfoList(ProjectStaticDataBean projectDetailBeanNew) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List<PicInfo>) surgeon.surgeon$dispatch("2", new Object[]{projectDetailBeanNew});
        }
        // Walks from the bean to the item base to the item pics and returns their itemPicList
        // field as it is; any missing link gives null.
        if (projectDetailBeanNew != null) {
            ProjectStaticItemBaseBean projectDetailBeanNew2ItemBean = projectDetailBeanNew.getItemBase();
            if (projectDetailBeanNew2ItemBean != null) {
                ItemPics itemPics = projectDetailBeanNew2ItemBean.getItemPics();
                if (itemPics != null) {
                    return itemPics.itemPicList;
                }
            }
        }
        return null;

    }

    public static List<ProjectPicVideoVO> getMomentMedia(ProjectDynamicExtDataBean data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List<ProjectPicVideoVO>) surgeon.surgeon$dispatch("3", new Object[]{data});
        }

        // A new list is filled with videos first and then pictures. With no moments it comes back
        // empty, never null.
        ArrayList<ProjectPicVideoVO> medias = new ArrayList<>();
        medias.clear();
        if (data != null && data.getIpCard() != null && data.getIpCard().getMoments() != null) {
            if (!SetUtil.isNullOrEmpty(data.getIpCard().getMoments().getVideoVOList())) {
                medias.addAll(data.getIpCard().getMoments().getVideoVOList());
            }
            if (!SetUtil.isNullOrEmpty(data.getIpCard().getMoments().getPicVOList())) {
                medias.addAll(data.getIpCard().getMoments().getPicVOList());
            }
        }

        return medias;
    }

    @NonNull
    public static List<ProjectPicVideoVO> mergePicVideoList(List<ProjectPicVideoVO> momentList, boolean showMomentVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (List<ProjectPicVideoVO>) surgeon.surgeon$dispatch("8", new Object[]{momentList, showMomentVideo});
        }
        // Videos, only when showMomentVideo is set, come before pictures, each group in input
        // order; null entries and items that are neither kind are dropped. Example: [pic1, vid1,
        // pic2] gives [vid1, pic1, pic2] with the flag and [pic1, pic2] without it.
        ArrayList<ProjectPicVideoVO> picVideos = new ArrayList<>();
        if (SetUtil.isNullOrEmpty(momentList)) {
            return picVideos;
        }
        if (showMomentVideo) {
            List<ProjectPicVideoVO> videos = filterVideos(momentList);
            picVideos.addAll(videos);
        }

        List<ProjectPicVideoVO> pictures = filterPics(momentList);
        picVideos.addAll(pictures);

        return picVideos;
    }

    @NonNull
    public static ArrayList<ProjectPicVideoVO> filterPics(List<ProjectPicVideoVO> momentList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (ArrayList<ProjectPicVideoVO>) surgeon.surgeon$dispatch("10", new Object[]{momentList});
        }
        ArrayList<ProjectPicVideoVO> pictures = new ArrayList<>();
        if (SetUtil.isNullOrEmpty(momentList)) {
            return pictures;
        }
        for (int i = 0; i < momentList.size(); i++) {
            // Null entries are skipped, and input order is kept.
            if (momentList.get(i) != null && momentList.get(i).isPic()) {
                pictures.add(momentList.get(i));
            }
        }
        return pictures;
    }

    @NonNull
    public static ArrayList<ProjectPicVideoVO> filterVideos(List<ProjectPicVideoVO> momentList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (ArrayList<ProjectPicVideoVO>) surgeon.surgeon$dispatch("9", new Object[]{momentList});
        }
        ArrayList<ProjectPicVideoVO> videos = new ArrayList<>();
        if (SetUtil.isNullOrEmpty(momentList)) {
            return videos;
        }
        for (int i = 0; i < momentList.size(); i++) {
            // Same scan as filterPics, but it keeps entries whose isVideo() is true.
            if (momentList.get(i) != null && momentList.get(i).isVideo()) {
                videos.add(momentList.get(i));
            }
        }
        return videos;
    }

    public static ArrayList<ProjectPicVideoVO> getMomentVideos(ProjectDynamicExtDataBean data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ArrayList<ProjectPicVideoVO>) surgeon.surgeon$dispatch("4", new Object[]{data});
        }
        // Returns the moments' own video list, unlike getMomentMedia, which builds a new list; any
        // missing link gives null.
        if (data != null && data.getIpCard() != null && data.getIpCard().getMoments() != null) {
            return data.getIpCard().getMoments().getVideoVOList();
        }
        return null;
    }

    public static CharSequence applyYenSizeSpan(String priceStr, int priceSize) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (CharSequence) surgeon.surgeon$dispatch("19", new Object[]{priceStr, priceSize});
        }
        try {
            if (TextUtils.isEmpty(priceStr)) {
                return priceStr;
            }
            // Records the index of every '¥' character. Example: "¥80-¥120" gives indexes 0 and 4.
            ArrayList<Integer> priceMarkIndexs = new ArrayList<>(2);
            for (int i = 0; i < priceStr.length(); i++) {
                if (priceStr.charAt(i) == '¥') {
                    priceMarkIndexs.add(i);
                }
            }
            int total = priceMarkIndexs.size();
            if (total > 0) {
                Spannable spannable = new SpannableString(priceStr);
                for (int i = 0; i < total; i++) {
                    int priceIndex = priceMarkIndexs.get(i);
                    // Each sign gets its own one-character AbsoluteSizeSpan measured in dp,
                    // because of the true flag, while the digits keep the TextView's size.
                    // Exclusive bounds stop text inserted next to a sign from taking that size.
                    spannable.setSpan(new AbsoluteSizeSpan(priceSize, true),
                            priceIndex, priceIndex + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return spannable;
            }
        } catch (Exception e) {

        }
        // Reached for a string with no '¥' and for any input whose spanning threw, so both come
        // back unchanged as a plain String.
        return priceStr;
    }
}
