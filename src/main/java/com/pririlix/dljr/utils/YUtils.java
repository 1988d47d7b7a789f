/*
 * Shared helpers: Gson parsing, activity starts with optional extras, the mobile-number check and
 * server image addresses.
 */
package com.pririlix.dljr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pririlix.dljr.io.DataHandler;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

/**
 * Json, screen start and small checks shared by the screens.
 */
public class YUtils {

    private static final Gson gson = new Gson();
    /**
     * Exactly 11 digits with the first being 1: "13800138000" matches, while "+8613800138000" and
     * "1380013800" do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** Null for an empty or unparsable string. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Any parse exception becomes null, and Gson also returns null for an empty string.
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the String version, these two do not catch, so a mismatched element throws to the
     * caller.
     */
    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // Extras are copied into the intent only when given.
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    public static void startActivity(Fragment fragment, Class<?> cls) {
        // Started through the fragment, so the start goes through its host.
        fragment.startActivity(new Intent(fragment.getContext(), cls));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** Full address of an image the server keeps; full URLs pass through. */
    public static String getUrl(String path) {
        // A "http" prefix also covers "https". For example, "a/b.png" becomes APP_DOMAIN +
        // "/file/download/a/b.png", and null comes back as null.
        if (path == null || path.startsWith("http")) return path;
        return DataHandler.APP_DOMAIN + "/file/download/" + path;
    }

    public static int getScreenWidth(Context context) {
        // Width of the display in pixels, from the resources' display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
