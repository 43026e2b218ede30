/*
 * Shows one content set as pages in a flip view, and reads each page's sound aloud through the
 * host activity when sound is on. onCreate takes the set id from the arguments and the sound
 * setting from preferences. onCreateView builds a ContentItem for each entry from AppContent's
 * lists, adds any saved right and wrong counts, and hands the items to a ContentAdapter that
 * reports clicks back through the listener methods. Those methods move the flip view and speak,
 * wrapping past either end. They share the sound list, which getContentItems fills.
 */
package com.solrivik.animalsandbirdsforkids.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.animalsandbirdsforkids.MainActivity;
import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.adapter.ContentAdapter;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;
import com.solrivik.animalsandbirdsforkids.bean.TestItem;
import com.solrivik.animalsandbirdsforkids.listener.ContentActionListener;
import com.solrivik.animalsandbirdsforkids.utlity.AppContent;
import com.solrivik.animalsandbirdsforkids.utlity.SharedPreference;
import com.solrivik.animalsandbirdsforkids.utlity.Utilty;
import com.solrivik.flipviewlibrary.flip.FlipViewController;

import java.util.ArrayList;
import java.util.List;

public class ContentFragment extends Fragment implements ContentActionListener {


    /**
     * Argument key for the set id that getContentItems switches on.
     */
    public static final String POSITION_KEY = "content_postion_key";

    private AdView adView;
    FlipViewController flipViewController;
    LinearLayout layoutContent;
    private int position;
    SharedPreference preference;

