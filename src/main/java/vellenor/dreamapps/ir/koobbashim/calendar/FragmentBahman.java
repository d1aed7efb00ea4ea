/*
 * Fills one month page of a calendar: onCreateView inflates the month layout, setView binds the
 * labels and thirty day cells and then marks today, and callWebService fetches that month's events
 * for the signed-in user. Day cells, their images and the grid cells are found by names built in
 * loops (txt, imageView and R plus a number) and resolved to ids at run time. Cell sizes come from
 * the screen width that getScreenDimension stores, so the steps in setView must keep their order.
 * The server reply is read through the type from BahmanResponseTypeToken and passed to
 * BahmanResponseCallback, which holds this fragment.
 */
package vellenor.dreamapps.ir.koobbashim.calendar;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * Fragment for one fixed month; tap handling for day cells goes to per-day BahmanDayClickListener
 * objects rather than to this class's empty onClick.
 */
public class FragmentBahman extends Fragment implements View.OnClickListener {
    View rootView;
    LoadingHandler loadingHandler;
    /**
     * Replaced by callWebService before each request with one of two messages, picked by network
     * state.
     */
    String errorMessage = "";


    TextView todayLabel;
    TextView extraLabel;
    TextView dateLabel;
    TextView monthTitle;

    /**
     * Pixel size of the default display, set by getScreenDimension; only the width is used for
     * sizing.
     */
    int screenWidth, screenHeight;
    float scaleWidth = 1;
    float scaleHeight = 1;

    //===================WeekDay
    TextView weekHeader1;
    TextView weekHeader2;
    TextView weekHeader3;
    TextView weekHeader4;
    TextView weekHeader5;
    TextView weekHeader6;
    TextView weekHeader7;


    //=== all day number,image
    TextView[] dayViews;
    /**
     * The two day arrays use indexes 1 to 30 so that an index equals its day number; index 0 stays
     * null.
     */
    ImageView[] dayImageViews;
    boolean[] flags = new boolean[32];

    /**
     * Holds grid cells R1 to R49; these ids use an upper-case R.
     */
    RelativeLayout[] rowLayouts;

    ConvertToShamsi shamsiConverter;//=====================>>>Convert to shamsi date

    public FragmentBahman() {//This is a default constructor
        super();
    }

    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated detached from the container, as the fragment manager attaches it.
        rootView = inflater.inflate(R.layout.fargment_calendar_bahman, container, false);
        setView();
        // Runs after setView so every view exists before the request is started.
        callWebService();
        return rootView;
    }

    public void setView() {
        // One Typeface is created from the assets here and reused for every text view this method
        // binds.
        Typeface typeFace = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");//=========set dynamic font from assets

        //====================fill  weekHeader
        weekHeader1 = rootView.findViewById(R.id.textView_s);
             // The size is given in scaled pixels, the unit that setTextSize(float) uses.
             weekHeader1.setTextSize(12.0F);
        weekHeader1.setTypeface(typeFace);
        weekHeader2 = rootView.findViewById(R.id.textView_sh);
             weekHeader2.setTextSize(12.0F);
        weekHeader2.setTypeface(typeFace);
        weekHeader3 = rootView.findViewById(R.id.textView_y);
             weekHeader3.setTextSize(12.0F);
        weekHeader3.setTypeface(typeFace);
        weekHeader4 = rootView.findViewById(R.id.textView_p);
             weekHeader4.setTextSize(12.0F);
        weekHeader4.setTypeface(typeFace);
        weekHeader5 = rootView.findViewById(R.id.textView_j);
             weekHeader5.setTextSize(12.0F);
        weekHeader5.setTypeface(typeFace);
        weekHeader6 = rootView.findViewById(R.id.textView_c);
             weekHeader6.setTextSize(12.0F);
        weekHeader6.setTypeface(typeFace);
        weekHeader7 = rootView.findViewById(R.id.textView_sha);
             weekHeader7.setTextSize(12.0F);
        weekHeader7.setTypeface(typeFace);

        //==todayLabel
        todayLabel = rootView.findViewById(R.id.txt_today);
        todayLabel.setTypeface(typeFace);

        dateLabel = rootView.findViewById(R.id.txt_date);

        //==extraLabel
        extraLabel = rootView.findViewById(R.id.txt_extra);
        extraLabel.setTypeface(typeFace);

        //==monthTitle
        monthTitle = rootView.findViewById(R.id.textViewTitleBold);
        monthTitle.setTypeface(typeFace);

        //==========fill todayLabel, dateLabel and extraLabel

        setTodayDate();


//initial loadingHandler
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.progress_bar), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        // Has to come before the grid loop: setViewDimension multiplies screenWidth, which would
        // still be 0 and give zero-sized cells.
        getScreenDimension();

