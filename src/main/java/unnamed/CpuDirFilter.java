/*
 * Accepts only files whose whole name is "cpu" followed by one or more digits, such as cpu0 or
 * cpu12 but not cpufreq, for counting CPU core directories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class CpuDirFilter implements FileFilter {
  @Override
  public boolean accept(File pathname) {
    // The pattern is compiled again on every accept call.
    return (Pattern.compile("cpu[0-9]+").matcher(pathname.getName()).matches());
  }
}
