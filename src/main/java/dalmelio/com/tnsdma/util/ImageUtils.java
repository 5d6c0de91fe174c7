package dalmelio.com.tnsdma.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Scaling of photos to given bounds, keeping their aspect ratio.
 */
public class ImageUtils {

    /**
     * FIT: the whole image fits inside the bounds.
     */
    public enum ScaleType {
        FIT
    }

    /**
     * Decodes the file subsampled by the largest power of 2 that keeps both sides larger than the
     * bounds, so a decoded side exceeds the bounds only where the file's does, and scaling it to
     * the bounds loses nothing. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(String path, int dstWidth, int dstHeight, ScaleType scaleType) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, dstWidth, dstHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns a new bitmap scaled to fit inside dstWidth x dstHeight.
     */
    public static Bitmap createScaledBitmap(Bitmap source, int dstWidth, int dstHeight, ScaleType scaleType) {
        float scale = Math.min((float) dstWidth / source.getWidth(), (float) dstHeight / source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    private static int sampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        int sample = 1;
        while (srcWidth / (sample * 2) > dstWidth && srcHeight / (sample * 2) > dstHeight) {
            sample *= 2;
        }
        return sample;
    }
}
