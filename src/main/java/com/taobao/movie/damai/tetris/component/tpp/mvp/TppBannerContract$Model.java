/*
 * Read-only data contract for the banner card: its title, background image URL, target link and
 * the list of projects shown as pages.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.IModel;

import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;

import java.util.List;

interface TppBannerContract$Model extends IModel {
    String getImageUrl();

    List<ProjectBean> getPros();

    String getTitle();

    String getUrl();
}
