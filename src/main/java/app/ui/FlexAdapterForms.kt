package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/*
 * Kotlin call forms of the [FlexAdapterBuilder] kit used by the property screens: each one only
 * forwards to the builder's own members.
 */

/** `builder.ItemBinder<T>()`: a kind for items of class T. */
inline fun <reified T : Any> FlexAdapterBuilder.ItemBinder(): FlexAdapterBuilder.ItemBinder<T> = this.ItemBinder<T>(T::class)

fun <T> FlexAdapterBuilder.ItemBinder<T>.id(id: (T) -> Any?): FlexAdapterBuilder.ItemBinder<T> = withId(id)

/** Keeps the default key, the item itself. */
fun <T> FlexAdapterBuilder.ItemBinder<T>.withoutId(): FlexAdapterBuilder.ItemBinder<T> = this

/** Rows inflated with inflate and held by the holder made from their binding. */
fun <T, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.bind(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    holder: (B) -> BaseHolder<T>
): FlexAdapterBuilder = withHolder { inflater, parent -> holder(inflate(inflater, parent, false)) }

/** Rows set up once by setupView and bound by bind, both on the row's binding. */
fun <T, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.binding(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    setupView: B.() -> Unit = {},
    bind: B.(T) -> Unit
): FlexAdapterBuilder = map(inflate, null, { it.setupView() }, { b, item -> b.bind(item) })

/** `builder.itemBinder<T>(withKey) { createBinder(...) }`: registers one kind of T, keyed by withKey. */
inline fun <reified T : Any> FlexAdapterBuilder.itemBinder(
    noinline withKey: (T.() -> Any?)? = null,
    register: FlexAdapterBuilder.ItemBinder<T>.() -> Unit
): FlexAdapterBuilder {
    this.ItemBinder<T>(T::class).apply { if (withKey != null) withId { it.withKey() } }.register()
    return this
}

fun <T, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.createBinder(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    onClick: ((B, T) -> Unit)? = null,
    innerBind: (B) -> Unit = {},
    bindOrNull: (B, T) -> Unit
): FlexAdapterBuilder = map(inflate, onClick, innerBind, bindOrNull)

fun <T, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.createBinder(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    holder: (B) -> BaseHolder<T>
): FlexAdapterBuilder = bind(inflate, holder)
