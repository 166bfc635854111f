/*
 * Checks ZXingUtils: a generated QR code must decode back to its text, and an empty text must give
 * null. The test also checks the size of a picture combined from two bitmaps, and that a null
 * second bitmap gives null.
 */
package com.example.administrator.tsposappaklm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZXingUtilsTest {

    @Test
    public void qrImageDecodesBackToTheUrl() throws Exception {
        String url = "http://app-docs.example/doc/privacy.htm";
        Bitmap qr = ZXingUtils.createQRImage(url, 200, 200);
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[200 * 200];
        qr.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        // Decoding with ZXing's reader proves the image is a readable QR code for exactly that
        // text.
        assertEquals(url, new QRCodeReader().decode(image).getText());
        assertNull(ZXingUtils.createQRImage("", 200, 200));
    }

    @Test
    public void mixtureHoldsBothPictures() {
        Bitmap first = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888);
        // Combining a 30x40 and a 50x60 bitmap at offset (0, 40) must give a 100x100 result.
        Bitmap mixed = ZXingUtils.mixtureBitmap(first, second, new PointF(0, 40));
        assertEquals(100, mixed.getWidth());
        assertEquals(100, mixed.getHeight());
        assertNull(ZXingUtils.mixtureBitmap(first, null, new PointF()));
    }
}
