/*
 * Installs a plugin package read from a file stream into a directory. The stream starts with a
 * fixed header that checkHeader validates and skips, which leaves the stream at a zip archive.
 * install then unpacks that archive into a temporary directory next to the target, removes the old
 * plugin directory and renames the temporary one into its place, so a failed extraction never
 * touches the existing install. The header check and the extraction read the same forward-only
 * pluginStream, so checkHeader must run once and before extractEntries, which is the order install
 * uses. Each zip entry is routed by its name to one of three copy helpers, and the first entry
 * that fails stops the install.
 */
package com.uc.webkit.plugin.amuse;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class PluginInstaller extends BasePluginInstaller {
    /**
     * Name of the temporary extraction directory. It is created beside the target rather than
     * inside it, so the final rename stays within one parent directory.
     */
    static String tempDirName = "~TMP~";
    /**
     * Read forward only and shared by checkHeader and extractEntries; nothing in this class closes
     * it.
     */
    FileInputStream pluginStream = null;
    Context context = null;
    
    /**
     * A null argument leaves the matching field null.
     */
    public PluginInstaller(FileInputStream stream, Context c){
        if(stream != null)
            pluginStream = stream;
        if(c != null)
            context = c;
    }

    @Override
    public final boolean install(String dir) {
        boolean rc = false;
        // An existing plain file at the target path is rejected. A missing target directory is
        // accepted, because the rename below creates it.
        File pluginDir = new File(dir);
        if(pluginDir.exists() && !pluginDir.isDirectory()){
            return false;
        }
        if(!checkHeader()){
            return false;
        }
        // extract to temporary directory
        String tmpDirname = pluginDir.getParent() + "/" + tempDirName;
        File tmpDir = new File(tmpDirname);
        // Single-pass loop used as a breakable block: each break jumps to the return with rc still
        // false. After the stale-directory cleanup, every failure removes the temporary directory
        // before breaking.
        do{
            // Clears leftovers of an earlier run; if they cannot be removed, nothing is extracted.
            if(!deleteDir(tmpDir))
                break;
            if(!extractEntries(tmpDir)){
                deleteDir(tmpDir);
                break;
            }
            if(tmpDir.isDirectory()){
                // remove existing plugin dir
                if(!clearPluginDir(pluginDir)){
                    deleteDir(tmpDir);
                    break;
                }
                if(tmpDir.renameTo(pluginDir))
                    rc = true;
                else
                    deleteDir(tmpDir);
            }
            else
                deleteDir(tmpDir);
        }while(false);
        return rc;
    }
    
    @Override
    public final boolean checkHeader(){
        // Reads a 4-byte big-endian length, then one byte that must be 1, then discards 4+1+4+1+16
        // more bytes. That is 31 bytes in total, after which the stream sits at the zip data. Any
        // IOException yields false.
        boolean rc = false;
        try{
            // available() is read before any byte is consumed, so the declared length must count
            // the whole remaining stream, including these 4 bytes.
            int totalSize = pluginStream.available();
            // read the declared size
            byte read_bytes[]=new byte[4]; 
            pluginStream.read(read_bytes);
            // Assembles the length big-endian, masking each byte against sign extension. Bytes 00
            // 00 13 88 give 0x1388 = 5000, which passes only if exactly 5000 bytes remain.
            int size = (((int)read_bytes[3] & 0xff)) | (((int)read_bytes[2] << 8) & 0xff00 ) |
                        (((int)read_bytes[1]<< 16) & 0xff0000) | (((int)read_bytes[0]<<24) & 0xff000000);
            if(totalSize !=size)
                return false;
            // the next byte must be 1
            size = pluginStream.read();
            if(size != 1)
                return false;
            // skip the rest of the header
            pluginStream.skip(4);
            pluginStream.skip(1);
            pluginStream.skip(4);
            pluginStream.read();
            pluginStream.skip(16);
            rc = true;
        }catch(IOException e){
            
        }
        return rc;
    }
    
    /**
     * Creates dir if it is missing and fails if the path is a plain file. A name containing ".apk"
     * is checked first, so "lib/x.apk" goes to installDex; names starting with "lib" or "res" come
     * next, and any other entry is skipped without changing rc. The loop stops at the first entry
     * whose helper returns false, and an IOException from the zip stream also yields false.
     */
    private boolean extractEntries(File dir){
        boolean rc = true;
        if(!dir.exists()){
            dir.mkdirs();
        }
        else if(!dir.isDirectory()){
            rc = false;
        }
        
        if(rc){
            // Wraps the stream at its current position, which is why the header must already be
            // consumed.
            ZipInputStream zis = new ZipInputStream(pluginStream);
            try{
                ZipEntry ze = null;
                while((ze = zis.getNextEntry()) != null){
                    String name = ze.getName();
                    if(name.contains(".apk")){
                        rc = installDex(dir,zis,ze);
                    }else if(name.startsWith("lib")){//so library
                        rc = installLib(dir,zis,ze);
                    }else if(name.startsWith("res")){//res
                        rc = installResource(dir, zis, ze);
                    }
                    // Closing the entry moves past any bytes the helper left unread before the
                    // next getNextEntry.
                    zis.closeEntry();
                    if(!rc){
                        break;
                    }
                }
            }catch(IOException e){
                rc = false;
            }
        }
        return rc;
    }
    
    /**
     * Recursively removes dir and everything under it. The results of the child deletes are
     * ignored, but any child left behind makes the final delete of dir fail, so the return value
     * still covers the whole tree. A missing directory counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (null != files) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDir(files[i]);
                    }else{
                        files[i].delete();
                    }
                }
            }
            return dir.delete();
        }
        return true;
    }
    
    /**
     * Deletes each file whose name contains ".apk" first and returns false as soon as one cannot
     * be deleted, leaving the directory in place. Otherwise it removes the whole directory. A
     * missing directory counts as already cleared.
     */
    private static boolean clearPluginDir(File dir){
        boolean rc = false;
        if(dir.exists()){
            File[] files = dir.listFiles();
            if(files != null){
                for(File f : files){
                    if(f.getName().contains(".apk")){
                        if(!f.delete()){
                            return rc;
                        }
                    }
                }
            }
            rc = deleteDir(dir);
        }else{
            rc = true;
        }
        
        return rc;
    }
    
    /**
     * Writes the entry under its last path segment directly in destDir, so "res/drawable/icon.png"
     * becomes destDir/icon.png, and entries that share a file name overwrite each other. A name
     * without "/" is kept whole, because lastIndexOf returns -1. Directory entries succeed without
     * writing anything.
     */
    private static boolean installResource(File destDir,InputStream is,ZipEntry entry){
        boolean rc = false;
        FileOutputStream destFos = null;
        String filename = entry.getName();
        filename = filename.substring(filename.lastIndexOf("/")+1);
        if(entry.isDirectory())
            return true;
        File destFile = new File(destDir.getPath()+"/"+filename);
        try{
            destFile.createNewFile();
            rc = true;
        }catch(IOException e){
            rc = false;
        }
        if(rc){
            try{
                byte[] buff = new byte[10*1024];
                int count = 0;
                destFos = new FileOutputStream(destFile);
                // On a ZipInputStream, read returns -1 at the end of the current entry, so this
                // loop copies exactly one entry.
                while((count = is.read(buff)) >= 0){
                    destFos.write(buff, 0, count);
                }
                destFos.flush();
                rc =true;
            }catch(FileNotFoundException e){
                rc = false;
            }catch(IOException e){
                rc = false;
            }finally{
                if(destFos != null){
                    try{
                        destFos.close();
                    }catch(IOException e){
                    }
                }
            }
        }
        return rc;
    }
    
    /**
     * Flattens names the same way as installResource: "lib/armeabi/libx.so" is written as
     * destDir/libx.so.
     */
    private static boolean installLib(File destDir,InputStream is,ZipEntry entry){
        boolean rc = false;
        FileOutputStream destFos = null;
        String filename = entry.getName();
        filename = filename.substring(filename.lastIndexOf("/")+1);
        if(entry.isDirectory())
            return true;
        File destFile = new File(destDir.getPath()+"/"+filename);
        try{
            destFile.createNewFile();
            rc = true;
        }catch(IOException e){
            rc = false;
        }
        if(rc){
            try{
                byte[] buff = new byte[10*1024];
                int count = 0;
                destFos = new FileOutputStream(destFile);
                while((count = is.read(buff)) >= 0){
                    destFos.write(buff, 0, count);
                }
                destFos.flush();
                rc =true;
            }catch(FileNotFoundException e){
                rc = false;
            }catch(IOException e){
                rc = false;
            }finally{
                if(destFos != null){
                    try{
                        destFos.close();
                    }catch(IOException e){
                    }
                }
            }
        }
        return rc;
    }
    
    /**
     * The appended separator keeps out siblings that share a prefix. With base "/d/tmp",
     * "/d/tmp/a.apk" is accepted, while "/d/tmp2/a.apk" and "/d/tmp" itself are rejected.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base + File.separator);
    }
    
    /**
     * Unlike the other helpers, this one keeps the full entry name, folders included. It writes
     * only if the canonical path stays inside destDir; an entry such as "../x.apk" leaves rc
     * false, which stops extraction.
     */
    private static boolean installDex(File destDir,InputStream is,ZipEntry entry){
        boolean rc = false;
        FileOutputStream destFos = null;
        File destFile = new File(destDir.getPath()+"/"+entry.getName());
        try{
            if(isInsideDir(destDir, destFile)){
                destFile.createNewFile();
                rc = true;
            }
        }catch(IOException e){
            rc = false;
        }
        if(rc){
            try{
                byte[] buff = new byte[10*1024];
                int count = 0;
                destFos = new FileOutputStream(destFile);
                while((count = is.read(buff)) >= 0){
                    destFos.write(buff, 0, count);
                }
                destFos.flush();
                rc = true;
            }catch(FileNotFoundException e){
                rc = false;
            }catch(IOException e){
                rc = false;
            }finally{
                if(destFos != null){
                    try{
                        destFos.close();
                    }catch(IOException e){
                    }
                }
            }
        }
        return rc;
    }
}
