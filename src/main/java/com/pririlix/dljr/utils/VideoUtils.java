/*
 * Gets a thumbnail bitmap for a video file through MediaMetadataRetriever, which is reached by
 * reflection. After setDataSource, it calls captureFrame on API level GINGERBREAD or lower. On
 * newer levels it decodes the embedded picture, and falls back to getFrameAtTime() when there is
 * no picture or it fails to decode. The retriever is released in finally whenever it was created,
 * and null is returned when no bitmap was obtained.
 */
package com.pririlix.dljr.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoUtils {

    public static Bitmap createVideoThumbnail(String filePath) {
        // MediaMetadataRetriever is accessed through reflection
        Class<?> clazz = null;
        Object instance = null;
        Bitmap bitmap = null;
        // Exceptions thrown inside the invoked retriever methods arrive wrapped in
        // InvocationTargetException and are logged. An IllegalArgumentException or other
        // RuntimeException raised by the reflective calls themselves is dropped without a log
        // entry.
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();

            Method method = clazz.getMethod("setDataSource", String.class);
            method.invoke(instance, filePath);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                bitmap = (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                byte[] data = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                if (data != null) {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
                if (bitmap == null) {
                    bitmap = (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);
                }
            }
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } catch (InstantiationException ex) {
            Log.e("TAG", "createVideoThumbnail", ex);
        } catch (InvocationTargetException ex) {
            Log.e("TAG", "createVideoThumbnail", ex);
        } catch (ClassNotFoundException ex) {
            Log.e("TAG", "createVideoThumbnail", ex);
        } catch (NoSuchMethodException ex) {
            Log.e("TAG", "createVideoThumbnail", ex);
        } catch (IllegalAccessException ex) {
            Log.e("TAG", "createVideoThumbnail", ex);
        } finally {
            try {
                if (instance != null) {
                    clazz.getMethod("release").invoke(instance);
                }
            } catch (Exception ignored) {
            }
        }
        return bitmap;
    }

}
