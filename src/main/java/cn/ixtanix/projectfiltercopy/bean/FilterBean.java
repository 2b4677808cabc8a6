package cn.ixtanix.projectfiltercopy.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * One choice of the project-list filter (a chip in the filter panel or the quick-filter row):
 * its label, the value sent with the request, and whether it is picked. Two beans are the same
 * choice when label and value match, so a selection survives a reload of the options.
 */
public class FilterBean implements Serializable {

    public String name;
    public String value;
    public boolean isSelected;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterBean)) {
            return false;
        }
        FilterBean other = (FilterBean) o;
        return Objects.equals(name, other.name) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
