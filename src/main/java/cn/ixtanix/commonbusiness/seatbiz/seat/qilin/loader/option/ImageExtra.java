package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option;

/** Extra data of a picture resource of a seat map. */
public class ImageExtra {
}
