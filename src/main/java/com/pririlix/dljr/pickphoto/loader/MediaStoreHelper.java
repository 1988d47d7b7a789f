/*
 * Starts a MediaStore query through the activity's support LoaderManager and turns the finished
 * cursor into folder lists for a caller's callback. getMediaDirs derives a loader id from the
 * requested type and restarts that loader with a fresh MediaLoaderCallback. onCreateLoader picks
 * the loader class by type. onLoadFinished asks the loader itself, through MediaCursorAdapter, to
 * convert the cursor, then forwards the folders together with the type.
 */
package com.pririlix.dljr.pickphoto.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.pririlix.dljr.pickphoto.model.LocalMediaFolder;
import com.pririlix.dljr.utils.CM;

import java.util.List;

public class MediaStoreHelper {

    public static void getMediaDirs(FragmentActivity activity, Bundle args, MediaResultCallback callback) {
        LoaderManager loaderManager = activity.getSupportLoaderManager();
        // The id is the type times 100: 4 gives 400, 2 gives 200 and 1 gives 100. Different types
        // therefore run side by side, while a repeat request for the same type restarts that
        // type's loader.
        int id = args.getInt(CM.TYPE, CM.PHOTO) * 100;
        loaderManager.restartLoader(id, args, new MediaLoaderCallback(activity, callback));
    }

    public interface MediaResultCallback {
        void onMediaResult(List<LocalMediaFolder> result, int type);
    }

    private static class MediaLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context mContext;
        private MediaResultCallback mCallback;
        //这个type是当前的打开的类型
        private int type;

        public MediaLoaderCallback(Context mContext, MediaResultCallback mCallback) {
            this.mContext = mContext;
            this.mCallback = mCallback;
        }

        /**
         * 创建loader 根据当前的类型返回不同的loader
         */
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The type is kept in a field so onLoadFinished can report it. Any value other than 4
            // or 2, including 1, falls through to AudioLoader.
            type = args.getInt(CM.TYPE, 4);
            if (type == 4) {
                return new ImageLoader(mContext, false);
            } else if (type == 2) {
                return new VideoLoader(mContext);
            } else {
                return new AudioLoader(mContext);
            }
        }

        /**
         * 数据加载完成的回调
         */
        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Only loaders that implement MediaCursorAdapter are converted. A null callback means
            // the folders are built and then dropped.
            if (loader instanceof MediaCursorAdapter) {
                MediaCursorAdapter adapter = (MediaCursorAdapter) loader;
                List<LocalMediaFolder> result = adapter.getFromCursor(data);
                if (null != mCallback) {
                    mCallback.onMediaResult(result, type);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    public interface MediaCursorAdapter {
        List<LocalMediaFolder> getFromCursor(Cursor cursor);
    }
}
