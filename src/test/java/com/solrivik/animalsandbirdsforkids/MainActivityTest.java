/*
 * Drives the whole app under Robolectric through its real views, clicking them as a child would.
 * After each click the main looper is idled so fragment commits and dialogs appear before any
 * check. A media-info hook records every sound source the player is given, which lets checks see
 * which clip played last or that none played. The checks cover the home screen, card paging,
 * settings that survive a restart, quiz totals adding up across rounds, the about links and the
 * share and store intents.
 */
package com.solrivik.animalsandbirdsforkids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.solrivik.animalsandbirdsforkids.bean.TestItem;
import com.solrivik.animalsandbirdsforkids.fragment.HomeFragment;
import com.solrivik.animalsandbirdsforkids.utlity.AppContent;
import com.solrivik.animalsandbirdsforkids.utlity.SharedPreference;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** What the app does, each part started from MainActivity as a child would start it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each data source handed to a MediaPlayer, in the order given.
     */
    private final List<DataSource> played = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The host's part: Robolectric starts no provider and knows no media.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
            played.add(dataSource);
            // Every source counts as a 100 ms clip that prepares at once, so no real media is
            // needed.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // setup() takes the activity through create, start and resume, so Home is already showing.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the looper runs the posted transaction or dialog that the click started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertViewStarted(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private List<CharSequence> dialogRows() {
        return List.of(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    private void assertCard(String title, int sound) {
        assertEquals(title, text(R.id.text_title));
        // MediaPlayer.create with a raw resource shows up as an android.resource URI of the
        // package and resource id.
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + sound),
                played.get(played.size() - 1));
    }

    /** Answers the animals quiz: wrong for the given titles, right for the others. */
    private void playAnimalsRound(List<String> wrongTitles) {
        click(R.id.vowel_button_practice);
        for (int question = 0; question < AppContent.ANIMALS_IMAGES.size(); question++) {
            ImageView image = activity.findViewById(R.id.image_question);
            // The drawable's resource id is mapped back to its card index to learn the correct
            // title.
            int index = AppContent.ANIMALS_IMAGES.indexOf(shadowOf(image.getDrawable()).getCreatedFromResId());
            String title = AppContent.ANIMALS_DESC_IN_ENGLISH.get(index);
            for (int id : new int[]{R.id.button_option_1, R.id.button_option_2, R.id.button_option_3}) {
                // For a title meant to be right, this clicks the button that matches it. For a
                // title in wrongTitles, it clicks the first button that doesn't match.
                if (((Button) activity.findViewById(id)).getText().equals(title) != wrongTitles.contains(title)) {
                    click(id);
                    break;
                }
            }
        }
    }

    @Test
    public void startShowsHomeScreenWithTilesMenuAndAd() {
        // vowels_layout and consonant_layout open the animal and bird cards, and the others are
        // their practice and stats buttons plus the about, share, more-apps and rate entries.
        for (int id : new int[]{R.id.vowels_layout, R.id.consonant_layout, R.id.vowel_button_practice,
                R.id.vowel_button_stats, R.id.consonants_button_practice, R.id.consonants_button_stats,
                R.id.about_rlay, R.id.share_rlay, R.id.more_app_rlay, R.id.rate_rlayout}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertTrue(((ViewGroup) activity.findViewById(R.id.admob_ads)).getChildAt(0) instanceof AdView);
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings));
    }

    @Test
    public void animalCardsWrapFlipPlayAndNavigate() {
        click(R.id.vowels_layout);
        assertCard("Cat", R.raw.cat);
        // Previous on the first card wraps to the last.
        click(R.id.button_previous);
        assertCard("Elephant", R.raw.elephant);
        click(R.id.button_next);
        assertCard("Cat", R.raw.cat);
        click(R.id.button_next);
        assertCard("Dog", R.raw.dog);
        View pager = ((ViewGroup) activity.findViewById(R.id.layout_content)).getChildAt(0);
        // A drag from x 300 to x 50 swipes left and moves to the next card.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 100, 0));
        assertCard("Cow", R.raw.cow);

        click(R.id.button_play_text);
        assertEquals("Cow", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        click(R.id.button_navigate);
        // Row 4 of the animals list is Lion.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertCard("Lion", R.raw.lion);

        // With speech turned off, the next card shows but no new clip is recorded.
        click(R.id.button_sound);
        int before = played.size();
        click(R.id.button_next);
        assertEquals("Elephant", text(R.id.text_title));
        assertEquals(before, played.size());
    }

    @Test
    public void settingsTurnSpeechOffAndStatsOnAcrossARestart() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Defaults: speech checked, stats unchecked.
        assertTrue(dialog.getListView().isItemChecked(0));
        assertTrue(!dialog.getListView().isItemChecked(1));
        // Each click flips an item and saves it at once, so speech is now off and stats are on.
        shadowOf(dialog).clickOnItem(0);
        shadowOf(dialog).clickOnItem(1);
        TestItem saved = new TestItem();
        saved.addrightAnswer("Parrot", 3);
        saved.addwrongAnswer("Parrot", 2);
        saved.addrightAnswer("Owl", 1);
        new SharedPreference(activity).setTestObject(1001, saved);

        // Recreating the activity shows the choices were saved, not just held in memory.
        controller.recreate();
        activity = controller.get();
        click(R.id.consonant_layout);
        assertTrue(activity.findViewById(R.id.text_score).isShown());
        assertEquals("Right: 3, Wrong: 2", text(R.id.text_score));
        click(R.id.button_next);
        assertEquals("Right: 1, Wrong: 0", text(R.id.text_score));
        // Speech was already off when the bird cards opened, so no sound played.
        assertTrue(played.isEmpty());
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.vowels_layout);
        // Animals have no saved totals, so the first card shows zeros.
        assertEquals("Right: 0, Wrong: 0", text(R.id.text_score));
    }

    @Test
    public void practiceShowsResultsAndStatsShowRunningTotals() {
        // Before any round, every title reads zero.
        click(R.id.vowel_button_stats);
        assertEquals("Cat: right 0, wrong 0", dialogRows().get(0));
        playAnimalsRound(List.of("Cat", "Lion"));
        assertEquals("4", text(R.id.text_right_count));
        assertEquals("2", text(R.id.text_wrong_count));
        ListView list = activity.findViewById(R.id.list_answer_menu);
        assertEquals(6, list.getAdapter().getCount());
        // Wrong answers head the results list, and their order depends on the shuffle.
        assertTrue(List.of("Cat", "Lion").containsAll(List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1))));
        assertEquals(list.getAdapter().getItem(0), ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText());
        click(R.id.back_rlayout);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);

        playAnimalsRound(List.of("Cat", "Dog"));
        click(R.id.back_rlayout);
        click(R.id.vowel_button_stats);
        // Cat missed in both rounds gives 0 and 2, Dog and Lion missed once give 1 and 1, and the
        // other cards give 2 and 0.
        assertEquals(List.of("Cat: right 0, wrong 2", "Dog: right 1, wrong 1", "Cow: right 2, wrong 0",
                "Horse: right 2, wrong 0", "Lion: right 1, wrong 1", "Elephant: right 2, wrong 0"), dialogRows());
        TestItem saved = new SharedPreference(activity).getTestObject(1000);
        assertEquals(2, saved.getTotalTest());
        // Horse is the fourth animal, so its saved number is 4.
        assertEquals(Integer.valueOf(4), saved.getsNo().get("Horse"));
        click(R.id.consonants_button_stats);
        assertEquals("Parrot: right 0, wrong 0", dialogRows().get(0));
        // Only the animals were practised, and totals are kept per set id, so the birds have
        // nothing saved.
        assertNull(new SharedPreference(activity).getTestObject(1001));
    }

    @Test
    public void aboutShowsVersionLinksMailAndGoesBack() {
        click(R.id.about_rlay);
        assertEquals("Version 1.0", text(R.id.version_txt));
        click(R.id.privacy_txt);
        assertViewStarted("http://www.kidsquizapps.example/apppolicy/english_animals_and_birds_quiz_privacy.html");
        click(R.id.website_txt);
        assertViewStarted("http://www.kidsquizapps.example");
        click(R.id.mail_txt);
        // Mail goes through a chooser, so the real intent is inside EXTRA_INTENT.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + text(R.id.mail_txt), mail.getDataString());

        click(R.id.back_rlayout);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void shareMoreAppsAndRateStartTheirIntents() {
        String appPage = "https://play.google.com/store/apps/details?id=com.solrivik.animalsandbirdsforkids";
        click(R.id.share_rlay);
        // Share also opens a chooser, which wraps the ACTION_SEND intent.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Animals and Birds for Kids " + appPage, send.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.more_app_rlay);
        assertViewStarted("https://play.google.com/store/apps/developer?id=Solrivik");
        click(R.id.rate_rlayout);
        assertViewStarted(appPage);
    }
}
