/*
 * Applies a batch of typed key/value nodes to the chain point that matches the batch's cluster id
 * and page id at the recorded timestamp. When no such point exists or the point's type is 6, the
 * nodes go to StandaloneManager under the cluster id instead. Each node's type code picks the put
 * method, and the node's value is cast to the type that method takes. A summary of every node,
 * marked "(skipped)" where the chain point rejected it, is logged at debug level. Any throwable,
 * including a ClassCastException from a value of the wrong type, is caught and logged, so run
 * never throws to its caller.
 */
package com.alipay.android.phone.fulllinktracker.internal.chain.processor;

import com.alipay.android.phone.fulllinktracker.api.component.IFLConfigProvider;
import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLBatch;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPoint;
import com.alipay.android.phone.fulllinktracker.internal.chain.ChainPointWorker;
import com.alipay.android.phone.fulllinktracker.internal.standalone.StandaloneManager;

import java.util.List;
import java.util.Map;

public class BatchRunnable implements Runnable {
    private static final String TAG = "FLink.Batch";
    private final ChainPointWorker mCPMgr;
    private final StandaloneManager mStandaloneMgr;
    private final IFLConfigProvider mConfigProvider;
    private final IFLLog mLog;
    private final FLBatch mBatch;
    /**
     * Time handed to obtainTargetPoint; points whose page or shadow start is later than this are
     * passed over.
     */
    private final long mTimestamp;

