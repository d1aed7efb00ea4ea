/*
 * Lists the events for one day, chosen by the month and day passed in the launching intent.
 * onCreate reads the extras, sets up the header, action bar and loading views, and immediately
 * calls loadEvents. loadEvents GETs the events path for that month and day with the user's JWT and
 * hands the response to GoodWorkListRequestStateListener. showWorks builds the RecyclerView with a
 * blank lead row and a scroll listener that moves the action bar over the header. onResume records
 * this screen as App.currentActivity, and the back key's target depends on the fromMain flag.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.MyGoodWorkCalendarAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover.Style;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarWorks;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCalendarWorks.Works;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class GoodWorkListCalendarActivity
        extends AppCompatActivity

        implements View.OnClickListener {

    LoadingHandler loadingHandler;
    /**
     * errorMessage is set by loadEvents before each request; strMonth is the title text passed by
     * the caller.
     */
    String errorMessage = "", strMonth;
    /**
     * day and initialDay both come from the "day" extra and default to 0 when it is missing.
     */
    int day, month, initialDay;
    /**
     * Decides whether back returns to CalendarActivity; defaults to false, so without the extra
     * back opens the calendar.
     */
    boolean fromMain = false;
    TextView titleView;
    ImageView backButton;
    View headerView, actionBarView, overlayView;

    /**
     * Back either just closes this screen, when opened from main, or closes it and opens
     * CalendarActivity. Every other key is handled as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromMain) {
                finish();
            } else {
                Intent intent = new Intent(this, CalendarActivity.class);
                finish();
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_work_list);

        // The bold font is loaded from app assets and used only for the title.
        Typeface typeface =
                Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        Intent intent = getIntent();
        backButton = findViewById(R.id.icClose);
        backButton.setOnClickListener(new GoodWorkListCloseListener(this));
        day = intent.getIntExtra("day", 0);
        month = intent.getIntExtra("month", 0);

        strMonth = intent.getStringExtra("strMonth");
        initialDay = intent.getIntExtra("day", 0);
        fromMain = intent.getBooleanExtra("fromMain", false);
        headerView = findViewById(R.id.header);
        actionBarView = findViewById(R.id.actionbar);
        overlayView = findViewById(R.id.actionBarOverlay);
        loadingHandler = new LoadingHandler(this,
                findViewById(R.id.loadingContainer), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        // The overlay starts fully transparent; only the ActionbarMover given it in showWorks
        // touches it afterwards.
        overlayView.setAlpha(0);
        titleView = findViewById(R.id.tvTitle);
        titleView.setTypeface(typeface);
        titleView.setText(strMonth);
        // Called last so every view the listeners may touch is already bound.
        loadEvents();
    }

    public void setView() {
    }

    /**
     * Picks the error text from connectivity at call time, network error when offline and server
     * error otherwise, then sends the request either way. For month 7 and day 12 the path ends in
     * "/events/1395/7/12", with the 1395 segment fixed.
     */
    final void loadEvents() {
        if (!AppConfig.isNetworkConnected(this)) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }
        WebService<WebServiceResponseCalendarWorks> webService = new WebService<>(this, Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/events/1395/" + month + "/" + day
                , new GoodWorkListResponseType(this).getType(), new GoodWorkListRequestStateListener(this));
        // Token comes from CommonUtility and is sent with a "JWT " prefix.
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken());
        webService.start();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Changes the caller's list by inserting at index 0, so every real work shifts down one
     * position in the adapter.
     */
    void showWorks(ArrayList<WebServiceResponseCalendarWorks.Works> works) {
        // empty item placed at the top of the list
        WebServiceResponseCalendarWorks webServiceResponseCalendarWorks =
                new WebServiceResponseCalendarWorks();
        WebServiceResponseCalendarWorks.Works work =
                webServiceResponseCalendarWorks.new Works();
        work.title = "";
        work.time = "";
        work.type = "good";
        work.id = "bad";
        works.add(0, work);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        MyGoodWorkCalendarAdapter mAdapter = new MyGoodWorkCalendarAdapter(this,
                works, R.layout.item_good_work_list_item, headerView.getHeight());
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Ties the action bar, header and overlay to list scrolling, using the image style and a
        // 0.2 factor.
        recyclerView.setOnScrollListener(
                new ActionbarMover(actionBarView, headerView, overlayView,
                        ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f));
    }
}
