package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option;

/** Extra data of a seat resource of a seat map. */
public class SeatExtra {
}
