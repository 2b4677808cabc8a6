/*
 * Declares the callback through which a download reports its finished local path.
 */
package unnamed;

public interface Downloader3 {

    public interface DownloadListener2 {
        /**
         * 下载完成的回调方法
         * @param localPath 下载后的本地路径
         */
        void onDownloaded(String localPath);
    }

}
