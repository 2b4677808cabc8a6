package cn.ixtanix.commonbusiness.calendarcopy.bean;

import java.io.Serializable;

/**
 * A tip shown on a calendar day and the colour name of its background.
 */
public class DispatchDesc implements Serializable {

    public String desc;
    public String color;


    /** Background of a day tip, by colour name. */
    public enum TYPE {
        DEFAULT;

        /** The background of a colour name; every name maps to the default for now. */
        public static TYPE fromTypeName(String name) {
            return DEFAULT;
        }
    }

}
