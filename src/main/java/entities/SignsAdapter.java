/*
 * Supplies Sign objects to a grid view, showing each sign's label, its meanings count and its
 * animated media. setSigns and setData both swap in a new list without notifying observers.
 */
package entities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevio.handyvoice.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SignsAdapter extends BaseAdapter {

    private List<Sign> signs = new ArrayList<Sign>();
    private Context context;
    LayoutInflater inflter;

    public SignsAdapter(Context context) {
        this.context = context;
        inflter = (LayoutInflater.from(context));
    }

    public void setSigns(List<Sign> signs) {
        this.signs = signs;
    }

    @Override
    public int getCount() {
        return signs.size();
    }

    @Override
    public Sign getItem(int position) {
        return signs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.getItem(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused when one is given, and every field is set again below, so
        // nothing from the previous sign remains.
        if (view == null) {
            view = inflter.inflate(R.layout.activity_grid_sign_element, null);
        }


        TextView textView = (TextView) view.findViewById(R.id.sign_label);
        TextView signDetailMeningsCount = (TextView) view.findViewById(R.id.signDetailMeningsCount);

        textView.setText(signs.get(position).getLabel());
        // Concatenating with an empty string turns the count into text. setText with a bare int
        // would instead look the number up as a string resource id.
        signDetailMeningsCount.setText("" + this.getItem(position).getMeanings_count());

        GifImageView imageView = (GifImageView) view.findViewById(R.id.sign_image);
        // Glide loads the media value as a GIF into the GifImageView asynchronously, so the image
        // can appear after getView has already returned.
        Glide.with(context).load(signs.get(position).getMedia()).asGif().into(imageView);

        return view;
    }

    public void setData(List<Sign> signs) {
        setSigns(signs);
    }
}
