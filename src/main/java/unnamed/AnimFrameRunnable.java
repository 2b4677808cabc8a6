/*
 * One frame of an AnimBase. It advances the animation, then either tears it down or draws a frame
 * and reposts itself, padding each frame to at least step milliseconds.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class AnimFrameRunnable 
implements Runnable
{
    final AnimBase owner;
    
    AnimFrameRunnable(AnimBase owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        Exist.touch(Exist.check() ? 1 : 0);
        AnimBase.access$4700(this.owner);
        if (!this.owner.isRunning())
        {
            // Teardown order: pending frames are removed and the handler is nulled before onStop,
            // so postNext has nothing left to post.
            AnimBase.access$5500(this.owner).removeCallbacks(this);
            AnimBase.access$4100(this.owner, null);
            this.owner.onStop();
            return;
        }
        long frameStart = System.currentTimeMillis();
        this.owner.onFrame();
        // The next frame is queued before the padding sleep, so it is already waiting when this
        // one returns.
        AnimBase.access$5600(this.owner);
        long frameEnd = System.currentTimeMillis();
        // Example: with step 40 and onFrame taking 15 ms, it sleeps 25 ms; a frame of 40 ms or
        // more does not sleep. The sleep blocks the thread that runs the frame.
        if (frameEnd - frameStart < this.owner.step) {
            try
            {
                Thread.sleep(this.owner.step - (frameEnd - frameStart));
            }
            catch (InterruptedException e)
            {
                CrashLogger.logException(e, "AnimBase", "run");
            }
        }
    }
}
