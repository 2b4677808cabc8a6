package cn.ixtanix.commonbusiness.notice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Notices of a project, shown in turn in its header and all together in the notice detail.
 */
public class NoticeListBean implements Serializable {

    private List<String> noticeList;

    public List<String> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<String> noticeList) {
        this.noticeList = noticeList;
    }

    /** The notices as items of the notice detail list. */
    public ArrayList<ItemContent> subItemContentList() {
        ArrayList<ItemContent> items = new ArrayList<>();
        if (noticeList != null) {
            for (String notice : noticeList) {
                items.add(new ItemContent(null, notice));
            }
        }
        return items;
    }
}
