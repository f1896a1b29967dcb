// Stand-in for the Google Play services task's completion listener.
package b.c.a.a.g;

public interface c_2<T> {
    void onComplete(g<T> task);
}
