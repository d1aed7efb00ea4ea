/*
 * View holder for one work row. The constructor applies a bundled bold font and sizes the row from
 * the screen height. bind sets the title and makes a tap on the row open the do-not dialog for
 * that item.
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

class MyGoodWorkDoNotViewHolder {

    TextView title;
    ViewGroup container;

    public MyGoodWorkDoNotViewHolder(View convertView) {
        Typeface face = Typeface.createFromAsset(App.assetsManager,
                "fonts/BKoodkBd.ttf");
        title = convertView.findViewById(R.id.tv_work_title);
        title.setTypeface(face);
        container = convertView
                .findViewById(R.id.ll_item_goodwork_calendar);

        // Copies the height from MyGoodWorkAdapterItemDoNot.displayMetrics into its static
        // screenHeight, so displayMetrics must be set before any holder is built. At 1920 px the
        // row gets (int) 115.2, which is 115 px.
        MyGoodWorkAdapterItemDoNot.screenHeight = MyGoodWorkAdapterItemDoNot.displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = (int) ( 0.06 * MyGoodWorkAdapterItemDoNot.screenHeight);
        container.setLayoutParams(params);
    }

    public void bind(ArrayAdapter<WebServiceResponseWORKS.Work> adapter,
                     final WebServiceResponseWORKS.Work item, int position) {
        title.setText(item.title);
        // A new listener is attached on each bind, so a reused row always acts on the item it
        // currently shows.
        container.setOnClickListener(new DoNotDialogClickListener(this, item));
    }
}
