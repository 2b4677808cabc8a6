/*
 * Receives ACCS pushes and send results and feeds them into the message manager's reactive
 * streams. Incoming bytes go through handleReceivedData, which first records arrival monitoring.
 * It then parses the payload into packages on the computation scheduler and sends acks to their
 * registered ack listeners and commands to the command observer. Every other package goes to the
 * package observer. Send results become Ack packages for the listeners registered under the send's
 * dataId, and anti-brush events become a command. onBind initialises MessageManager with the
 * application context.
 */
package com.taobao.tao.messagekit.base;

import com.taobao.accs.base.TaoBaseService;
import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;
import com.taobao.tao.messagekit.core.model.Ack;
import com.taobao.tao.messagekit.core.model.Command;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.global.SDKUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.AckRegistry;
import unnamed.AckStatusMapper;
import unnamed.MessageManager;
import unnamed.MessagePackage;
import unnamed.MonitorConfig;
import unnamed.MonitorReport;
import unnamed.PackageBuilder;
import unnamed.ProtocolPacket;

public class AccsReceiverService extends TaoBaseService {

    public AccsReceiverService() {
    }

    @Override
    public void onData(String serviceId, String userId, String dataId, byte[] data, ExtraInfo extraInfo) {
        // Data without a service id is dropped; the ext header's tag, when present, becomes the
        // extra argument and the data type is fixed at 1.
        if (serviceId != null) {
            String _args = null;
            if (extraInfo != null && extraInfo.extHeader != null) {
                _args = extraInfo.extHeader.get(ExtHeaderType.TYPE_TAG);
            }

            handleReceivedData(dataId, serviceId, _args, data, 1);
        }
    }

    @Override
    public void onBind(String s, int i, ExtraInfo extraInfo) {
        MessageManager.getInstance().init(getApplicationContext());
    }

    @Override
    public void onUnbind(String s, int i, ExtraInfo extraInfo) {
    }

