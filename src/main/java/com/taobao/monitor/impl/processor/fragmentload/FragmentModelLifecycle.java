/*
 * Tracks fragment lifecycle callbacks, creating a load processor for each fragment at pre-attach
 * and forwarding every later callback to it until detach removes it. A current fragment and a
 * count of started fragments decide when a pop processor is made: a fragment that starts while a
 * different one is current may get one, and it sees only that start and the next stop. All state
 * is two maps keyed by fragment plus those two fields, with no synchronization, so callbacks must
 * arrive in lifecycle order on one thread.
 */
package com.taobao.monitor.impl.processor.fragmentload;

import android.support.v4.app.Fragment;

import com.taobao.monitor.impl.data.fragment.FragmentNameRecorder;
import com.taobao.monitor.impl.processor.IProcessorFactory;
import com.taobao.monitor.impl.trace.FragmentLifecycleDispatcher;

import java.util.HashMap;
import java.util.Map;

public class FragmentModelLifecycle implements FragmentLifecycleDispatcher.IFragmentLifeCycle{

    /**
     * Holds a load processor from pre-attach until detach; a fragment whose factory call returned
     * null has no entry, so each forwarding method skips it.
     */
    private Map<Fragment, IFragmentLoadLifeCycle> fragmentLoadLifeCycles = new HashMap<>();

    /**
     * Holds a pop processor only between a qualifying start of a fragment and that fragment's next
     * stop.
     */
    private Map<Fragment, IFragmentPopLifeCycle> fragmentPopLifeCycles = new HashMap<>();

    /**
     * Last fragment started, or the first one pre-attached while none was current; reset to null
     * once the started count falls to zero.
     */
    private Fragment currentFragment;

    // Number of fragments currently started; the current fragment is cleared when it drops to zero
    private int startedCount = 0;

    private final IProcessorFactory<FragmentLoadProcessor> loadProcessorFactory = new FragmentLoadProcessorFactory();
    private final IProcessorFactory<FragmentPopProcessor> popProcessorFactory = new FragmentPopProcessorFactory();

    @Override
    public void onFragmentPreAttached(Fragment fragment, long timestamp) {
        FragmentNameRecorder.record(fragment.getClass().getName());
        IFragmentLoadLifeCycle loadLifeCycle = loadProcessorFactory.createProcessor();
        // When the factory gives null the fragment is left untracked and also cannot become
        // current here.
        if(null != loadLifeCycle){
            fragmentLoadLifeCycles.put(fragment, loadLifeCycle);
            loadLifeCycle.onFragmentPreAttached(fragment, timestamp);
            // Making the fragment current here, while no other one is, means its own first start
            // does not count as starting over another fragment.
            if(null == currentFragment){
                currentFragment = fragment;
            }
        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentAttached(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentPreCreated(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentPreCreated(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentCreated(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentCreated(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentActivityCreated(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentActivityCreated(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentViewCreated(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentStarted(Fragment fragment, long timestamp) {
        startedCount ++;
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentStarted(fragment, timestamp);
        }
        // A fragment started while another one is current gets a pop processor
        if(currentFragment != fragment && AlertDialogBiz.INSTANCE.needPopFragment(fragment)){
            IFragmentPopLifeCycle popLifeCycle = popProcessorFactory.createProcessor();
            if(null != popLifeCycle){
                popLifeCycle.onFragmentStarted(fragment);
                // Stored only after the start call, so the map holds only processors that have
                // already seen their start.
                fragmentPopLifeCycles.put(fragment, popLifeCycle);
            }
        }
        // Example: A pre-attaches and starts while current is A, count 1, no pop processor; B
        // pre-attaches with A still current, then starts, count 2, and as B differs from A a pop
        // processor is made if needPopFragment(B) allows; current becomes B.
        currentFragment = fragment;
    }

    @Override
    public void onFragmentResumed(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentResumed(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentPaused(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentPaused(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentStopped(Fragment fragment, long timestamp) {
        startedCount --;
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentStopped(fragment, timestamp);
        }
        IFragmentPopLifeCycle popLifeCycle = fragmentPopLifeCycles.get(fragment);
        if(null != popLifeCycle){
            popLifeCycle.onFragmentStopped(fragment);
            // Dropped at the first stop, so a fragment restarted later needs a new qualifying
            // start to get another pop processor.
            fragmentPopLifeCycles.remove(fragment);
        }
        // Continuing the example: B stops, count 1, current stays B; only when A stops too does
        // the count reach 0 and current reset, so the next pre-attached fragment can become
        // current.
        if(startedCount == 0){
            currentFragment = null;
        }
    }

    @Override
    public void onFragmentSaveInstanceState(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentSaveInstanceState(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentViewDestroyed(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentViewDestroyed(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentDestroyed(fragment, timestamp);
        }
    }

    @Override
    public void onFragmentDetached(Fragment fragment, long timestamp) {
        IFragmentLoadLifeCycle loadLifeCycle = fragmentLoadLifeCycles.get(fragment);
        if(null != loadLifeCycle){
            loadLifeCycle.onFragmentDetached(fragment, timestamp);
        }
        // Removed after forwarding detach so the processor sees its final callback; a fragment
        // attached again gets a new processor at its next pre-attach.
        fragmentLoadLifeCycles.remove(fragment);
    }

    /**
     * Receives each callback this class gets for its one fragment, with the timestamp passed
     * through unchanged.
     */
    public interface IFragmentLoadLifeCycle{
        void onFragmentAttached(Fragment fragment, long timestamp);
        void onFragmentPreAttached(Fragment fragment, long timestamp);
        void onFragmentPreCreated(Fragment fragment, long timestamp);
        void onFragmentCreated(Fragment fragment, long timestamp);
        void onFragmentActivityCreated(Fragment fragment, long timestamp);
        void onFragmentStarted(Fragment fragment, long timestamp);
        void onFragmentStopped(Fragment fragment, long timestamp);
        void onFragmentViewCreated(Fragment fragment, long timestamp);
        void onFragmentResumed(Fragment fragment, long timestamp);
        void onFragmentPaused(Fragment fragment, long timestamp);
        void onFragmentDetached(Fragment fragment, long timestamp);
        void onFragmentDestroyed(Fragment fragment, long timestamp);
        void onFragmentViewDestroyed(Fragment fragment, long timestamp);
        void onFragmentSaveInstanceState(Fragment fragment, long timestamp);
    }

    /**
     * Sees only start and stop, with no timestamps.
     */
    public interface IFragmentPopLifeCycle {
        void onFragmentStarted(Fragment fragment);
        void onFragmentStopped(Fragment fragment);
    }

}
