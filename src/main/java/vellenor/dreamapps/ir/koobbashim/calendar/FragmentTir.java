/*
 * Shows one month page, the fourth month, of the calendar. onCreateView inflates the layout.
 * setView sets fonts, wires a listener on each day cell, sizes the grid cells square from the
 * screen width and highlights today. callWebService then asks the server for this month's events.
 * Arrays indexed by day use the day number itself, so slot 0 is spare.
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

public class FragmentTir extends Fragment implements View.OnClickListener {

    View rootView;
    LoadingHandler loadingHandler;
    TextView txtToday, txtDate, txtNote, txtSol1;
    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    TextView txt6;
    TextView txt7;
    int screenWidth, screenHeight;
    /**
     * Indexed 1 to 31 by day number, and slot 0 stays null. Entries 1 to 7 resolve the same ids as
     * txt1 to txt7.
     */
    TextView[] txtDay;
    ImageView[] dayImages;
    ConvertToShamsi converter;
    float widthScale = 1, heightScale = 1;
    /**
     * Holds grid cells r1 to r43 at indexes 1 to 43; slot 0 stays null.
     */
    RelativeLayout[] rowLayouts;
    /**
     * callWebService sets this to a network-error or a server-error text, depending on
     * connectivity at call time.
     */
    String errorMessage = "";
    /**
     * One flag per day number from 1 to 31, with index 0 spare; Java starts every entry as false.
     */
    boolean[] eventDays = new boolean[32];

    public FragmentTir() {
        // Required empty public constructor
    }

    /* Overriden methods ********************************/
    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tir, container, false);
        // setView runs before callWebService, so the loading handler and every day view exist
        // before any request begins.
        setView();
        callWebService();
        return rootView;
    }

    /* etc methods **************************************/
    public void setView() {
        Typeface myFont = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        // txt1 to txt7 are the same ids the day loop resolves by name. Days 1 to 7 therefore get
        // text size 12, while days 8 to 31 keep the layout's size.
        txt1 = rootView.findViewById(R.id.txt1);
        txt1.setTextSize(12);
        txt1.setTypeface(myFont);

        txt2 = rootView.findViewById(R.id.txt2);
        txt2.setTextSize(12);
        txt2.setTypeface(myFont);
        txt3 = rootView.findViewById(R.id.txt3);
        txt3.setTextSize(12);
        txt3.setTypeface(myFont);
        txt4 = rootView.findViewById(R.id.txt4);
        txt4.setTextSize(12);
        txt4.setTypeface(myFont);
        txt5 = rootView.findViewById(R.id.txt5);
        txt5.setTextSize(12);
        txt5.setTypeface(myFont);
        txt6 = rootView.findViewById(R.id.txt6);
        txt6.setTextSize(12);
        txt6.setTypeface(myFont);
        txt7 = rootView.findViewById(R.id.txt7);
        txt7.setTextSize(12);
        txt7.setTypeface(myFont);

        // txtToday, txtDate and txtNote must be found before setTodayDate below writes into them.
        txtToday = rootView.findViewById(R.id.txtToday);
        txtToday.setTypeface(myFont);
        txtDate = rootView.findViewById(R.id.txtDate);
        txtNote = rootView.findViewById(R.id.txtNote);
        txtNote.setTypeface(myFont);
        txtSol1 = rootView.findViewById(R.id.txtSol1);
        txtSol1.setTypeface(myFont);

        /** show today date **/
        setTodayDate();

        loadingHandler = new LoadingHandler(getActivity(),rootView.findViewById(R.id.lnr_root), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        // get the geometry of device
        getScreenDimension();

        // set every day numbers of tir on calendar
        txtDay = new TextView[32];
        dayImages = new ImageView[32];
        // The loop covers days 1 to 31. The layout must define a txt id and an imageView id for
        // each day, because the found text view is used at once.
        for (int i = 1; i < 32; i++) {
            String buttonID = "txt" + i;
            // getIdentifier looks up the id by name at run time, so renaming an id in the XML
            // breaks this loop without a compile error.
            int resID = getResources().getIdentifier(buttonID, "id", getActivity().getPackageName());
            txtDay[i] = rootView.findViewById(resID);
            txtDay[i].setTypeface(myFont);

            // handle click event of day
            txtDay[i].setOnClickListener(new TirDayClickListener(this,i));

            // set image on event days
            String imageID = "imageView" + i;
            resID = getResources().getIdentifier(imageID, "id", getActivity().getPackageName());
            dayImages[i] = rootView.findViewById(resID);
        }

        // resize heights and widths of relativelayouts
        rowLayouts = new RelativeLayout[44];
        // Sizes cells r1 to r43. getScreenDimension above must already have set screenWidth, or
        // every cell gets size 0.
        for (int j = 1; j < 44; j++) {
            String rowIdName = "r" + j;
            int resID = getResources().getIdentifier(rowIdName, "id", getActivity().getPackageName());
            rowLayouts[j] = rootView.findViewById(resID);
            setViewDimension(rowLayouts[j], (float) 0.12);
        }

        // set today on caalendar
        highlightToday();
    }

    /**
     * Day taps go to the TirDayClickListener attached in setView, so this handler has no body.
     */
    @Override
    public void onClick(View v) {

    }

    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();
        // The first line comes from CurrentDate: weekday, day and month name. The second line
        // below is built from java.util.Calendar.
        txtToday.setText("امروز " + currentDate.getStrWeekDay() + " ، " + currentDate.getDay() + " " + currentDate.getStrMonth());

        Calendar cal = Calendar.getInstance();
        String str = DateFormat.getDateTimeInstance().format(new Date());
        String dateTime = "";
        String[] result = str.split("\\ ", 2);  // split the String in two parts
        dateTime = result[0];
        int currentYear = cal.get(Calendar.YEAR);
        String strYear = currentYear + "";
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        String strDay = currentDay + "";
        // The month is formatted with English digits and padded to two places, while year and day
        // are plain integers. Month 3, day 5 therefore ends as "/03/ 5".
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date date = new Date();
        String strMonth = dateFormat.format(date);
        txtDate.setText(strYear + " /" + strMonth + "/ " + strDay);
        txtNote.setText("");
    }


    // get the geometry of device *********************************************
    public void getScreenDimension() {
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getSize reports the display size in pixels; setViewDimension uses only screenWidth.
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }
    // END get the geometry of device **************************************************************

    // set height and width of View ***************************************************************
    public void setViewDimension(View v, float factor) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Both sides come from the width, so each cell stays square. With a 1080-pixel width and
        // factor 0.12, the product 129.6 truncates to 129 pixels.
        params.height = (int) (screenWidth * factor);
        params.width = (int) (screenWidth * factor);
        v.setLayoutParams(params);
    }


    private void highlightToday() {
        CurrentDate currentDate;
        currentDate = new CurrentDate();
        int day = 0, month = 0;
        day = currentDate.getDay();
        month = currentDate.getMonth();
        // Only the fourth month gets the highlight. The day from CurrentDate indexes txtDay
        // directly, so it must lie from 1 to 31.
        if (month == 4) {
            txtDay[day].setBackgroundColor(Color.parseColor("#8BC53D"));
        }
    }

    // get events in this month
    public void callWebService() {
        boolean isNetworkConnected = AppConfig.isNetworkConnected(getActivity());
        // Offline only sets errorMessage; the request below still starts.
        if (!isNetworkConnected) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }

        // The GET path ends in this month's year and month. The response is parsed into the type
        // from TirWebServiceTypeToken and handed to TirCalendarResponseListener, and the
        // Authorization header carries "JWT " plus the user's token.
        new WebService<>(
                getActivity(),
                Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/events/1395/04",
                new TirWebServiceTypeToken(this).getType(),
                new TirCalendarResponseListener(this)
        )
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())
                .start();

    }
}
