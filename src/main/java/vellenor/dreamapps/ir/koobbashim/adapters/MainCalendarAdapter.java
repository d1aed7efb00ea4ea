/*
 * Feeds a RecyclerView with one square day cell per MainPageCalendar entry. Each cell shows month
 * and year, day and weekday in a font loaded from assets, plus a dash image when the entry's
 * hasPoonez flag is set. Every constructor reads the screen size once, and the inner ViewHolder
 * reads screenWidth to size each cell. Taps on the inner layout always go to
 * MainCalendarDayClickListener. Taps on the whole row go to CalendarItemClickListener only when a
 * CalendarItemCallback was supplied.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.MainPageCalendar;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class MainCalendarAdapter extends RecyclerView.Adapter<MainCalendarAdapter.ViewHolder> {

    Context context;
    // Empty unless the constructor taking calendars gives a list.
    ArrayList<MainPageCalendar> calendars = new ArrayList<>();
    private ArrayList<String> items;
    private int spanCount;
    private int gap;
    Activity activity;
    int screenWidth;
    int screenHeight;
    /**
     * Only the first constructor sets this; onBindViewHolder checks it for null before attaching
     * the row click listener.
     */
    CalendarItemCallback callback;
    public MainCalendarAdapter(Context context, ArrayList<String> items, int spanCount, int gap, CalendarItemCallback calendarItemCallback) {
        this.context = context;
        this.items = items;
        this.spanCount = spanCount;
        this.gap = gap;
        this.callback = calendarItemCallback;

        // Screen size is read through the static App.currentActivity, so that field must already
        // hold an activity with a window when this constructor runs.
        Display display = App.currentActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

    }

    public MainCalendarAdapter(Activity activity, Context context, ArrayList<String> items, int spanCount, int gap, ArrayList<MainPageCalendar> calendars) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.spanCount = spanCount;
        this.calendars = calendars;
        this.gap = gap;

        // Unlike the other two constructors, this one measures the screen through the activity it
        // is handed rather than App.currentActivity.
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public MainCalendarAdapter(Context context, ArrayList<String> items, int spanCount, int gap) {
        this.context = context;
        this.items = items;
        this.spanCount = spanCount;
        this.gap = gap;

        Display display = App.currentActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_calendar_item, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Month and year share one TextView, joined by two spaces.
        holder.monthText.setText(calendars.get(position).shamsiMonth + "  " + calendars.get(position).shamsiYear);
        holder.dayText.setText(calendars.get(position).shamsiDay);
        holder.weekDayText.setText(calendars.get(position).shamsiWeekDay);
        // RecyclerView reuses holders, so height and visibility are set on every bind; a reused
        // cell ends up wrap-content and visible whatever state it had before.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setVisibility(View.VISIBLE);

        holder.itemLayout.setOnClickListener(new MainCalendarDayClickListener(this, position));
        // Resource 0 clears the background, so a recycled cell does not keep the dash from an
        // earlier day.
        if(calendars.get(position).hasPoonez)
            holder.poonezImage.setBackgroundResource(R.drawable.poonez_dash);
        else
            holder.poonezImage.setBackgroundResource(0);

        // With no callback, whole-row taps are left unhandled here and only the inner layout's
        // listener is attached.
        if (this.callback != null) {
            holder.itemView.setOnClickListener(new CalendarItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows calendars alone; items plays no part in it.
        return calendars.size();


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView monthText, dayText, weekDayText;
        ImageView poonezImage;
        LinearLayout itemLayout;
        /**
         * Each holder loads the font from assets again when it is created.
         */
        Typeface typeface = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            poonezImage = itemView.findViewById(R.id.poonez_dash_image);
            monthText = itemView.findViewById(R.id.text_month_year);
            monthText.setTypeface(typeface);
            dayText = itemView.findViewById(R.id.text_day);
            dayText.setTypeface(typeface);
            weekDayText = itemView.findViewById(R.id.text_week_day);
            weekDayText.setTypeface(typeface);
            itemLayout = itemView.findViewById(R.id.img_layout);
            // The inner layout is made square at 19% of screen width, e.g. a 1080 px wide screen
            // gives (int) 205.2 = 205 px per side; this needs screenWidth, which every constructor
            // sets before any holder exists.
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            params.height = (int) (screenWidth * 0.19);
            params.width = (int) (screenWidth * 0.19);
            itemLayout.setLayoutParams(params);


        }
    }
}
