package com.taobao.abtest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.abtest.model.ABTestDataItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ABTest {
    private ABTestDataItem[] dataItems;

    /**
     * ABTest 构造方法
     *
     * @param groupName 策略分组名
     */
    public ABTest(String groupName) {
        // Fetched once, when the object is built. If the cache has nothing for the group, this
        // stays null, a remote request starts, and this instance always runs baseline.
        dataItems = ABTestDataHelper.fetchGroup(groupName);
    }

    /**
     * 根据策略中的桶名称（BucketName)参数运行代码
     * 框架提供的使用方法为：调用工具类接口获取到策略后，根据策略参数中的桶名称(BucketName)生成代码逻辑的名字。
     * 判断策略是否生效，生效执行其参数中的BucketName对应的代码逻辑，不满足则执行baseline
     *
     * @param item 实验代码项
     */
    public void runTest(ABTestCodeItem item) {
        runTestWithActivity(null, item);
    }

    /**
     * 根据策略中的桶名称（BucketName)参数运行代码
     * 框架提供的使用方法为：调用工具类接口获取到策略后，根据策略参数中的桶名称(BucketName)生成代码逻辑的名字。
     * 判断策略是否生效，生效执行其参数中的BucketName对应的代码逻辑，不满足则执行baseline
     *
     * @param activity 页面，用于上报时关联上报
     * @param item 实验代码项
     */
    public void runTestWithActivity(Activity activity, ABTestCodeItem item) {
        if (item == null || TextUtils.isEmpty(item.mTestName)) {
            return;
        }

        // 当前是否在某个实验桶内
        boolean isTestCodeEnabled = false;
        if (dataItems != null && dataItems.length > 0) {
            for (ABTestDataItem dataItem: dataItems) {
                // 跳过type不为0的策略
                if (dataItem.type != 0) {
                    continue;
                }
                // testName相同，未过期，并且版本号支持
                if (TextUtils.equals(item.mTestName, dataItem.btsName)
                        && (dataItem.expTime * 1000L) > System.currentTimeMillis()
                        && isVersionMatch(dataItem.version)) {
                    // Reached only for a type-0 item whose btsName matches and whose version
                    // matches. Its expTime is in seconds and is widened to long milliseconds
                    // before it is compared with now. If the bucket method can't run, the loop
                    // goes on to later items.
                    isTestCodeEnabled = invokeBucket(item, dataItem.bucketName);
                    if (isTestCodeEnabled) {
                        ABTestTrackHelper.trackActivityBucket(activity, dataItem);
                        // The first bucket that runs wins. Later matching items are neither run
                        // nor tracked.
                        break;
                    }
                }
            }
        }
        // 没有命中bucket，则执行默认代码逻辑
        if (!isTestCodeEnabled) {
            // Runs when there is no data or no match, or when every matching bucket method was
            // missing or could not be called.
            item.baseline();
        }
    }

    /**
     * 检测版本号是否满足，为空满足，不为空判断是否匹配
     * @param targetVersion 目标版本号
     * @return 是或否
     */
    private boolean isVersionMatch(String targetVersion) {
        // An empty target version applies to every app version.
        return TextUtils.isEmpty(targetVersion)
                || TextUtils.equals(ABTestInitializer.getAppVersion(), targetVersion);
    }

    private boolean invokeBucket(ABTestCodeItem item, String bucketName) {
        boolean invokeResult = false;
        if (!TextUtils.isEmpty(bucketName)) {
            Method testMethod = null;
            try {
                // getMethod finds only public methods with no parameters, including inherited
                // ones. So bucketName must name such a method on the item's class.
                testMethod = item.getClass().getMethod(bucketName);
            } catch (Exception e) {
                Log.e("ABTest", "Failed to find method name：" + bucketName);
            }
            if (testMethod != null) {
                try {
                    testMethod.setAccessible(true);
                    testMethod.invoke(item);
                    // Set once the bucket has been called. An exception thrown inside the bucket
                    // still counts as run, so baseline does not run after part of a bucket has run.
                    invokeResult = true;
                } catch (InvocationTargetException e) {
                    Log.e("ABTest", "Bucket threw：" + bucketName, e.getCause());
                    invokeResult = true;
                } catch (Exception e) {
                    Log.e("ABTest", "Failed to execute bucket：" + bucketName, e);
                }
            }
        }
        return invokeResult;
    }
}
