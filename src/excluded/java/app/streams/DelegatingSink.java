/*
 * Wraps another request body, keeping its content type but reporting a length of -1, and writes
 * the delegate's bytes through a buffered wrapper around the given sink.
 */
package app.streams;

import requests.CloseableUtils;

import okhttp3.v_2;

import helpers.LazyFactory;

import sinks.BufferedDataSink;
import sinks.DataSink;
import sinks.SinkWrapper;

public final class DelegatingSink extends CloseableUtils {
    public final CloseableUtils delegate;

    public DelegatingSink(CloseableUtils requestBody) {
        this.delegate = requestBody;
    }

    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final v_2 contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(DataSink sink) {
        BufferedDataSink bufferedSink = LazyFactory.buffer(new SinkWrapper(sink));
        this.delegate.writeTo(bufferedSink);
        // If the delegate's writeTo throws, this close is never reached.
        bufferedSink.close();
    }
}
