/*
 * Scans photos, videos and/or audio, chosen by bit flags, and hands a weakly held callback folder
 * lists headed by an "all" folder. initialized resets the merge state and creates a MyMediaResult
 * for the scan. getPhotosByLoader then starts one MediaStoreHelper loader per set bit. A
 * single-type scan passes each result straight through with the "all" folder prepended. With
 * several types, results are cached per type, and each arrival after the first is merged with the
 * others before delivery. The field data carries the merged list between callbacks.
 */
package com.pririlix.dljr.pickphoto.presenters;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import com.pririlix.dljr.pickphoto.loader.MediaStoreHelper;
import com.pririlix.dljr.pickphoto.model.LocalMedia;
import com.pririlix.dljr.pickphoto.model.LocalMediaFolder;
import com.pririlix.dljr.utils.CM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PhotoPresenterImpl {
    /**
     * These are bit flags that can be combined, for example SCAN_PHOTO | SCAN_VIDEO = 6.
     */
    public static final int SCAN_AUDIO = 1;
    public static final int SCAN_VIDEO = 2;
    public static final int SCAN_PHOTO = 4;
    /**
     * The callback is held weakly, so if it has been collected, finished results are silently
     * dropped.
     */
    private WeakReference<MediaStoreHelper.MediaResultCallback> weakCallback;
    private FragmentActivity context;
    private MyMediaResult callback;
    private List<LocalMediaFolder> data;

    /**
     * The field callback is not set here. initialized must run before getPhotosByLoader, or the
     * loaders get a null callback and deliver nothing.
     */
    public PhotoPresenterImpl(FragmentActivity context, MediaStoreHelper.MediaResultCallback callback) {
        this.weakCallback = new WeakReference<>(callback);
        this.context = context;
    }

    /**
     * A new result handler is created and the cached result cleared per call, so partial results
     * from a previous scan are not reused by it.
     */
    public void initialized(int scanType) {
        data = null;
        callback = new MyMediaResult(scanType);
        getPhotosByLoader(scanType);
    }

    public void getPhotosByLoader(int scanType) {
        //利用loader查找数据
        if ((scanType & SCAN_PHOTO) > 0) {
            Bundle b = new Bundle();
            b.putInt(CM.TYPE, SCAN_PHOTO);
            MediaStoreHelper.getMediaDirs(context, b, callback);
        }
        if ((scanType & SCAN_VIDEO) > 0) {
            Bundle b1 = new Bundle();
            b1.putInt(CM.TYPE, SCAN_VIDEO);
            MediaStoreHelper.getMediaDirs(context, b1, callback);
        }
        if ((scanType & SCAN_AUDIO) > 0) {
            Bundle b2 = new Bundle();
            b2.putInt(CM.TYPE, SCAN_AUDIO);
            MediaStoreHelper.getMediaDirs(context, b2, callback);
        }
    }

    private class MyMediaResult implements MediaStoreHelper.MediaResultCallback {
        //当前图库的类型
        private int choice;
        // Each type's latest folders, without the "all" folder; a type that reports again
        // replaces its own.
        private SparseArray<List<LocalMediaFolder>> typeFolders = new SparseArray<>();

        public MyMediaResult(int choice) {
            this.choice = choice;
        }

        @Override
        public void onMediaResult(List<LocalMediaFolder> result, int type) {
            //单一类型时直接返回结果，多种类型时先缓存第一次的结果再合并
            if (choice == type || !((choice & type) > 0)) {
                LocalMediaFolder allMedia = new LocalMediaFolder();
                allMedia.setBucketId("all");
                allMedia.setName("图库");
                // The "all" folder concatenates every folder's media in list order, so its cover
                // is the first folder's first item. With no media it gets no cover.
                for (int i = 0; i < result.size(); i++) {
                    allMedia.getMedias().addAll(result.get(i).getMedias());
                }
                if (!allMedia.getMedias().isEmpty()) {
                    allMedia.setCoverPath(((LocalMedia) allMedia.getMedias().get(0)).getPath());
                }
                result.add(0, allMedia);
                if (weakCallback.get() != null) {
                    weakCallback.get().onMediaResult(result, type);
                }
            } else {
                // A copy is cached because result may later get the "all" folder inserted at index
                // 0, which must not leak into the per-type cache.
                typeFolders.put(type, new ArrayList<>(result));
                if (data == null) {
                    // The first type to arrive is only cached and not delivered. With two types
                    // the second arrival delivers the merge; with three types the second and third
                    // each deliver one.
                    data = result;
                } else {
                    // The other types' folders are joined anew, so no earlier "all" folder or
                    // earlier result of this type is merged again.
                    data = new ArrayList<>();
                    // SparseArray iterates in ascending key order (audio 1, video 2, photo 4), so
                    // the other types' folders come in that order. The arriving type is appended
                    // after them.
                    for (int i = 0; i < typeFolders.size(); i++) {
                        if (typeFolders.keyAt(i) != type) {
                            data.addAll(typeFolders.valueAt(i));
                        }
                    }
                    List<LocalMediaFolder> allMediaList = null;
                    LocalMediaFolder allMedia = new LocalMediaFolder();
                    allMedia.setBucketId("all");
                    allMedia.setName("图库");
                    // When both sides are empty, a list holding only an empty "all" folder with no
                    // cover is delivered.
                    if (data.isEmpty() && result.isEmpty()) {
                        data.add(allMedia);
                        if (weakCallback.get() != null) {
                            weakCallback.get().onMediaResult(data, type);
                        }
                    } else {
                        // When one side is empty, the other list is used directly and receives the
                        // "all" folder.
                        if (data.isEmpty()) {
                            allMediaList = result;
                        }
                        if (result.isEmpty()) {
                            allMediaList = data;
                        }

                        if (allMediaList == null) {
                            // The new result is appended after the other types' folders.
                            data.addAll(result);
                            allMediaList = data;
                        }
                        //all模块 把每一个标签的内容 加入到all中
                        for (int i = 0; i < allMediaList.size(); i++) {
                            allMedia.getMedias().addAll(allMediaList.get(i).getMedias());
                        }
                        // The merged cover is the first media item of the first folder in merged
                        // order.
                        allMedia.setCoverPath(((LocalMedia) allMedia.getMedias().get(0)).getPath());

                        allMediaList.add(0, allMedia);
                        if (weakCallback.get() != null) {
                            weakCallback.get().onMediaResult(allMediaList, type);
                        }
                    }
                }
            }
        }
    }
}
