package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralnetec.TestBackend;

import retrofit.RetrofitError;
import unnamed.ApiCallback;
import unnamed.PhotoListener;
import unnamed.ResultCallback;

/** A listener of each kind the Api classes call; it records what it was handed. */
class Got<T> implements ApiCallback<T>, ResultCallback<T>, PhotoListener<T> {
    T value;
    RetrofitError error;
    int calls;

    public void OnSuccess(T v) { value = v; calls++; }
    public void onResult(T v) { value = v; calls++; }
    public void onSuccess(T v) { value = v; calls++; }
    public void OnError(RetrofitError e) { error = e; calls++; }
    public void onError(RetrofitError e) { error = e; calls++; }

    /** Waits until the listener is called; it must be the success listener, once. */
    T value() {
        TestBackend.idleUntil(() -> calls > 0);
        assertNull(error == null ? null : error.getMessage(), error);
        assertEquals(1, calls);
        return value;
    }

    /** Waits until the listener is called; it must be the error listener, once. */
    RetrofitError error(int status) {
        TestBackend.idleUntil(() -> calls > 0);
        assertEquals(1, calls);
        assertNotNull(error);
        assertEquals(status, error.getResponse().getStatus());
        return error;
    }
}
