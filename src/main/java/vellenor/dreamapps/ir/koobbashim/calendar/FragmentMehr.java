/*
 * Builds one month page of a calendar for the month requested as "07". On view creation it styles
 * the labels, sizes the grid and marks today, then fetches that month's events. onCreateView runs
 * setView to completion before callWebService, so the day views and the loading handler exist
 * before the request starts. Inside setView, getScreenDimension stores the screen width before any
 * row layout is resized, because setViewDimension scales from that field. Server responses go to
 * MehrCalendarResponseListener and day taps go to MehrDayClickListener; each receives this
 * fragment.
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

public class FragmentMehr extends Fragment implements View.OnClickListener {

    View rootView;
    TextView todayLabel;
    TextView yearMonthLabel;
    TextView emptyLabel;
    TextView headerLabel;
    TextView weekdayLabel1;
    TextView weekdayLabel2;
    TextView weekdayLabel3;
    TextView weekdayLabel4;
    TextView weekdayLabel5;
    TextView weekdayLabel6;
    TextView weekdayLabel7;
    LoadingHandler loadingHandler;

    int screenWidth, screenHeight;
    float widthScale = 1.0f, heightScale = 1.0f;

    /**
     * Indexed by day number. Slot 0 stays null because the fill loop in setView starts at 1.
     */
    TextView dayViews[];
    ImageView[] dayImageViews;
    RelativeLayout rowLayouts[];

    /**
     * callWebService sets this before each request, to a Persian "network connection error" text
     * when offline and a "server connection error" text otherwise.
     */
    String errorMessage = "";
    /**
     * Sized 32 so day numbers 1 to 31 can index it directly, with slot 0 unused.
     */
    boolean dayFlags[] = new boolean[32];
    ConvertToShamsi shamsiConverter;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_mehr, container, false);
        // setView runs first so that every view field and loadingHandler is assigned before the
        // request is started.
        setView();
        callWebService();

        return rootView;
    }

    public void setView() {
        // The font asset is loaded once here, and the same instance is shared by every label and
        // day cell below.
        Typeface typefaceBold = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        // set Labels
        weekdayLabel1 = rootView.findViewById(R.id.weekday1Lb);
        // setTextSize(float) takes scaled pixels, so 12 follows the user's font-size setting.
        weekdayLabel1.setTextSize((float) 12);
        weekdayLabel1.setTypeface(typefaceBold);
        weekdayLabel2 = rootView.findViewById(R.id.weekday2Lb);
        weekdayLabel2.setTextSize((float) 12);
        weekdayLabel2.setTypeface(typefaceBold);
        weekdayLabel3 = rootView.findViewById(R.id.weekday3Lb);
        weekdayLabel3.setTextSize((float) 12);
        weekdayLabel3.setTypeface(typefaceBold);
        weekdayLabel4 = rootView.findViewById(R.id.weekday4Lb);
        weekdayLabel4.setTextSize((float) 12);
        weekdayLabel4.setTypeface(typefaceBold);
        weekdayLabel5 = rootView.findViewById(R.id.weekday5Lb);
        weekdayLabel5.setTextSize((float) 12);
        weekdayLabel5.setTypeface(typefaceBold);
        weekdayLabel6 = rootView.findViewById(R.id.weekday6Lb);
        weekdayLabel6.setTextSize((float) 12);
        weekdayLabel6.setTypeface(typefaceBold);
        weekdayLabel7 = rootView.findViewById(R.id.weekday7Lb);
        weekdayLabel7.setTextSize((float) 12);
        weekdayLabel7.setTypeface(typefaceBold);
        todayLabel = rootView.findViewById(R.id.todayLb);
        todayLabel.setTypeface(typefaceBold);
        yearMonthLabel = rootView.findViewById(R.id.yearMonthLb);
        emptyLabel = rootView.findViewById(R.id.emptyLb);
        emptyLabel.setTypeface(typefaceBold);
        headerLabel = rootView.findViewById(R.id.headerLb);
        headerLabel.setTypeface(typefaceBold);
        // setTodayDate writes into todayLabel, yearMonthLabel and emptyLabel, so it must follow
        // their lookups above.
        setTodayDate();

        // start for loading
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.mainLayout), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        // arrange size
        getScreenDimension();

        // set days in calendar table layout
        dayViews = new TextView[31];
        // Both arrays have 31 slots, but the loop fills only slots 1 to 30.
        dayImageViews = new ImageView[31];
        int i = 1;

        // Ids are resolved by name at runtime; for example, i = 12 looks up txt12 and imageView12.
        // The layout must define txt1 to txt30, since a missing one makes findViewById return null
        // and setTypeface then fails.
        while (i < 31) {
            String resName = "txt" + i;
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            dayViews[i] = rootView.findViewById(resID);
            dayViews[i].setTypeface(typefaceBold);
            // Each cell gets its own listener that carries its day number, so the handler knows
            // the tapped day without inspecting the view.
            dayViews[i].setOnClickListener(new MehrDayClickListener(this, i));

            resName = "imageView" + i;
            resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            // Image views are only stored, not styled, so a missing imageViewN just leaves a null
            // slot.
            dayImageViews[i] = rootView.findViewById(resID);
            i++;
        }

        // set row Layouts in calendar table layout
        float factor = (float) 0.12;
        // Row layouts r1 to r43 are fetched by name the same way, and slot 0 is unused. Each is
        // made a square of (int)(screenWidth * 0.12) pixels; for example, a 1080 px width gives
        // 129.6, truncated to 129.
        rowLayouts = new RelativeLayout[44];
        i = 1;
        while (i < 44) {
            String resName = "r" + (i);
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            rowLayouts[i] = rootView.findViewById(resID);
            setViewDimension(rowLayouts[i], factor);
            i++;
        }

        // highlight today if it's in Mehr
        highlightToday();
    }

    @Override
    public void onClick(View v) {

    }

    // get screen dimension
    public void getScreenDimension() {
        // Display.getSize reports the usable display size in pixels. In this class only
        // screenWidth feeds the layout sizing.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    //set view element size
    public void setViewDimension(View v, float factor) {
        // Edits the view's existing LayoutParams, so the view needs params from inflation. Width
        // and height both come from screenWidth, which keeps the view square whatever the screen
        // height. The cast truncates, and if getScreenDimension has not run, screenWidth is 0 and
        // the view collapses to 0 by 0.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = (int) (screenWidth * factor);
        layoutParams.width = (int) (screenWidth * factor);
        // Setting the params back requests a new layout pass with the changed size.
        v.setLayoutParams(layoutParams);
    }

    // get Month Data From WebService
    public void callWebService() {

        // The message is chosen before the request is sent, so it reflects connectivity at request
        // time, not when a response arrives.
        if (!AppConfig.isNetworkConnected(getActivity()))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // The year and month path segments are constants, so every call asks for the same month
        // whatever today's date is.
        String url = App.URL_BASE + CommonUtility.getUserId() + "/events/1395/07";

        // MehrResponseType supplies the generic response Type for WebService. The JWT
        // Authorization header is attached before start() sends the GET.
        new WebService<>(getActivity(), Request.Method.GET, url, new MehrResponseType(this).getType(), new MehrCalendarResponseListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())
                .start();
    }

    // highlight today if it's in Mehr
    private void highlightToday() {
        CurrentDate currentDate = new CurrentDate();
        // When CurrentDate's month equals 7, the month this page requests, day d selects
        // dayViews[d] directly, since slots match day numbers.
        int m = Integer.valueOf(currentDate.getMonth());
        int d = Integer.valueOf(currentDate.getDay());
        if (m == 7) {
            dayViews[d].setBackgroundColor(Color.parseColor("#8BC53D"));
        }
    }

    // display the date in the header part
    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();
        // The Persian prefix means "today"; the weekday name, day number and month name come from
        // CurrentDate.
        String todayDate = "امروز " + currentDate.getStrWeekDay() + " ، " + currentDate.getDay() + " " + currentDate.getStrMonth();
        todayLabel.setText(todayDate);
        Calendar calendar = Calendar.getInstance();
        String localTime = DateFormat.getDateTimeInstance().format(new Date()).split(" ", 2)[0];
        // Year and day are plain integers, so the day is not zero-padded, while the month below
        // uses the MM pattern and always has two digits.
        String year = "" + calendar.get(Calendar.YEAR);
        String day = "" + calendar.get(Calendar.DATE);

        // Locale.ENGLISH keeps the month digits Latin whatever the device locale is.
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date date = new Date();
        String month = dateFormat.format(date);
        // The spaces sit outside the slashes, giving the shape "year /MM/ day".
        String gregorianDate = year + " /" + month + "/ " + day;

        yearMonthLabel.setText(gregorianDate);
        // emptyLabel is cleared on every call, so any text set in the layout never shows.
        emptyLabel.setText("");
    }
}
