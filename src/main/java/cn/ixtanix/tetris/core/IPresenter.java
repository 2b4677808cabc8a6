package cn.ixtanix.tetris.core;

/**
 * Presenter of a tetris component: makes its model from a node and binds it to the view.
 */
public interface IPresenter<M extends IModel, V extends IView, N extends BaseNode> {

    void createModel(N node);

    void init();

    void init(M model);

    void onMessage(int type, Object data);

    M getModel();

    V getView();

    TetrisContext getContext();
}
