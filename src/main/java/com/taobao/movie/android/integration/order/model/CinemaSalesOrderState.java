/*
 * Serializable sale order state holding the request, order view, response, mobile and list price;
 * the constructor creates an empty request.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class CinemaSalesOrderState implements Serializable {
    public CinemaSaleOrderRequestMo cinemaSaleOrderRequestMo;
    public CinemaSalesOrderVO cinemaSalesOrderVO;
    public OrderResponseMo orderResponseMo;
    public String mobile;
    public int priceFromList;

    public CinemaSalesOrderState(){
        cinemaSaleOrderRequestMo = new CinemaSaleOrderRequestMo();
    }
}
