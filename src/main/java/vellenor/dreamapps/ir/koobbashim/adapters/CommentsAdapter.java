/*
 * Shows comments in comment_item rows, casting each generic item to CommentsList.Comments when it
 * is bound. Each row shows the relative time, author name and text, plus an avatar that Picasso
 * fetches from the author's server path. A bundled drawable is shown while it loads and if it
 * fails. Position 0 is an invisible spacer of firstItemHeight, and whole-row clicks are wired only
 * when a callback was passed in.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.CommentsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Adapter used to drive a list of items within a {@link RecyclerView}.
 */
public class CommentsAdapter<T> extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Despite the type parameter, every element, including entry 0, must be a
     * CommentsList.Comments or binding throws ClassCastException.
     */
    private ArrayList<T> items;

    private Context context;


    private int columns;
    private int firstItemHeight;

    CommentsItemCallback listener;



    public CommentsAdapter(Context context, ArrayList<T> items, int columns, int firstItemHeight, CommentsItemCallback listener) {
        this.context = context;
        this.items = items;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so no whole-row click handlers are attached.
     */
    public CommentsAdapter(Context context, ArrayList<T> items, int columns, int firstItemHeight) {
        this.context = context;
        this.items = items;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;

    }


    public void onItemClickListener() {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_item, parent, false);
        return new ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The cast runs before the spacer check, so it applies to position 0 as well.
        CommentsList.Comments comments = (CommentsList.Comments) items.get(position);

        // Both branches reset height and visibility because holders are recycled between spacer
        // and content slots.
        if (position == 0) {
            holder.itemView.getLayoutParams().height  = firstItemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            holder.txtTime.setText(comments.fromNowString);
            holder.txtTitle.setText(comments.name);
            holder.txtDesc.setText(comments.text);
            // into() replaces any earlier pending load on the same ImageView, so a recycled row
            // does not receive the previous comment's avatar.
            Picasso.with(context)
                    .load(App.URL_BASE + comments.userId + "/avatar")
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar123))
                    .error(context.getResources().getDrawable(R.drawable.avatar123))
                    .into(holder.imgAvatar);

        }
        // Only the constructor taking a CommentsItemCallback sets listener. When it is set, the
        // spacer row gets a handler too.
        if (listener != null)
            holder.itemView.setOnClickListener(new CommentsItemClickListener(this,position));

    }


    @Override
    public int getItemCount() {
        // Includes the spacer slot at position 0.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        final CommentsAdapter adapter;


        public TextView txtTitle, txtDesc;
        public TextView txtTime;


        public LinearLayout linInvite;

        public SelectableRoundedImageView imgAvatar;


        public ViewHolder(CommentsAdapter adapter, View view, int type)
        {
            super(view);
            this.adapter = adapter;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDesc = view.findViewById(R.id.txtDesc);
            txtTime = view.findViewById(R.id.txtTime);

            linInvite = view.findViewById(R.id.linInvite);

            imgAvatar = view.findViewById(R.id.imgAvatar);


        }
    }
}
