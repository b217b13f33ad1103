/*
 * Stand-in for CameraX's image processing helpers (androidx.camera is not served from Maven
 * Central): copies RGBA rows into a bitmap and converts a YUV_420_888 image to an ARGB bitmap,
 * in plain Java.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import unnamed.CameraImage;

public final class ImageProcessingUtil {
    // Copies RGBA_8888 pixels, rowStride bytes a row, into the ARGB_8888 bitmap.
    public static void d(Bitmap bitmap, ByteBuffer buffer, int rowStride) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            int start = y * rowStride;
            for (int x = 0; x < width; x++) {
                int i = start + x * 4;
                row[x] = Color.argb(buffer.get(i + 3) & 255, buffer.get(i) & 255, buffer.get(i + 1) & 255, buffer.get(i + 2) & 255);
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
    }

    // BT.601 full-range conversion; the chroma planes are sampled at half resolution.
    public static Bitmap convertYUVToBitmap(CameraImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        CameraImage.Plane[] planes = image.planes();
        ByteBuffer yBuffer = planes[0].buffer();
        ByteBuffer uBuffer = planes[1].buffer();
        ByteBuffer vBuffer = planes[2].buffer();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = yBuffer.get(y * planes[0].stride() + x * planes[0].pixelStride()) & 255;
                int u = (uBuffer.get((y / 2) * planes[1].stride() + (x / 2) * planes[1].pixelStride()) & 255) - 128;
                int v = (vBuffer.get((y / 2) * planes[2].stride() + (x / 2) * planes[2].pixelStride()) & 255) - 128;
                int r = clamp(Math.round(luma + 1.402f * v));
                int g = clamp(Math.round(luma - 0.344136f * u - 0.714136f * v));
                int b = clamp(Math.round(luma + 1.772f * u));
                pixels[y * width + x] = Color.argb(255, r, g, b);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
