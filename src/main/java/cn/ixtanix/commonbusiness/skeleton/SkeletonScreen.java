package cn.ixtanix.commonbusiness.skeleton;

/** A placeholder that stands over a view while its content loads. */
public interface SkeletonScreen {

    void show();

    void hide();
}
