/*
 * Runs one quiz round over a set and keeps no index of its own: the number of cards already put
 * into the right and wrong lists is the index of the current question. Each answer moves to the
 * next question until all are done. finish() then adds the round to the totals saved for the set
 * and replaces the quiz with ResultFragment, passing both lists.
 */
package com.solrivik.animalsandbirdsforkids.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;
import com.solrivik.animalsandbirdsforkids.bean.TestItem;
import com.solrivik.animalsandbirdsforkids.utlity.AppContent;
import com.solrivik.animalsandbirdsforkids.utlity.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The practice quiz of a set: each card once, in a shuffled order, with its picture and three of
 * the set's names to pick from.
 */
public class TestFragment extends Fragment {

    /**
     * The number of option buttons sets how many names each question offers.
     */
    private static final int[] OPTION_IDS = {R.id.button_option_1, R.id.button_option_2, R.id.button_option_3};

    private int setId;
    private List<ContentItem> questions;
    /**
     * Cards are stored by reference, so contains() later finds the same instances that came from
     * questions.
     */
    private final List<ContentItem> rightItems = new ArrayList<>();
    private final List<ContentItem> wrongItems = new ArrayList<>();
    private ImageView imageView;
    private final Button[] options = new Button[OPTION_IDS.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set id, 1000 animals or 1001 birds, comes under ContentFragment's key.
        setId = requireArguments().getInt(ContentFragment.POSITION_KEY);
        // getItems returns a new list on each call, so shuffling it changes the order of this
        // round only.
        questions = AppContent.getItems(setId);
        Collections.shuffle(questions);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        imageView = view.findViewById(R.id.image_question);
        for (int i = 0; i < OPTION_IDS.length; i++) {
            Button option = view.findViewById(OPTION_IDS[i]);
            option.setOnClickListener(v -> onAnswer(option.getText().toString()));
            options[i] = option;
        }
        // A rebuilt view shows the question the round has reached, because the answer lists
        // outlive the view.
        showQuestion();
        return view;
    }

    private int answered() {
        return rightItems.size() + wrongItems.size();
    }

    private void showQuestion() {
        ContentItem item = questions.get(answered());
        imageView.setImageResource(item.getImage());
        // Other cards are excluded by identity and shuffled, and two are kept. The title is then
        // inserted at index 0, 1 or 2. With Cat current, for example, [Lion, Dog] plus Cat at 1
        // gives Lion, Cat, Dog. subList needs at least two other cards, so a set must have three
        // or more.
        List<String> names = questions.stream().filter(other -> other != item).map(ContentItem::getTitle)
                .collect(Collectors.toList());
        Collections.shuffle(names);
        names = names.subList(0, OPTION_IDS.length - 1);
        names.add((int) (Math.random() * OPTION_IDS.length), item.getTitle());
        for (int i = 0; i < options.length; i++) {
            options[i].setText(names.get(i));
        }
    }

    private void onAnswer(String name) {
        if (answered() == questions.size()) {
            return; // a second tap before the results show
        }
        ContentItem item = questions.get(answered());
        (item.getTitle().equals(name) ? rightItems : wrongItems).add(item);
        if (answered() < questions.size()) {
            showQuestion();
        } else {
            finish();
        }
    }

    /** Adds this round to the set's saved totals, then replaces the quiz with the results. */
    private void finish() {
        SharedPreference preference = new SharedPreference(requireContext());
        TestItem testItem = preference.getTestObject(setId);
        if (testItem == null) {
            testItem = new TestItem();
        }
        // Each card of the round adds 1 to exactly one of its totals. For example, Cat saved with
        // wrong 1 and missed again is stored with wrong 2.
        for (ContentItem item : questions) {
            String title = item.getTitle();
            testItem.addrightAnswer(title, testItem.getRightAnswer().getOrDefault(title, 0) + (rightItems.contains(item) ? 1 : 0));
            testItem.addwrongAnswer(title, testItem.getWrongAnswer().getOrDefault(title, 0) + (wrongItems.contains(item) ? 1 : 0));
            // The card's sNo is stored under its title alongside the counts.
            testItem.addsNo(title, item.getsNo());
        }
        testItem.setTotalTest(testItem.getTotalTest() + 1);
        // The whole object is saved again under this set's id, replacing the earlier totals.
        preference.setTestObject(setId, testItem);

        Bundle bundle = new Bundle();
        bundle.putParcelableArray(ResultFragment.RIGHT_ANSWER_KEY, rightItems.toArray(new ContentItem[0]));
        bundle.putParcelableArray(ResultFragment.WRONG_ANSWER_KEY, wrongItems.toArray(new ContentItem[0]));
        ResultFragment resultFragment = new ResultFragment();
        resultFragment.setArguments(bundle);
        // The quiz leaves the back stack, so back from the results returns to the home screen.
        getParentFragmentManager().popBackStack();
        getParentFragmentManager().beginTransaction().replace(R.id.container, resultFragment).addToBackStack(null).commit();
    }
}
