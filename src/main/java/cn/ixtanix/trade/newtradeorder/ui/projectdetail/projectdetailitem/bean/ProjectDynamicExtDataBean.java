package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic extras of a project (detail v1): "want to see" state, brands and artists, in-field
 * comments and guides, IP card moments.
 */
public class ProjectDynamicExtDataBean implements Serializable {

    public List<String> artistsRichText;
    public IpCard ipCard;
    public boolean subFlag;
    public List<BrandAndArtists> brandArtists;
    public List<InFieldCommentsBean> inFieldComments;
    public ProjectWantSeeBean wantVO;

    public List<String> getArtistsRichText() {
        return artistsRichText;
    }

    public IpCard getIpCard() {
        return ipCard;
    }

    public boolean isSubFlag() {
        return subFlag;
    }

    /** The IP card of the project: its moments (videos and pictures). */
    public static class IpCard implements Serializable {

        public Moments moments;

        public Moments getMoments() {
            return moments;
        }
    }

    public static class Moments implements Serializable {

        public ArrayList<ProjectPicVideoVO> videoVOList;
        public ArrayList<ProjectPicVideoVO> picVOList;

        public ArrayList<ProjectPicVideoVO> getVideoVOList() {
            return videoVOList;
        }

        public ArrayList<ProjectPicVideoVO> getPicVOList() {
            return picVOList;
        }
    }

}
