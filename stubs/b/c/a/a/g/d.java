// Stand-in for the Google Play services task's failure listener.
package b.c.a.a.g;

public interface d {
    void a(Exception e);
}
