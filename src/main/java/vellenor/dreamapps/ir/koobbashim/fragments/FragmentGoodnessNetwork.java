/*
 * Shows the user's network feed screen. onCreateView inflates the layout, registers three local
 * broadcast receivers, builds the loading overlay and list through setView, then starts an
 * authenticated GET for the feed. onDestroyView unregisters the same three receiver instances.
 * Each receiver is built with this fragment so it can reach the fragment while registered.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.NetworkAdapterItem;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNetwork;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class FragmentGoodnessNetwork extends Fragment implements View.OnClickListener {

    View rootView;
    LoadingHandler loadingHandler;
    ListView listView;
    NetworkAdapterItem adapter;
    int screenWidth;
    int screenHeight;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    Handler handler = new Handler();
    WebServiceResponseNetwork response = new WebServiceResponseNetwork();
    private String feedMessage = "";
    String socketMessage = "";
    int pageIndex = 0;
    ///// BroadCastReceiver declaration
    private BroadcastReceiver feedReceiver = new GoodnessNetworkReceiver(this);
    /**
     * Receivers are created once per fragment instance and outlive the view, so the same objects
     * are registered again whenever the view is recreated.
     */
    private BroadcastReceiver plusLikeReceiver = new NotifyDataReceiver(this);
    private BroadcastReceiver plusCommentReceiver =new PositionReceiver(this);



    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goodness_network , container , false);


        // The action strings must match exactly what senders broadcast; registration repeats every
        // time the view is created and is undone in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(feedReceiver , new IntentFilter("feed"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(plusLikeReceiver , new IntentFilter("plusLike"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(plusCommentReceiver , new IntentFilter("plusComment"));


        setView();
        callWebService();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pass the same instances that were registered; a newly built receiver would not
        // remove the existing registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(feedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(plusLikeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(plusCommentReceiver);
    }


    /**
     * Builds a GET to URL_BASE + user id + "/feed", parses the body into the type given by
     * NetworkResponseType and reports to NetworkRequestStateListener. For user id 42 the URL ends
     * in "42/feed".
     */
    public void callWebService() {

        WebService<WebServiceResponseNetwork> webService = new WebService<WebServiceResponseNetwork>(

                getActivity(),
                Request.Method.GET,
                App.URL_BASE + CommonUtility.getUserId() + "/feed",

                new NetworkResponseType(this).getType(),

                new NetworkRequestStateListener(this));
        // The token goes in the Authorization header with a "JWT " prefix, and the header is added
        // before start() is called.
        webService.addHeaderParams("Authorization","JWT " + CommonUtility.getUserToken());
        webService.start();

    }


    /**
     * Reads from rootView, so it may run only after inflation in onCreateView.
     */
    public void setView() {

        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.rl_loading_handler), LoadingHandler.LOADING_TRANSPARENCY_FULL);

        // Display.getSize reports the default display's usable width and height in pixels.
        Display myDisplay = getActivity().getWindowManager().getDefaultDisplay();
        android.graphics.Point screenSize = new android.graphics.Point();
        myDisplay.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;



        listView = rootView.findViewById(R.id.listview_network);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


}
