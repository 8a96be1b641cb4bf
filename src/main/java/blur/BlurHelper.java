package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/** Gaussian blur of a bitmap with the platform's RenderScript blur intrinsic (radius 0 < r <= 25). */
public final class BlurHelper {
    private RenderScript renderScript;
    private ScriptIntrinsicBlur script;
    private Allocation input;
    private Allocation output;

    /** Prepares the blur of radius [radius] for bitmaps of [bitmap]'s size and config. */
    public void init(Context context, Bitmap bitmap, float radius) {
        this.renderScript = RenderScript.create(context);
        this.script = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
        this.script.setRadius(radius);
        this.input = Allocation.createFromBitmap(this.renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        this.output = Allocation.createTyped(this.renderScript, this.input.getType());
    }

    /** Writes the blurred [in] into [out] (same size). */
    public void blur(Bitmap in, Bitmap out) {
        this.input.copyFrom(in);
        this.script.setInput(this.input);
        this.script.forEach(this.output);
        this.output.copyTo(out);
    }

    public void release() {
        if (this.input != null) this.input.destroy();
        if (this.output != null) this.output.destroy();
        if (this.script != null) this.script.destroy();
        if (this.renderScript != null) this.renderScript.destroy();
        this.input = null;
        this.output = null;
        this.script = null;
        this.renderScript = null;
    }
}
