/*
 * Holds one android.hardware.Camera for an activity, either opened here or passed in through the
 * second constructor. setupCamera opens a camera only when none is held. openCamera first checks
 * the camera permission and requests it when missing. releaseCamera frees the camera and clears
 * the reference. toggleFlash switches the torch on or off.
 */
package com.zbar.lib.decode;

import android.app.Activity;
import android.hardware.Camera;

import com.pririlix.dljr.R;
import com.pririlix.dljr.pickphoto.util.PermissionUtil;
import com.pririlix.dljr.utils.ToastUtils;

import java.util.List;

public class CameraDelegate {
    private Camera mCamera;

    private Activity mActivity;

    public CameraDelegate(Activity activity) {
        mActivity = activity;
    }

    public CameraDelegate(Activity activity, Camera camera) {
        mActivity = activity;
        mCamera = camera;
    }

    public void setupCamera() {
        if (mCamera == null) {
            openCamera();
        }
    }

    public void openCamera() {
        if (PermissionUtil.checkCameraPermission(mActivity)) {
            try {
                // Camera.open() throws a RuntimeException when the camera cannot be opened. It
                // returns null on devices with no back-facing camera, so both cases show the same
                // toast.
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                ToastUtils.showShort(mActivity, mActivity.getString(R.string.no_permission_camera));
            }
            if (mCamera == null) {
                ToastUtils.showShort(mActivity, mActivity.getString(R.string.no_permission_camera));
            }
        } else {
            // This only requests the permission, so mCamera stays null until openCamera runs
            // again.
            PermissionUtil.requestPermission(mActivity, PermissionUtil.cameraPermission);
        }
    }

    /**
     * 释放相机资源
     */
    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            // Clearing the field lets a later setupCamera open a fresh camera.
            mCamera = null;
        }
    }

    /**
     * 闪光灯打开或关闭
     */
    public boolean toggleFlash() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            String flashMode = mCamera.getParameters().getFlashMode();
            // When the torch is already on, it is turned off and the method reports success.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
                return true;
            }
            // Otherwise the torch is turned on only if the device lists it. The method returns
            // false when there is no camera or no torch mode.
            List<String> list = parameters.getSupportedFlashModes();
            if (list != null) {
                for (String mode : list) {
                    if (Camera.Parameters.FLASH_MODE_TORCH.equals(mode)) {
                        parameters.setFlashMode(mode);
                        mCamera.setParameters(parameters);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
