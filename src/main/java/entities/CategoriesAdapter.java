/*
 * Backs a list view of categories: setCatagories or setData replaces the list, setTarget picks
 * which signs count to show, and getView builds a row with title, "#id", that count and a
 * Glide-loaded icon. setTarget must be called before any row is drawn.
 */
package entities;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevio.handyvoice.R;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Starts empty, so getCount returns 0 until a list is set.
     */
    private List<Category> categories = new ArrayList<Category>();
    private Context context;
    LayoutInflater inflter;
    private String target;
    /**
     * These constants are the switch labels in getView, so setTarget values must match one of them
     * exactly.
     */
    final String All="All";
    final String DM="Deaf Mute";
    final String NORMAL="Normal";

    public CategoriesAdapter(Activity _activity, Context applicationContext) {
        activity=_activity;
        context = applicationContext;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return categories.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is discarded.
        view = inflter.inflate(R.layout.activity_categories_list_item, null);
        TextView textView_label =  view.findViewById(R.id.textView_label);
        TextView textView_id =  view.findViewById(R.id.textView_id);
        TextView textView_signs_count =  view.findViewById(R.id.signs_count);
        Category category= (Category) this.getItem(i);
        textView_label.setText(category.getTitle());
        textView_id.setText("#"+category.getId());
        // A null target makes this String switch throw NullPointerException; a target matching no
        // label leaves the count text as inflated.
        switch (target){
            case All:
                textView_signs_count.setText("Signs : "+category.getSigns_count());
                break;
            case NORMAL:
                textView_signs_count.setText("Signs : "+category.getN_signs_count());
                break;
            case DM:
                textView_signs_count.setText("Signs : "+category.getDm_signs_count());
                break;
        }
        ImageView icon = view.findViewById(R.id.imageView);
        // A failed icon load is only printed, and the row is still returned.
        try{
            Glide.with(context).load(category.getIcon()).into(icon);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Stores the caller's list itself and does not call notifyDataSetChanged; setData below does
     * the same.
     */
    public void setCatagories(List<Category> cats){
        System.out.println(cats.size());
        this.categories=cats;
    }

    public void  setData(List<Category> cats){
        System.out.println(cats.size());
        this.categories = cats;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
