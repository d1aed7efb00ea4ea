/*
 * Shows a scrolling list of meetups fetched from the server, under a header that an ActionbarMover
 * moves as the list scrolls. onCreate binds the views through setView and then starts the GET
 * request. onResume registers the activity as App.currentActivity and starts the request again
 * each time the activity returns to the foreground. The response type token and the state listener
 * both receive this activity, and showMeetups turns a result list into the RecyclerView's rows.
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
import vellenor.dreamapps.ir.koobbashim.adapters.AgreementAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseAgreement;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener{

    View headerView, actionbarView, coverView;
    /**
     * Holds the failure text that callWebService picks just before each request.
     */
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
        setContentView(R.layout.activity_agreement);

        setView();
        callWebService();
    }
    public void setView() {
        titleView =  findViewById(R.id.titleView);
        titleView.setText("قرار خوبی ها");

        headerView = findViewById(R.id.header_view);
        actionbarView =   findViewById(R.id.action_bar);
        coverView = findViewById( R.id.coverImage );
        loadingHandler = new LoadingHandler( this, findViewById(R.id.loadingView), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        // The cover image starts fully transparent.
        coverView.setAlpha( 0.0f );

        backButton = findViewById( R.id.backbutton );
        backButton.setOnClickListener( this );
    }

    /**
     * Picks the error text first: the network message when AppConfig reports no connection, the
     * server message otherwise. It then sends a GET to App.URL_AGREEMENT plus "meetups", with the
     * user's token in a JWT Authorization header.
     */
    public void callWebService(){
        if( !AppConfig.isNetworkConnected(this) )
            errorMessage = "خطای اتصال به شبکه" ;
        else
            errorMessage = "خطای اتصال به سرور";

        WebService<WebServiceResponseAgreement> webService = new WebService<>(this , Request.Method.GET,
                App.URL_AGREEMENT + "meetups" , new AgreementResponseType( this ).getType(), new AgreementRequestStateListener( this ) );
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken() );
        webService.start();
    }

    /**
     * Changes the caller's list: a blank Meetup is inserted at index 0, so a result of 3 meetups
     * becomes 4 rows, with the real items at positions 1 to 3.
     */
    void showMeetups(ArrayList<WebServiceResponseAgreement.Meetup> meetups){

        // Empty placeholder item at the top of the list
        WebServiceResponseAgreement webServiceResponseAgreement = new WebServiceResponseAgreement();
        WebServiceResponseAgreement.Meetup headerItem = webServiceResponseAgreement.new Meetup();
        headerItem.title = "";
        headerItem.imageUrl = "";
        headerItem.meetupTime = "";
        headerItem.meetupTimeString = "";
        headerItem.time = "";
        headerItem.type = "";
        meetups.add(0, headerItem);
        RecyclerView listView = findViewById(R.id.listed_data);
        // headerView.getHeight() is read when this runs, so it is 0 if the header has not been
        // laid out yet.
        AgreementAdapter adapter = new AgreementAdapter( this , this, meetups , R.layout.item_agreement , headerView.getHeight() );
        listView.setHasFixedSize(true);
        listView.setLayoutManager( new LinearLayoutManager( this , LinearLayoutManager.VERTICAL, false));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);
        listView.setOnScrollListener( new ActionbarMover(actionbarView, headerView, coverView, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f ));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes the activity.
        switch ( view.getId() ){

            case R.id.backbutton :
                finish() ;
                break ;

        }
    }
}
