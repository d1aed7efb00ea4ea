package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class CharityAdapter$ViewHolder extends RecyclerView.ViewHolder
{
	final CharityAdapter adapter;
	
	/**
	 * The font is loaded from assets for each holder, so App.assetsManager must be set before the
	 * first holder is created.
	 */
	Typeface typeface = Typeface.createFromAsset(App.assetsManager,"fonts/BKoodkBd.ttf");
	
	
	public TextView txtTitle;
	
	
	/**
	 * type is not used. The royal_item layout must contain txtTitle, or setTypeface throws.
	 */
	public CharityAdapter$ViewHolder(CharityAdapter adapter, View view, int type)
	{
		super(view);
		this.adapter = adapter;
		txtTitle = view.findViewById(R.id.txtTitle);
		txtTitle.setTypeface(typeface);
		adapter.linLayout = view.findViewById(R.id.linLayout);

		
	}
}