    /**
     * Whether pages are spoken; read from preferences in onCreate and changed by
     * onSoundButtonClick.
     */
    boolean isContentSpeak = true;
    RelativeLayout adsLayout;
    /**
     * Sound resource for each page, in page order; null until getContentItems assigns it.
     */
    List<Integer> sound = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is absent.
            position = bundle.getInt(POSITION_KEY);
        }
        preference = new SharedPreference(getActivity());
        isContentSpeak = preference.getContentSound();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_main, container, false);
        layoutContent = view.findViewById(R.id.layout_content);
        adsLayout = view.findViewById(R.id.admob_ads);

        // Created before getContentItems, which sets its adapter on this instance.
        flipViewController = new FlipViewController(getActivity(), 1);
        getContentItems();
        // Each flip speaks the new page, using the flip position as the index into the sound list.
        flipViewController.setOnViewFlipListener((view1, position) -> {
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity)getActivity()).speak(sound.get(position));
            }

        });
        // Page 0 is spoken only on a first creation; a view rebuilt from saved state skips it.
        if (savedInstanceState == null) {
            if (isContentSpeak && getActivity() != null) {
                ((MainActivity)getActivity()).speak(sound.get(0));
            }
        }
        layoutContent.addView(flipViewController);
        // Kept so the lifecycle methods below can resume, pause and destroy the ad; each checks
        // for null first.
        adView = Utilty.loadBannerAd(adsLayout, getActivity());

        return view;
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops any playback in the host before the fragment pauses.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).stopPlaying();
        }
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Fills the lists for the chosen set, all indexed alike, then builds one item per title; a set
     * id matching neither case leaves the lists empty, so no items are built.
     */
    private void getContentItems() {
        List<String> titles = new ArrayList<>();
        List<String> descInEng = new ArrayList<>();
        List<Integer> images = new ArrayList<>();
        List<Integer> sNo = new ArrayList<>();

        // 1000: animals, 1001: birds
        switch (position) {
            case 1000:
                titles = AppContent.ANIMALS_DESC_IN_ENGLISH;
                images = AppContent.ANIMALS_IMAGES;
                sound = AppContent.ANIMALS_SOUND;
                sNo = AppContent.ANIMALS_SNO;
                descInEng = AppContent.ANIMALS_DESC_IN_ENGLISH;
                break;
            case 1001:
                titles = AppContent.BIRDS_DESC_IN_ENGLISH;
                images = AppContent.BIRDS_IMAGES;
                sound = AppContent.BIRDS_SOUND;
                sNo = AppContent.BIRDS_SNO;
                descInEng = AppContent.BIRDS_DESC_IN_ENGLISH;
                break;
        }


        SharedPreference pref = new SharedPreference(getActivity());
        // The saved record for this set may be null, in which case every count is 0; otherwise
        // counts are looked up by title string.
        TestItem testItem = pref.getTestObject(position);

        List<ContentItem> contentArray = new ArrayList<ContentItem>();
        // The loop runs over titles, so images, sound, sNo and descInEng must each be at least as
        // long.
        for (int i = 0; i < titles.size(); i++) {
            ContentItem item = new ContentItem();
            item.setTitle(titles.get(i));
            item.setImage(images.get(i));
            item.setTextSpeech(sound.get(i));
            item.setsNo(sNo.get(i));
            item.setDescInEng(descInEng.get(i));

            if (testItem == null) {
                item.setRightCount(0);
                item.setWrongCount(0);
            }
            else {
                // A title missing from either map counts as 0; a title answered right twice and
                // never wrong gets 2 and 0.
                Integer right = testItem.getRightAnswer().get(titles.get(i));
                Integer wrong = testItem.getWrongAnswer().get(titles.get(i));
                if (right == null) {
                    item.setRightCount(0);
                } else {
                    item.setRightCount(right);
                }
                if (wrong == null) {
                    item.setWrongCount(0);
                } else {
                    item.setWrongCount(wrong);
                }
            }
            contentArray.add(item);
        }
        // Whether pages show their scores, passed to the adapter along with the set id.
        boolean isScoreVisible = preference.getContentStatsVisiblity();
        ContentAdapter contentAdapter = new ContentAdapter(getActivity(), contentArray, position, isScoreVisible);
        // Clicks inside the pages come back to the listener methods below.
        contentAdapter.setListener(this);
        flipViewController.setAdapter(contentAdapter);

    }

    @Override
    public void onNavigateDialogClick(int selectedItem) {
        // Jumps to the chosen page, then speaks it if sound is on.
        flipViewController.setSelection(selectedItem);
        if (isContentSpeak && getActivity() != null) {
            ((MainActivity)getActivity()).speak(sound.get(selectedItem));
        }
    }

    /**
     * Speaks the given text even when page sound is off, unlike the other handlers.
     */
    @Override
    public void onPlayTextClick(String text) {
        if (getActivity() !=null) {
            ((MainActivity)getActivity()).speak(text);
        }
    }

    @Override
    public void onPlayClick(int sound) {
        if (isContentSpeak && getActivity() !=null) {
            ((MainActivity)getActivity()).speak(sound);
        }
    }

    /**
     * Wraps from the last page to the first: with 10 sounds, position 9 goes to 0 and position 4
     * goes to 5.
     */
    @Override
    public void onNextClick(int position) {
        if (position == this.sound.size() - 1) {
            flipViewController.setSelection(0);
            if (isContentSpeak && getActivity() !=null) {
                ((MainActivity)getActivity()).speak(sound.get(0));
            }
        } else {
            flipViewController.setSelection(position + 1);
            if (isContentSpeak && getActivity() !=null) {
                ((MainActivity)getActivity()).speak(sound.get(position + 1));
            }
        }
    }

    /**
     * Wraps from the first page to the last: with 10 sounds, position 0 goes to 9 and position 5
     * goes to 4.
     */
    @Override
    public void onPreviousClick(int position) {
        if (position == 0 ) {
            flipViewController.setSelection(sound.size() - 1);
            if (isContentSpeak && getActivity() !=null) {
                ((MainActivity)getActivity()).speak(sound.get(sound.size() - 1));
            }
        } else {
            flipViewController.setSelection(position - 1);
            if (isContentSpeak && getActivity() !=null) {
                ((MainActivity)getActivity()).speak(sound.get(position - 1));
            }
        }
    }

    /**
     * Changes the flag for later speech only; nothing already playing is stopped.
     */
    @Override
    public void onSoundButtonClick(boolean isSpeak) {
        this.isContentSpeak = isSpeak;
    }
}
