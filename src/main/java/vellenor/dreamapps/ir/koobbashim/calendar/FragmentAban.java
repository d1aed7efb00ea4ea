/*
 * Shows the month calendar page for month 8. onCreateView inflates the layout, and setView then
 * applies the font, labels today's date and finds the 30 day views and their images by generated
 * resource names. It also sizes the 43 grid cells as squares scaled from the screen width and
 * highlights today when the current month is 8. callWebService then requests the events for
 * 1395/08 with the user's JWT. AbanCalendarResponseListener and each AbanDayClickListener receive
 * this fragment, so they can reach its fields.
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
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class FragmentAban extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView before setView runs. Every view lookup goes through it, so setView
     * must not run before inflation.
     */
    View rootView;

    LoadingHandler loadingHandler;

    TextView todayDateText , yearMonthText , noteText , headerText;
    TextView weekLabel1 , weekLabel2 , weekLabel3 , weekLabel4 , weekLabel5 , weekLabel6 , weekLabel7;
    /**
     * Filled by getScreenDimension. Only the width is used, by setViewDimension.
     */
    int screenWidth, screenHeight;

    /**
     * Indexed by day number 1 to 30. Slot 0 of both arrays stays null.
     */
    TextView[] dayViews;
    ImageView[] dayImages;
    /**
     * Indexed 1 to 43 to match resource names r1 to r43. Slot 0 stays null.
     */
    RelativeLayout[] cellLayouts;
    ConvertToShamsi shamsiConverter;

    String errorMessage = "";
    float scaleWidth = 1.0F, scaleHeight = 1.0F;

    boolean markedDays[] = new boolean[30+2] ;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_aban, container, false);
        // Views are bound before the request starts.
        setView();
        callWebService();
        return rootView;
    }

    public  void setView(){
        // One typeface is loaded from assets and shared by every label below.
        Typeface tf = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        weekLabel1 = rootView.findViewById(R.id.txtDayWeek1);
        weekLabel1.setTextSize(12.0F);
        weekLabel1.setTypeface(tf);


        weekLabel2  = rootView.findViewById(R.id.txtDayWeek2);
        weekLabel2.setTextSize(12.0F);
        weekLabel2.setTypeface(tf);

        weekLabel3 = rootView.findViewById(R.id.txtDayWeek3);
        weekLabel3.setTextSize(12.0F);
        weekLabel3.setTypeface(tf);

        weekLabel4 = rootView.findViewById(R.id.txtDayWeek4);
        weekLabel4.setTextSize(12.0F);
        weekLabel4.setTypeface(tf);

        weekLabel5 = rootView.findViewById(R.id.txtDayWeek5);
        weekLabel5.setTextSize(12.0F);
        weekLabel5.setTypeface(tf);


        weekLabel6 = rootView.findViewById(R.id.txtDayWeek6);
        weekLabel6.setTextSize(12.0F);
        weekLabel6.setTypeface(tf);

        weekLabel7 = rootView.findViewById(R.id.txtDayWeek7);
        weekLabel7.setTextSize(12.0F);
        weekLabel7.setTypeface(tf);

        todayDateText = rootView.findViewById(R.id.txtTodayDate);
        todayDateText.setTypeface(tf);
        yearMonthText = rootView.findViewById(R.id.txtYearMonth);
        noteText = rootView.findViewById(R.id.txtNote);
        noteText.setTypeface(tf);
        headerText = rootView.findViewById(R.id.txtHeaderAban);
        headerText.setTypeface(tf);
        // Runs after todayDateText, yearMonthText and noteText are found, because it writes into
        // all three.
        setTodayDate();

        // Built after rootView exists, because it is passed the view with id pageError.
        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.pageError), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        //call functions
        getScreenDimension();
        dayViews = new TextView[31];
        dayImages = new ImageView[31];
        for (int i = 1; i < dayViews.length; i++) {
            String id = "txt" + i;
            // The layout must contain txt1 to txt30. getIdentifier returns 0 for a missing name,
            // and the lookup that follows would then give null.
            int resID = getResources().getIdentifier(id, "id", getActivity().getPackageName());
            dayViews[i] = rootView.findViewById(resID);
            dayViews[i].setTypeface(tf);
            // Each day view gets its own listener carrying its day number i.
            dayViews[i].setOnClickListener(new AbanDayClickListener(this, i));
            String idImage = "imageView" + i;
            int resIDImage = getResources().getIdentifier(idImage, "id", getActivity().getPackageName());
            dayImages[i] = rootView.findViewById(resIDImage);
        }
        cellLayouts = new RelativeLayout[44];
        for (int i = 1; i < cellLayouts.length; i++) {
            String id = "r" + i;
            int resID = getResources().getIdentifier(id, "id", getActivity().getPackageName());
            cellLayouts[i] = rootView.findViewById(resID);
            // Every cell is made a square 0.12 of the screen width across.
            setViewDimension(cellLayouts[i], (float) 0.12);

        }
        // Called last because it indexes dayViews, which is only filled by the loop above.
        highlightToday();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    public void getScreenDimension() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public void setViewDimension(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Both sides come from the width, so a 1080-pixel screen gives 129.6, truncated to 129 for
        // each side.
        params.height = (int) (screenWidth * scale);
        params.width = (int) (screenWidth * scale);
        view.setLayoutParams(params);
    }

    public void callWebService(){

        String Id = CommonUtility.getUserId();

        // errorMessage picks one of two texts depending on connectivity. The request below is sent
        // in both cases.
        if (!AppConfig.isNetworkConnected(getActivity())) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }
        // The year and month are fixed in the path, not taken from today's date.
        new WebService<WebServiceResponse>(getActivity(),Request.Method.GET,
                App.URL_BASE +Id+ "/events/1395/08",
                new AbanWebServiceTypeToken(this).getType(), new AbanCalendarResponseListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();

    }

    private void highlightToday(){
        CurrentDate currentDate = new CurrentDate();
        // Only month 8 is highlighted. The day number indexes dayViews, which covers days 1 to 30.
        if(currentDate.getMonth()==8){//ab
            dayViews[currentDate.getDay()].setBackgroundColor(Color.parseColor("#8BC53D"));
        }
    }
    public void setTodayDate(){
        CurrentDate currentDate = new CurrentDate();
        // Combines the weekday name, the day number and the month name from CurrentDate.
        todayDateText.setText("امروز "+currentDate.getStrWeekDay()+" ، "+currentDate.getDay()+" "+currentDate.getStrMonth());
        Calendar calendar = Calendar.getInstance();
        String time = DateFormat.getDateTimeInstance().format(new Date()).split(" ",2)[0];
        String miladiyYear = ""+calendar.get(Calendar.YEAR);
        // Calendar.DATE is the day of the month and is not padded.
        String miladiyDate = ""+calendar.get(Calendar.DATE);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MM", Locale.ENGLISH);
        // The "MM" pattern pads to two digits, so month 3 and day 7 end as "/03/ 7".
        String miladiyMonth = simpleDateformat.format(new Date());

        yearMonthText.setText(miladiyYear+" /"+miladiyMonth+"/ "+miladiyDate);
        // Clears any earlier note text.
        noteText.setText("");
    }



}
