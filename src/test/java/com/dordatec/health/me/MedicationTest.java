/*
 * Checks the medication list and its input screen against the stub server. A new medicine is added
 * through the frequency, dose and date dialogs, shown in the list, then edited. The user_medicines
 * records must hold that medicine exactly once. choose opens a field's dialog and clicks the row
 * with the given title. tap finds that row by text and clicks the nearest view that has a click
 * listener. The list screen stays alive throughout, and its RecyclerView is polled for the rows
 * that reload after each save.
 */
package com.dordatec.health.me;

import static com.dordatec.health.TestSupport.next;
import static com.dordatec.health.TestSupport.texts;
import static com.dordatec.health.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.AppTestRunner;
import com.dordatec.health.R;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.mine.InputMedicationActivity;
import com.dordatec.health.ui.mine.MyMedicationActivity;
import com.dordatec.health.views.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Medication: the list, a new medication through the choice dialogs, an edit of it. */
@RunWith(AppTestRunner.class)
public class MedicationTest {

    @Test
    public void addsAMedicationThenEditsIt() throws Exception {
        StubServer.ensureStarted();
        SPUtil1.newInstance(RuntimeEnvironment.getApplication()).saveId("773");
        MyMedicationActivity list = Robolectric.buildActivity(MyMedicationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The seeded medicine must appear first. This proves the list loaded for user 773 before
        // the add button is used.
        assertTrue(waitFor(() -> texts(rows).toString().contains("阿司匹林肠溶片")));

        ((TitleBar) list.findViewById(R.id.titlebar)).getIvRightAction().performClick();
        Activity add = Robolectric.buildActivity(InputMedicationActivity.class, next(list)).setup().get();
        ((EditText) add.findViewById(R.id.c3_medicine_name)).setText("氨氯地平片");
        choose(add, R.id.c3_medicine_frequency, "每日两次");
        choose(add, R.id.c3_medicine_dose, "2");
        add.findViewById(R.id.c3_medicine_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 11 shows as 12 in the field, with zero
        // padding.
        date.updateDate(2026, 11, 1);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-01", ((TextView) add.findViewById(R.id.c3_medicine_time)).getText().toString());
        add.findViewById(R.id.c3_button).performClick();
        // The input screen closes only after the server accepts the save. The list then reloads
        // with the new row.
        assertTrue(waitFor(add::isFinishing));
        assertTrue(waitFor(() -> texts(rows).toString().contains("氨氯地平片")));
        // The row text is built from the chosen frequency and dose, with "(片)" as the unit.
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("每日两次服用,每次2(片)"));

        // The edit opens the row at position 0. The name assertion below shows that the new
        // medicine sorts first.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        Intent editIntent = next(list);
        Activity edit = Robolectric.buildActivity(InputMedicationActivity.class, editIntent).setup().get();
        // The same activity opened with this row's intent switches to edit mode, with its own
        // title and the name filled in.
        assertEquals("修改用药", ((TextView) edit.findViewById(R.id.app_title)).getText().toString());
        assertEquals("氨氯地平片", ((EditText) edit.findViewById(R.id.c3_medicine_name)).getText().toString());
        choose(edit, R.id.c3_medicine_dose, "1");
        edit.findViewById(R.id.c3_button).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertTrue(waitFor(() -> texts(rows).toString().contains("每日两次服用,每次1(片)")));
        // With a limit of -1, split keeps trailing empty pieces, so the piece count minus one is
        // the number of occurrences. Exactly one means the edit updated the record instead of
        // adding another.
        assertEquals(1, StubServer.records("user_medicines").split("氨氯地平片", -1).length - 1);
    }

    /** Opens a choice dialog and taps the row with that title. */
    private static void choose(Activity screen, int field, String title) {
        screen.findViewById(field).performClick();
        // Idles so the dialog is created and shown before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The call fails the test if no clickable row with that title exists in the dialog.
        assertTrue(tap(dialog.getWindow().getDecorView(), title));
        shadowOf(Looper.getMainLooper()).idle();
        // The click must write the title back into the field on the screen.
        assertEquals(title, ((TextView) screen.findViewById(field)).getText().toString());
    }

    private static boolean tap(View view, String title) {
        // Depth-first search for a TextView whose text equals the title exactly.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.hasOnClickListeners()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
            // A matching text with no clickable ancestor counts as a miss.
            if (target == null) return false;
            target.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            // Stops at the first match, so with duplicate titles only the earliest in tree order
            // is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), title)) return true;
        }
        return false;
    }
}
