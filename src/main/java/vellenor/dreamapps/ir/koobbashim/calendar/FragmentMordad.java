/*
 * Builds one month page of a calendar for the month requested as "05", with 31 day cells and 49
 * row cells. onCreateView runs setView fully, then callWebService, so every view and the loading
 * handler are assigned before the request starts. Inside setView, the labels are styled and filled
 * by setTodayDate and the loading handler is attached. getScreenDimension then stores the width,
 * and only after that are the row layouts resized from it. Responses go to
 * MordadCalendarResponseListener and day taps go to MordadDayClickListener; both hold this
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

public class FragmentMordad extends Fragment implements View.OnClickListener {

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

    int screenWidth, screenHeight;
    float widthScale = 1.0f, heightScale = 1.0f;

    /**
     * Slots 1 to 31 hold the day cells by day number; slot 0 stays null.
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
     * Sized 32 so day numbers 1 to 31 can index it directly.
     */
    boolean dayFlags[] = new boolean[32];
    ConvertToShamsi shamsiConverter;
    LoadingHandler loadingHandler;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_mordad, container, false);
        // setView must complete before the request so that all views and loadingHandler are
        // assigned first.
        setView();
        callWebService();

        return rootView;
    }

    public void setView() {
        // The bold font asset is loaded once, and every label and day cell below shares this
        // instance.
        Typeface typefaceSans = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        // set Labels
        weekdayLabel1 = rootView.findViewById(R.id.weekday1Lb);
        // setTextSize(float) takes scaled pixels, so 12 follows the user's font-size setting.
        weekdayLabel1.setTextSize((float) 12);
        weekdayLabel1.setTypeface(typefaceSans);
        weekdayLabel2 = rootView.findViewById(R.id.weekday2Lb);
        weekdayLabel2.setTextSize((float) 12);
        weekdayLabel2.setTypeface(typefaceSans);
        weekdayLabel3 = rootView.findViewById(R.id.weekday3Lb);
        weekdayLabel3.setTextSize((float) 12);
        weekdayLabel3.setTypeface(typefaceSans);
        weekdayLabel4 = rootView.findViewById(R.id.weekday4Lb);
        weekdayLabel4.setTextSize((float) 12);
        weekdayLabel4.setTypeface(typefaceSans);
        weekdayLabel5 = rootView.findViewById(R.id.weekday5Lb);
        weekdayLabel5.setTextSize((float) 12);
        weekdayLabel5.setTypeface(typefaceSans);
        weekdayLabel6 = rootView.findViewById(R.id.weekday6Lb);
        weekdayLabel6.setTextSize((float) 12);
        weekdayLabel6.setTypeface(typefaceSans);
        weekdayLabel7 = rootView.findViewById(R.id.weekday7Lb);
        weekdayLabel7.setTextSize((float) 12);
        weekdayLabel7.setTypeface(typefaceSans);
        todayLabel = rootView.findViewById(R.id.todayLb);
        todayLabel.setTypeface(typefaceSans);
        yearMonthLabel = rootView.findViewById(R.id.yearMonthLb);
        emptyLabel = rootView.findViewById(R.id.emptyLb);
        emptyLabel.setTypeface(typefaceSans);
        headerLabel = rootView.findViewById(R.id.headerLb);
        headerLabel.setTypeface(typefaceSans);
        // This call must follow the lookups above, since it writes into todayLabel, yearMonthLabel
        // and emptyLabel.
        setTodayDate();
        // The handler is attached to mainLayout at half transparency, after the labels are set up
        // but before any sizing.
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.mainLayout), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        // This must come before the row loop, because setViewDimension reads screenWidth.
        getScreenDimension();

        // set days in calendar table layout
        dayViews = new TextView[32];
        // With 32 slots and a loop bound of 32, days 1 to 31 are covered. The layout must define
        // txt1 to txt31, because a missing id returns null and setTypeface then fails.
        dayImageViews = new ImageView[32];
        int i = 1;
        while (i < 32) {
            String resName = "txt" + i;
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            dayViews[i] = rootView.findViewById(resID);
            dayViews[i].setTypeface(typefaceSans);
            // Each cell's listener carries its own day number, so the tap handler knows which day
            // was chosen.
            dayViews[i].setOnClickListener(new MordadDayClickListener(this, i));

            resName = "imageView" + i;
            resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            // Image views are only stored, not styled, so a missing imageViewN leaves a null slot.
            dayImageViews[i] = rootView.findViewById(resID);
            i++;
        }

        // set row Layouts in calendar table layout
        float factor = (float) 0.12;
        // Rows are looked up by the upper-case names R1 to R49 into 50 slots. Each becomes a
        // square of (int)(screenWidth * 0.12) pixels; for example, a 720 px width gives 86.4,
        // truncated to 86.
        rowLayouts = new RelativeLayout[50];
        i = 1;
        while (i < 50) {
            String resName = "R" + (i);
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            rowLayouts[i] = rootView.findViewById(resID);
            setViewDimension(rowLayouts[i], factor);
            i++;
        }

        // highlight today if it's in Mordad
        highlightToday();
    }

    @Override
    public void onClick(View v) {

    }

    // get screen dimension
    public void getScreenDimension() {
        // Display.getSize fills the Point with the usable display size in pixels. Only the width
        // drives the sizing here.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    //set view element size
    public void setViewDimension(View v, float factor) {
        // Changes the view's inflated LayoutParams. Both sides come from screenWidth, so the
        // result is square, and the cast truncates. If screenWidth is still 0, the view shrinks to
        // nothing.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = (int) (screenWidth * factor);
        layoutParams.width = (int) (screenWidth * factor);
        // Setting the params back requests a new layout pass with the new size.
        v.setLayoutParams(layoutParams);
    }


    // get Month Data From WebService
    public void callWebService() {
        // The message is picked from connectivity at request time, before the request is queued.
        if (!AppConfig.isNetworkConnected(getActivity()))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // The year and month segments are fixed, so this page always requests the same month's
        // events.
        String url = App.URL_BASE + CommonUtility.getUserId() + "/events/1395/05";

        // MordadWebServiceTypeToken supplies the generic response Type. The JWT header is added
        // before start() sends the GET.
        new WebService<>(getActivity(), Request.Method.GET, url, new MordadWebServiceTypeToken(this).getType(), new MordadCalendarResponseListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())
                .start();
    }


    // highlight today if it's in Mordad
    private void highlightToday() {
        CurrentDate currentDate = new CurrentDate();
        // Month 5 is the month this page requests. Day d indexes dayViews directly; for example,
        // day 31 colors the txt31 cell.
        int m = Integer.valueOf(currentDate.getMonth());
        int d = Integer.valueOf(currentDate.getDay());
        if (m == 5)
            dayViews[d].setBackgroundColor(Color.parseColor("#8BC53D"));
    }


    // display the date in the header part
    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();
        // The Persian prefix means "today", followed by CurrentDate's weekday name, day number and
        // month name.
        String todayDate = "امروز " + currentDate.getStrWeekDay() + " ، " + currentDate.getDay() + " " + currentDate.getStrMonth();
        todayLabel.setText(todayDate);
        Calendar calendar = Calendar.getInstance();
        String localTime = DateFormat.getDateTimeInstance().format(new Date()).split(" ", 2)[0];
        // Year and day are plain integers with no padding, while the month below is always two
        // digits from the MM pattern.
        String year = "" + calendar.get(Calendar.YEAR);
        String day = "" + calendar.get(Calendar.DATE);

        // Locale.ENGLISH keeps the month digits Latin on any device locale.
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date date = new Date();
        String month = dateFormat.format(date);
        // The spaces sit outside the slashes, giving the shape "year /MM/ day".
        String gregorianDate = year + " /" + month + "/ " + day;

        yearMonthLabel.setText(gregorianDate);
        // emptyLabel is cleared on every call, hiding any text set in the layout.
        emptyLabel.setText("");
    }
}
