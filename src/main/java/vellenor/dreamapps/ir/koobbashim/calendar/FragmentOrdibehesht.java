/*
 * Builds one month page of a calendar for the month requested as "02", where both the 31 day cells
 * and the 43 row cells are sized as squares from the screen width. onCreateView runs setView to
 * completion and then callWebService, so the loading handler and all views are in place before the
 * request begins. setView calls setTodayDate once the header labels are found, then
 * getScreenDimension, whose stored width every later setViewDimension call reads. Server responses
 * go to OrdibeheshtCalendarResponseListener, and each day tap goes to an
 * OrdibeheshtDayClickListener; both are handed this fragment.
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

public class FragmentOrdibehesht extends Fragment implements View.OnClickListener {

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
    /**
     * Assigned at the start of setView, before any label lookup.
     */
    LoadingHandler loadingHandler;

    int screenWidth, screenHeight;
    float widthScale = 1.0f, heightScale = 1.0f;

    /**
     * Day cells are stored by day number in slots 1 to 31; slot 0 stays null.
     */
    TextView dayViews[];
    ImageView[] dayImageViews;
    RelativeLayout rowLayouts[];

    /**
     * Sized 32 so day numbers 1 to 31 can index it directly, with slot 0 unused.
     */
    boolean dayFlags[] = new boolean[32];
    /**
     * callWebService sets this before each request, to a Persian "network connection error" text
     * when offline and a "server connection error" text otherwise.
     */
    String errorMessage = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fragment_ordibehesht, container, false);
        // setView runs first so that every view field is assigned before the request is started.
        setView();
        callWebService();

        return rootView;
    }

    /**
     * The loading handler is created first on mainLayout, with full transparency. The
     * label and sizing work follows, and screenWidth is fetched before any view is resized.
     */
    public void setView() {
        // start for loading
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.mainLayout), LoadingHandler.LOADING_TRANSPARENCY_FULL);

        // The bold font asset is loaded once, and the labels and day cells below share this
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
        // This call must come after the lookups above, since it writes into todayLabel,
        // yearMonthLabel and emptyLabel.
        setTodayDate();

        // arrange size
        getScreenDimension();

        // set days in calendar table layout
        dayViews = new TextView[32];
        // The arrays have 32 slots and the loop bound is 32, so days 1 to 31 are filled.
        dayImageViews = new ImageView[32];
        int i = 1;
        while (i < 32) {
            String resName = "txt" + i;
            // Ids are resolved by name; for example, i = 9 finds txt9 and imageView9. The layout
            // must define txt1 to txt31, because a missing id returns null and the setTypeface
            // call then fails.
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            dayViews[i] = rootView.findViewById(resID);
            dayViews[i].setTypeface(typefaceSans);

            // Each day cell is also forced square at (int)(screenWidth * 0.12); for example, a
            // 1080 px width gives 129 px, the same size as the row cells below.
            setViewDimension(dayViews[i], (float) 0.12);
            // Each cell's listener carries its day number, so the handler knows which day was
            // tapped.
            dayViews[i].setOnClickListener(new OrdibeheshtDayClickListener(this, i));

            resName = "imageView" + i;
            resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            // Image views are only stored, so a missing imageViewN just leaves a null slot.
            dayImageViews[i] = rootView.findViewById(resID);
            i++;
        }

        // set row Layouts in calendar table layout
        float factor = (float) 0.12;
        // Rows r1 to r43 are looked up by name into 44 slots (slot 0 unused), and each is squared
        // to the same factor as the day cells.
        rowLayouts = new RelativeLayout[44];
        i = 1;
        while (i < 44) {
            String resName = "r" + (i);
            int resID = getResources().getIdentifier(resName, "id", getActivity().getPackageName());
            rowLayouts[i] = rootView.findViewById(resID);
            setViewDimension(rowLayouts[i], factor);
            i++;
        }

        // highlight today if it's in Ordibehesht
        highlightToday();
    }

    @Override
    public void onClick(View v) {

    }

    // get screen dimension
    public void getScreenDimension() {
        // Display.getSize reports the usable display size in pixels. Only the width is used for
        // sizing.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    //set view element size
    public void setViewDimension(View v, float factor) {
        // Changes the view's inflated LayoutParams in place. Width and height both come from
        // screenWidth, keeping the view square, and the cast truncates. If screenWidth is still 0,
        // the view collapses to 0 by 0.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = (int) (screenWidth * factor);
        layoutParams.width = (int) (screenWidth * factor);
        // Setting the params back is what triggers a new layout pass at the changed size.
        v.setLayoutParams(layoutParams);
    }



    // get Month Data From WebService
    public void callWebService() {

        // The message is chosen from connectivity at request time, before the request is queued.
        if (!AppConfig.isNetworkConnected(getActivity()))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // The year and month segments are constants, so every call asks for the same month
        // regardless of today's date.
        String url = App.URL_BASE + CommonUtility.getUserId() + "/events/1395/02";

        // OrdibeheshtWebServiceTypeToken supplies the generic response Type. The JWT Authorization
        // header is set before start() sends the GET.
        new WebService<>(getActivity(), Request.Method.GET, url, new OrdibeheshtWebServiceTypeToken(this).getType(), new OrdibeheshtCalendarResponseListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())
                .start();
    }


    // highlight today if it's in Ordibehesht
    private void highlightToday() {
        CurrentDate currentDate = new CurrentDate();
        // Today's month and day come from CurrentDate. Only month 2, the month this page requests,
        // gets a highlight, and day d picks dayViews[d] directly.
        int m = Integer.valueOf(currentDate.getMonth());
        int d = Integer.valueOf(currentDate.getDay());
        if (m == 2)
            dayViews[d].setBackgroundColor(Color.parseColor("#8BC53D"));
    }

    // display the date in the header part
    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();
        // The Persian prefix means "today", followed by the weekday name, day number and month
        // name from CurrentDate.
        String todayDate = "امروز " + currentDate.getStrWeekDay() + " ، " + currentDate.getDay() + " " + currentDate.getStrMonth();
        todayLabel.setText(todayDate);
        Calendar calendar = Calendar.getInstance();
        String localTime = DateFormat.getDateTimeInstance().format(new Date()).split(" ", 2)[0];
        // Year and day are unpadded integers, while the month below is always two digits from the
        // MM pattern.
        String year = "" + calendar.get(Calendar.YEAR);
        String day = "" + calendar.get(Calendar.DATE);

        // Locale.ENGLISH keeps the month digits Latin whatever the device locale is.
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date date = new Date();
        String month = dateFormat.format(date);
        // The spaces sit outside the slashes, producing the shape "year /MM/ day".
        String gregorianDate = year + " /" + month + "/ " + day;

        yearMonthLabel.setText(gregorianDate);
        // emptyLabel is cleared on each call, so any text set in the layout never appears.
        emptyLabel.setText("");
    }


}