    @Override
    public void onSendData(String serviceId, final String dataId, final int code, ExtraInfo extraInfo) {
        MsgLog.info("Accs", dataId, "response:", serviceId, code);

        // Lookup and delivery run on the computation scheduler. Each listener found for the dataId
        // gets its own Ack, built from the message it is waiting on, with the send code mapped to
        // an ack status and the dataId set as its source.
        Observable.just(dataId)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<String, Observable<AckRegistry.Listener>>() {
                    @Override
                    public Observable<AckRegistry.Listener> call(String s) {
                        return Observable.from(MessageManager.getInstance().getAckRegistry().findListeners(dataId));
                    }
                })
                .subscribe(new Action1<AckRegistry.Listener>() {
                    @Override
                    public void call(AckRegistry.Listener listener) {
                        Ack ack = new Ack(listener.target.message);
                        ack.setStatus(AckStatusMapper.toStatus(code));
                        MessagePackage pkg = new MessagePackage(ack);
                        pkg.source = dataId;
                        Observable.just(pkg).subscribe(listener);
                        if (code != 200) {
                            String msg = "" + code;
                        }
                    }
                });

    }

    @Override
    public void onResponse(String s, String s1, int i, byte[] bytes, ExtraInfo extraInfo) {
    }

    @Override
    public void onAntiBrush(boolean isBrush, ExtraInfo extraInfo) {
        // Anti-brush events are reported as a synthetic command with topic "-1" and type -3003,
        // through the same command observer that handles pushed commands.
        Command command = Command.create();
        command.header.topic = "-1";
        command.body.type = -3003;
        Observable.just(new MessagePackage(command)).subscribe(MessageManager.getInstance().getCommandObserver());
        MsgLog.error("Accs", "onAntiBrush", isBrush);
    }

    /**
     * dataType decides how args is read. For 2 it is a timestamp string and no extra is kept. For
     * any other value the corrected SDK clock is used, and args becomes the extra passed to
     * monitoring and package building.
     */
    public static void handleReceivedData(final String dataId,
                                          final String serviceId,
                                          final String args,
                                          final byte[] data,
                                          final int dataType) {

        final String extra;
        final long systemTime;

        if (dataType == 2) {

            long _time = 0;
            // A null or unparseable timestamp leaves systemTime at 0 instead of failing the
            // receive.
            try {
                _time = Long.parseLong(args);
            } catch (Exception ignore) {
            }

            systemTime = _time;
            extra = null;
        } else {

            systemTime = SDKUtils.getCorrectionTimeMillis();
            extra = args;
        }

        if (data != null && data.length > 0) {

            // Arrival monitoring mode, default 1. Mode 3 records arrival only for dataType 1,
            // passing 2 as the fifth argument. Mode 2 records it for every type, passing 1, and
            // also records each ack and command in the filter below. Any other value records
            // nothing here.
            int arrivalType = MonitorConfig.getInt("monitor_arrival_type_new", 1);

            //监控 到达
            if (arrivalType == 3 && (1 == dataType)) {
                MonitorThreadPool.record(dataId, dataType, 1000,
                        extra, 2, MonitorReport.getProcessId(), systemTime);
            } else if (arrivalType == 2) {
                MonitorThreadPool.record(dataId, dataType, 1000,
                        extra, 1, MonitorReport.getProcessId(), systemTime);
            }

            Observable.just(data)
                    .subscribeOn(Schedulers.computation())
                    .map(new Func1<byte[], List<MessagePackage>>() {
                        @Override
                        public List<MessagePackage> call(byte[] bytes) {

                            List<MessagePackage> packageList = new ArrayList<>(50);

                            try {

                                long startTime = System.currentTimeMillis();

                                List<ProtocolPacket> protocolList = ProtocolPacket.parse(data);

                                // Parse time is spread evenly over the packets and added to each
                                // packet's own build time, so 3 packets parsed in 30 ms add 10 ms
                                // each. An empty list gives 0, which avoids dividing by zero.
                                long costTime = protocolList.size() < 1 ? 0 :
                                        (System.currentTimeMillis() - startTime) / protocolList.size();

                                for (ProtocolPacket protocol : protocolList) {
                                    long s1 = System.currentTimeMillis();
                                    MessagePackage messagePackage = PackageBuilder.build(protocol, dataId, dataType, extra, systemTime);
                                    // Packets that PackageBuilder does not turn into a package are
                                    // skipped without being counted.
                                    if (messagePackage != null) {
                                        messagePackage.costTime = (System.currentTimeMillis() - s1) + costTime;
                                        packageList.add(messagePackage);
                                    }
                                }
                            } catch (Exception e) {

                                // A failure while parsing or building is recorded with -3403.
                                // Packages built before the failure stay in the list and are still
                                // delivered.
                                MonitorThreadPool.record(dataId, dataType,
                                        -3403, extra, systemTime);

                                MsgLog.error("Accs", e, "protocolList parse error >> serviceId:",
                                        serviceId, "dataId:", dataId, "data size:", data.length);
                                e.printStackTrace();
                            }

                            MsgLog.debug("Accs", "receiving data >> serviceId:", serviceId, "dataId:", dataId,
                                    "msgs size:", packageList.size());

                            // With monitor_arrival_msg_open set to 1, every package is batched for
                            // arrival monitoring; otherwise only packages whose header asks for an
                            // ack (ackFlag not 0) are.
                            if (packageList.size() > 0) {
                                if (MonitorConfig.getInt("monitor_arrival_msg_open", 0) == 1) {
                                    MonitorThreadPool.addBatch(packageList, 1000, 5, -1L);
                                } else {
                                    List<MessagePackage> ackPackageList = new ArrayList<MessagePackage>();
                                    for (MessagePackage msgPkg : packageList) {
                                        if (msgPkg.message.header.ackFlag != 0) {
                                            ackPackageList.add(msgPkg);
                                        }
                                    }

                                    MonitorThreadPool.addBatch(ackPackageList, 1000, 5, -1L);
                                }
                            } else {

                                // When no package could be built, a single -3403 record is added
                                // with the pull mode, and the empty list then emits nothing
                                // downstream.
                                MonitorThreadPool.getReportProcessor().putMonitorAddTask(-3403, -1L, new ArrayList<MonitorReport.MonitorRecord>() {
                                    {
                                        add(new MonitorReport.MonitorRecord(MonitorReport.createKey(dataId, null), -3403, dataType, 5, extra, MonitorThreadPool.pullMode, systemTime));
                                    }
                                });
                            }
                            return packageList;
                        }
                    })
                    .flatMap(new Func1<List<MessagePackage>, Observable<MessagePackage>>() {
                        @Override
                        public Observable<MessagePackage> call(List<MessagePackage> messagePackages) {
                            return Observable.from(messagePackages);
                        }
                    })
                    .filter(new Func1<MessagePackage, Boolean>() {
                        // Acks and commands are handled here; all other packages go on to the package observer.
                        @Override
                        public Boolean call(MessagePackage messagePackage) {

                            MsgLog.info("Accs", messagePackage);

                            if (messagePackage.message instanceof Ack) {

                                // Acks are matched to their waiting listener by message id alone;
                                // an ack with no registered listener is not passed on.
                                AckRegistry.Listener listener = MessageManager.getInstance().getAckRegistry().findListener(null, messagePackage.message.header.messageId);
                                if (listener != null) {
                                    Observable.just(messagePackage).subscribe(listener);
                                }

                                if (arrivalType == 2) {
                                    MonitorThreadPool.record(messagePackage, 1000);
                                }
                                return false;
                            } else if (messagePackage.message instanceof Command) {
                                Observable.just(messagePackage).subscribe(MessageManager.getInstance().getCommandObserver());
                                if (arrivalType == 2) {
                                    MonitorThreadPool.record(messagePackage, 1000);
                                }
                                return false;
                            }

                            return true;
                        }
                    })
                    .subscribe(MessageManager.getInstance().getPackageObserver());

        } else {
            // Empty or null data is recorded, with -3402, only when it came through onData's
            // dataType 1.
            if (dataType == 1) {
                MonitorThreadPool.record(null, dataType, -3402, extra, systemTime);
            }
        }
    }

}
