/*
 * View holder for one work row. The constructor sets a bundled bold font and the row height. bind
 * only sets the title and adds no click handling.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseWORKS;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class MyGoodWorkViewHolder {

    TextView title;
    ViewGroup container;

    public MyGoodWorkViewHolder(View convertView) {
        // Refreshes the static screenHeight from MyGoodWorkAdapterItem.displayMetrics, which must
        // already be set before the first holder is made.
        MyGoodWorkAdapterItem.screenHeight = MyGoodWorkAdapterItem.displayMetrics.heightPixels;
        Typeface face = Typeface.createFromAsset(App.assetsManager,
                "fonts/BKoodkBd.ttf");
        title = convertView.findViewById(R.id.tv_work_title);
        title.setTypeface(face);
        container = convertView
                .findViewById(R.id.ll_item_goodwork_calendar);
        // row height is 6% of the screen height
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The cast truncates the value: a 1280 px screen gives 76.8, so the row is 76 px.
        params.height = (int) ( 0.06 * MyGoodWorkAdapterItem.screenHeight);
        container.setLayoutParams(params);
    }

    public void bind(ArrayAdapter<WebServiceResponseWORKS.Work> adapter,
                     WebServiceResponseWORKS.Work item, int position) {
        title.setText(item.title);
    }
}
