/*
 * Builds the start screen with a toolbar menu, app-wide actions and, for each of the two content
 * sets, controls to open it, practise it and view its stats. Every action forwards to a
 * MainActivity method, passing the set id where one is needed. The host activity must therefore be
 * a MainActivity, since the casts would throw otherwise. The banner ad made in onCreateView is
 * resumed, paused and destroyed with the fragment's lifecycle.
 */
package com.solrivik.animalsandbirdsforkids.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.solrivik.animalsandbirdsforkids.MainActivity;
import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.utlity.Utilty;

/**
 * Start screen. The animal controls open the set with id 1000 and the bird controls open 1001.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    RelativeLayout aboutRlay;
    RelativeLayout shareRlay;
    RelativeLayout moreAppRlay;
    RelativeLayout rateRlay;
    RelativeLayout adsLayout;

    RelativeLayout animalsItemLayout;
    RelativeLayout birdsItemLayout;
    Button animalsPractice;
    Button animalsStats;
    Button birdsPractice;
    Button birdsStats;

    Typeface custom_font_eng;
    private AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets this fragment add entries to the options menu, which onCreateOptionsMenu then
        // inflates.
        setHasOptionsMenu(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        setHasOptionsMenu(true);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Makes this screen's toolbar the activity's action bar, so the options menu appears on
        // it.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
        aboutRlay = view.findViewById(R.id.about_rlay);
        shareRlay = view.findViewById(R.id.share_rlay);
        moreAppRlay = view.findViewById(R.id.more_app_rlay);
        rateRlay = view.findViewById(R.id.rate_rlayout);

        // All four share onClick below, which tells them apart by identity.
        aboutRlay.setOnClickListener(this);
        shareRlay.setOnClickListener(this);
        moreAppRlay.setOnClickListener(this);
        rateRlay.setOnClickListener(this);

        animalsItemLayout = view.findViewById(R.id.vowels_layout);
        birdsItemLayout = view.findViewById(R.id.consonant_layout);
        animalsPractice = view.findViewById(R.id.vowel_button_practice);
        animalsStats = view.findViewById(R.id.vowel_button_stats);
        birdsPractice = view.findViewById(R.id.consonants_button_practice);
        birdsStats = view.findViewById(R.id.consonants_button_stats);
        adsLayout = view.findViewById(R.id.admob_ads);

        // Loads the serif font from the app assets and applies it to the four practice and stats
        // buttons.
        custom_font_eng = Typeface.createFromAsset(getActivity().getAssets(), "DroidSerif.ttf");
        animalsPractice.setTypeface(custom_font_eng);
        animalsStats.setTypeface(custom_font_eng);
        birdsPractice.setTypeface(custom_font_eng);
        birdsStats.setTypeface(custom_font_eng);

        // 1000: animals, 1001: birds
        birdsStats.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onStatsClick(1001);
            }
        });

        // Stats controls go to onStatsClick, practice to onTestClick and the set's own layout to
        // onMenuItemClick, each with that set's id.
        animalsStats.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onStatsClick(1000);
            }
        });

        animalsPractice.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onTestClick(1000);
            }
        });


        birdsPractice.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onTestClick(1001);
            }
        });

        animalsItemLayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onMenuItemClick(1000);
            }
        });
        birdsItemLayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity)getActivity()).onMenuItemClick(1001);
            }

        });

        // Kept so onResume, onPause and onDestroyView can drive the ad; each checks for null
        // first.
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
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed with the view rather than the fragment, because onCreateView makes a
        // new one each time the view is rebuilt.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Compares the clicked view with the four fields by reference; any other view is ignored, and
     * nothing happens while the fragment has no activity.
     */
    @Override
    public void onClick(View v) {
        FragmentActivity activity = getActivity();
        if (v == aboutRlay) {
            if (activity != null) {
                ((MainActivity) activity).showAboutPage();
            }
        } else if (v == shareRlay) {
            if (activity != null) {
                ((MainActivity) activity).appShare();
            }
        } else if (v == moreAppRlay) {
            if (activity != null) {
                ((MainActivity) activity).moreApps();
            }
        } else if (v == rateRlay) {
            if (activity != null) {
                ((MainActivity) activity).appRating();
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the more_menu entries; the settings entry is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.more_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Settings opens through the host; every item, settings included, is still passed on to
        // super, whose result is returned.
        if (item.getItemId() == R.id.action_settings) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showSettings();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
