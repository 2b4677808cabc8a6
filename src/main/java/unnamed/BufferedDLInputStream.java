/*
 * Adapts a plain InputStream to the downloader's stream interface by reading through a 32768-byte
 * buffer; read fills the array from index 0 and returns the byte count, or -1 at end of stream.
 */
package unnamed;

public class BufferedDLInputStream implements com.taobao.downloader.download.protocol.DLInputStream {
  private java.io.InputStream buffered;

  public BufferedDLInputStream(java.io.InputStream input) {
    super();
    this.buffered = (java.io.InputStream)new java.io.BufferedInputStream(input, 32768);
  }

  @Override
  public void close() throws Exception {
    this.buffered.close();
  }

  @Override
  public int read(byte[] buffer) throws Exception {
    return this.buffered.read(buffer, 0, buffer.length);
  }
}
