/*
 * Reads CPU details from Linux kernel files. readIntFile turns the first line of a file into an
 * int, and getMaxCpuFreq applies it to cpu0's cpufreq maximum. getCpuName scans /proc/cpuinfo for
 * a name line. Both fall back quietly to 0 or null when the file can't be read.
 */
package com.taobao.dp.util;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class CpuInfo
{
  /**
   * Returns 0 when the file is missing, unreadable or empty; otherwise only the trimmed first line
   * counts, so "1804800\n" yields 1804800.
   */
  private static int readIntFile(String path)
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    FileReader fileReader = null;
    BufferedReader bufferedReader = null;
    int value = 0;
    try
    {
      fileReader = new FileReader(path);
      bufferedReader = new BufferedReader(fileReader);
      String line = bufferedReader.readLine();
      if (line != null)
        value = Integer.parseInt(line.trim());
    }
    catch (IOException e)
    {
    }
    finally
    {
      // Each reader is closed on its own and close errors are ignored, so a failure here never
      // replaces the value already read.
      if (fileReader != null)
        try
        {
          fileReader.close();
        }
        catch (IOException e)
        {
        }
      if (bufferedReader != null)
        try
        {
          bufferedReader.close();
        }
        catch (IOException e)
        {
        }
    }
    return value;
  }

  public static int getMaxCpuFreq()
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // The kernel's cpufreq files give this value in kHz.
    return readIntFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
  }

  public static String getCpuName()
  {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    String name = null;
    BufferedReader bufferedReader = null;
    FileReader fileReader = null;
    try
    {
      fileReader = new FileReader("/proc/cpuinfo");
      bufferedReader = new BufferedReader(fileReader);
      // When the first line doesn't start with "processor" (the check is case-sensitive), that
      // line itself is split, so "Processor\t: ARMv7" gives "ARMv7".
      String line = bufferedReader.readLine();
      // A file that opens with a processor index line names the cpu in a later "model name" or "Hardware" line
      if (line != null && line.startsWith("processor"))
        while (line != null && !line.startsWith("model name") && !line.startsWith("Hardware"))
          line = bufferedReader.readLine();
      // The value after the first "key : value" separator of that line
      if (line != null)
        name = line.split(":\\s+", 2)[1];
    }
    catch (IOException e)
    {
    }
    finally
    {
      if (fileReader != null)
        try
        {
          fileReader.close();
        }
        catch (IOException e)
        {
        }
      if (bufferedReader != null)
        try
        {
          bufferedReader.close();
        }
        catch (IOException e)
        {
        }
    }
    // Null when the file can't be read, or when no "model name" or "Hardware" line follows a
    // leading processor line.
    return name;
  }
}
