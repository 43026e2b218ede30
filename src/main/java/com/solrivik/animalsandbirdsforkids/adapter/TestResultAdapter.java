/*
 * Feeds a ListView with one row per quiz answer, each row showing the item's title, its picture
 * and a right or wrong mark. The constructor copies both answer arrays into three parallel lists
 * once. getCount and getView then read those lists by row index. Rows are recycled through a
 * ViewHolder kept in each row view's tag.
 */
package com.solrivik.animalsandbirdsforkids.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrivik.animalsandbirdsforkids.R;
import com.solrivik.animalsandbirdsforkids.bean.ContentItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TestResultAdapter extends BaseAdapter {

    List<String> titles = new ArrayList<>();
    List<Integer> images = new ArrayList<>();
    /**
     * Drawable id of the mark for each row, at the same index as that row's title and picture.
     */
    List<Integer> imagesWrongRight = new ArrayList<>();
    /**
     * Supplies the layout inflater that getView uses.
     */
    Activity activity;

    /**
     * The wrongItems are added first, all marked wrong, then the rightItems, all marked right.
     * The three lists grow together, so index i in each refers to the same row.
     */
    public TestResultAdapter(FragmentActivity activity, ContentItem[] rightItems, ContentItem[] wrongItems) {
        this.activity = activity;
        for (ContentItem contentItem : wrongItems) {
            titles.add(contentItem.getTitle());
            images.add(contentItem.getImage());
            imagesWrongRight.add(R.drawable.wrong);
        }

        for (ContentItem contentItem : rightItems) {
            titles.add(contentItem.getTitle());
            images.add(contentItem.getImage());
            imagesWrongRight.add(R.drawable.right);
        }
    }

    /**
     * Title count, which equals the size of the other two lists because the constructor adds to
     * all three together; two empty arrays give zero rows.
     */
    public int getCount() {
        return titles.size();
    }

    public Object getItem(int i) {
        return titles.get(i);
    }

    /**
     * Every row reports the same id, 0.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // A new row is inflated and its three child views are found once, then cached in the tag;
        // a recycled row reuses that holder, so the lookups run only on inflation.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.result_list_item, parent, false);
            viewHolder.txtViewTitle = convertView.findViewById(R.id.text_title);
            viewHolder.imageViewImage = convertView.findViewById(R.id.image_result);
            viewHolder.imageViewRightWrong = convertView.findViewById(R.id.image_right_wrong);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every shown field is set on each call, even for a recycled row, so nothing from a
        // previous position stays visible.
        viewHolder.txtViewTitle.setText(titles.get(position));
        viewHolder.imageViewRightWrong.setImageResource(imagesWrongRight.get(position));
        // Picasso loads the picture by its drawable resource id into the row's image view.
        Picasso.get().load(images.get(position)).into(viewHolder.imageViewImage);
        Picasso.get().load(imagesWrongRight.get(position)).into(viewHolder.imageViewRightWrong);
        return convertView;
    }

    /**
     * Holds the three child views of one row so that recycled rows skip the lookups.
     */
    private class ViewHolder {
        TextView txtViewTitle;
        ImageView imageViewImage;
        ImageView imageViewRightWrong;
    }
}
