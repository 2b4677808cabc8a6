package anetwork.channel;

import anetwork.channel.statist.StatisticData;

/** Events of a running request. */
public interface NetworkEvent {

    interface FinishEvent {

        int getHttpCode();

        String getDesc();

        StatisticData getStatisticData();
    }

    interface ProgressEvent {

        /** 1 for the first piece of a body. */
        int getIndex();

        int getSize();

        int getTotal();

        byte[] getBytedata();

        String getDesc();
    }
}
