/*
 * Binds a list of meetups to meetup_item rows in a RecyclerView, with position 0 used as an
 * invisible spacer of height firstItemHeight. Every later row shows the meetup's title, summary,
 * description, clock time, Shamsi date and thumbnail. onCreateViewHolder inflates the row, and the
 * ViewHolder looks up its text views, sets one asset font on them and writes the row's linLayout
 * into the adapter's shared field. onBindViewHolder reads the meetup at the row's own index, so
 * list entry 0 is never displayed. A whole-row click handler holding the adapter and position is
 * attached only when a callback was passed to the constructor.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.calendar.ConvertToShamsi;
import vellenor.dreamapps.ir.koobbashim.helper.PicassoImageDownloader;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseAgreement;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Adapter used to drive a list of items within a {@link RecyclerView}.
 */
public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.ViewHolder> {

    /**
     * Indexed directly by adapter position; entry 0 fills the spacer slot and its fields are never
     * read.
     */
    private ArrayList<WebServiceResponseAgreement.Meetup> meetups;

    private Context context;

    Activity activity;

    private int columns;
    private int firstItemHeight;
    /**
     * Every ViewHolder constructor overwrites this, so it holds the layout of the holder created
     * most recently, not of any particular bound row.
     */
    LinearLayout linLayout;

    /**
     * Only the first constructor sets this; with the other two it stays null and rows get no
     * whole-row click handler.
     */
    AgreementItemCallback listener;



    public AgreementAdapter(Context context, ArrayList<WebServiceResponseAgreement.Meetup> meetups, int columns, int firstItemHeight, AgreementItemCallback listener) {
        this.context = context;
        this.meetups = meetups;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;
        this.listener = listener;
    }

    public AgreementAdapter(Activity activity, Context context, ArrayList<WebServiceResponseAgreement.Meetup> meetups, int columns, int firstItemHeight) {
        this.activity = activity;
        this.context = context;
        this.meetups = meetups;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;
    }

    public AgreementAdapter(Context context, ArrayList<WebServiceResponseAgreement.Meetup> meetups, int columns, int firstItemHeight) {
        this.context = context;
        this.meetups = meetups;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;

    }


    public void onItemClickListener() {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meetup_item, parent, false);
        return new ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Holders are recycled, so each branch sets both height and visibility; otherwise a reused
        // spacer holder would stay tall and invisible in a content slot.
        if (position == 0) {
            holder.itemView.getLayoutParams().height  = firstItemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            // Long.parseLong throws NumberFormatException on a null or non-numeric string; the
            // value is used as milliseconds since the epoch.
            long time = Long.parseLong(meetups.get(position).time);
            ConvertToShamsi persianCal = new ConvertToShamsi();

            // The SolarCalendar instance is not kept; the date shown below is read from
            // persianCal's year, month and date fields.
            persianCal.new SolarCalendar(new Date(time));
            // Formats in 24-hour HH:mm with the device's default time zone, so a time of 14:05
            // local shows as "14:05".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");

            String hour = format.format(time);
            holder.txtTitle.setText(meetups.get(position).title);
            holder.txtSummary.setText(meetups.get(position).meetupTimeString);
            holder.txtDesc.setText(meetups.get(position).desc);
            holder.txtTime.setText(hour);
            // Joined in year/month/day order with slashes; no padding is added here.
            holder.txtDate.setText(persianCal.year + "/" + persianCal.month + "/" + persianCal.date);
            holder.imgUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Rounds two of the four corners by 12 dp and leaves the other two square.
            holder.imgUrl.setCornerRadiiDP(0,12,0,12);
            PicassoImageDownloader.setImageBackground(context,holder.imgUrl,meetups.get(position).imageThumbnail,null);


            // Giving linLayout a listener makes it clickable, so taps inside it are handled here
            // and do not reach the whole-row listener set below.
            holder.itemView.findViewById(R.id.linLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
            });

        }
        // Also runs for the spacer row at position 0.
        if (listener != null)
            holder.itemView.setOnClickListener(new AgreementItemClickListener(this,position));

    }


    @Override
    public int getItemCount() {
        // Counts the spacer slot, so a one-element list shows only the spacer.
        return meetups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        final AgreementAdapter adapter;

        /**
         * The font is loaded once for each holder, and App.assetsManager must be set before the
         * first holder is built.
         */
        Typeface typeface = Typeface.createFromAsset(App.assetsManager,"fonts/BKoodkBd.ttf");


        public TextView txtTitle, txtSummary, txtDesc;
        public TextView txtTime, txtDate;
        public SelectableRoundedImageView imgUrl;


        public ViewHolder(AgreementAdapter adapter, View view, int type)
        {
            super(view);
            this.adapter = adapter;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtTitle.setTypeface(typeface);
            txtSummary = view.findViewById(R.id.txtSummary);
            txtSummary.setTypeface(typeface);
            txtDate = view.findViewById(R.id.txtDate);
            txtDate.setTypeface(typeface);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtDesc.setTypeface(typeface);
            txtTime = view.findViewById(R.id.txtTime);
            txtTime.setTypeface(typeface);

            adapter.linLayout = view.findViewById(R.id.linLayout);


            imgUrl = view.findViewById(R.id.imgUrl);


        }
    }
}
