package vellenor.dreamapps.ir.koobbashim.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.FriendsList;

public class FriendsAdapter$ViewHolder extends RecyclerView.ViewHolder
{
	final FriendsAdapter adapter;
	
	
	/**
	 * person is replaced on every bind, so listeners that receive the holder read the row
	 * currently shown.
	 */
	FriendsList.Person person;
	
	
	TextView nameView;
	LinearLayout inviteLayout;
	private ImageView iconView;
	SelectableRoundedImageView avatarView;
	
	
	public FriendsAdapter$ViewHolder(FriendsAdapter adapter, View view, int type)
	{
		super(view);
		this.adapter = adapter;
		// In friends_item, nameView comes from txtTitle and inviteLayout from linInvite. type is
		// not used.
		nameView = view.findViewById(R.id.txtTitle);
		
		inviteLayout = view.findViewById(R.id.linInvite);
		
		iconView = view.findViewById(R.id.icon);
		
		avatarView = view.findViewById(R.id.imgAvatar);
		
		
	}
}
