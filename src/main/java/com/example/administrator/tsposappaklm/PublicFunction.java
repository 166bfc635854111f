/*
 * Static helpers for the screens: read values out of string maps, turn a flat JSON reply into such
 * a map, format money to two decimals, look up the status bar height and download a picture.
 * JsonToMap produces the maps that DBUtil hands to its callers, and GetMapValue/GetMapValue000
 * read them back with a default for absent keys.
 */
package com.example.administrator.tsposappaklm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PublicFunction {

    public static String GetMapValue(Map map, String key) {
        Object value = map.get(key);
        // Absent keys, and keys mapped to null, give an empty string.
        return value == null ? "" : value.toString();
    }

    //金额，没有时为 0.00
    public static String GetMapValue000(Map map, String key) {
        Object value = map.get(key);
        return value == null ? "0.00" : value.toString();
    }

    //JSON 对象转成 Map，嵌套的对象保留为 JSON 文本
    public static Map<String, String> JsonToMap(String sJson) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(sJson);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Numbers and nested objects become their JSON text, and a JSON null becomes the
                // string "null".
                map.put(key, json.get(key).toString());
            }
        } catch (Exception e) {
            // Keys read before the error stay in the returned map.
            e.printStackTrace();
        }
        return map;
    }

    //保留两位小数
    public static String ChangeFloatString(String sMoney) {
        // "16.645" becomes "16.65" by half-up rounding; an empty or non-numeric string throws
        // NumberFormatException.
        return new BigDecimal(sMoney).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform defines no such dimension.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    //下载图片，失败时为 null
    public static Bitmap GetUrlBitmap(String url) {
        try (InputStream is = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
