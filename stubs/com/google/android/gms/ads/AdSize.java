// Stand-in for the Google Mobile Ads SDK's AdSize, with the two sizes the app uses.
package com.google.android.gms.ads;

/**
 * Width and height are public fields here; the SDK keeps them private behind getWidth and
 * getHeight.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
