/*
 * Polls the first player for its download endpoint. Once an address is reported, it fills the
 * activity's IP, port and stream-id text views.
 */
package com.youku.laifeng.easteregg;

 class UpDownloadActivity$25 implements Runnable {
  final UpDownloadActivity outer;
   
    
UpDownloadActivity$25(UpDownloadActivity paramUpDownloadActivity) {
            outer = paramUpDownloadActivity;
        }

        @Override
        public void run() {
            // With no first player, or a streamMode other than 2, it returns without reposting,
            // which ends the polling.
            if (outer.firstPlayer != null && outer.streamMode == 2) {
                String downloadIp = outer.firstPlayer.GetDownloadIp();
                // An empty IP means the endpoint is not ready yet, so the else branch retries
                // after refreshInterval. A null IP is not equal to "" and is treated as ready.
                // After the fields are filled it does not repost.
                if (!"".equals(downloadIp)) {
                    String downloadUdpPort = String.valueOf(outer.firstPlayer.GetDownloadUdpPort());
                    String downloadTcpPort = String.valueOf(outer.firstPlayer.GetDownloadTcpPort());
                    String downloadHttpPort = String.valueOf(outer.firstPlayer.GetDownloadHttpPort());
                    String downloadStreamid = outer.firstPlayer.GetDownloadStreamId();
                    // The second stream id is read from secondPlayer only under the same index
                    // condition used to hide the second view.
                    if (outer.previewIndex == (outer.mOriginalPreviewIndex + outer.previewOffset)) {
                       String downloadStreamId1 = outer.secondPlayer.GetDownloadStreamId();
                        outer.secondStreamIdText.setText(downloadStreamId1);
                    }

                    outer.downloadIpText.setText(downloadIp);
                    outer.udpPortText.setText(downloadUdpPort);
                    outer.tcpPortText.setText(downloadTcpPort);
                    outer.httpPortText.setText(downloadHttpPort);
                    outer.streamIdText.setText(downloadStreamid);
                } else {
                    outer.handler.postDelayed(this, outer.refreshInterval);
                }
            }
        }
    }
