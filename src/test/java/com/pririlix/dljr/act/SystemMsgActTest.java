/*
 * One Robolectric test walks the message screens in order: it builds the list screen, clicks a row
 * and checks the screen that opens, then builds MessageActivity on its own and checks its text and
 * its back button. No backend is started, since nothing here sends a request.
 */
package com.pririlix.dljr.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message screens: SystemMsgAct's list opens MsgDetailsAct; MessageActivity, its other version. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActTest {
    @Test
    public void aMessageOpensItsDetailsAndMessageActivityShowsItsTitle() {
        SystemMsgAct list = Robolectric.buildActivity(SystemMsgAct.class).setup().get();
        assertTrue(Screens.texts(list).startsWith("系统消息 | 申请进度1"));
        ((RecyclerView) list.findViewById(R.id.system_recycle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row clicked is position 1, the second row, and follow gives the screen that click
        // opened.
        Activity details = Screens.follow(list);
        assertEquals(MsgDetailsAct.class, details.getClass());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.info_details_recycle)).getAdapter().getItemCount());

        Activity other = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("系统消息", Screens.texts(other).replace(" |", ""));
        other.findViewById(R.id.ib_back).performClick();
        // Lets pending work run before the finishing state is read.
        Screens.await();
        assertTrue(other.isFinishing());
    }
}
