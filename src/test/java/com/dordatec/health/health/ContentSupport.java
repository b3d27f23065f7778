/*
 * Static helpers for the health tests. signIn stores user 301 and its token in SPUtil1. row forces
 * a layout so view holders exist. tap clicks a view and returns the intent it started. texts
 * accepts a null view.
 */
package com.dordatec.health.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.other.utils.SPUtil1;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the health-content and plan tests share: the signed-in user 301, rows of a list, the screen a tap opened. */
final class ContentSupport {

    private ContentSupport() {
    }

    static void signIn() {
        SPUtil1 sp = SPUtil1.newInstance(RuntimeEnvironment.getApplication());
        sp.saveId("301");
        sp.saveToken("token-301");
    }

    /** Lays the list out again and returns the view of the adapter position (headers count). */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // AT_MOST with a 20000 px cap lets a tall list bind every row, not only those that fit a
        // screen, and layout then uses the measured height. A position that is still unbound gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static Intent tap(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing, and removes the returned intent from the
        // shadow's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    static List<String> texts(View view) {
        // A null view, such as a row not yet bound, gives an empty list, so containment checks
        // fail instead of throwing.
        return view == null ? new ArrayList<>() : com.dordatec.health.TestSupport.texts(view);
    }
}
