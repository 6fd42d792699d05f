package com.evritor.community.utils;

import android.graphics.Bitmap;

/**
 * Box blur, three passes each way, which comes close to a Gaussian blur.
 */
public class FastBlur {

    /**
     * @param canReuseInBitmap true blurs sent itself when it is mutable, false works on a copy
     * @return the blurred bitmap, or null for a radius below 1
     */
    public static Bitmap doBlur(Bitmap sent, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && sent.isMutable() ? sent : sent.copy(sent.getConfig() != null ? sent.getConfig() : Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurLine(pix, tmp, w, h, radius, 1, w);
            blurLine(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each of the lines of src (len pixels, step apart; lines lineStep apart) over
     * 2 * radius + 1 pixels, edges clamped.
     */
    private static void blurLine(int[] src, int[] dst, int len, int lines, int radius, int step, int lineStep) {
        int div = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.min(len - 1, Math.max(0, i)) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < len; x++) {
                dst[base + x * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                int in = src[base + Math.min(len - 1, x + radius + 1) * step];
                int out = src[base + Math.max(0, x - radius) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
