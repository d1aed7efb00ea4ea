/*
 * Shows one NewsList item as a two-row RecyclerView. Row 0 is an invisible spacer of
 * firstItemHeight, and row 1 shows the news title and content. Row taps go to
 * NewsDetailItemClickListener only when a NewsDetailItemCallback was supplied.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail.NewsList;

public class NewsDetailAdapter extends RecyclerView.Adapter<NewsDetailAdapter.ViewHolder> {
    /**
     * Held by the adapter rather than a holder, so each new ViewHolder overwrites it with its own
     * layout.
     */
    LinearLayout itemLayout;
    private Context context;
    private int width;
    private int firstItemHeight;
    private NewsList newsList;
    NewsDetailItemCallback callback;

    public NewsDetailAdapter(Context context, NewsList newsList, int width, int firstItemHeight, NewsDetailItemCallback callback) {
        this.context = context;
        this.newsList = newsList;
        this.width = width;
        this.firstItemHeight = firstItemHeight;
        this.callback = callback;
    }

    public NewsDetailAdapter(Context context, NewsList newsList, int width, int firstItemHeight) {
        this.context = context;
        this.newsList = newsList;
        this.width = width;
        this.firstItemHeight = firstItemHeight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_datail_item, parent, false);
        return new ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // For example, firstItemHeight 400 leaves a blank 400 px strip, and its texts are never
        // set; only row 1 carries the text.
        if(position == 0){
            holder.itemView.getLayoutParams().height = firstItemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
            // Both rows bind from the same single NewsList, not from a list of entries.
            holder.txtContent.setText(newsList.content);
            holder.txtTitle.setText(newsList.title);
        }

        if(this.callback != null){
            holder.itemView.setOnClickListener(new NewsDetailItemClickListener(this, position));
        }




    }


    public void onItemClickListener(){

    }
    @Override
    public int getItemCount() {
        // Fixed at two rows, the spacer and the text, whatever newsList holds.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public  TextView txtContent, txtTitle;
        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            txtContent = itemView.findViewById(R.id.txtContent);
            txtTitle = itemView.findViewById(R.id.txt_title);
            itemLayout = itemView.findViewById(R.id.img_layout);

        }
    }
}