//fill dayViews,imageVies
        dayViews = new TextView[31];
        dayImageViews = new ImageView[31];
        // For i = 12 this resolves txt12 and imageView12 in the app's package; the loop stops at
        // 30.
        for (int i = 1; i < 31; i++) {
            String tv = "txt" + i;
            int lgID = this.getResources().getIdentifier(tv, "id", this.getActivity().getPackageName());
            dayViews[i] = rootView.findViewById(lgID);
            dayViews[i].setTypeface(typeFace);//====Set Font
            // Each listener object keeps this fragment and day number i.
            dayViews[i].setOnClickListener(new BahmanDayClickListener(this, i));


            String im = "imageView" + i;
            int imID = this.getResources().getIdentifier(im, "id", this.getActivity().getPackageName());
            dayImageViews[i] = rootView.findViewById(imID);
        }

        rowLayouts = new RelativeLayout[50];
        // Walks R1 to R49, one more than forty-eight cells, and sizes each as a square at 12
        // percent of the screen width.
        for (int i = 1; i < 50; i++) {
            String lr = "R" + i;
            int lgID = this.getResources().getIdentifier(lr, "id", this.getActivity().getPackageName());
            rowLayouts[i] = rootView.findViewById(lgID);
            setViewDimension(rowLayouts[i], 0.12f);
        }
        // Kept at the end because it reads dayViews, filled by the first loop.
        highlightToday();
    }


    @Override
    public void onClick(View view) {

    }


    public void getScreenDimension() {
        // Goes through the activity's window manager, so it needs the fragment attached to an
        // activity.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }


    /**
     * Both sides are screenWidth times the fraction, cut to int: a 720-pixel-wide screen with 0.12
     * gives 86.4, so the view is 86 by 86 pixels.
     */
    public void setViewDimension(View view, float persentage) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) ((float) screenWidth * persentage);
        params.width = (int) ((float) screenWidth * persentage);
        view.setLayoutParams(params);
    }

    public void callWebService() {
        // With no network connection the first message is kept, and otherwise the second one.
        if (!AppConfig.isNetworkConnected(getActivity()))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // The path fixes year 1395 and month 11 after the user id, so this page always asks for
        // the same month; the header sends the stored token after the word JWT.
        new WebService<>(
                getActivity(),
                Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/events/1395/11",
                new BahmanResponseTypeToken(this).getType(),
                new BahmanResponseCallback(FragmentBahman.this)).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    /**
     * Highlights only when the current month from CurrentDate is 11, matching the month in the
     * request path.
     */
    private void highlightToday() {
        CurrentDate currentDate = new CurrentDate();//===>>>to get current date usee function
        if (currentDate.getMonth() == 11)
        {
            // CurrentDate's day number is used as the dayViews index without any change.
            dayViews[currentDate.getDay()].setBackgroundColor(Color.parseColor("#8BC53D"));
        }
    }


    /**
     * The top label is built from CurrentDate's weekday name, day and month name; the second label
     * uses java.util.Calendar and Date instead.
     */
    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();//===>>>to get current date use function
        todayLabel.setText("امروز " + currentDate.getStrWeekDay() + " ، " + currentDate.getDay() + " " + currentDate.getStrMonth());


        final Calendar today = Calendar.getInstance();
        String[] arr = DateFormat.getDateTimeInstance().format(new Date()).split(" ", 2);
        String firstStr = arr[0];
        String year = "" + today.get(Calendar.YEAR);
        String day = "" + today.get(Calendar.DAY_OF_MONTH);
        // MM in Locale.ENGLISH always gives two ASCII digits, so month 4 with day 9 shows as /04/
        // 9, with the day unpadded.
        SimpleDateFormat month_date = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date month = new Date();
        dateLabel.setText(year + " /" + month_date.format(month) + "/ " + day);
        // extraLabel is cleared each time this method runs.
        extraLabel.setText("");
    }

}