    public BatchRunnable(ChainPointWorker cpMgr,
                         StandaloneManager standMgr,
                         IFLConfigProvider configProvider,
                         IFLLog log,
                         FLBatch batch,
                         long timestamp) {
        this.mCPMgr = cpMgr;
        this.mStandaloneMgr = standMgr;
        this.mConfigProvider = configProvider;
        this.mLog = log;
        this.mBatch = batch;
        this.mTimestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            final String linkId = this.mBatch.getClusterId();
            // The three-argument overload searches with ids, so a batch whose cluster id and page
            // id are both empty gets null here and is routed to StandaloneManager.
            ChainPoint target = this.mCPMgr.obtainTargetPoint(linkId, this.mBatch.getPageId(), this.mTimestamp);
            if ((target != null) && (target.getType() != 6)) { // 类型6为非页面节点，交给StandaloneManager处理
                StringBuilder sb = new StringBuilder("{ ");
                // Nodes are applied in batch order. A failed cast ends the loop, but nodes already
                // applied stay applied.
                for (FLBatch.Node node : this.mBatch.getData()) {
                    switch (node.type) {
                        case 0: { // stub
                            // A false return from the chain point means the value was not stored,
                            // and the summary marks it "(skipped)".
                            if (target.putStub((String) node.k, (Long) node.v, false)) {
                                sb.append(node.k).append(": ").append(node.v).append(", ");
                            } else {
                                sb.append(node.k).append(": ").append(node.v).append("(skipped), ");
                            }
                            break;
                        }
                        case 2:
                        case 3:
                        // All three types share putCost with the type code passed through. Only
                        // the log suffix differs: for example, type 2 with k "render" and v 120
                        // logs "render: 120(start), ", while type 4 logs no suffix.
                        case 4: { // 2: cost start, 3: cost end, 4: cost
                            if (target.putCost((String) node.k, node.type, (Long) node.v, false)) {
                                sb.append(node.k).append(": ").append(node.v).append((node.type == 4) ? ", " :
                                        ((node.type == 2) ? "(start), " : "(end), ")
                                );
                            } else {
                                sb.append(node.k).append(": ").append(node.v).append((node.type == 4) ? "(skipped), " :
                                        ((node.type == 2) ? "(start, skipped), " : "(end, skipped), ")
                                );
                            }
                            break;
                        }
                        case 6: { // biz
                            if (target.putBizInfo((String) node.k, (String) node.v, false)) {
                                sb.append(node.k).append(": ").append(node.v).append(", ");
                            } else {
                                sb.append(node.k).append(": ").append(node.v).append("(skipped), ");
                            }
                            break;
                        }
                        case 7: { // repeatable biz
                            // The whole map in the value is stored and node.k is ignored; the map
                            // is logged in brackets.
                            if (target.putRepeatableBizInfo((Map) node.v)) {
                                sb.append("[ ").append(node.v).append(" ], ");
                            } else {
                                sb.append("[ ").append(node.v).append(" ](skipped), ");
                            }
                            break;
                        }
                        case 8: { // env
                            if (target.putEnvInfo((String) node.k, (String) node.v, false)) {
                                sb.append(node.k).append(": ").append(node.v).append(", ");
                            } else {
                                sb.append(node.k).append(": ").append(node.v).append("(skipped), ");
                            }
                            break;
                        }
                        case 5: { // exception
                            if (target.putException((String) node.k, (String) node.v)) {
                                sb.append(node.k).append(": ").append(node.v).append(", ");
                            } else {
                                sb.append(node.k).append(": ").append(node.v).append("(skipped), ");
                            }
                            break;
                        }
                        case 9: { // ab test数据是根据处理函数转换
                            // The value is a List of ids turned into a map by the config provider.
                            // The map is stored, but the summary shows the original list.
                            Map<String, String> results = this.mConfigProvider.getAbTestIds((List) node.v);
                            if (target.putABTestInfo(results)) {
                                sb.append("[ ").append(node.v).append(" ], ");
                            } else {
                                sb.append("[ ").append(node.v).append(" ](skipped), ");
                            }
                            break;
                        }
                        // Any other type code, 1 included, is not stored anywhere and appears as
                        // "(unsupported-N)", for example "(unsupported-1)".
                        default: {
                            sb.append(node.k).append(": ").append(node.v)
                                    .append("(unsupported-").append(node.type).append("), ");
                        }
                    }
                }
                this.mLog.d(TAG, "BatchRunnable.run, keys added (page), " +
                        "clusterId: " + linkId + ", pageId: " + this.mBatch.getPageId()
                        + ", data: " + sb.toString());
            } else { // 非页面节点，放在StandaloneManager中处理
                // StandaloneManager's put calls return nothing that is checked here, so this
                // summary never marks a node "(skipped)"; each call carries linkId as its grouping
                // key.
                StringBuilder sb = new StringBuilder("{ ");
                for (FLBatch.Node node : this.mBatch.getData()) {
                    switch (node.type) {
                        case 0: { // stub
                            this.mStandaloneMgr.putStub((String) node.k, (Long) node.v, linkId, false);
                            sb.append(node.k).append(": ").append(node.v).append(", ");
                            break;
                        }
                        case 2:
                        case 3:
                        case 4: { // 2: cost start, 3: cost end, 4: cost
                            this.mStandaloneMgr.putCost((String) node.k, node.type, (Long) node.v, linkId, false);
                            sb.append(node.k).append(": ").append(node.v).append((node.type == 4) ? ", " :
                                    ((node.type == 2) ? "(start), " : "(end), ")
                            );
                            break;
                        }
                        case 5: { // exception
                            // Exceptions go through putOldExp on this path, while the page path
                            // uses putException.
                            this.mStandaloneMgr.putOldExp((String) node.k, (String) node.v, linkId);
                            sb.append(node.k).append(": ").append(node.v).append(", ");
                            break;
                        }
                        case 6: { // biz
                            this.mStandaloneMgr.putBiz((String) node.k, (String) node.v, linkId, false);
                            sb.append(node.k).append(": ").append(node.v).append(", ");
                            break;
                        }
                        case 7: { // repeatable biz
                            this.mStandaloneMgr.putRepeatableBiz((Map) node.v, linkId);
                            sb.append("[ ").append(node.v).append(" ], ");
                            break;
                        }
                        case 8: { // env
                            this.mStandaloneMgr.putEnv((String) node.k, (String) node.v, linkId, false);
                            sb.append(node.k).append(": ").append(node.v).append(", ");
                            break;
                        }
                        case 9: { // ab test数据是根据处理函数转换
                            // Same list-to-map conversion as the page path, stored under linkId.
                            Map<String, String> results = this.mConfigProvider.getAbTestIds((List) node.v);
                            this.mStandaloneMgr.putABTestInfo(results, linkId);
                            sb.append("[ ").append(node.v).append(" ], ");
                            break;
                        }
                        // Unknown types are only logged here as well.
                        default: {
                            sb.append(node.k).append(": ").append(node.v)
                                    .append("(unsupported-").append(node.type).append("), ");
                        }
                    }
                }
                this.mLog.d(TAG, "BatchRunnable.run, keys added (non page), "
                        + "clusterId: " + linkId + ", data: " + sb.toString());
            }
        } catch (Throwable err) {
            // Keeps any failure inside the runnable so the thread running it is not ended.
            this.mLog.e(TAG, "BatchRunnable.run, unhandled error.", err);
        } // catch
    }
}
