/*
 * Supplies a list of Partner objects to a list view, one row per partner showing its name, a
 * shortened description and its category. setPartners and setData both replace the whole list and
 * behave the same way. Neither one notifies observers, so the caller must trigger the refresh.
 */
package entities;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normevio.handyvoice.R;

import java.util.ArrayList;
import java.util.List;

public class PartnersAdapter extends BaseAdapter {


    LayoutInflater inflter;
    private List<Partner> partners = new ArrayList<>();
    public Activity activity;
    private Context context;

    public PartnersAdapter(Activity _activity, Context _applicationContext) {
        this.activity = _activity;
        this.context = _applicationContext;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return partners.size();
    }

    @Override
    public Object getItem(int position) {
        return partners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return partners.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and overwrites the recycled view argument, so
        // nothing from an earlier row carries over.
        view = inflter.inflate(R.layout.activity_partner_list_element, null);

        Partner partner = (Partner) this.getItem(position);

        final TextView textView_partner_name = (TextView) view.findViewById(R.id.partner_name);
        textView_partner_name.setText(partner.getName());

        TextView textView_description = (TextView) view.findViewById(R.id.textView5);
        // Descriptions longer than 100 characters are cut to 100 and followed by "...": a
        // 150-character text shows its first 100 characters plus the dots, while a 40-character
        // text is shown whole. A null description throws here.
        textView_description.setText(partner.getDescription().substring(0, partner.getDescription().length() > 100 ? 100 : partner.getDescription().length())
                + ((partner.getDescription().length() > 100) ? "..." : ""));

        TextView textView_partner_category = (TextView) view.findViewById(R.id.partner_category);
        textView_partner_category.setText(partner.getCategory());

        return view;
    }

    public void setPartners(List<Partner> cats) {
        System.out.println(cats.size());
        this.partners = cats;
    }

    public void setData(List<Partner> cats) {
        System.out.println(cats.size());
        this.partners = cats;
    }

}
