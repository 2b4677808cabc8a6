/*
 * Fixed-size two-dimensional grid of bytes addressed as (x, y) and stored row by row as
 * bytes[y][x]. getCells returns the backing array itself, so writes through it change the matrix.
 */
package unnamed;

public final class ByteMatrix {

  private final byte[][] bytes;
  private final int width;
  private final int height;

  public ByteMatrix(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public byte[][] getCells() {
    return bytes;
  }

  /**
   * The byte cast keeps only the low 8 bits of value, e.g. 257 is stored as 1.
   */
  public void set(int x, int y, int value) {
    bytes[y][x] = (byte) value;
  }

  public void setBit(int x, int y, boolean value) {
    bytes[y][x] = value ? (byte) 1 : (byte) 0;
  }

  public void fill(byte value) {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        bytes[y][x] = value;
      }
    }
  }

  @Override
  public String toString() {
    // Each cell prints as two characters, so the builder starts near 2 * width * height; cells
    // holding anything other than 0 or 1 print as two spaces.
    int bitsCapacity = 2 * width * height + 2;
    StringBuilder result = new StringBuilder(bitsCapacity);
    for (int y = 0; y < height; ++y) {
      for (int x = 0; x < width; ++x) {
        switch (bytes[y][x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
