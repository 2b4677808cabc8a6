/*
 * Blurs bitmaps with the RenderScript intrinsic blur, keeping the context, the script and two
 * pixel buffers between calls. setup must run before blur: it creates the context and script on
 * first use, applies the radius, and rebuilds both buffers sized from the given bitmap. blur then
 * copies pixels in, runs the script and copies the result out. release destroys everything and
 * clears the fields, so a later setup starts from scratch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.Nullable;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public final class RenderScriptBlur {

    @Nullable
    private ScriptIntrinsicBlur blurScript;
    @Nullable
    private RenderScript renderScript;
    @Nullable
    private Allocation inputAllocation;
    @Nullable
    private Allocation outputAllocation;

    public final boolean setup(@Nullable Context context, @Nullable Bitmap bitmap, float radius) {
        // Created only once per instance. If creation throws RSRuntimeException, release clears
        // any half-built state and setup returns false, so the caller can skip blurring.
        if (renderScript == null) {
            try {
                renderScript = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            } catch (RSRuntimeException e) {

                release();
                return false;
            }
        }
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; a value outside that range makes
        // setRadius throw.
        if (blurScript != null) {
            blurScript.setRadius(radius);
        }
        // Old buffers are destroyed before new ones are created, so repeated setup calls with
        // bitmaps of different sizes leave no old native allocations behind.
        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }
        inputAllocation = Allocation.createFromBitmap(
                renderScript,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
        );
        Allocation allocation = inputAllocation;
        if (allocation != null) {
            // The output buffer takes the input's type, so both share size and element format and
            // the blur writes an image of the same size.
            outputAllocation = Allocation.createTyped(renderScript, allocation.getType());
        }

        return true;
    }

    /**
     * Both bitmaps must match the size and format of the bitmap last passed to setup, because
     * copyFrom and copyTo move raw pixels into and out of buffers of that type; input and output
     * may be different bitmaps.
     */
    public final void blur(@Nullable Bitmap input, @Nullable Bitmap output) {
        Allocation allocation = inputAllocation;
        if (allocation != null) {
            allocation.copyFrom(input);
        }

        if (blurScript != null) {
            blurScript.setInput(inputAllocation);
        }

        ScriptIntrinsicBlur intrinsicBlur = blurScript;
        if (intrinsicBlur != null) {
            intrinsicBlur.forEach(outputAllocation);
        }
        Allocation allocation3 = outputAllocation;
        if (allocation3 != null) {
            allocation3.copyTo(output);
        }

    }

    /**
     * Can be called repeatedly: each field is checked before destroy and then set to null.
     */
    public final void release() {
        Allocation allocation = inputAllocation;
        if (allocation != null) {
            allocation.destroy();
        }
        inputAllocation = null;

        Allocation allocation2 = outputAllocation;
        if (allocation2 != null) {
            allocation2.destroy();
        }

        outputAllocation = null;

        ScriptIntrinsicBlur intrinsicBlur = blurScript;
        if (intrinsicBlur != null) {
            intrinsicBlur.destroy();
        }

        blurScript = null;
        RenderScript renderScript = this.renderScript;
        if (renderScript != null) {
            renderScript.destroy();
        }
        this.renderScript = null;
    }
}
