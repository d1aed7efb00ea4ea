/*
 * Shows donation options in royal_item rows behind an invisible spacer at position 0, each
 * labelled with free text or with amount and unit. Binding attaches a CharityPaymentClickListener
 * to the row's inner linLayout. When a callback is present, it also attaches a
 * CharityItemClickListener to the whole row; both carry the adapter and position.
 * callCharityWebService builds a JSON body holding the given id and queues a POST to the user's
 * donations URL, with response and error listener objects that hold this adapter.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCharity;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter used to drive a list of items within a {@link RecyclerView}.
 */
public class CharityAdapter extends RecyclerView.Adapter<CharityAdapter.ViewHolder> {

    /**
     * Indexed by adapter position; entry 0 sits under the spacer and is not displayed.
     */
    ArrayList<WebServiceResponseCharity.Charity> donations;

    private Context context;

    Activity activity;

    private int spacing;
    private int firstItemHeight;
    LinearLayout linLayout;

    CharityItemCallback listener;

    /**
     * Both stay null until callCharityWebService runs, which fetches them again on each call.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;


    public CharityAdapter(Context context, ArrayList<WebServiceResponseCharity.Charity> donations, int spacing, int firstItemHeight, CharityItemCallback listener) {
        this.context = context;
        this.donations = donations;
        this.spacing = spacing;
        this.firstItemHeight = firstItemHeight;
        this.listener = listener;
    }

    public CharityAdapter(Activity activity, Context context, ArrayList<WebServiceResponseCharity.Charity> donations, int spacing, int firstItemHeight) {
        this.activity = activity;
        this.context = context;
        this.donations = donations;
        this.spacing = spacing;
        this.firstItemHeight = firstItemHeight;

    }

    public CharityAdapter(Context context, ArrayList<WebServiceResponseCharity.Charity> donations, int spacing, int firstItemHeight) {
        this.context = context;
        this.donations = donations;
        this.spacing = spacing;
        this.firstItemHeight = firstItemHeight;


    }


    public void onItemClickListener() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.royal_item, parent, false);
        return new ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Height and visibility are set in both branches because recycled holders move between
        // spacer and content slots.
        if (position == 0) {
            holder.itemView.getLayoutParams().height  = firstItemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            // "+ \"\"" turns a null desc into the text "null"; the other branch joins with one
            // space, so amount 10 and unit "x" give "10 x".
            if (donations.get(position).isOtherPrice) {
                holder.txtTitle.setText(donations.get(position).desc + "");
            } else {
                holder.txtTitle.setText(donations.get(position).amount + " " + donations.get(position).unit);
            }


            // The bound holder's own layout: linLayout is whichever holder was created last.
            holder.itemView.findViewById(R.id.linLayout).setOnClickListener(new CharityPaymentClickListener(this,position));
        }

        // Only the constructor taking a CharityItemCallback sets listener. When it is set, the
        // spacer row also receives a click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new CharityItemClickListener(this,position));

        }
    }

    @Override
    public int getItemCount() {
        return donations.size();
    }

    /**
     * Returns at once; the outcome arrives later through the response and error listener objects.
     */
    public void callCharityWebService(String id) {
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key when its value is null, so a null id sends the body "{}".
            json.put("id", id);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            RequestQueue queue = App.requestQueue;
            final String requestBody = json.toString();
            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            editor = preferences.edit();

            // The URL is the base plus the current user id plus "/donations"; a user id "42" gives
            // URL_BASE + "42/donations".
            CharityDonationRequest stringRequest = new CharityDonationRequest(this, Request.Method.POST, App.URL_BASE + CommonUtility.getUserId() + "/donations", new CharityResponseListener(this), new CharityErrorListener(this),requestBody);

            // Volley sends this off the main thread and delivers the result to the listeners on
            // the main thread.
            queue.add(stringRequest);

        } catch(Exception ex) {

            ex.printStackTrace();

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        final CharityAdapter adapter;

        /**
         * Loaded for each holder; App.assetsManager must be set first.
         */
        Typeface typeface = Typeface.createFromAsset(App.assetsManager,"fonts/BKoodkBd.ttf");


        public TextView txtTitle;


        public ViewHolder(CharityAdapter adapter, View view, int type)
        {
            super(view);
            this.adapter = adapter;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setTypeface(typeface);
            // Overwrites the adapter's shared field with each new holder's layout.
            adapter.linLayout = view.findViewById(R.id.linLayout);


        }
    }
}
