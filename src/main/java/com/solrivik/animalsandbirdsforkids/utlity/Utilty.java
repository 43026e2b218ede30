package com.solrivik.animalsandbirdsforkids.utlity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Utilty {

    /** Puts a banner AdView into the layout and loads it; the caller resumes, pauses and destroys it. */
    public static AdView loadBannerAd(RelativeLayout layout, Activity activity) {
        AdView adView = new AdView(activity);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static void openBrowser(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
