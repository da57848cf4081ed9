package app.dice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.FlexAdapterBuilder

/*
 * The adapter builder in the form the reroll view writes: itemBinder<T>() starts an item type,
 * withKey names its id, addView(inflate, onClick, span, binder) adds its rows. span (the dice
 * grid's cell width) is accepted but not applied: the list lays its rows out one per line.
 */

inline fun <reified T : Any> FlexAdapterBuilder.itemBinder(): FlexAdapterBuilder.ItemBinder<T> = ItemBinder(T::class)

fun <T : Any> FlexAdapterBuilder.ItemBinder<T>.withKey(idOf: (T) -> Any?): FlexAdapterBuilder.ItemBinder<T> = withId(idOf)

fun <T : Any, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.addView(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    onClick: ((B, T) -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") span: Int = 1,
    binder: B.(T) -> Unit,
): FlexAdapterBuilder = map(inflate, onClick, null, binder)

/** ConstraintLayout.LayoutParams fields under the short names the reroll view uses. */
internal var ConstraintLayout.LayoutParams.V: Float
    get() = verticalBias
    set(value) { verticalBias = value }
internal var ConstraintLayout.LayoutParams.W: Float
    get() = matchConstraintPercentWidth
    set(value) { matchConstraintPercentWidth = value }
internal var ConstraintLayout.LayoutParams.H: Float
    get() = matchConstraintPercentHeight
    set(value) { matchConstraintPercentHeight = value }
