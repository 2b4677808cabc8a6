/*
 * Plain mutable record of a download's source, target path, checksum and labels, with a nested
 * string attachment.
 */
package unnamed;

public class DownloadInfo {
   public String url;
   public String path;
   public String md5;
   public String version;
   public long timestamp;
   public String channel;
   public String title;
   public DownloadInfo.Attachment extra;

   public static class Attachment {
      public String value;
   }
}
