/*
 * Holds one process-wide image loader that callers read through getInstance and replace through
 * setInstance. Until a loader is set, getInstance lazily installs a do-nothing loader, so
 * getInstance itself never returns null, even after setInstance(null).
 */
package cn.ixtanix.tetris;

import android.widget.ImageView;

/**
 * 用于加载网络图片的对外类
 * 外部通过setInstance方法来传入实际执行加载图片的实现类
 */
public class ImageLoaderProxy {
    /**
     * Package-private, so code in this package can read or assign it directly and skip the lazy
     * default in getInstance.
     */
    static IImageLoader instance;//图片加载器，由外部传入

    public static IImageLoader getInstance(){
        if(instance == null){
            instance = new EmptyImageLoader();
        }
        return instance;
    }
    public static void setInstance(IImageLoader imageLoader){
        instance = imageLoader;
    }
    // 未设置加载器时使用的空实现，不做任何加载
    static class EmptyImageLoader implements IImageLoader{

        /**
         * Returns null instead of a ticket, so callers using the default loader must handle a null
         * ImageTicket.
         */
        @Override
        public ImageTicket loadinto(String url, ImageView view) {
            return null;
        }

        @Override
        public ImageTicket loadinto(String url, ImageView view, int width, int height) {
            return null;
        }

        /**
         * Calls neither succ nor fail, so with the default loader no callback ever fires.
         */
        @Override
        public void load(String url, int width, int height, int radius, IImageSuccListener succ, IImageFailListener fail) {

        }

        @Override
        public void load(String url, int radius, IImageSuccListener succ, IImageFailListener fail) {

        }
    }
}
