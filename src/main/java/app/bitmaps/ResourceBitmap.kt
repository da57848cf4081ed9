/*
 * Loads a drawable resource as a Compose ImageBitmap; the resource must be a BitmapDrawable, or
 * the cast throws ClassCastException.
 */
package app.bitmaps

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ImageBitmap.Companion.loadBitmap(res: Resources, @DrawableRes resId: Int): ImageBitmap =
    (res.getDrawable(resId, null) as BitmapDrawable).bitmap.asImageBitmap()
