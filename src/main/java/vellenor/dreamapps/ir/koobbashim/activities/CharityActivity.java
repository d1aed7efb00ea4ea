/*
 * Lists charity payment packages fetched from the server in a RecyclerView, under a header
 * animated by an ActionbarMover. onCreate binds the views in setView, gives the back button a
 * CharityCloseListener and starts the GET request. onResume fetches again each time the activity
 * returns to the foreground and registers it as App.currentActivity. The type token and the
 * request callback both receive this activity, and showCharities turns the parsed list into rows.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.CharityAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseCharity;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class CharityActivity extends AppCompatActivity implements View.OnClickListener{

    View headerView, actionbarView, coverView;
    String errorMessage = "";
    LoadingHandler loadingHandler;
    TextView titleView;
    ImageView backButton;

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this ;
        callWebService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charitiy);

        setView();
        // Runs after setView, so this listener replaces the one setView installed, and the
        // activity's own onClick never receives back-button taps.
        backButton.setOnClickListener( new CharityCloseListener( this ) );
        callWebService();
    }
    public void setView() {
        titleView =  findViewById(R.id.titleView);
        titleView.setText("پرداخت صدقه");

        headerView = findViewById(R.id.header_view);
        actionbarView =   findViewById(R.id.action_bar);
        coverView = findViewById( R.id.coverImage );
        loadingHandler = new LoadingHandler( this, findViewById(R.id.loadingView), LoadingHandler.LOADING_TRANSPARENCY_HALF);

        backButton = findViewById( R.id.backbutton );
        backButton.setOnClickListener( this );
    }

    /**
     * Chooses the failure text from the current network state, then sends a GET to
     * App.URL_AGREEMENT plus "packages" with the user's JWT token.
     */
    public void callWebService(){
        if( !AppConfig.isNetworkConnected(this) )
            errorMessage = "خطای اتصال به شبکه" ;
        else
            errorMessage = "خطای اتصال به سرور";

        WebService<WebServiceResponseCharity> webService = new WebService<>(this , Request.Method.GET,
                App.URL_AGREEMENT + "packages" , new CharityResponseTypeToken( this ).getType(), new CharityRequestCallback( this ) );
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken() );
        webService.start();
    }

    void showCharities(ArrayList<WebServiceResponseCharity.Charity> charities){

        // Empty placeholder item at the top of the list
        WebServiceResponseCharity webServiceResponseCharity = new WebServiceResponseCharity();
        WebServiceResponseCharity.Charity headerItem = webServiceResponseCharity.new Charity();
        headerItem.amount = "";
        headerItem.unit = "";
        // Inserting at index 0 shifts every server item down one row, so n charities become n + 1
        // rows with the blank one first.
        charities.add(0, headerItem);
        RecyclerView listView = findViewById(R.id.listed_data);
        // Unlike the meetup and comment lists, this passes 0 instead of the header's height as the
        // adapter's last argument.
        CharityAdapter adapter = new CharityAdapter( this , this, charities , R.layout.item_charity , 0 );
        listView.setHasFixedSize(true);
        listView.setLayoutManager( new LinearLayoutManager( this , LinearLayoutManager.VERTICAL, false));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);
        listView.setOnScrollListener( new ActionbarMover(actionbarView, headerView, coverView, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f ));
    }

    /**
     * Handles no views, because back taps go to CharityCloseListener.
     */
    @Override
    public void onClick(View view) {
    }
}
