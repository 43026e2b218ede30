/*
 * Runs the app's single screen: a container that starts with the home screen, swaps in card, quiz,
 * about and result screens, and shows the stats and settings dialogs. Screens call its public
 * methods, and the animal (1000) or bird (1001) set id travels to the card and quiz screens in
 * their arguments. One MediaPlayer and one TextToSpeech are held for the whole activity. speak()
 * and stopPlaying() share them, so only one card sound plays at a time, and onDestroy frees both.
 */
package com.solrivik.animalsandbirdsforkids;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solrivik.animalsandbirdsforkids.bean.ContentItem;
import com.solrivik.animalsandbirdsforkids.bean.TestItem;
import com.solrivik.animalsandbirdsforkids.fragment.AboutFragment;
import com.solrivik.animalsandbirdsforkids.fragment.ContentFragment;
import com.solrivik.animalsandbirdsforkids.fragment.HomeFragment;
import com.solrivik.animalsandbirdsforkids.fragment.TestFragment;
import com.solrivik.animalsandbirdsforkids.utlity.AppContent;
import com.solrivik.animalsandbirdsforkids.utlity.SharedPreference;
import com.solrivik.animalsandbirdsforkids.utlity.Utilty;

import java.util.List;
import java.util.Locale;

/** Hosts the screens in its container, starting with HomeFragment, and plays the card sounds. */
public class MainActivity extends AppCompatActivity {

    private static final String STORE_APP_URL = "https://play.google.com/store/apps/details?id=";
    private static final String STORE_DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Solrivik";

    private MediaPlayer mediaPlayer;
    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The engine is set to English from its init callback, so the language applies only once
        // that callback has run.
        textToSpeech = new TextToSpeech(this, status -> textToSpeech.setLanguage(Locale.ENGLISH));
        // On a restart the fragment manager restores the screens itself, so adding Home again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Home is added without a back-stack entry, so pressing back there leaves the activity
            // instead of showing an empty container.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and pending speech stopped before the engine is shut down.
        stopPlaying();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /** Shows the fragment of set 1000 (animals) or 1001 (birds) on the back stack. */
    private void showSet(Fragment fragment, int setId) {
        Bundle bundle = new Bundle();
        // The set id goes under ContentFragment's key, which TestFragment also reads.
        bundle.putInt(ContentFragment.POSITION_KEY, setId);
        fragment.setArguments(bundle);
        showOnBackStack(fragment);
    }

    private void showOnBackStack(Fragment fragment) {
        // Each screen is put on the back stack, so back returns to the screen it replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(null).commit();
    }

    public void onMenuItemClick(int id) {
        showSet(new ContentFragment(), id);
    }

    public void onTestClick(int id) {
        showSet(new TestFragment(), id);
    }

    /** Lists each card of the set with the right and wrong counts saved for its title. */
    public void onStatsClick(int id) {
        // Null means no quiz of this set was saved, and an empty TestItem then gives 0 for every
        // title through getOrDefault.
        TestItem testItem = new SharedPreference(this).getTestObject(id);
        if (testItem == null) {
            testItem = new TestItem();
        }
        List<ContentItem> items = AppContent.getItems(id);
        // Rows follow the set's card order, and counts are looked up by title, so a card never
        // quizzed shows right 0, wrong 0.
        String[] rows = new String[items.size()];
        for (int i = 0; i < rows.length; i++) {
            String title = items.get(i).getTitle();
            rows[i] = getString(R.string.stats_row, title, testItem.getRightAnswer().getOrDefault(title, 0),
                    testItem.getWrongAnswer().getOrDefault(title, 0));
        }
        new AlertDialog.Builder(this)
                .setTitle(id == 1001 ? R.string.birds : R.string.animals)
                .setItems(rows, null)
                .show();
    }

    public void showAboutPage() {
        showOnBackStack(new AboutFragment());
    }

    public void appShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the app name, a space, and the store page built from this package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + STORE_APP_URL + getPackageName());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    public void moreApps() {
        Utilty.openBrowser(this, STORE_DEVELOPER_URL);
    }

    public void appRating() {
        Utilty.openBrowser(this, STORE_APP_URL + getPackageName());
    }

    /** Turns card speech and card stats on or off; each choice is saved at once. */
    public void showSettings() {
        SharedPreference preference = new SharedPreference(this);
        // The checked states come from the saved values, and item 0 is speech while any other item
        // is stats, so this order must match R.array.settings_items.
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings)
                .setMultiChoiceItems(R.array.settings_items,
                        new boolean[]{preference.getContentSound(), preference.getContentStatsVisiblity()},
                        (dialog, which, isChecked) -> {
                            if (which == 0) {
                                preference.setContentSound(isChecked);
                            } else {
                                preference.setContentStatsVisiblity(isChecked);
                            }
                        })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void speak(int sound) {
        // The previous clip is released first, so taps that come quickly never leave two players
        // running.
        stopPlaying();
        mediaPlayer = MediaPlayer.create(this, sound);
        // MediaPlayer.create returns null when it can't prepare the resource, and then nothing
        // plays.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void speak(String text) {
        // QUEUE_FLUSH drops any speech still pending, and the text doubles as the utterance id.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    public void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field lets a later call skip the release and lets speak() start a fresh
            // player.
            mediaPlayer = null;
        }
        textToSpeech.stop();
    }
}
