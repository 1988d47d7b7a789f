/*
 * Static helpers to check, request and interpret Android runtime permissions. checkPermission
 * queries the grant only on API 23 and above, and reports granted below that. The check methods
 * AND together single-permission results over fixed arrays. The request methods hand permissions
 * to ActivityCompat under one of two request codes, which come back to the activity's permission
 * result callback. The partially and totally methods read that callback's grantResults array.
 */
package com.pririlix.dljr.pickphoto.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

public class PermissionUtil {
    /**
     * requestPermission uses REQUEST_CODE, while showPermissionDialog uses
     * REQUEST_CODE_ASK_PERMISSIONS. A result handler must match the code that was used.
     */
    public static final int REQUEST_CODE = 12345;
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    public static String[] locationPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    public static String[] cameraPermission = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] blueToothPermission = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH
    };

    //动态检查权限
    public static boolean checkPermission(Activity activity, String permission) {
        // check is never reassigned, so the method returns true below API 23 or when the
        // permission is granted.
        boolean check = true;

        //android6.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int grantResult = ActivityCompat.checkSelfPermission(activity,
                    permission);
            //有没有权限
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return check;
    }

    /**
     * 提供交互信息，告诉用户需要哪些权限
     */

    public static void showPermissionDialog(final Activity activity, final String permission) {

        // Whether or not a rationale should be shown, the same single permission is requested
        // under REQUEST_CODE_ASK_PERMISSIONS, and no dialog appears here.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                permission)) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE_ASK_PERMISSIONS);
        return;
    }

    public static void showAppSettingDialog(final Activity activity) {
        // Both buttons pass null listeners, so either one only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage("为了在Android M上正常运行，需要您的授权.")
                .setNegativeButton("取消", null).setPositiveButton("确定", null)
                .show();
    }

    public static boolean checkLocationPermission(Activity activity) {
        boolean result = true;
        // &= does not short-circuit, so every permission is checked. A single denial makes the
        // result false; with camera granted and storage denied, true & false gives false.
        for (int i = 0; i < locationPermission.length; i++) {
            //只要有一个不通过 结果就不通过
            result &= checkPermission(activity, locationPermission[i]);
        }
        return result;
    }

    public static boolean checkCameraPermission(Activity activity) {
        boolean result = true;
        for (int i = 0; i < cameraPermission.length; i++) {
            result &= checkPermission(activity, cameraPermission[i]);
        }
        return result;
    }

    public static void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    public static void requestPermission(Activity activity, String[] permission) {
        ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);

    }

    /**
     * 部分通过  当只要有一个权限勾选了 就没必要再执行
     */
    public static boolean partiallyGranted(int[] grantResults) {
        // An empty grantResults array gives false here and in partiallyDenied, but true in
        // totallyGranted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 部分拒绝 当只要有一个权限拒绝了就没必要再执行
     */
    public static boolean partiallyDenied(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全部通过 只要有一个未勾选就没必要执行
     */

    public static boolean totallyGranted(int[] grantResults) {
        // Only PERMISSION_DENIED fails the check, so any other value counts as granted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
