/*
 * Hands out one shared Processor per class from a static cache and creates it by reflection on
 * first request. A requested class may be redirected through replacementMap, and the redirect
 * target is then the class that gets instantiated. Both maps are static, so their state lasts for
 * the whole process.
 */
package unnamed;

import com.taobao.update.apk.ApkUpdateContext;
import com.taobao.update.framework.Processor;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理器注册表
 * 管理 Processor 实例的获取和替换
 * 提供处理器实例缓存和替换映射机制
 */
public class ProcessorRegistry {

    // 处理器替换映射表
    private static Map<Class<? extends Processor>, Class<? extends Processor>> replacementMap = new HashMap<>();
    // 处理器实例缓存表
    private static Map<Class<? extends Processor>, Processor> instanceMap = new HashMap<>();

    /**
     * 获取指定类型的处理器实例
     * 支持处理器类型的替换和实例缓存
     * 
     * @param processorClass 处理器类型
     * @return 对应的处理器实例
     * @throws RuntimeException 当创建处理器实例失败时抛出异常
     */
    public static Processor<ApkUpdateContext> getProcessor(Class<? extends Processor> processorClass) {
        // Any failure, such as a class without an accessible no-argument constructor, is rethrown
        // wrapped in a RuntimeException.
        try {
            // The cache is looked up with the class as passed in, before any redirect is applied.
            final Processor processor = instanceMap.get(processorClass);
            if (processor == null) {
                // 当前无实例，检查是否需要进行类型替换
                Class<? extends Processor> replacementClass = replacementMap.get(processorClass);

                // 如果存在替换映射，使用替换后的类型创建实例
                if (replacementClass != null) {
                    processorClass = replacementClass;
                }

                // 创建新的处理器实例并添加到缓存
                Processor instance = processorClass.newInstance();
                // The new instance is stored under the class actually instantiated, which is the
                // replacement class when a redirect was found.
                instanceMap.put(processorClass, instance);
                return instance;
            }

            return processor;
        } catch (Throwable e) {
            // 捕获所有异常并封装为运行时异常抛出
            throw new RuntimeException(e);
        }
    }
}
