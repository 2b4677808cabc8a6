/*
 * Serializable request for the cinema sales list, holding the cinema id, sale infos and last added
 * sale id; it can be filled from another request or from a list response.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class CinemaSalesRequestMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String cinemaId;
    public String saleInfos;
    public String lastAddSaleId;

    public void updateCinemaId(String cinemaId) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, cinemaId});
            return;
        }
        this.cinemaId = cinemaId;
    }

    public void updateSalesInfo(String saleInfos) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, saleInfos});
            return;
        }
        this.saleInfos = saleInfos;
    }

    /**
     * Copies only cinemaId and saleInfos, so lastAddSaleId keeps its own value; a null source
     * leaves everything unchanged.
     */
    public void copyWithRequest(CinemaSalesRequestMo cacCinemaSalesRequestMo) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, cacCinemaSalesRequestMo});
        } else if (cacCinemaSalesRequestMo != null) {
            this.cinemaId = cacCinemaSalesRequestMo.cinemaId;
            this.saleInfos = cacCinemaSalesRequestMo.saleInfos;
        }
    }

    /**
     * Only saleInfos is taken from the response and cinemaId is kept; a null response is ignored.
     */
    public void updateWithMo(CinemaSalesListVO cinemaSalesListVO) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, cinemaSalesListVO});
        } else if (cinemaSalesListVO != null) {
            this.saleInfos = cinemaSalesListVO.saleInfos;
        }
    }
}
