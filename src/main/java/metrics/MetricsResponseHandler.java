/*
 * Wraps an Apache HTTP ResponseHandler. Each response first completes an ElementItem metric with
 * end time and status code, plus content length and type when PropertyRef finds them. The response
 * then goes to the delegate, whose result is returned.
 */
package metrics;

import perf.ElementItem;

import timing.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class MetricsResponseHandler<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> delegate;
    private final Timer timer;
    private final ElementItem metric;

    public MetricsResponseHandler(final ResponseHandler<? extends T> delegate, final Timer timer, final ElementItem metric) {
        super();
        this.delegate = delegate;
        this.timer = timer;
        this.metric = metric;
    }

    @Override
    public T handleResponse(final HttpResponse response)
            throws IOException {
        // The end time is stamped and the metric built before the delegate runs, so time spent in
        // the delegate is not measured.
        metric.setEndTime(timer.now());
        metric.setStatusCode(response.getStatusLine().getStatusCode());
        Long l = PropertyRef.getContentLength(response);
        if (l != null)
            metric.setResponseSize(l);
        String type = PropertyRef.getContentType(response);
        if (type != null)
            metric.setContentType(type);
        metric.build();
        return delegate.handleResponse(response);
    }
}
