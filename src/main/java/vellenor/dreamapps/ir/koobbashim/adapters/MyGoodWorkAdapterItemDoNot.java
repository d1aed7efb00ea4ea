/*
 * Shows Work entries with the same row layout and title filtering as the other Work list adapter,
 * but binds rows through MyGoodWorkDoNotViewHolder and has no selection listener. The
 * constructor's list is the one the base ArrayAdapter shows. allItems is a copy of the starting
 * entries that filter rebuilds that list from.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Locale;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS.Work;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * this adapter shows my good work list
 */
public class MyGoodWorkAdapterItemDoNot extends ArrayAdapter<Work> {
    static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    static int screenHeight;
    Animation animation = null;
    static int columnCount;
    private ArrayList<Work> allItems;
    private ArrayList<Work> displayedItems;

    public MyGoodWorkAdapterItemDoNot(ArrayList<Work> objects) {
        super(App.context, R.layout.my_good_work_layout_row, objects);
        // Same object the base adapter displays, so clearing and refilling it in filter changes
        // the visible rows.
        this.displayedItems = objects;
        allItems = new ArrayList<Work>();
        // Separate copy, untouched by filter, so each search starts again from the full starting
        // set.
        allItems.addAll(objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Work item = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) App.currentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.my_good_work_layout_row, null);
        }


        MyGoodWorkDoNotViewHolder holder = null;

        // Rows are inflated and get a holder only when no view is offered for reuse; reused views
        // bring their holder back through the tag.
        if (convertView == null) {
            convertView = App.inflater.inflate(R.layout.my_good_work_layout_row, parent, false);
            holder = new MyGoodWorkDoNotViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyGoodWorkDoNotViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);
        return convertView;
    }

    /**
     * Keeps entries whose lowercased title contains the lowercased query, e.g. "ead" matches
     * "Read" but not "Help"; an empty query brings every entry back.
     */
    public void filter(String query) {

        query = query.toLowerCase(Locale.getDefault());
        if (!allItems.isEmpty()) {
            Log.i("jdoe", "array:" + allItems.get(0).title);
        }
        displayedItems.clear();
        if (query.length() == 0)
            displayedItems.addAll(allItems);
        else {
            for (Work obj : allItems) {
                if (obj.title.toLowerCase(Locale.getDefault()).contains(query)) {
                    displayedItems.add(obj);
                }
            }
        }
        // Without this the list would keep showing the rows from before the filter.
        notifyDataSetChanged();

    }
}
