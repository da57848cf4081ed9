package app.util

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Requests a focus for this [View] and shows soft keyboard for it. If the window has no focus yet, the keyboard
 * is shown once the window obtains it.
 */
fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    if (hasWindowFocus()) {
        showKeyboardIfFocused()
    } else {
        // The listener is removed only once focus is gained, so losing focus keeps it waiting.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showKeyboardIfFocused()
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
        )
    }
}

/**
 * Invokes given action for each [View] child of this [ViewGroup].
 *
 * @param recursive whether this function should be invoked recursively on each sub-layout.
 *
 * @param forEach block to execute on each [View]. It's executed on child before any of its children will be traversed.
 */
fun ViewGroup.forEachChild(recursive: Boolean, forEach: (View) -> Unit) {
    for (childIndex in 0 until childCount) {
        val childView = getChildAt(childIndex)
        forEach(childView)

        if (recursive && childView is ViewGroup) {
            childView.forEachChild(recursive, forEach)
        }
    }
}

/**
 * Sets a touch listener that invokes [onLongClick] once the view has been held for 200 ms without the touch
 * leaving its bounds.
 *
 * @param onLongClick Callback to be invoked when the view is long clicked.
 */
fun View.setOnLongPressListener(onLongClick: () -> Unit) {
    var runnable = Runnable { onLongClick() }
    var boundary: Rect? = null

    setOnTouchListener { v, e ->
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                boundary = Rect(v.left, v.top, v.right, v.bottom)
                handler.postDelayed(runnable, 200)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(runnable)
            }

            MotionEvent.ACTION_MOVE -> {
                // Touch coordinates are view-local, and boundary is in parent coordinates, so
                // left/top are added. With left=100, top=50 and a touch at (10, 5), the checked
                // point is (110, 55). Leaving cancels for good: moving back in does not re-post.
                if (boundary?.contains(v.left + e.x.toInt(), v.top + e.y.toInt()) != true) {
                    handler.removeCallbacks(runnable)
                }
            }
        }
        // Returning true consumes every event, so the view's own touch handling, including click
        // listeners, does not run.
        true
    }

}

/**
 * Shows soft keyboard for this [View] if this [View] is focused.
 */
private fun View.showKeyboardIfFocused() {
    if (isFocused) {
        // Focus is checked now, not when the posted block runs.
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
