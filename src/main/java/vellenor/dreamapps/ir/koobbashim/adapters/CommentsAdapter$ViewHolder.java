package vellenor.dreamapps.ir.koobbashim.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import vellenor.dreamapps.ir.koobbashim.R;

public class CommentsAdapter$ViewHolder extends RecyclerView.ViewHolder
{
	final CommentsAdapter adapter;
	
	
	public TextView txtTitle, txtDesc;
	public TextView txtTime;
	
	
	public LinearLayout linInvite;
	
	public SelectableRoundedImageView imgAvatar;
	
	
	/**
	 * Views are looked up once per holder and reused across binds; type is not used. Unlike the
	 * other holders, no custom font is applied here.
	 */
	public CommentsAdapter$ViewHolder(CommentsAdapter adapter, View view, int type)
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
