package cn.ixtanix.commonbusiness.seatbiz.seat.common.utils;

import com.alibaba.pictures.logger.RemoteLogger;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipPushUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 解压文件
     *
     * @param zipFile      要解压的文件
     * @param destDirPath  解压目标地址
     * @throws Exception
     * @throws IOException
     */
    public static void unzip(String zipFile, String destDirPath) throws Exception {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{zipFile, destDirPath});
            return;
        }
        // Any IOException stops the whole extraction. Files written before it stay on disk, and
        // the stream is still closed.
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
            // 解压目标的规范路径，用于跳过指向目标目录之外的条目
            String destCanonicalPath = new File(destDirPath).getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            // One buffer is reused for every entry. Each write copies only the len bytes that were
            // just read.
            byte[] buffer = new byte[1024];
            while ((zipEntry = zipInputStream.getNextEntry()) != null){
                String name = zipEntry.getName();
                if (zipEntry.isDirectory()){
                    // Directory entry names end with a separator, so the last character is
                    // dropped, e.g. "a/b/" becomes "a/b".
                    name = name.substring(0,name.length()-1);
                    File folder = new File(destDirPath + File.separator + name);
                    if (!folder.getCanonicalPath().startsWith(destCanonicalPath)) {
                        continue;
                    }
                    folder.mkdirs();
                }else {
                    File file = new File(destDirPath + File.separator + name);
                    if (!file.getCanonicalPath().startsWith(destCanonicalPath)) {
                        continue;
                    }
                    //文件需要保证提前创建好
                    if (!file.createNewFile()){
                        RemoteLogger.log("ZipPushUtil", "file already exist");
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        int len;
                        // read returns -1 at the end of the current entry, not the whole archive,
                        // so each file receives only its own bytes.
                        while ((len = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                            fileOutputStream.flush();
                        }
                    }
                }
            }
        }
    }
}
