/*
 * Builds the card pages of one set from a list of ContentItem. Each page shows the picture, the
 * title and, when the constructor's isScoreVisible was true, the card's right and wrong counts.
 * Every button on a page reports to the ContentActionListener, which must be set before any tap.
 * The speech toggle state lives in the adapter and is shared by all pages.
 */
package com.solrivik.animalsandbirdsforkids.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;
import com.solrivik.animalsandbirdsforkids.listener.ContentActionListener;
import com.solrivik.animalsandbirdsforkids.utlity.SharedPreference;

import java.util.List;

/** One card page per item: its picture, name, counts while isScoreVisible, and controls for the listener. */
public class ContentAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<ContentItem> items;
    private final int setId;
    private final boolean isScoreVisible;
    /**
     * Read once from the saved setting, then changed only by the toggle, so pages drawn later show
     * the latest choice.
     */
    private boolean isSpeak;
    private ContentActionListener listener;

    public ContentAdapter(Activity activity, List<ContentItem> items, int setId, boolean isScoreVisible) {
        this.activity = activity;
        this.items = items;
        this.setId = setId;
        this.isScoreVisible = isScoreVisible;
        this.isSpeak = new SharedPreference(activity).getContentSound();
    }

    public void setListener(ContentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view gets all its listeners set again, so its buttons act on the new position
        // and item.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.content_item, parent, false);
        ContentItem item = items.get(position);
        ((ImageView) view.findViewById(R.id.image_content)).setImageResource(item.getImage());
        ((TextView) view.findViewById(R.id.text_title)).setText(item.getTitle());
        TextView score = view.findViewById(R.id.text_score);
        score.setVisibility(isScoreVisible ? View.VISIBLE : View.GONE);
        // Counts come from the item's own fields, which AppContent leaves at 0 unless something
        // fills them.
        score.setText(activity.getString(R.string.card_score, item.getRightCount(), item.getWrongCount()));

        ToggleButton sound = view.findViewById(R.id.button_sound);
        sound.setChecked(isSpeak);
        sound.setOnClickListener(v -> {
            // The toggle has already flipped its own state when the click arrives, so isChecked
            // gives the new choice.
            isSpeak = sound.isChecked();
            listener.onSoundButtonClick(isSpeak);
        });
        view.findViewById(R.id.button_previous).setOnClickListener(v -> listener.onPreviousClick(position));
        view.findViewById(R.id.button_next).setOnClickListener(v -> listener.onNextClick(position));
        view.findViewById(R.id.button_play).setOnClickListener(v -> listener.onPlayClick(item.getTextSpeech()));
        view.findViewById(R.id.button_play_text).setOnClickListener(v -> listener.onPlayTextClick(item.getDescInEng()));
        view.findViewById(R.id.button_navigate).setOnClickListener(v -> {
            // Titles are built in item order, so the picked row index `which` is the card's
            // position in items.
            String[] titles = items.stream().map(ContentItem::getTitle).toArray(String[]::new);
            new AlertDialog.Builder(activity)
                    .setTitle(setId == 1001 ? R.string.birds : R.string.animals)
                    .setItems(titles, (dialog, which) -> listener.onNavigateDialogClick(which))
                    .show();
        });
        return view;
    }
}
