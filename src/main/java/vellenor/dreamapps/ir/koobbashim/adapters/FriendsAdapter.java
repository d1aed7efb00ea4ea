/*
 * Lists people in friends_item rows, casting each generic item to FriendsList.Person and storing
 * it on the holder. A person with an empty userId gets the bundled avatar and a visible invite
 * layout whose click handler receives the adapter and holder. Any other person gets an avatar
 * loaded from the server and a hidden invite layout. Unlike the sibling adapters, content is bound
 * for every position before row 0 is turned into an invisible spacer. share opens a chooser for a
 * plain-text send.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.FriendsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Adapter used to drive a list of items within a {@link RecyclerView}.
 */
public class FriendsAdapter<T> extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {

    /**
     * Each element must be a FriendsList.Person or binding throws ClassCastException.
     */
    private ArrayList<T> items;

    private Context context;


    private int columns;
    private int firstItemHeight;

    FriendsItemCallback listener;



    public FriendsAdapter(Context context, ArrayList<T> items, int columns, int firstItemHeight, FriendsItemCallback listener) {
        this.context = context;
        this.items = items;
        this.columns = columns;
        this.firstItemHeight = firstItemHeight;
        this.listener = listener;
    }

    public FriendsAdapter(Context context, ArrayList<T> items, int columns, int firstItemHeight) {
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
                .inflate(R.layout.friends_item, parent, false);
        return new ViewHolder(this, view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Kept on the holder, which is what FriendsHolderClickListener receives; rebinding a
        // recycled holder replaces it.
        holder.person = (FriendsList.Person) items.get(position);
        holder.nameView.setText(holder.person.name);

        // A null userId throws here; only an exactly empty string takes this branch.
        if (holder.person.userId.equals("")) {
            Picasso.with(context)
                    .load(R.drawable.avatar)
                    .fit()
                    .placeholder(R.drawable.avatar)
                    .into(holder.avatarView);

            // Visibility is set in both branches so a recycled holder does not keep the previous
            // person's invite state.
            holder.inviteLayout.setVisibility(View.VISIBLE);


            // Attached only in this branch; in the other branch the layout is GONE, so a handler
            // left over from recycling cannot be tapped.
            holder.inviteLayout.setOnClickListener(new FriendsHolderClickListener(this,holder));
        } else {

            Picasso.with(context)
                    .load(App.URL_BASE + holder.person.userId + "/avatar")
                    .placeholder(context.getResources().getDrawable(R.drawable.avatar123))
                    .error(context.getResources().getDrawable(R.drawable.avatar123))
                    .into(holder.avatarView);
            holder.inviteLayout.setVisibility(View.GONE);

        }

        // Runs after binding, so row 0 still receives content but is hidden at firstItemHeight.
        if (position == 0) {
            holder.itemView.getLayoutParams().height  = firstItemHeight;
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.getLayoutParams().height  = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Also attached to the spacer row at position 0 when a callback exists.
        if (listener != null)
            holder.itemView.setOnClickListener(new FriendsItemClickListener(this,position));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sends message as EXTRA_TEXT with a fixed subject line; the chooser lets the user pick the
     * receiving app.
     */
    final void share(String name, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_TEXT, message);
        // context must be able to start an activity; it is the context given to the constructor.
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        final FriendsAdapter adapter;


        FriendsList.Person person;


        TextView nameView;
        LinearLayout inviteLayout;
        private ImageView iconView;
        SelectableRoundedImageView avatarView;


        public ViewHolder(FriendsAdapter adapter, View view, int type)
        {
            super(view);
            this.adapter = adapter;
            nameView = view.findViewById(R.id.txtTitle);

            inviteLayout = view.findViewById(R.id.linInvite);

            iconView = view.findViewById(R.id.icon);

            avatarView = view.findViewById(R.id.imgAvatar);


        }
    }
}
