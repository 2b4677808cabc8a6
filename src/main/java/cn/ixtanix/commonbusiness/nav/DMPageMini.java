/*
 * Static factories that each return a NavUri built by NavUri.page from a fixed page name; the
 * class keeps no state, so calls are independent.
 */
package cn.ixtanix.commonbusiness.nav;

import com.alibaba.pictures.picturesbiz.NavUri;

public class DMPageMini {

    /**
     * 登录页面
     */
    public static NavUri getLoginUri() {
        return NavUri.page("login");
    }

    /**
     * 我想看
     */
    public static NavUri getMyWantSeeUri() {
        return NavUri.page("my_want_see");
    }

    /**
     * 新增地址页
     */
    public static NavUri getAddAddressUri() {
        return NavUri.page("addaddress");
    }

    /**
     * 图片浏览
     */
    public static NavUri getImageBrowseUri() {
        return NavUri.page("image_browse");
    }

}
