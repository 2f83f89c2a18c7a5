// Stand-in for the Google Mobile Ads SDK's ad sizes: j is the 320x50 banner, l the 320x100 one.
package c.c.b.b.a;

public class g {
    public static final g j = new g(320, 50);
    public static final g l = new g(320, 100);

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
