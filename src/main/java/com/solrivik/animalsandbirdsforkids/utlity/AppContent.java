/*
 * Supplies the built-in cards of the two sets as parallel lists of titles, pictures, sounds and
 * numbers, and getItems turns one set's lists into ContentItem objects. The card, stats and quiz
 * screens all build their cards from here, so a title is also the key for the saved quiz totals.
 */
package com.solrivik.animalsandbirdsforkids.utlity;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cards of the two sets: 1000 animals, 1001 birds. Index i of each list is the same card. */
public class AppContent {

    /**
     * The same string fills both the title and descInEng, so the text spoken by the play-text
     * button is the card's name.
     */
    public static final List<String> ANIMALS_DESC_IN_ENGLISH = Arrays.asList(
            "Cat", "Dog", "Cow", "Horse", "Lion", "Elephant");
    public static final List<Integer> ANIMALS_IMAGES = Arrays.asList(
            R.drawable.cat, R.drawable.dog, R.drawable.cow, R.drawable.horse, R.drawable.lion, R.drawable.elephant);
    public static final List<Integer> ANIMALS_SOUND = Arrays.asList(
            R.raw.cat, R.raw.dog, R.raw.cow, R.raw.horse, R.raw.lion, R.raw.elephant);
    /**
     * 1 to 6 in card order, and each value is stored as the card's sNo.
     */
    public static final List<Integer> ANIMALS_SNO = Arrays.asList(1, 2, 3, 4, 5, 6);

    public static final List<String> BIRDS_DESC_IN_ENGLISH = Arrays.asList(
            "Parrot", "Owl", "Eagle", "Duck", "Peacock", "Sparrow");
    public static final List<Integer> BIRDS_IMAGES = Arrays.asList(
            R.drawable.parrot, R.drawable.owl, R.drawable.eagle, R.drawable.duck, R.drawable.peacock, R.drawable.sparrow);
    public static final List<Integer> BIRDS_SOUND = Arrays.asList(
            R.raw.parrot, R.raw.owl, R.raw.eagle, R.raw.duck, R.raw.peacock, R.raw.sparrow);
    public static final List<Integer> BIRDS_SNO = Arrays.asList(1, 2, 3, 4, 5, 6);

    /** The cards of a set, birds for 1001 and animals otherwise, with no counts filled in. */
    public static List<ContentItem> getItems(int setId) {
        // Any id other than 1001 yields the animals.
        boolean birds = setId == 1001;
        List<String> titles = birds ? BIRDS_DESC_IN_ENGLISH : ANIMALS_DESC_IN_ENGLISH;
        List<ContentItem> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            ContentItem item = new ContentItem();
            item.setTitle(titles.get(i));
            item.setDescInEng(titles.get(i));
            // Index i reads position i of each parallel list, so a list shorter than the titles
            // would throw here.
            item.setImage((birds ? BIRDS_IMAGES : ANIMALS_IMAGES).get(i));
            item.setTextSpeech((birds ? BIRDS_SOUND : ANIMALS_SOUND).get(i));
            item.setsNo((birds ? BIRDS_SNO : ANIMALS_SNO).get(i));
            items.add(item);
        }
        return items;
    }
}
