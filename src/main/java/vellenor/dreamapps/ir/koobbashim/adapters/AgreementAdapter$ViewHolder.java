package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class AgreementAdapter$ViewHolder extends RecyclerView.ViewHolder
{
	final AgreementAdapter adapter;
	
	/**
	 * The font is loaded from assets once per holder. It runs before the constructor body, so
	 * App.assetsManager must already be set when the first holder is created.
	 */
	Typeface typeface = Typeface.createFromAsset(App.assetsManager,"fonts/BKoodkBd.ttf");
	
	
	public TextView txtTitle, txtSummary, txtDesc;
	public TextView txtTime, txtDate;
	public SelectableRoundedImageView imgUrl;
	
	
	public AgreementAdapter$ViewHolder(AgreementAdapter adapter, View view, int type)
	{
		super(view);
		this.adapter = adapter;
		// The meetup_item layout must contain every id looked up here, or setTypeface throws
		// NullPointerException.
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
