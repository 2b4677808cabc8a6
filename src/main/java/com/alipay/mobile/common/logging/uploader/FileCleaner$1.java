/*
 * Runs one cleanup pass over the log directories as a background task. Files are first trimmed by
 * count; then, if the two main directories together reach sizeLimit, a quarter of each directory's
 * files is removed, and only in that case are the xlog directories checked against twice that
 * limit.
 */
package com.alipay.mobile.common.logging.uploader;

import com.alipay.mobile.common.logging.MdapLogUploadManager;
import com.alipay.mobile.common.logging.util.FileUtil;

import java.io.File;

final class FileCleaner$1 implements Runnable {
	final FileCleaner cleaner;

	FileCleaner$1(FileCleaner paramFileCleaner) {
		this.cleaner = paramFileCleaner;
	}

	@Override
	public final void run() {
		File logDir = MdapLogUploadManager.getInstance().getLogDir();

		File PBLogDir = MdapLogUploadManager.getInstance().getPbLogDir();

		FileCleaner.cleanFilesByCount(logDir);
		FileCleaner.cleanFilesByCount(PBLogDir);

		long folderSize = FileUtil.getFolderSize(logDir);
		long folderSizePB = FileUtil.getFolderSize(PBLogDir);

		// With the default limit of 50 MiB, the xlog pair is trimmed only once it reaches 100 MiB,
		// and it is never checked while the main pair is under its limit.
		if (folderSize + folderSizePB >= FileCleaner.sizeLimit) {
			FileCleaner.cleanOldFiles(logDir);
			FileCleaner.cleanOldFiles(PBLogDir);

			File xlogDir = MdapLogUploadManager.getInstance().getXlogDir();
			File xlogDirPB = MdapLogUploadManager.getInstance().getXlogPbDir();

			folderSize = FileUtil.getFolderSize(xlogDir);
			folderSizePB = FileUtil.getFolderSize(xlogDirPB);

			if (folderSize + folderSizePB >= FileCleaner.sizeLimit * 2) {
				FileCleaner.cleanOldFiles(xlogDir);
				FileCleaner.cleanOldFiles(xlogDirPB);
			}
		}
	}
}
