/*
 * A serializable container of public fields for guide content: artists with their title, brands, a
 * category string, a subscription flag, media, ranking, rating, comments, tour and want-to-see
 * data. It has no methods, so callers read and write the fields directly, and any field not set
 * stays null or false.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.commonbusiness.rank.RankInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectPicVideoVO;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectGuide implements Serializable {
    public List<ProjectArtistsInfoItemBean> artists;
    public String artistsTitle;
    public List<BrandAndArtists> brands;
    public String guideCat;
    public boolean itemSubscribed;
    /**
     * Declared as ArrayList, not List, so a value assigned here has to be an ArrayList or a
     * subclass of it.
     */
    public ArrayList<ProjectPicVideoVO> mediaList;
    public RankInfo ranking;
    public ProjectRatingBean rating;
    public List<InFieldCommentsBean> showGuides;
    public ProjectTourBean tour;
    public ProjectWantSeeBean want;
}
