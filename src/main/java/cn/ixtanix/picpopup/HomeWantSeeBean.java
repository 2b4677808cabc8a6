package cn.ixtanix.picpopup;

import java.io.Serializable;

/**
 * Data of the home "want to see" floating poster (popup PerformWantFloatLayer): the poster tips
 * title, its suffix and subtitle, the vertical poster picture, and the schema opened on a tap.
 */
public class HomeWantSeeBean implements Serializable {

    public String title;
    public String titleSuffix;
    public String subTitle;
    public String verticalPic;
    public String schema;
}
