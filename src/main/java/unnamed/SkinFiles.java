/*
 * Static helpers for skin storage under the app's files directory in "skins". The zip, folder and
 * JSON names are all built from one key taken from a SkinMo. setSkinDir records the active skin
 * folder together with a listing of its file names, and findSkinImage searches that listing for
 * the PNG variant that best fits the density set by setDensity. The remaining helpers extract a
 * zip while keeping every entry inside the target folder, find or delete files recursively, copy
 * streams, and read text files or assets into a single string.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SkinFiles {
	
	/**
	 * Evaluated when the class is first loaded, which calls MovieBaseApplication.getInstance() at
	 * that moment.
	 */
	private static String skinDir = getSkinRoot();
	// Names of the files in skinDir, each one enclosed by ';' (";a.png;b.png;")
	private static String fileListing = "";
	private static int density = DisplayMetrics.DENSITY_XHIGH;
	
	public static String getSkinRoot() {
		return MovieBaseApplication.getInstance().getFilesDir() + File.separator + "skins" + File.separator;
	}
	
	public static String getSkinZipPath(SkinMo mo) {
        return getSkinRoot() + getSkinKey(mo) + ".zip";
    }
	
	public static String getSkinDirPath(SkinMo mo) {
		String zipPath = getSkinZipPath(mo);
		// Only a trailing ".zip" is removed: ".../skins/prod_5_20_30.zip" becomes
		// ".../skins/prod_5_20_30".
		return zipPath.replaceAll("\\.zip$", "");
	}
	
	public static String getSkinJsonName(SkinMo mo) {
        return getSkinKey(mo) + ".json";
    }
	
	public static String getSkinKey(SkinMo mo) {
        // A null SkinMo gives "skin". Otherwise env "prod", version 5, beginDate 20 and endDate 30
        // give "prod_5_20_30".
        if (mo == null) {
            return "skin";
        } else {
            return mo.env + "_" + mo.version + "_" + mo.beginDate + "_" + mo.endDate;
        }
    }
	
	static void setSkinDir(String dir) {
		// An empty dir changes nothing, and the old directory and listing stay. A trailing
		// separator is added so that getSkinDir() plus a file name forms a path.
		if (!TextUtils.isEmpty(dir)) {
			skinDir = dir;
			if (!dir.endsWith(File.separator)) {
				skinDir = dir + File.separator;
			}
			File file = new File(skinDir);
            // list() returns null when the path isn't a readable directory; the listing is then
            // emptied, and findSkinImage returns "".
            String[] files = file.list();
            if (files != null) {
                StringBuilder sb = new StringBuilder();
                // The leading ';' lets every name be matched as ";name;" without matching the tail
                // of a longer name.
                sb.append(";");
                for (String name : files) {
                    sb.append(name).append(";");
                }
                fileListing = sb.toString();
            } else {
            	fileListing = "";
            }
		}
	}
	
	public static String getSkinDir() {
		return skinDir;
	}
	
	static void setDensity(int d) {
		density = d;
	}
	
	@NonNull
	public static String findSkinImage(String imageName) {
		if (TextUtils.isEmpty(fileListing)) {
			return "";
		}
		String image3x = imageName + "@3x.png";
        String image2x = imageName + "@2x.png";
        String image1x = imageName + ".png";
        // Try the variant closest to the screen density first
        List<String> imagesNeedFind = new ArrayList<>(3);
        // At 480 dpi or more the order is @3x, @2x, plain; below that it is @2x, @3x, plain.
        if (density >= DisplayMetrics.DENSITY_XXHIGH) {
        	imagesNeedFind.add(image3x);
        	imagesNeedFind.add(image2x);
        	imagesNeedFind.add(image1x);
        } else {
        	imagesNeedFind.add(image2x);
        	imagesNeedFind.add(image3x);
        	imagesNeedFind.add(image1x);
        }
        try {
        	for (String imageFile : imagesNeedFind) {
            	Matcher matcher = Pattern.compile(";" + imageFile + ";", Pattern.CASE_INSENSITIVE).matcher(fileListing);
            	if (matcher.find()) {
            		String group = matcher.group();
            		if (!TextUtils.isEmpty(group)) {
            			return getSkinDir() + group.replaceAll(";", "");
            		}
            	}
            }
        } catch (Exception e) {}
        return "";
	}

	/**
	 * Depth-first search that returns the first file whose trimmed name ends in ".json", ignoring
	 * case. A subdirectory listed before a JSON file is searched first, in listFiles order.
	 * Returns null for an empty path, no match, or an error.
	 */
	public static File findJsonFile(String path) {
		File file = null;
		if (TextUtils.isEmpty(path)) {
			return file;
		}
		try {
			File[] children = new File(path).listFiles();
			if (children != null && children.length != 0) {
				for (File child : children) {
					if (child.getName().trim().matches("(?i).*\\.(json)$")) {
						file = child;
						break;
					} else {
						if (child.isDirectory()) {
							file = findJsonFile(child.getAbsolutePath());
							if (file != null) {
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {}
		return file;
	}

	/**
	 * Copies in 1 KB chunks until read returns 0 or -1. Both streams are closed on every path, and
	 * true is returned only if the copy and the flush finished.
	 */
	public static boolean copyStream(InputStream in, OutputStream out) {
        boolean flag = false;
        try {
            byte[] buff = new byte[1024];
            int len;
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            out.flush();
            flag = true;
        } catch (Exception e) {
        } finally {
            try {
                in.close();
            } catch (Exception ex) {
            }
            try {
                out.close();
            } catch (Exception ex) {
            }
        }
        return flag;
    }

	/**
	 * The output folder is deleted and recreated before extraction. The folder is returned on
	 * success, and null on any error, which can leave a partial extraction behind.
	 */
	public static File unzipTo(File zip, String outputPath) {
		File file = null;
		ZipInputStream zin = null;
		try {
            file = new File(outputPath);
            if (!file.exists()) {
            	file.mkdirs();
            } else {
            	deleteRecursively(file);
                file.mkdirs();
            }
            zin = new ZipInputStream(new FileInputStream(zip));
            ZipEntry zipEntry;
            while ((zipEntry = zin.getNextEntry()) != null) {
                // Each "../" sequence is removed before the containment check below.
                String name = zipEntry.getName().replaceAll("\\.\\./", "");
                if (zipEntry.isDirectory()) {
                    // A directory entry's name ends with '/', which is cut off here.
                    String dirName = name.substring(0, name.length() - 1);
                    File forder = new File(outputPath + File.separator + dirName);
                    if (!isInsideDir(file, forder)) {
                        throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
                    }
                    if (!forder.exists()) {
                        forder.mkdirs();
                    }
                } else {
                    File targetFile = new File(outputPath + File.separator + name);
                    if (!isInsideDir(file, targetFile)) {
                        throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
                    }
                    if (!targetFile.getParentFile().exists()) {
                    	targetFile.getParentFile().mkdirs();
                    }
                    targetFile.createNewFile();
                    FileOutputStream fos = new FileOutputStream(targetFile);
                    try {
                        int len;
                        byte[] buffer = new byte[1024];
                        // zin.read returns -1 at the end of the current entry, so only this
                        // entry's bytes are written.
                        while ((len = zin.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                    } finally {
                        fos.close();
                    }
                }
            }
            // Closing here and again in finally is harmless, because a second close has no effect.
            zin.close();
        } catch (Exception e) {
        	e.printStackTrace();
        	file = null;
        } finally {
            if (zin != null) {
                try {
                    zin.close();
                } catch (IOException ex) {
                }
            }
        }
        return file;
	}

	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// Canonical paths resolve links and "..". The separator suffix makes sure "/a/skins2"
		// doesn't count as inside "/a/skins".
		return targetPath.equals(basePath) || targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}
	
	public static void deleteRecursively(File fileOrDir) {
        if (fileOrDir == null || !fileOrDir.exists()) {
            return;
        }
        try {
	        // Children are deleted first because File.delete fails on a non-empty directory.
	        // Failures are ignored silently.
	        if (fileOrDir.isDirectory()) {
	        	File[] children = fileOrDir.listFiles();
	            if (children != null) {
	            	for (File file : children) {
	                    deleteRecursively(file);
	                }
	            }
	        }
	        fileOrDir.delete();
        } catch (Exception e) {
        }
    }
	
	public static String readFile(String path) {
		FileInputStream in = null;
		BufferedReader br = null;
		StringBuffer sb = new StringBuffer();
		try {
			in = new FileInputStream(path);
			br = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = br.readLine()) != null) {
				// readLine drops line breaks, so the lines are joined with no separator. Bytes are
				// decoded with the platform default charset, and an error returns whatever was
				// read so far, possibly "".
				sb.append(line);
			}
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
		return sb.toString();
	}
	
	public static String readAssetFile(String fileName) {
        InputStream in = null;
        BufferedReader br = null;
        StringBuffer sb = new StringBuffer();
        try {
            in = MovieBaseApplication.getInstance().getApplicationContext().getResources().getAssets().open(fileName);
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            // Reads the asset the same way as readFile: line breaks are dropped, and an error
            // returns the partial text.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }
	
}
