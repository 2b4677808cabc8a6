/*
 * Describes one title tag as a value: text tags set type and text, image tags set type, a drawable
 * id and a width-height ratio. Equality and hashing cover all five fields, so equal tags can be
 * deduplicated in sets.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import java.util.Objects;

/**
 * A tag shown next to a project title: either text, or a drawable (ids) drawn at the ratio
 * picWidth : picHeight.
 */
public class TagBean {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    public int type;
    public String text;
    public int ids;
    public int picWidth;
    public int picHeight;

    /**
     * Leaves ids, picWidth and picHeight at 0; type is not checked against TYPE_TEXT.
     */
    public TagBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * Leaves text null, which equals handles through Objects.equals.
     */
    public TagBean(int type, int ids, int picWidth, int picHeight) {
        this.type = type;
        this.ids = ids;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagBean)) {
            return false;
        }
        TagBean other = (TagBean) o;
        return type == other.type && ids == other.ids && picWidth == other.picWidth
                && picHeight == other.picHeight && Objects.equals(text, other.text);
    }

    /**
     * Matches equals field for field; the fields are public, so changing one after storing the tag
     * in a hash set or map keeps it from being found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, text, ids, picWidth, picHeight);
    }
}
