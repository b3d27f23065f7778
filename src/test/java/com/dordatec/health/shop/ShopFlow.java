package com.dordatec.health.shop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.TestSupport;
import com.dordatec.health.doctor.Session;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/** What the shop tests share: the signed-in member, the screens started, rows by their text, stored records. */
final class ShopFlow {

    private ShopFlow() {
    }

    static void signIn(String id, String name) throws Exception {
        // Starts the stub server before signing in, so screens opened afterwards have data to
        // load.
        StubServer.ensureStarted();
        Session.login(id, name);
    }

    /** An activity to start screens from, as their callers do. */
    static Activity host() {
        // A bare activity to pass to the screens' start methods; what it starts is read back with
        // next(host).
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list whose texts include the given text, or null. */
    static View row(RecyclerView list, String text) {
        // Only rows currently laid out are seen; a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static View waitRow(RecyclerView list, String text) {
        // The array lets the lambda hand back the row it found.
        View[] row = new View[1];
        assertTrue("no row " + text, TestSupport.waitFor(() -> (row[0] = row(list, text)) != null));
        return row[0];
    }

    /** The stored record of a collection whose field holds the value (the last such), or null. */
    static JsonObject record(String collection, String field, String value) throws Exception {
        JsonObject found = null;
        for (com.google.gson.JsonElement e : JsonParser.parseString(StubServer.records(collection)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // Values are compared as strings, so a stored number 960 matches "960". A later match
            // replaces an earlier one.
            if (o.has(field) && value.equals(o.get(field).getAsString())) found = o;
        }
        return found;
    }

    static int count(String collection) throws Exception {
        return JsonParser.parseString(StubServer.records(collection)).getAsJsonArray().size();
    }
}
