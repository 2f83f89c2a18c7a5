// Stand-in for the Google Mobile Ads SDK's ad request (f) and its builder (f.a_2).
package c.c.b.b.a;

public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
