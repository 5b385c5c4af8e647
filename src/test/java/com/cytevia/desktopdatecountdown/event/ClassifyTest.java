/*
 * Checks the category grid opened from the home screen. A new name is cut to four characters, and
 * deletion works only in edit mode and only for the user's own category; the server's list
 * confirms the end state.
 */
package com.cytevia.desktopdatecountdown.event;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevia.desktopdatecountdown.R;
import com.cytevia.desktopdatecountdown.activity.ClassifyActivity;
import com.cytevia.desktopdatecountdown.model.UserModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ClassifyTest extends EventTestSupport {

    /** Job: the category grid from the home screen: add one (at most 4 characters), delete own ones only in edit mode. */
    @Test
    public void addAndDeleteOwnCategory() {
        UserModel user = loggedInUser();
        tap(home(), R.id.iv_classify);
        ClassifyActivity screen = follow(ClassifyActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // Eight grid items, with the add tile at position 7.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertNotNull(shows(screen, "全部"));
        assertNotNull(shows(screen, "纪念日"));

        // The new category takes position 7, pushing the add tile to 8.
        tapRow(v(screen), R.id.recycler_view, 7, R.id.ll_add);
        Dialog name = popup();
        ((EditText) name.findViewById(R.id.et_name)).setText("周末安排表");
        tap(name, R.id.tv_save);
        settle();
        assertEquals(9, grid.getAdapter().getItemCount());
        assertNotNull(shows(screen, "周末安排"));

        tapRow(v(screen), R.id.recycler_view, 7, R.id.fl_tag);
        settle();
        // Tapping the new tag outside edit mode deletes nothing.
        assertEquals("not in edit mode", 9, grid.getAdapter().getItemCount());
        tap(screen, R.id.tv_modify);
        assertEquals("完成", label(screen, R.id.tv_modify));
        tapRow(v(screen), R.id.recycler_view, 1, R.id.fl_tag);
        settle();
        // Row 1 holds a default category, so tapping it even in edit mode leaves the count at 9.
        assertEquals("a default category stays", 9, grid.getAdapter().getItemCount());
        tapRow(v(screen), R.id.recycler_view, 7, R.id.fl_tag);
        settle();
        assertEquals(8, grid.getAdapter().getItemCount());
        // The server lists six categories for the user once the added one is gone.
        assertEquals(6, post("dctRemindType/queryRemindType", body(user)).getAsJsonArray("result").size());
    }
}
