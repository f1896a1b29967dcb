// Stand-in for the Google Play services task: a task that has already finished, with a result or an exception.
package b.c.a.a.g;

import android.app.Activity;

public class g<T> {
    private final T result;
    private final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Whether the task succeeded. */
    public boolean e() {
        return exception == null;
    }

    /** The result; null when the task failed. */
    public T b() {
        return result;
    }

    /** The result, or the held exception when it is an X; any other failure is thrown unchecked. */
    public <X extends Throwable> T a(Class<X> type) throws X {
        if (type.isInstance(exception)) throw type.cast(exception);
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public g<T> a(Activity activity, c_2<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public g<T> a(e<? super T> listener) {
        if (e()) listener.onSuccess(result);
        return this;
    }

    public g<T> a(d listener) {
        if (!e()) listener.a(exception);
        return this;
    }
}
