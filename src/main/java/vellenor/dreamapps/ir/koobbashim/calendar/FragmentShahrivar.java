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
 * Month page for Shahrivar. It builds the day grid, marks today when the current month is 6, and
 * can request this month's events for the signed-in user.
 */
public class FragmentShahrivar extends Fragment implements View.OnClickListener {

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
    TextView[] txtDay;
    ImageView[] dayImages;
    ConvertToShamsi converter;
    float widthScale = 1, heightScale = 1;
    RelativeLayout[] rowLayouts;
    String errorMessage = "";
    /**
     * This is indexed by day of month, 1 to 31. Slot 0 is never used.
     */
    boolean[] eventDays = new boolean[32];

    public FragmentShahrivar() {
        // Required empty public constructor
    }

    /* Overriden methods ********************************/
    @Override
    public void onResume() {
        super.onResume();
    }
    //===========================================================================

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_shahrivar, container, false);
        // rootView must be set before setView, since every lookup there goes through it.
        setView();
        callWebService();
        return rootView;
    }

    /* etc methods **************************************/
    public void setView() {
        Typeface myFont = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        txt1 = rootView.findViewById(R.id.txt1);
        // Size 12 is in sp, the default unit of TextView.setTextSize.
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

        txtToday = rootView.findViewById(R.id.txtToday);
        txtToday.setTypeface(myFont);
        txtDate = rootView.findViewById(R.id.txtDate);
        txtNote = rootView.findViewById(R.id.txtNote);
        txtNote.setTypeface(myFont);
        txtSol1 = rootView.findViewById(R.id.txtSol1);
        txtSol1.setTypeface(myFont);

        /** show today date **/
        setTodayDate();

        // The request listeners call this handler, so it must exist before any request starts.
        loadingHandler = new LoadingHandler(getActivity(),rootView.findViewById(R.id.lnr_root), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        // get the geometry of device
        getScreenDimension();

        // set every day numbers of shahrivar on calendar
        txtDay = new TextView[32];
        dayImages = new ImageView[32];
        // Days run from 1 to 31 to fit the arrays of size 32. The layout must define txt1 to
        // txt31. getIdentifier returns 0 for an unknown name, findViewById then returns null, and
        // setTypeface throws. A missing imageView id only leaves a null slot.
        for (int i = 1; i < 32; i++) {
            String buttonID = "txt" + i;
            int resID = getResources().getIdentifier(buttonID, "id", getActivity().getPackageName());
            // txtDay[1] to txtDay[7] are the same views as txt1 to txt7, found by the same id
            // names, so they keep text size 12.
            txtDay[i] = rootView.findViewById(resID);
            txtDay[i].setTypeface(myFont);
            // handle the click event of day
            txtDay[i].setOnClickListener(new ShahrivarDayClickListener(this, i));

            // set image on event days
            String imageID = "imageView" + i;
            resID = getResources().getIdentifier(imageID, "id", getActivity().getPackageName());
            // The request listener puts a background on these when a day has an event.
            dayImages[i] = rootView.findViewById(resID);
        }

        // resize heights and widths of relativelayouts
        rowLayouts = new RelativeLayout[44];
        // Cells r1 to r43 are resized. Slot 0 of rowLayouts stays null, and a missing id throws
        // inside setViewDimension.
        for (int j = 1; j < 44; j++) {
            String rowIdName = "r" + j;
            int resID = getResources().getIdentifier(rowIdName, "id", getActivity().getPackageName());
            rowLayouts[j] = rootView.findViewById(resID);
            // This gives a square cell of 12 percent of screen width. For example, a width of 1080
            // px gives (int) 129.6 = 129 px per side.
            setViewDimension(rowLayouts[j], (float) 0.12);
        }

        // set today on calendar
        highlightToday();
    }


    // OnClickListener of days of a week on calendar *********************************************
    @Override
    public void onClick(View v) {
    }
    // END OnClickListener of days of a week on calendar ********************************************************8

    // get the geometry of device *********************************************
    public void getScreenDimension() {
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // The size is in pixels. Only screenWidth is used for cell sizes.
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }
    // END get the geometry of device **************************************************************

    // set height and width of View ***************************************************************
    public void setViewDimension(View v, float factor) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Both sides come from the width, so cells stay square whatever the height. The cast
        // truncates. getScreenDimension must run first, or screenWidth is 0 and cells collapse.
        params.height = (int) (screenWidth * factor);
        params.width = (int) (screenWidth * factor);
        v.setLayoutParams(params);
    }
    // END set height and width of View *******************************************************************

    public void callWebService() {
        // When offline only errorMessage changes; the request is still built and started.
        boolean isNetworkConnected = AppConfig.isNetworkConnected(getActivity());
        if (!isNetworkConnected) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }

        // Year and month are fixed in the path and do not follow the device clock. The token is
        // sent in an Authorization header with the JWT prefix.
        new WebService<>(
                getActivity(),
                Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/events/1395/06",
                new ShahrivarWebServiceTypeToken(this).getType(),
                new ShahrivarCalendarResponseListener(this)
        )
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())

                .start();

    }


    private void highlightToday() {
        CurrentDate currentDate;
        currentDate = new CurrentDate();
        int day = 0, month = 0;
        day = currentDate.getDay();
        month = currentDate.getMonth();
        // Only month 6 is drawn on this page. day indexes txtDay directly, so it must be 1 to 31.
        if (month == 6) {
            txtDay[day].setBackgroundColor(Color.parseColor("#8BC53D"));
        }
    }

    public void setTodayDate() {
        CurrentDate currentDate = new CurrentDate();
        // This line uses CurrentDate, while txtDate below uses java.util.Calendar from the device
        // clock.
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
        // Locale.ENGLISH keeps the month as two Latin digits, such as 09, whatever the device
        // locale. Year and day are not padded.
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        Date date = new Date();
        String strMonth = dateFormat.format(date);
        txtDate.setText(strYear + " /" + strMonth + "/ " + strDay);
        txtNote.setText("");
    }
}
