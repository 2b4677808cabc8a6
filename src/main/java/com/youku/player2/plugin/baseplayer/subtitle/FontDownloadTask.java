package com.youku.player2.plugin.baseplayer.subtitle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import unnamed.FontLogger;

/**
 * Downloads each font in fontUrls into fontDir, skips files already present, then clears the
 * downloading flag.
 */
final class FontDownloadTask implements Runnable {
    @Override
    public void run() {
        File dir = new File(SubtitleUtils.fontDir);
        if (!dir.exists()) {
            // mkdir creates only the last path element, so the parent of fontDir must already
            // exist.
            if (dir.mkdir()) {
                FontLogger.info("create font dir success!");
            }
        } else {
            FontLogger.info("font folder is exist.");
        }
        if (SubtitleUtils.fontUrls != null && SubtitleUtils.fontUrls.size() > 0) {
            for (Map.Entry<String, String> entry : SubtitleUtils.fontUrls.entrySet()) {
                String fontUrl = entry.getValue();
                // Each URL key needs a matching entry in fontPaths, because the font is written to
                // that path.
                String fontPath = SubtitleUtils.fontPaths.get(entry.getKey());
                File file = new File(fontPath);
                OutputStream os = null;
                InputStream is = null;
                try {
                    // Any existing file at the path counts as downloaded, whatever its size.
                    if (!file.exists()) {
                        file.createNewFile();
                        FontLogger.info("create font file success!");
                        is = SubtitleUtils.openFontStream(fontUrl);
                        os = new FileOutputStream(file);
                        byte[] buffer = new byte[4096];
                        int length;
                        while ((length = is.read(buffer)) != -1) {
                            os.write(buffer, 0, length);
                        }
                        is.close();
                        os.close();
                        FontLogger.info("download font file success!");
                    } else {
                        FontLogger.info("default file is exist!");
                        continue;
                    }
                } catch (IOException e) {
                    FontLogger.error("Downloading font file failed exception!!");
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e1) {
                        FontLogger.error("Downloading font file failed!!");
                    }
                    SubtitleUtils.downloading = false;
                }
            }
        }
        // Also clears the flag when fontUrls is null or empty and the loop never runs.
        SubtitleUtils.downloading = false;
    }
}
