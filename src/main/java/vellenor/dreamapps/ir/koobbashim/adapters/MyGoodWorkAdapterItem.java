/*
 * Lists Work entries in my_good_work_layout_row rows, binds each row through MyGoodWorkViewHolder,
 * and narrows the list by title with filter. The list passed to the constructor is the one the
 * base ArrayAdapter shows. allItems keeps a separate copy of the starting entries, and each filter
 * pass rebuilds the shown list from that copy. The class also acts as a selection listener that
 * stars a shared image.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Locale;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS.Work;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class MyGoodWorkAdapterItem extends ArrayAdapter<Work> implements AdapterView.OnItemSelectedListener {

    private static String lastFilter = "";
    private ArrayList<Work> allItems;
    private ArrayList<Work> displayedItems;
    static DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    static int screenHeight;
    Animation animation = null;
    /**
     * Static, so one image is shared by all instances; onItemSelected expects it to be set before
     * a selection arrives.
     */
    static ImageView selectedImage;
    static int selectedPosition;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Every selected position gives the same result, since the arguments are not read.
        selectedImage.setBackgroundResource(R.drawable.star_tag_activated);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public MyGoodWorkAdapterItem(ArrayList<Work> objects) {
        super(App.context, R.layout.my_good_work_layout_row, objects);
        // Keeps the very list object the base adapter displays, so filter changes the shown rows
        // by editing it in place.
        this.displayedItems = objects;
        allItems = new ArrayList<Work>();
        // Copy of the starting entries; filter always rebuilds from here, so a narrowed list can
        // be widened again.
        allItems.addAll(objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Work item = getItem(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) App.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.my_good_work_layout_row, null);
        }


        MyGoodWorkViewHolder holder = null;

        // A holder is made once per newly inflated row and stored as its tag, so a recycled row
        // gets its holder back without a new lookup.
        if (convertView == null) {
            convertView = App.inflater.inflate(R.layout.my_good_work_layout_row, parent, false);
            holder = new MyGoodWorkViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyGoodWorkViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);
        return convertView;
    }

    /**
     * Case-insensitive substring match on title in the default locale. For example, with titles
     * "Help" and "Read", the query "HE" becomes "he" and keeps only "Help". An empty query
     * restores every entry. The query must not be null.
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
        // Redraws the list from the changed displayedItems.
        notifyDataSetChanged();

    }
}
