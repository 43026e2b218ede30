/*
 * Shows the about screen with the app version, a contact address, privacy and website links, and a
 * back control. onCreateView inflates the layout, binds the views through the private helper, then
 * attaches a click action to each. The helper has to run first, because the listeners are set on
 * the fields it fills.
 */
package com.solrivik.animalsandbirdsforkids.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.utlity.Utilty;

public class AboutFragment extends Fragment {

    TextView versionTextView;
    TextView mailTextView;
    TextView privacyTextView;
    TextView websiteTextView;
    RelativeLayout backRlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about , container, false);
        findViewById(view);
        privacyTextView.setOnClickListener(v -> {
            // Opens the privacy policy page through the shared browser helper.
            Utilty.openBrowser(getActivity() , "http://www.kidsquizapps.example/apppolicy/english_animals_and_birds_quiz_privacy.html");
        });
        websiteTextView.setOnClickListener(v -> {
            Utilty.openBrowser(getActivity() , "http://www.kidsquizapps.example");
        });
        mailTextView.setOnClickListener(v -> {
            // The address is whatever the mail view shows when clicked, and the chooser lets the
            // user pick which app sends.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + mailTextView.getText().toString())); // only email apps should handle this
            startActivity(Intent.createChooser(intent, "Send Email"));
        });
        backRlayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Pops the top back stack entry at once, returning to the screen that opened this
                // one.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        try {
            if (getActivity() !=null) {
                // Reads versionName of this app's own package; NameNotFoundException is only
                // logged, leaving the version text as the layout set it.
                String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                versionTextView.setText("Version " + version);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void findViewById(View view) {
        versionTextView = view.findViewById(R.id.version_txt);
        mailTextView = view.findViewById(R.id.mail_txt);
        privacyTextView = view.findViewById(R.id.privacy_txt);
        websiteTextView = view.findViewById(R.id.website_txt);
        backRlayout = view.findViewById(R.id.back_rlayout);
    }
}
