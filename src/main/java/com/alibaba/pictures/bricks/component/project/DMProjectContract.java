package com.alibaba.pictures.bricks.component.project;

import com.youku.arch.v3.view.IContract;

/**
 * The project card's contract: the view hands its holder (DMProjectViewHolder) to the presenter, which binds the
 * model's bean (DMProjectItemBean) to it.
 */
public final class DMProjectContract implements IContract {

    public interface View {
        DMProjectViewHolder fetchViewHolder();
    }

    public interface Presenter {
    }

    public interface Model {
    }
}
