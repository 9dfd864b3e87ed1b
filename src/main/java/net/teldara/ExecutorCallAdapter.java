/*
 * Retrofit call adapter factory that turns service methods returning CancelableCall<T> into
 * ExecutorCall wrappers around Retrofit's own Call. Every method except enqueue delegates
 * directly. Enqueue wraps the user callback so that Retrofit's response or failure is handed to
 * the configured Executor, which then invokes the callback. The delegate's cancel state is read
 * when the executor runs, not when the response arrives, so a cancel in between turns a success
 * into a failure. Clones share the executor but get a fresh delegate.
 */
package net.teldara;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.lang.reflect.ParameterizedType;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps a {@link CancelableCall} so that its callbacks run on an {@link Executor}.
 */
public final class ExecutorCallAdapter extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapter(final Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit cfg) {
        // Returning null for any other raw type lets Retrofit try the next factory. The cast
        // requires a parameterized type: for CancelableCall<User> the response type is User, while
        // a raw CancelableCall throws ClassCastException.
        Class<?> rawType = getRawType(returnType);
        if (rawType != CancelableCall.class) {
            return null;
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call call) {
                // Each Retrofit call gets its own wrapper that uses the factory's executor.
                return new ExecutorCall(callbackExecutor, call);
            }
        };
    }

    public static final class ExecutorCall<T> implements CancelableCall<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCall(final Executor callbackExecutor, final Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }


        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public CancelableCall<T> clone() {
            // clone and cloneCall behave identically, wrapping a fresh copy of the delegate with
            // the same executor.
            return new ExecutorCall(callbackExecutor, delegate.clone());
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // Only asynchronous calls are rerouted through the executor; execute() returns its
            // result on the calling thread.
            delegate.enqueue(new CallbackWrapper<>(this, callback));
        }

        @Override
        public CancelableCall<T> cloneCall() {
            return new ExecutorCall(callbackExecutor, delegate.clone());
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }

        private class CallbackWrapper<T> implements Callback<T> {
            private final ExecutorCall<T> owner;
            private final Callback<T> callback;

            CallbackWrapper(final ExecutorCall<T> owner, final Callback<T> cb) {
                this.owner = owner;
                this.callback = cb;
            }

            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                // Both methods only schedule work; the user callback runs later on whichever
                // thread the executor chooses.
                callbackExecutor.execute(new SuccessNotifier(this, response));
            }

            @Override
            public void onFailure(Call<T> call, final Throwable throwable) {
                callbackExecutor.execute(new FailureNotifier(this, throwable));
            }

            private class SuccessNotifier implements Runnable {

                private final CallbackWrapper<T> wrapper;
                private final Response<T> response;

                SuccessNotifier(CallbackWrapper<T> callbackWrapper, Response<T> response) {
                    wrapper = callbackWrapper;
                    this.response = response;
                }

                @Override
                public void run() {
                    // Checked at run time, so a call canceled after the network response but
                    // before the executor reaches it reports IOException("Canceled") instead of
                    // the response.
                    if (wrapper.owner.delegate.isCanceled()) {
                        // A canceled call is reported as a failure.
                        wrapper.callback.onFailure(wrapper.owner, new IOException("Canceled"));
                    } else {
                        // The callback receives the ExecutorCall, not the raw delegate, so a
                        // cancel or clone on the received call stays wrapped.
                        wrapper.callback.onResponse(wrapper.owner, response);
                    }
                }
            }

            private class FailureNotifier implements Runnable {
                private final CallbackWrapper<T> wrapper;
                private final Throwable throwable;

                FailureNotifier(CallbackWrapper<T> callbackWrapper, Throwable throwable) {
                    wrapper = callbackWrapper;
                    this.throwable = throwable;
                }


                @Override
                public void run() {
                    // Failures are forwarded as they are, without the cancel check applied to
                    // successes.
                    wrapper.callback.onFailure(wrapper.owner, throwable);
                }
            }
        }
    }
}
