/*
 * Holds a CallListener delegate together with an ElementItem metric created from the Reporter, the
 * timer, and a start time supplied by the caller.
 */
package metrics;

import calls.CallListener;

import perf.ElementItem;

import reporting.Reporter;

import timing.Timer;

public class InstrumentedCall implements CallListener {
    private final CallListener delegate;
    private final ElementItem metric;
    private final long startTime;
    private final Timer timer;

    public InstrumentedCall(final CallListener call, final Reporter request, final Timer timer, final long startTime) {
        super();
        this.delegate = call;
        this.metric = ElementItem.create(request);
        this.startTime = startTime;
        this.timer = timer;
    }

}
