/*
 * Adapts a list of countries to an AdapterView, showing only each country's name in a
 * select_country_item row.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrara.translate.language.translator.voicetranslator.R;

import androidx.appcompat.app.AppCompatActivity;
import models.CountryItem;

import java.util.ArrayList;

public class DictionaryCountryListAdapter extends BaseAdapter {
    public AppCompatActivity context;
    public final ArrayList<CountryItem> countries;

    public DictionaryCountryListAdapter(AppCompatActivity context, ArrayList<CountryItem> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return this.countries.size();
    }

    @Override
    public Object getItem(int position) {
        // Neither an item nor an id is provided, so callers read countries by position themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new row; with a null parent the
        // layout root's params are not applied.
        View row = LayoutInflater.from(this.context).inflate(R.layout.select_country_item, null);
        TextView textView = row.findViewById(R.id.country_name_txt);
        // The float overload sets the size in scaled pixels, here 14sp.
        textView.setTextSize(14.0f);
        textView.setText(this.countries.get(position).countryName);
        return row;
    }
}
