/*
 * Mutable box for a bitmap that may be null and may be swapped in place; the size getters throw a
 * NullPointerException while the field is null, so callers check the field first.
 */
package app.crop;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapHolder {

    public Bitmap bitmap;

    public final int getHeight() {
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNull(bitmap);
        return bitmap.getHeight();
    }

    public final int getWidth() {
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNull(bitmap);
        return bitmap.getWidth();
    }

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;

    }


}
