/*
 * Turns a node's item data into a ProjectBean and keeps the node's offset, then builds the card
 * title from the bean's city name and project title.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import cn.ixtanix.tetris.core.AbsModel;
import cn.ixtanix.tetris.core.BaseNode;

import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.damai.tetris.component.tpp.bean.ProjectBean;

public class TppShowModel extends AbsModel implements
        TppShowContract.Model {

    public ProjectBean projectBean;
    public int offset;


    /**
     * 从itemNode提取主数据，保存
     */
    @Override
    public void parseModel(BaseNode itemNode) {
        projectBean = FastJsonTools.parseObjectAs(itemNode.getItem().getData(),
                ProjectBean.class);
        offset = itemNode.getOffset();
    }

    @Override
    public String getTitle() {
        // Yields "[city]title", e.g. city "Hangzhou" and title "Concert" give "[Hangzhou]Concert".
        return "[" + projectBean.getCityName() + "]" + projectBean.getProjectTitle();
    }


}
