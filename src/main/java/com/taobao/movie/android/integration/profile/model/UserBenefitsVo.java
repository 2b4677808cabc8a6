/*
 * Describes one user benefit; equality and hashing look only at desc, icon and title, and leave
 * name out.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringUtils6;

public class UserBenefitsVo implements Serializable {
    public String name;
    public String title;
    public String desc;
    public String icon;

    @Override
    public boolean equals(Object o) {

        if (o instanceof UserBenefitsVo) {
            UserBenefitsVo other = (UserBenefitsVo) o;
            // The other side joins desc, icon and title with plain string concatenation, so a null
            // field appears there as the text null.
            return StringUtils6.concat(new StringBuilder().append(desc).append(icon), title, "").equals(other.desc + other.icon + other.title);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(desc,icon,title);
    }
}
