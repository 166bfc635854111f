/*
 * Builds bitmaps for display: a black-and-white QR code from a text string, and a composite that
 * draws two bitmaps onto one canvas.
 */
package com.example.administrator.tsposappaklm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils
{
    /**
     * Returns null for empty input or when ZXing cannot encode it, so callers must check the
     * result.
     */
    public static Bitmap createQRImage(String url, final int width, final int height) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Sets a quiet zone of one module around the code; ZXing parses the string value.
            hints.put(EncodeHintType.MARGIN, "1");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major ARGB buffer in which pixel (x, y) sits at y * width + x. For example, (3,
            // 2) in a 200-wide image is at index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 合成下面两张图片
     */
    protected static Bitmap  mixtureBitmap(Bitmap first ,Bitmap second, PointF fromPoint){
        // Any null argument yields null instead of a bitmap.
        if(first == null||second == null||fromPoint == null){
            return null;
        }
        // The canvas is wide enough for both bitmaps side by side plus a 20 px gap, and tall
        // enough to stack them. For example, 100x100 and 50x30 give 170x130, and fromPoint decides
        // where the second bitmap actually lands.
        int width = first.getWidth() + second.getWidth() + 20;
        int height = first.getHeight() + second.getHeight();
        // ARGB_4444 keeps an alpha channel but stores only 4 bits per channel.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, 20, 0, null);//在 20，0坐标开始画入first
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);//在fromPoint 坐标开始画入第二个bitmap
        cv.save(Canvas.ALL_SAVE_FLAG);//保存
        cv.restore();//存储
        return newBitmap;
    }
}
