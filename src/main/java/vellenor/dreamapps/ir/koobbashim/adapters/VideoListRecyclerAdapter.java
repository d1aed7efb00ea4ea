/*
 * Binds a list of news items to RecyclerView rows inflated from one layout. Position 0 is a blank
 * spacer of height itemHeight; each later row shows the item's title, summary, view count, an
 * HH:mm clock time and a ConvertToShamsi date, both taken from the item's millisecond timestamp,
 * plus a thumbnail loaded through PicassoImageDownloader. Taps on a row's inner container go to
 * VideoListOpenDetailListener, and when a VideoListItemCallback is given, taps on the whole row go
 * to VideoListItemClickListener. Of the three constructors, only the third sets that callback.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class VideoListRecyclerAdapter extends RecyclerView.Adapter<VideoListRecyclerAdapter.ViewHolder> {

    ArrayList<WebServiceResponseNewsList.NewsList> items;
    private Context context;
    private int itemWidth;
    private int itemHeight;
    /**
     * While null, onBindViewHolder attaches no whole-row listener.
     */
    VideoListItemCallback itemClickListener;
    /**
     * Each new ViewHolder overwrites this, so it points at the container of the most recently
     * created row only.
     */
    LinearLayout containerLayout;
    /**
     * Set only by the second constructor; the others leave it null.
     */
    Activity activity;

    public VideoListRecyclerAdapter(Context context, ArrayList<WebServiceResponseNewsList.NewsList> items, int itemWidth, int itemHeight) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public VideoListRecyclerAdapter(Activity activity, Context context, ArrayList<WebServiceResponseNewsList.NewsList> items,
                                    int itemWidth, int itemHeight) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public VideoListRecyclerAdapter(Context context, ArrayList<WebServiceResponseNewsList.NewsList> items,
                                    int itemWidth, int itemHeight, VideoListItemCallback itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemClickListener = itemClickListener;
    }

    public void onItemClickListener() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_video_list, parent, false);
        return new ViewHolder(this, v, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Position 0 is a spacer: its item's data is never shown, and the row takes itemHeight as
        // height and stays invisible.
        if (position == 0) {
            holder.itemView.getLayoutParams().height = itemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            // time must be a decimal string of epoch milliseconds, or parsing throws
            // NumberFormatException; the same value feeds both the HH:mm time and the date.
            long currentTime = Long.parseLong(items.get(position).time);
            ConvertToShamsi calendar = new ConvertToShamsi();
            // Built for its side effect: the date is read next from ConvertToShamsi's static year,
            // month and date fields, so this construction must come first.
            ConvertToShamsi.SolarCalendar solarCalendar = calendar.new SolarCalendar(new Date(currentTime));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String formattedTime = simpleDateFormat.format(currentTime);
            holder.txtTitle.setText(items.get(position).title);
            holder.txtSummary.setText(items.get(position).summary);
            holder.txtViewCount.setText(String.valueOf(items.get(position).viewCount));
            holder.txtTime.setText(formattedTime);
            String date = ConvertToShamsi.year + "/" + ConvertToShamsi.month + "/" + ConvertToShamsi.date;
            holder.txtDate.setText(date);

            holder.imgUrl.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imgUrl.setCornerRadiiDP(0, 12, 0, 12);
            PicassoImageDownloader.setImageBackground(context, holder.imgUrl, items.get(position).thumbnailUrl, null);
            // Opening details is bound to the inner container, not to the whole row.
            holder.itemView.findViewById(R.id.linear_videolist).setOnClickListener(new VideoListOpenDetailListener(this, position));
            // Resets height and visibility, since a holder last used for the spacer at position 0
            // can be rebound here.
            holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
        }
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new VideoListItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the spacer item too, so n items show n - 1 filled rows; e.g. 5 items fill
        // positions 1 to 4.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public TextView txtSummary;
        public TextView txtViewCount;
        public TextView txtDate;
        public TextView txtTime;
        public SelectableRoundedImageView imgUrl;
        final VideoListRecyclerAdapter adapter;
        /**
         * Each holder loads its own Typeface from App.assetsManager, which must be set before the
         * first row is created.
         */
        Typeface typeface = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");

        public ViewHolder(VideoListRecyclerAdapter adapter, View v, int viewType) {

            super(v);
            this.adapter = adapter;
            txtTitle = v.findViewById(R.id.txt_videolist_title);
            txtTitle.setTypeface(typeface);
            txtSummary = v.findViewById(R.id.txt_videolist_summary);
            txtSummary.setTypeface(typeface);
            txtViewCount = v.findViewById(R.id.txt_videolist_viewCount);
            txtViewCount.setTypeface(typeface);
            txtDate = v.findViewById(R.id.txt_adapter_videolist_date);
            txtDate.setTypeface(typeface);
            txtTime = v.findViewById(R.id.txt_adapter_videolist_time);
            txtTime.setTypeface(typeface);
            adapter.containerLayout = v.findViewById(R.id.linear_videolist);
            imgUrl = v.findViewById(R.id.selectrdroundedImgView_videolist_thumbnail);
        }
    }

}
