/*
 * Queries the external video MediaStore table for mp4 and avi files, newest first, and groups the
 * rows into folders by their bucket id. The constructor sets projection, URI, sort order and a
 * parameterised selection. getFromCursor then walks the cursor once and wraps each row in a media
 * item tagged CM.VIDEO with its duration. The first row seen for a bucket creates the folder and
 * gives it its cover path, display name and date added. Later rows for the same bucket are
 * appended to that folder.
 */
package com.pririlix.dljr.pickphoto.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.pririlix.dljr.pickphoto.model.LocalMedia;
import com.pririlix.dljr.pickphoto.model.LocalMediaFolder;
import com.pririlix.dljr.utils.CM;

import java.util.ArrayList;
import java.util.List;

public class VideoLoader extends CursorLoader implements MediaStoreHelper.MediaCursorAdapter {
    /**
     * Columns are read back by position in this array (0 id, 1 path, 2 bucket id, 3 bucket name, 4
     * duration, 5 date added), so its order is part of getFromCursor's contract.
     */
    final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED
    };

    public VideoLoader(Context context) {
        super(context);
        setProjection(VIDEO_PROJECTION);
        setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        setSortOrder("date_added DESC");

        // Each ? is bound in order from mimeTypes. Adding a MIME type needs both another
        // placeholder and another array entry.
        String selection = MediaStore.Video.Media.MIME_TYPE + " in (?,?)";
        String[] mimeTypes = new String[]{"video/mp4", "video/avi"};
        setSelection(selection);
        setSelectionArgs(mimeTypes);
    }

    @Override
    public List<LocalMediaFolder> getFromCursor(Cursor cursor) {
        List<LocalMediaFolder> data = new ArrayList<>();
        // A null or empty cursor yields an empty list, never null.
        if (null == cursor) {
            return data;
        }
        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[0]));
                String path = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[1]));
                // BUCKET_ID identifies the containing directory, so videos are grouped by folder
                // on disk.
                String bucketId = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[2]));
                String name = cursor.getString(cursor.getColumnIndex(VIDEO_PROJECTION[3]));
                long duration = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[4]));

                //判断是否存在分类
                boolean isExist = false;
                LocalMediaFolder mediaFolder = null;
                // Backward linear search over existing folders; a match reuses that folder instead
                // of adding a duplicate bucket.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (data.get(i).getBucketId().equals(bucketId)) {
                        isExist = true;
                        mediaFolder = data.get(i);
                        break;
                    }
                }

                // With date_added DESC ordering, the row that creates a folder is its newest
                // video, so that video becomes the cover and its date becomes the folder's date.
                if (!isExist) {
                    mediaFolder = new LocalMediaFolder();
                    mediaFolder.setBucketId(bucketId);
                    mediaFolder.setCoverPath(path);
                    mediaFolder.setName(name);
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(VIDEO_PROJECTION[5]));
                    mediaFolder.setDateAdded(dateAdded);
                    data.add(mediaFolder);
                }

                LocalMedia localMedia = new LocalMedia(id, path, CM.VIDEO);
                localMedia.setDuration(duration);
                mediaFolder.addMedia(localMedia);
            } while (cursor.moveToNext());
        }

        return data;
    }
}
