/*
 * Queries the external audio MediaStore table for audio/mpeg rows, newest first, and groups the
 * rows into folders keyed by album id. The constructor fixes projection, URI, sort order and
 * selection before the loader runs, and getFromCursor later walks the loaded cursor once. Each row
 * becomes a media item tagged CM.AUDIO with its duration and goes into the folder whose bucket id
 * matches. The first row seen for an album creates that folder and supplies its cover path, name
 * and date added.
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

public class AudioLoader extends CursorLoader implements MediaStoreHelper.MediaCursorAdapter {
    /**
     * getFromCursor reads columns through indexes into this array (0 id, 1 path, 2 album id, 3
     * album, 4 duration, 5 date added, 6 mime type), so reordering it changes which column feeds
     * each value.
     */
    final String[] AUDIO_PROJECTION = {
            "_id",
            "_data",
            "album_id",
            "album",
            "duration",
            "date_added",
            "mime_type"
    };

    public AudioLoader(Context context) {
        super(context);
        setProjection(AUDIO_PROJECTION);
        setUri(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        setSortOrder("date_added DESC");
        //mime_type= 'audio/mpeg' 音频类型:mp3
        setSelection(MediaStore.Audio.Media.MIME_TYPE + "= 'audio/mpeg'");
    }

    @Override
    public List<LocalMediaFolder> getFromCursor(Cursor cursor) {
        List<LocalMediaFolder> data = new ArrayList<>();
        // A null cursor gives an empty list rather than null, and so does an empty cursor, because
        // moveToFirst then returns false.
        if (cursor == null) {
            return data;
        }

        if (cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(cursor.getColumnIndex(AUDIO_PROJECTION[0]));
                String path = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[1]));
                // The album id serves as the bucket id, so tracks are grouped by album rather than
                // by directory.
                String bucketId = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[2]));
                String name = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[3]));
                String mimeType = cursor.getString(cursor.getColumnIndex(AUDIO_PROJECTION[6]));
                long duration = cursor.getLong(cursor.getColumnIndex(AUDIO_PROJECTION[4]));

                //判断是否存在分类
                boolean isExist = false;
                LocalMediaFolder mediaFolder = null;
                // This is a linear scan over the folders built so far. It searches from the newest
                // folder backwards, since consecutive rows often share an album.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (data.get(i).getBucketId().equals(bucketId)) {
                        isExist = true;
                        mediaFolder = data.get(i);
                        break;
                    }
                }

                // Rows arrive sorted by date_added DESC, so the row that creates a folder is that
                // album's newest track. It sets the cover and the date.
                if (!isExist) {
                    mediaFolder = new LocalMediaFolder();
                    mediaFolder.setBucketId(bucketId);
                    mediaFolder.setCoverPath(path);
                    mediaFolder.setName(name);
                    long dateAdded = cursor.getLong(cursor.getColumnIndex(AUDIO_PROJECTION[5]));
                    mediaFolder.setDateAdded(dateAdded);
                    data.add(mediaFolder);
                }

                LocalMedia localMedia = new LocalMedia(id, path, CM.AUDIO);
                localMedia.setDuration(duration);
                mediaFolder.addMedia(localMedia);
            } while (cursor.moveToNext());
        }

        return data;
    }
}
