package app.bitmaps

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import r0.k0_2
import r0.k2_2

/**
 * Throws ClassCastException unless the drawable is a BitmapDrawable (e.g. vector drawables).
 */
fun k2_2.a_2.loadBitmap(res: Resources, @DrawableRes resId: Int): k2_2 =
    k0_2.c((res.getDrawable(resId, null) as BitmapDrawable).bitmap)
