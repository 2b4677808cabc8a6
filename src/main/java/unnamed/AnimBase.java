/*
 * Base for frame-driven animations on the main thread. start creates a main-looper Handler and
 * posts one shared frame runnable. Each time that runnable runs it calls tick to add step to
 * elapsed, then either calls onFrame and reposts itself, or, once running is false, drops the
 * handler and calls onStop. maxTime caps elapsed, and -1 means no cap. The access$ static methods
 * let the runnable read and set the handler and call tick and postNext.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import pnf.this_.object.does.not.Exist;

abstract class AnimBase
{
    /**
     * Non-null from start until the frame that sees running false; postNext does nothing while it
     * is null.
     */
    Handler handler = null;
    private int elapsed = 0;
    private boolean running = false;
    private Runnable frameRunnable = new AnimFrameRunnable(this);
    protected int maxTime;
    protected int step;
    
    static Handler access$4100(AnimBase anim, Handler handler)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        anim.handler = handler;
        return handler;
    }
    
    static void access$4700(AnimBase anim)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        anim.tick();
    }
    
    static Handler access$5500(AnimBase anim)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        return anim.handler;
    }
    
    static void access$5600(AnimBase anim)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        anim.postNext();
    }
    
    public AnimBase(int maxTime, int step)
    {
        this.maxTime = maxTime;
        this.step = step;
    }
    
    public void start()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        // If it is already running, the handler and elapsed time are kept and one more frame is
        // only posted.
        if (!isRunning())
        {
            this.handler = new Handler(Looper.getMainLooper());
            this.running = true;
            this.elapsed = 0;
        }
        postNext();
    }
    
    public void stop()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        // Clears the AnimationManager, then runs the frame runnable directly. With running false
        // it ticks once, removes pending frames from the handler, nulls it and calls onStop. That
        // path reads the handler, so start must have run first.
        AnimationManager.getInstance().clear();
        markStopped();
        this.frameRunnable.run();
    }
    
    private void markStopped()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        this.running = false;
    }
    
    final void tick()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        this.elapsed += this.step;
        // Example: with maxTime 1000 and step 40, the 26th tick gives elapsed 1040 > 1000, so that
        // frame stops without drawing after 25 onFrame calls. With -1 it runs until stop or
        // setRunning(false).
        if ((this.maxTime != -1) && (this.elapsed > this.maxTime)) {
            markStopped();
        }
    }
    
    protected abstract void onFrame();
    
    protected abstract void onStop();
    
    public void setRunning(boolean running)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        this.running = running;
    }
    
    public boolean isRunning()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        return this.running;
    }
    
    final void postNext()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        if (this.handler != null) {
            this.handler.post(this.frameRunnable);
        }
    }

}
