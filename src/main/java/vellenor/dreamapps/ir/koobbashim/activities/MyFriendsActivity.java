/*
 * Shows the user's friends. onCreate binds the header, action bar, overlay and loading views, then
 * calls loadContacts. loadContacts GETs the user's contacts path with a version header and the
 * JWT, and sends the result to MyFriendsRequestListener. showFriends adds a blank lead person and
 * fills the RecyclerView through FriendsAdapter, with the action bar moving over the header on
 * scroll. onResume registers this screen as App.currentActivity each time it returns to the front.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.FriendsAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover.Style;
import vellenor.dreamapps.ir.koobbashim.model.FriendsList;
import vellenor.dreamapps.ir.koobbashim.model.FriendsList.Person;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class MyFriendsActivity
        extends Activity {

    ImageView backButton;
    private String emptyText = "";
    View actionBarView;
    LoadingHandler loadingHandler;
    String errorMessage = "";
    TextView titleView;
    View headerView, overlayView;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the app-wide reference points at whichever screen is in
        // front.
        App.currentActivity = MyFriendsActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_friends);
        Typeface typeface = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        headerView = findViewById(R.id.header);
        actionBarView = findViewById(R.id.actionbar);
        overlayView = findViewById(R.id.actionBarOverlay);
        loadingHandler = new LoadingHandler(this,
                findViewById(R.id.loadingContainer), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        // The overlay starts invisible; the scroll listener set in showFriends is the only later
        // user of it.
        overlayView.setAlpha(0);
        backButton = findViewById(R.id.icClose);
        backButton.setOnClickListener(new MyFriendsCloseClickListener(this));
        titleView = findViewById(R.id.tvTitle);
        titleView.setText("دوستان من");
        titleView.setTypeface(typeface);
        // Runs after all views are bound, so the response path can show the list and loading
        // state.
        loadContacts();
    }

    /**
     * Sets the error text from connectivity before sending; the request is sent even when offline,
     * and that text is what a failure would use.
     */
    final void loadContacts() {
        if (!AppConfig.isNetworkConnected(this)) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }
        WebService<FriendsList> webService = new WebService<>(this, Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/contacts", new MyFriendsResponseType(this).getType(), new MyFriendsRequestListener(this));
        // Two headers: a fixed x-version value, and the token with a "JWT " prefix for
        // authorization.
        webService.addHeaderParams("x-version", "examplevendor");
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken());
        webService.start();
    }

    /**
     * Inserts into the caller's list, so real people start at index 1.
     */
    final void showFriends(ArrayList<FriendsList.Person> people) {
        // Blank head item: the adapter hides row 0 as the header spacer.
        FriendsList.Person headerItem = new FriendsList().new Person();
        headerItem.name = "";
        headerItem.userId = "";
        headerItem.message = "";
        people.add(0, headerItem);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        FriendsAdapter mAdapter = new FriendsAdapter(this,
                people, R.layout.item_friends, headerView.getHeight());
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnScrollListener(new ActionbarMover(
                actionBarView, headerView, overlayView, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f));
    }
}
