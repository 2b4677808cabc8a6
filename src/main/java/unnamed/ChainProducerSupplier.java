/*
 * Supplies the producer chain that serves image requests. buildChain assembles the full chain
 * once, appending stages in this order after a memory cache head: a result-type filter, a disk
 * cache stage, a bitmap stage, decode, file loading, a second disk cache stage and network
 * loading. Until buildChain runs, get builds and returns a smaller temporary chain with a fresh
 * in-memory cache, default loaders and fixed schedulers. Both methods are synchronized, so the
 * chains and the scheduler supplier are read and swapped under the same lock.
 */
package unnamed;

import com.taobao.phenix.builder.ChainBuilders;
import com.taobao.phenix.cache.memory.MemoryCacheProducer;
import com.taobao.rxm.produce.Producer;
import com.taobao.rxm.schedule.SchedulerSupplier;
import com.taobao.tcommon.core.Supplier;

public class ChainProducerSupplier implements Supplier<Producer<PhenixBitmapDrawable, com.taobao.phenix.request.a_2>> {
    private final ChainBuilders builders;
    /**
     * Schedulers of whichever chain was built last; get sets fixed schedulers while no full chain
     * exists, and buildChain replaces them.
     */
    private SchedulerSupplier schedulerSupplier;
    /**
     * Full chain; once set, it is never replaced, so later buildChain calls do nothing.
     */
    private Producer<PhenixBitmapDrawable, com.taobao.phenix.request.a_2> chainProducer;
    /**
     * Fallback chain from get, kept only until the full chain exists.
     */
    private Producer<PhenixBitmapDrawable, com.taobao.phenix.request.a_2> temporaryChainProducer;

    public ChainProducerSupplier(final ChainBuilders builders) {
        this.builders = builders;
    }

    public synchronized void buildChain() {
        if (chainProducer == null) {
            SchedulerConfigBuilder schedulerBuilder = builders.schedulerBuilder();
            // Scheduling is switched on in the builder before it builds the supplier that the
            // decode, file and network stages run on.
            schedulerBuilder.setEnabled(true);
            schedulerSupplier = schedulerBuilder.build();
            boolean bypass = builders.isGenericTypeCheckEnabled();
            // Every appended stage follows this memory cache head in call order, so the order of
            // the append calls below defines the chain.
            ProducerChainBuilder chainBuilder = new ProducerChainBuilder<>(new MemoryCacheProducer(builders.memCacheBuilder().build()), bypass);
            chainBuilder.append(new ResultTypeFilter(DecodedImage.class));
            // This disk cache stage and the one after the file loader each get newly built caches
            // from the same two builders and differ only in the last argument.
            chainBuilder.append(new DiskCacheStage(builders.diskCacheBuilder().build(), builders.diskCacheKVBuilder().build(), 1));
            chainBuilder.append(new com.taobao.phenix.bitmap.a_2());
            ChainStageProducer decodeProducer = new com.taobao.phenix.decode.a_2();
            // Decode consumes on the decode scheduler, the file loader produces on the CPU-bound
            // scheduler, and the network stage consumes on the network scheduler.
            decodeProducer.consumeOn(schedulerSupplier.forDecode());
            chainBuilder.append(decodeProducer);
            ChainStageProducer fileProducer = new com.taobao.phenix.loader.file.b(builders.fileLoaderBuilder().build());
            fileProducer.produceOn(schedulerSupplier.forCpuBound());
            chainBuilder.append(fileProducer);
            chainBuilder.append(new DiskCacheStage(builders.diskCacheBuilder().build(), builders.diskCacheKVBuilder().build(), 0));
            ChainStageProducer networkProducer = new com.taobao.phenix.loader.network.b(builders.httpLoaderBuilder().build());
            networkProducer.consumeOn(schedulerSupplier.forNetwork());
            chainBuilder.append(networkProducer);
            // Once the full chain is set, get returns it and stops falling back to the temporary
            // chain.
            chainProducer = chainBuilder.build();
            // release temporary chain
            temporaryChainProducer = null;
        }
    }

    @Override
    public synchronized Producer<PhenixBitmapDrawable, com.taobao.phenix.request.a_2> get() {
        if (chainProducer != null) {
            return chainProducer;
        }
        if (temporaryChainProducer == null) {
            // Overwrites the scheduler supplier with a fixed configuration given by these literal
            // arguments.
            schedulerSupplier = new FixedSchedulerSupplier(null, 0, 6, 8, 5, 1500, 3, 5, 2, -1, true);
            boolean bypass = builders.isGenericTypeCheckEnabled();
            // The temporary chain has no disk cache or bitmap stage and uses a new in-memory cache
            // rather than the configured one.
            ProducerChainBuilder chainBuilder = new ProducerChainBuilder<>(new MemoryCacheProducer(new SimpleMemoryCache()), bypass);
            chainBuilder.append(new ResultTypeFilter(DecodedImage.class));
            ChainStageProducer decodeProducer = new com.taobao.phenix.decode.a_2();
            decodeProducer.consumeOn(schedulerSupplier.forDecode());
            chainBuilder.append(decodeProducer);
            ChainStageProducer fileProducer = new com.taobao.phenix.loader.file.b(new com.taobao.phenix.loader.file.a_2());
            fileProducer.produceOn(schedulerSupplier.forCpuBound());
            chainBuilder.append(fileProducer);
            ChainStageProducer networkProducer = new com.taobao.phenix.loader.network.b(new com.taobao.phenix.loader.network.a_2());
            networkProducer.consumeOn(schedulerSupplier.forNetwork());
            chainBuilder.append(networkProducer);
            temporaryChainProducer = chainBuilder.build();
        }
        LogUtil.log("NormalChain", "use temporary chain producer before Phenix.instance().build() calling");
        return temporaryChainProducer;
    }

    /**
     * Null until get or buildChain first runs.
     */
    public SchedulerSupplier getSchedulerSupplier() {
        return schedulerSupplier;
    }
}
