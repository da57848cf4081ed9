/*
 * Watches the value passed to b and writes the expanded flag that ContentAnimatedVisibilityHost
 * reads. renderSheetContent stores one instance bound to its expandedState and attaches it through
 * b1.d_2.b.
 */
package app.sheetlist;

import b0.u0_2;

import q0.f_2;
import kotlin.coroutines.Continuation;

// Toggles the expanded flag by vertical scroll direction once the movement exceeds a small threshold; consumes nothing.
public final class SheetDragListener implements b1.b_2 {
    final u0_2<Boolean> $expandedState$delegate;

    @Override
    public long b(long available, int source) {
        // Example: 12 sets the flag to true and -20 sets it to false. Values of 3, -4 or exactly 5
        // leave it unchanged, because the test is strictly greater than 5.
        if (Math.abs(f_2.p(available)) > 5.0f) {
            SheetListRenderer.setExpanded(this.$expandedState$delegate, f_2.p(available) > 0.0f);
        }
        return f_2.b.c();
    }

    @Override
    public Object i(long consumed, long available, Continuation continuation) {
        // The other three callbacks hand off to the b1.a_2 helpers and never touch the flag.
        return b1.a_2.a(this, consumed, available, continuation);
    }

    @Override
    public long g(long consumed, long available, int source) {
        return b1.a_2.b(this, consumed, available, source);
    }

    @Override
    public Object a(long available, Continuation continuation) {
        return b1.a_2.c(this, available, continuation);
    }

    SheetDragListener(u0_2<Boolean> expandedState) {
        this.$expandedState$delegate = expandedState;
    }
}
