/*
 * Shows a finished quiz: how many answers were right and wrong, and a list of every answered item.
 * onCreate takes both answer arrays from the arguments and loads the font. onCreateView writes the
 * counts and hands the arrays to TestResultAdapter. Both arrays must be present, since their
 * lengths are read without a null check.
 */
package com.solrivik.animalsandbirdsforkids.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.adapter.TestResultAdapter;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;

public class ResultFragment extends Fragment {

    /**
     * Argument keys for the two Parcelable arrays; callers must store the arrays under these exact
     * strings.
     */
    public static final String RIGHT_ANSWER_KEY = "rightAnswerKey";
    public static final String WRONG_ANSWER_KEY = "wrongAnasweKey";

    ListView listView;
    Typeface custom_font;
    ContentItem[] rightArray;
    ContentItem[] wrongArray;
    TextView textViewWrongCount;
    TextView textViewRightCount;
    RelativeLayout backRlayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast needs the stored array's runtime type to be ContentItem[]; an array created
            // as Parcelable[] would throw ClassCastException.
            rightArray = (ContentItem[]) bundle.getParcelableArray(RIGHT_ANSWER_KEY);
            wrongArray = (ContentItem[]) bundle.getParcelableArray(WRONG_ANSWER_KEY);
        }
        if (getActivity() != null) {
            // Loaded once per fragment and set on both count views in onCreateView.
            custom_font = Typeface.createFromAsset(getActivity().getAssets(), "DroidSerif.ttf");
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_result, container, false);
        listView = view.findViewById(R.id.list_answer_menu);
        textViewRightCount = view.findViewById(R.id.text_right_count);
        textViewWrongCount = view.findViewById(R.id.text_wrong_count);

        textViewRightCount.setTypeface(custom_font);
        textViewWrongCount.setTypeface(custom_font);

        // Counts are the array lengths: 7 right and 3 wrong show "7" and "3", and the list below
        // then has 10 rows.
        textViewRightCount.setText("" + rightArray.length);
        textViewWrongCount.setText("" + wrongArray.length);

        // The order matters: rightArray goes in as rightItems and gets the right mark, and
        // wrongArray goes in as wrongItems, is marked wrong and is listed first.
        TestResultAdapter testResultAdapter = new TestResultAdapter(getActivity(), rightArray , wrongArray);
        listView.setAdapter(testResultAdapter);
        backRlayout = view.findViewById(R.id.back_rlayout);
        backRlayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Pops this screen off the back stack at once, returning to the previous one.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        return view;
    }
}
