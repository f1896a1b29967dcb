// Stand-in for the Google Play services task's success listener.
package b.c.a.a.g;

public interface e<T> {
    void onSuccess(T result);
}
