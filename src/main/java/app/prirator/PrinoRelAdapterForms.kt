package app.prirator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.FlexAdapterBuilder

/** ItemBinder.map under the name and named arguments the history view writes. */
fun <T : Any, B : ViewBinding> FlexAdapterBuilder.ItemBinder<T>.register(
    inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    onClick: ((B, T) -> Unit)? = null,
    bind: (B, T) -> Unit,
): FlexAdapterBuilder = map(inflate, onClick, null, bind)
