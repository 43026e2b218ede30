/*
 * Wraps one private preferences file to save two on/off settings and, for each set id, the quiz
 * totals as a TestItem turned into JSON by Gson. Every instance reads the same file, so a new one
 * sees what another saved.
 */
package com.solrivik.animalsandbirdsforkids.utlity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrivik.animalsandbirdsforkids.bean.TestItem;

/** The app's saved settings and, per set id, the quiz totals as a TestItem in JSON. */
public class SharedPreference {

    private static final String PREFS_NAME = "animals_and_birds_prefs";
    private static final String CONTENT_SOUND_KEY = "content_sound";
    private static final String CONTENT_STATS_KEY = "content_stats_visibility";
    /**
     * The set id is appended, for example test_object_1000 for the animals.
     */
    private static final String TEST_OBJECT_KEY = "test_object_";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SharedPreference(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getContentSound() {
        // Speech is on until turned off.
        return preferences.getBoolean(CONTENT_SOUND_KEY, true);
    }

    public void setContentSound(boolean isSpeak) {
        // apply() updates the in-memory values at once and writes to disk later, so the next read
        // already sees the change.
        preferences.edit().putBoolean(CONTENT_SOUND_KEY, isSpeak).apply();
    }

    public boolean getContentStatsVisiblity() {
        // Stats stay hidden until turned on.
        return preferences.getBoolean(CONTENT_STATS_KEY, false);
    }

    public void setContentStatsVisiblity(boolean isVisible) {
        preferences.edit().putBoolean(CONTENT_STATS_KEY, isVisible).apply();
    }

    /** The totals saved for the set, or null when no quiz of it was saved. */
    public TestItem getTestObject(int setId) {
        String json = preferences.getString(TEST_OBJECT_KEY + setId, null);
        return json == null ? null : gson.fromJson(json, TestItem.class);
    }

    public void setTestObject(int setId, TestItem testItem) {
        preferences.edit().putString(TEST_OBJECT_KEY + setId, gson.toJson(testItem)).apply();
    }
}
