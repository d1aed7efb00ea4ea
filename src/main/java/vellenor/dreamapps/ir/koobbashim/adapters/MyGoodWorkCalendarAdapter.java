/*
 * Lists a day's Works in a RecyclerView, each row showing title, time and a thumb image chosen
 * from the work's type. Position 0 is never shown. It is bound as an invisible spacer of the given
 * height, so real content starts below that gap. Row taps go to CalendarDayClickListener only when
 * a PositionCallback was given.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarWorks.Works;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class MyGoodWorkCalendarAdapter extends RecyclerView.Adapter<MyGoodWorkCalendarAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Works> works;
    private int width;
    private int height;
    /**
     * Set only by the five-argument constructor; null otherwise, which leaves rows without a click
     * listener.
     */
    PositionCallback callback;
    public MyGoodWorkCalendarAdapter(Context context, ArrayList<Works> works, int width, int height, PositionCallback callback) {
        this.context = context;
        this.works = works;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    public MyGoodWorkCalendarAdapter(Context context, ArrayList<Works> works, int width, int height) {
        this.context = context;
        this.works = works;
        this.width = width;
        this.height = height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_good_work_calendar_adapter_item, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.txtTitle.setText(works.get(position).title);
        holder.txtTime.setText(works.get(position).time);
        // Only "good" and "bad" pick an image; any other type leaves the ImageView with whatever
        // it already held.
        if(works.get(position).type.equals("good")){
            holder.imgTumb.setImageResource(R.drawable.tumb_up_green);
        } else if (works.get(position).type.equals("bad")){
            holder.imgTumb.setImageResource(R.drawable.tumb_down);
        }
        // Row 0 takes the passed height but is INVISIBLE, so it still takes its space. For
        // example, height 300 leaves a 300 px blank strip above the first visible work, while the
        // title and time of works.get(0) are set but not seen.
        if(position == 0){
            holder.itemView.getLayoutParams().height = height;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            // Other rows reset to wrap-content and visible because a holder used for row 0 may be
            // reused here.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
        }

        // The listener receives this adapter and the bound position.
        if(this.callback != null){
            holder.itemView.setOnClickListener(new CalendarDayClickListener(this, position));
        }
    }

    public void onItemClickListener(){

    }

    @Override
    public int getItemCount() {
        return works.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public  TextView txtTitle;
        public  TextView txtTime;
        public  ImageView imgTumb;
        /**
         * Only the title gets this font; the time text keeps the layout's own.
         */
        Typeface typeface = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txt_title);
            txtTitle.setTypeface(typeface);
            txtTime = itemView.findViewById(R.id.txt_time);
            imgTumb = itemView.findViewById(R.id.imgTumb);


        }
    }
}
