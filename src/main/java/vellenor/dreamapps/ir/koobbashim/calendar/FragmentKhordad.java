/*
 * Builds the Khordad month page. onCreateView inflates fragment_calendars3, then setView styles
 * seven header and weekday labels, writes the date headers, creates a half-transparent loading
 * overlay, finds 31 day cells and 43 row containers by generated ids, and highlights today when
 * CurrentDate reports month 3. Only the rows are resized to squares from the screen width; day
 * cells keep their layout size and text size. callWebService then requests month 3's events with a
 * JWT header, handing this fragment to its type token and listener.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class FragmentKhordad extends Fragment implements View.OnClickListener {

    View rootView;
    String message = "";
    LoadingHandler loadingHandler;
    TextView todayTextView, gregorianDateView, clearedTextView, placeholderView, labelView1, labelView2, labelView3, labelView4,
            labelView5, labelView6, labelView7;
    boolean[] flags = new boolean[32];
    float scaleX = 1, scaleY = 1;
    int screenWidth;
    int screenHeight;
    /**
     * Indexed by day 1..31; slot 0 stays null.
     */
    TextView[] dayTextViews;
    ImageView[] dayImageViews;
    /**
     * Filled at 1..43 from the ids r1..r43.
     */
    RelativeLayout[] dayRows;
    ConvertToShamsi shamsiConverter;

    public FragmentKhordad() {
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_calendars3, container, false);
        setView();
        callWebService();

        return rootView;
    }

    public void setView() {

        Typeface myTypeFace = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");

        // Here downLeft is styled alongside the weekday labels, for seven labels in all.
        labelView1 = rootView.findViewById(R.id.downLeft);
        labelView1.setTextSize(12);
        labelView1.setTypeface(myTypeFace);

        labelView2 = rootView.findViewById(R.id.textView6);
        labelView2.setTextSize(12);
        labelView2.setTypeface(myTypeFace);
        labelView3 = rootView.findViewById(R.id.textView5);
        labelView3.setTextSize(12);
        labelView3.setTypeface(myTypeFace);
        labelView4 = rootView.findViewById(R.id.textView4);
        labelView4.setTextSize(12);
        labelView4.setTypeface(myTypeFace);
        labelView5 = rootView.findViewById(R.id.textView3);
        labelView5.setTextSize(12);
        labelView5.setTypeface(myTypeFace);
        labelView6 = rootView.findViewById(R.id.textView2);
        labelView6.setTextSize(12);
        labelView6.setTypeface(myTypeFace);
        labelView7 = rootView.findViewById(R.id.textView1);
        labelView7.setTextSize(12);
        labelView7.setTypeface(myTypeFace);

        todayTextView = rootView.findViewById(R.id.todayTextView);
        todayTextView.setTypeface(myTypeFace);
        gregorianDateView = rootView.findViewById(R.id.gregorianTextView);
        clearedTextView = rootView.findViewById(R.id.clearedTextView);
        clearedTextView.setTypeface(myTypeFace);
        placeholderView = rootView.findViewById(R.id.textView);
        placeholderView.setTypeface(myTypeFace);
        // Writes into todayTextView, gregorianDateView and clearedTextView, so it must follow
        // their lookups.
        setTodayDate();
        // Created after the date header is written. This page uses half transparency.
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.mainLayout), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        // Must precede the row loop, whose setViewDimension reads screenWidth.
        getScreenDimension();
        dayTextViews = new TextView[32];
        dayImageViews = new ImageView[32];
        // For i = 4 this resolves "txt4" and "imageView4". An unknown name gives id 0 and a null
        // view, and the setTypeface call then throws.
        for(int i = 1; i < 32; i++) {

            String textViewIdName = "txt" + i;
            int textViewId = getResources().getIdentifier(textViewIdName, "id", getActivity().getPackageName());
            dayTextViews[i] = rootView.findViewById(textViewId);
            dayTextViews[i].setTypeface(myTypeFace);
            // Each listener carries its own day number.
            dayTextViews[i].setOnClickListener(new KhordadDayClickListener(this,i));

            String imageIdName = "imageView" + i;
            int imageId = getResources().getIdentifier(imageIdName, "id", getActivity().getPackageName());
            dayImageViews[i] = rootView.findViewById(imageId);
        }
        dayRows = new RelativeLayout[44];
        // Only rows are sized here, each to a square 12% of the screen width.
        for(int i = 1; i < 44; i++) {
            String rowIdName = "r" + i;
            int rowId = getResources().getIdentifier(rowIdName, "id", getActivity().getPackageName());
            dayRows[i] = rootView.findViewById(rowId);
            setViewDimension(dayRows[i], 0.12f);
        }

        // Must follow the cell loop, since it indexes dayTextViews.
        highlightToday();

    }

    /**
     * Required by View.OnClickListener; taps go to the per-day listeners.
     */
    @Override
    public void onClick(View v) {
    }

    public void getScreenDimension() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    /**
     * Side is screenWidth times the fraction, truncated: 1440 px * 0.12 = 172.8 becomes 172 by
     * 172. The view needs existing layout params.
     */
    public void setViewDimension(View view, float widthReservedForDay) {
        float width = screenWidth*widthReservedForDay;
        float height = width;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int)height;
        params.width = (int)width;
        view.setLayoutParams(params);
    }

    public void callWebService() {

        // Chooses the error text from connectivity at call time. The request below is sent in
        // either case.
        if (!AppConfig.isNetworkConnected(getActivity())) {
            message = "خطای اتصال به شبکه";

        } else {
            message = "خطای اتصال به سرور";
        }
        // Fixed year with month 03, matching this page.
        String url = App.URL_BASE + CommonUtility.getUserId() + "/events/1395/03";
        // GET with a JWT Authorization header. The response type and result handling come from
        // objects built around this fragment.
        new WebService<>(getActivity(), Request.Method.GET, url,
                new KhordadResponseType(this).getType(), new KhordadRequestListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    private void highlightToday() {
        // Highlights only when CurrentDate reports month 3, indexing cells by the day number.
        CurrentDate now = new CurrentDate();
        if (now.getMonth() == 3)
            dayTextViews[now.getDay()].setBackgroundColor(Color.parseColor("#8BC53D"));
    }

    /**
     * Persian line from CurrentDate; Gregorian line from the device clock in the default time
     * zone.
     */
    public void setTodayDate() {
        CurrentDate now = new CurrentDate();
        String todayFa = "امروز " + now.getStrWeekDay() + " ، " + now.getDay() + " " + now.getStrMonth();
        todayTextView.setText(todayFa);

        String date = DateFormat.getDateTimeInstance().format(new Date());
        String[] tokens = date.split(" ", 2);
        date = tokens[0];
        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        String day = "" + Calendar.getInstance().get(Calendar.DATE);
        // "MM" zero-pads the month while the day is not padded, so month 3, day 5 reads " /03/ 5".
        SimpleDateFormat monthName = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date month = new Date();
        String monthText = monthName.format(month);
        gregorianDateView.setText(year + " /" + monthText + "/ " + day);
        // This line is always cleared here.
        clearedTextView.setText("");
    }
}
