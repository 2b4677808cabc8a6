package cn.ixtanix.tetris.core;

import android.view.View;

import cn.ixtanix.tetris.core.ut.TrackProxy;
import cn.ixtanix.tetris.core.ut.TrackType;

import java.util.Map;

/**
 * Base presenter: the model class is named in the component config; createModel makes a new model
 * of that class for each bound node, and init() binds it.
 */
public abstract class BasePresenter<M extends IModel, V extends IView, N extends BaseNode> implements IPresenter<M, V, N> {

    protected V mView;
    protected M mModel;
    protected TetrisContext mContext;
    private final String modelClass;

    public BasePresenter(V view, String modelClass, TetrisContext context) {
        this.mView = view;
        this.modelClass = modelClass;
        this.mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void createModel(N node) {
        try {
            M model = (M) Class.forName(modelClass).newInstance();
            if (model instanceof AbsModel) {
                ((AbsModel) model).parse(node);
            } else {
                model.parseModel(node);
            }
            mModel = model;
        } catch (Exception e) {
            e.printStackTrace();
            mModel = null;
        }
    }

    @Override
    public void init() {
        init(mModel);
    }

    @Override
    public void onMessage(int type, Object data) {
    }

    @Override
    public M getModel() {
        return mModel;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public TetrisContext getContext() {
        return mContext;
    }

    /** Sends a click or exposure through the app's tracker (see {@link TrackProxy}). */
    public void userTrack(TrackType type, View view, String page, String name, String spm, Map<String, String> args, boolean jump) {
        TrackProxy.ITrack track = TrackProxy.getInstance();
        if (track != null) {
            track.userTrack(type, view, page, name, spm, args, jump);
        }
    }
}
