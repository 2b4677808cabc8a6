/*
 * Holds a flat set of device, network, location and SIM attributes as independent String
 * properties, each with one getter and one setter and no other behavior. Every accessor first
 * passes 1 or 0 to H5DownloadPlugin.Trace.record, choosing 1 when Trace.isActive() returns true,
 * and only then reads or writes its field. No accessor validates, converts or combines values, so
 * callers may fill the fields in any order. No constructor is declared, so the implicit
 * no-argument one leaves every field null until its setter runs.
 */
package com.taobao.dp.bean;

import com.alipay.mobile.h5container.plugin.H5DownloadPlugin;

/**
 * Mutable and unsynchronized: the fields are neither volatile nor guarded, so a value set on one
 * thread has no visibility guarantee for a reader on another unless callers synchronize around the
 * object themselves.
 */
public class DeviceInfo
{
  /**
   * Every field is a String, including numeric-looking ones such as dpi, ram, rom, freq, latitude
   * and longitude, so any parsing, unit or format choice lies with whoever sets or reads them.
   */
  private String aid;
  private String bluetooth;
  private String bssid;
  private String camera;
  private String cellId;
  private String cpu;
  private String devicename;
  private String dpi;
  private String firmware;
  private String freq;
  private String imei;
  private String imsi;
  /**
   * Coordinates are kept as text rather than double, so no range check applies; for example
   * setLatitude("abc") stores "abc" unchanged and getLatitude then returns "abc".
   */
  private String latitude;
  /**
   * latitude and longitude have separate setters, so between two calls a reader can see one
   * coordinate updated and the other still holding its old value or null.
   */
  private String longitude;
  private String model;
  private String networktype;
  private String nick;
  private String os;
  private String providername;
  private String ram;
  private String resolution;
  private String rom;
  private String sd;
  private String serial;
  private String sim;
  /**
   * ssid and bssid are likewise set separately; nothing ties them together or checks that they
   * describe the same network.
   */
  private String ssid;
  private String storage;
  private String utdid;
  private String wifi;

  /**
   * The Trace.record call runs before the field read; its argument is 1 when Trace.isActive() is
   * true and 0 otherwise. The result is the value from the last setAid call, or null if none ran.
   */
  public String getAid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return aid;
  }

  public String getBluetooth()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return bluetooth;
  }

  public String getBssid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return bssid;
  }

  public String getCamera()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return camera;
  }

  public String getCellId()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return cellId;
  }

  public String getCpu()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return cpu;
  }

  public String getDevicename()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return devicename;
  }

  public String getDpi()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return dpi;
  }

  public String getFirmware()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return firmware;
  }

  public String getFreq()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return freq;
  }

  /**
   * Returns the stored string as given to setImei, with no formatting, length check or masking
   * applied here.
   */
  public String getImei()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return imei;
  }

  public String getImsi()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return imsi;
  }

  /**
   * Returns whatever text setLatitude last stored, or null; callers that need a number must parse
   * it and handle failure themselves.
   */
  public String getLatitude()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return latitude;
  }

  public String getLongitude()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return longitude;
  }

  public String getModel()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return model;
  }

  /**
   * The value is free text; nothing here limits it to a fixed set of network names.
   */
  public String getNetworktype()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return networktype;
  }

  public String getNick()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return nick;
  }

  public String getOs()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return os;
  }

  public String getProvidername()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return providername;
  }

  public String getRam()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return ram;
  }

  public String getResolution()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return resolution;
  }

  public String getRom()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return rom;
  }

  public String getSd()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return sd;
  }

  public String getSerial()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return serial;
  }

  public String getSim()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return sim;
  }

  public String getSsid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return ssid;
  }

  public String getStorage()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return storage;
  }

  /**
   * Like the other getters, this one has no fallback: an unset utdid reads as null, not as an
   * empty string.
   */
  public String getUtdid()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return utdid;
  }

  public String getWifi()
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    return wifi;
  }

  /**
   * Each setter overwrites the previous value without comparing it, so setting the same value
   * twice or passing null is accepted; the Trace call again runs before the assignment.
   */
  public void setAid(String aid)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.aid = aid;
  }

  public void setBluetooth(String bluetooth)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.bluetooth = bluetooth;
  }

  public void setBssid(String bssid)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.bssid = bssid;
  }

  public void setCamera(String camera)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.camera = camera;
  }

  public void setCellId(String cellId)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.cellId = cellId;
  }

  public void setCpu(String cpu)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.cpu = cpu;
  }

  public void setDevicename(String devicename)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.devicename = devicename;
  }

  public void setDpi(String dpi)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.dpi = dpi;
  }

  public void setFirmware(String firmware)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.firmware = firmware;
  }

  public void setFreq(String freq)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.freq = freq;
  }

  /**
   * Stores the argument as is; an empty string and null are kept distinct and returned unchanged
   * by getImei.
   */
  public void setImei(String imei)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.imei = imei;
  }

  public void setImsi(String imsi)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.imsi = imsi;
  }

  /**
   * Accepts any string, including non-numeric text, since no parsing happens at storage time.
   */
  public void setLatitude(String latitude)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.latitude = latitude;
  }

  public void setLongitude(String longitude)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.longitude = longitude;
  }

  public void setModel(String model)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.model = model;
  }

  /**
   * Stored without normalization, so "WIFI" and "wifi" stay different values.
   */
  public void setNetworktype(String networktype)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.networktype = networktype;
  }

  public void setNick(String nick)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.nick = nick;
  }

  public void setOs(String os)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.os = os;
  }

  public void setProvidername(String providername)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.providername = providername;
  }

  public void setRam(String ram)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.ram = ram;
  }

  public void setResolution(String resolution)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.resolution = resolution;
  }

  public void setRom(String rom)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.rom = rom;
  }

  public void setSd(String sd)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.sd = sd;
  }

  public void setSerial(String serial)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.serial = serial;
  }

  public void setSim(String sim)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.sim = sim;
  }

  public void setSsid(String ssid)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.ssid = ssid;
  }

  public void setStorage(String storage)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.storage = storage;
  }

  /**
   * Overwrites utdid directly; no other field is derived from or reset by this call.
   */
  public void setUtdid(String utdid)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.utdid = utdid;
  }

  /**
   * Last setter of the class; like the others it only records via Trace and assigns, leaving every
   * other field untouched.
   */
  public void setWifi(String wifi)
  {
    H5DownloadPlugin.Trace.record(H5DownloadPlugin.Trace.isActive() ? 1 : 0);
    this.wifi = wifi;
  }
}
