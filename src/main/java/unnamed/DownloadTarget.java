/*
 * Ties a download task to its URL, its temporary file and its final file, and checks whether the
 * final file already matches the task's expected size and MD5. prepareFiles must run before
 * isDownloaded, because only prepareFiles sets localFile.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载目标
 *
 */
public class DownloadTarget{
    /**
     * 当前下载任务
     */
    public DownloadTask task;
    /**
     * 临时文件
     */
    public File tempFile;
    /**
     * 最终文件
     */
    public File localFile;
    /**
     * 下载url
     */
    public URL url;
    public TimeoutConfig helper;

    /**
     * 创建下载目标
     * @param task 当前下载任务
     */
    public DownloadTarget(DownloadTask task) {
        this.task = task;
        this.helper =new TimeoutConfig(task);
    }

    /**
     * @return 当前任务在该框架中是否已下载
     */
    public boolean isDownloaded() {
        // The file can count as downloaded only when a size or an MD5 is known; with neither, the
        // result is false even if the file exists.
        boolean downloaded = 0 != task.item.size || !TextUtils.isEmpty(task.item.md5);
        // A size of 0 skips the length check, so an item with size 0 and an MD5 set is judged by
        // the MD5 check alone.
        return downloaded && localFile.exists()
                //检查大小
                && (0 == task.item.size || task.item.size == localFile.length())
                //检查md5
                && DownloadFileUtils.isMd5Match(task.item.md5, localFile.getAbsolutePath());
    }

    /**
     * 准备下载目标文件
     * @throws MalformedURLException
     */
    public void prepareFiles() throws MalformedURLException {
        // The null check makes repeat calls no-ops, so paths built on the first call are kept even
        // if task.item changes later.
        if (url == null) {
            // 组装下载url
            url = new URL(task.item.url);
            // 组装临时文件
            String fileName = TextUtils.isEmpty(task.item.name) ? new File(url.getFile()).getName() : task.item.name;
            // The temporary name is the item name, or the last path segment of the URL when the
            // name is empty; for example, ".../a/b.apk" gives "b.apk".
            tempFile = new File(task.storeDir, fileName);
            // 组装最终文件
            localFile = new File(task.storeDir, DownloadFileUtils.getFileName(task.item.url));
            if (!localFile.getParentFile().exists()) {
                localFile.getParentFile().mkdirs();
            }
            // 保证能写入
            if (!localFile.getParentFile().canWrite()) {
                localFile.getParentFile().setWritable(true);
            }

            // 不允许断点续传且未设置MD5时, 删除已有文件
            if (!task.param.allowResume && TextUtils.isEmpty(task.item.md5)) {
                tempFile.delete();
                localFile.delete();
            }
        }
    }
}
