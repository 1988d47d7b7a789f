package com.pririlix.dljr.pickphoto.util;

import android.graphics.BitmapFactory;

public class BitmapUtil {
    //检验photo是否损坏
    public static boolean checkImgCorrupted(String filePath) {
        // Decodes bounds only, so the file's pixels are never loaded into memory.
        BitmapFactory.Options options = null;
        boolean isImgNotBlank = false;

        if (null == options)
            options = new BitmapFactory.Options();

        // 只解码尺寸信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        //  The mCancel could be set when SDK invoke method BitmapFactory
        //  by passing in Options as an parameter(e.g decodeFile(filePath, options) ),
        //  commonly used for cancelling the decoding process.
        if (options.mCancel || options.outWidth == -1
                || options.outHeight == -1) {
            isImgNotBlank = false;
        } else {
            isImgNotBlank = true;
        }

        // Returns true when the file is corrupted or unreadable, the inverse of the decode success
        // flag.
        return (!isImgNotBlank);


    }
}
