/*
 * Runs UploadAsynTask on a path in the cache directory where no file exists, with a handler on the
 * main looper that stores the message's what and obj. task.get() blocks until the background work
 * ends. Idling the main looper then delivers what the task posted back. The test expects the
 * task's dialog closed and the handler told CM.ERROR with the text 上传失败.
 */
package com.pririlix.dljr.io;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririlix.dljr.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadAsynTaskTest {

    /**
     * Starts at -1 so the assertion also shows the handler was called at all.
     */
    private int what = -1;
    private Object text;

    @Test
    public void aFileThatCannotBeReadClosesTheDialogAndTellsTheHandler() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UploadAsynTask task = new UploadAsynTask(activity);
        task.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                what = msg.what;
                text = msg.obj;
            }
        });
        String missing = new File(activity.getCacheDir(), "no_such.jpg").getPath();
        task.execute(DataHandler.APP_DOMAIN + "/upload", missing, "jpg", "userId", "1");
        task.get();
        // The dialog dismissal and the handler message run on the main looper, so they only happen
        // once it is idled after get().
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CM.ERROR, what);
        assertEquals("上传失败", text);
    }
}
