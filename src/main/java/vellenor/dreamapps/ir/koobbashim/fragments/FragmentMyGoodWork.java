/*
 * Screen listing the user's good and bad works in two tabs, with search, an add button that opens
 * a suggestion form, and media upload shown on a progress ring. onCreateView registers four local
 * receivers for picked or captured images and videos, wires views in setView, derives a list
 * height from the screen size, starts two GET requests and attaches the good-list click handler.
 * onDestroyView unregisters the receivers. The imagePath and videoPath fields hold the files that
 * uploadMedia sends.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;

import java.io.File;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.MyGoodWorkAdapterItem;
import vellenor.dreamapps.ir.koobbashim.adapters.MyGoodWorkAdapterItemDoNot;
import vellenor.dreamapps.ir.koobbashim.custom_views.CustomProgress;
import vellenor.dreamapps.ir.koobbashim.dialog.DialogPopUpFormOneButton;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.UploadHelper;
import vellenor.dreamapps.ir.koobbashim.interfaces.Updateable;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class FragmentMyGoodWork extends Fragment implements View.OnClickListener, Updateable {
    View rootView;
    LoadingHandler loadingHandler;
    CustomProgress uploadProgress;
    private TextView uploadStatusText;
    private ImageView addImage;
    ImageView iconImage;
    LinearLayout tabBarLayout;
    ImageView pickVideoButton;
    ImageView pickImageButton;
    ImageView captureImageButton;
    ImageView captureVideoButton;
    LinearLayout headerLayout;
    ImageView goodWorkTab;
    Button goodWorkButton;
    Button badWorkButton;
    ImageView badWorkTab;
    ListView goodWorkList;
    ListView badWorkList;
    MyGoodWorkAdapterItem goodWorkAdapter;
    MyGoodWorkAdapterItemDoNot badWorkAdapter;
    EditText searchInput;
    RelativeLayout emptyLayout;
    int screenWidth;
    int screenHeight;
    /**
     * Set by callWebService from the network state before either request starts.
     */
    String errorMessage = "";
    /**
     * Local file paths for upload; uploadMedia treats an empty string as no file of that kind.
     */
    String imagePath="";
    String videoPath = "";
    String mediaType = "";
    /**
     * Pixel height derived in onCreateView from the screen size.
     */
    int listHeight;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * Each receiver is registered in onCreateView under the action named by its field, and
     * unregistered in onDestroyView.
     */
    private BroadcastReceiver imageSelectedReceiver = new ImageSelectedReceiver(this);
    private BroadcastReceiver videoSelectedReceiver = new VideoSelectedReceiver(this);
    private BroadcastReceiver videoCapturedReceiver = new VideoCapturedReceiver(this);
    private BroadcastReceiver imageCapturedReceiver = new ImageCapturedReceiver(this);

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_good_work , container , false);

        // The action strings must match the broadcasting side exactly; registration repeats every
        // time the view is created and is undone in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageSelectedReceiver, new IntentFilter("imageSelected"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoSelectedReceiver, new IntentFilter("videoSelected"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoCapturedReceiver, new IntentFilter("videoCaptured"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageCapturedReceiver, new IntentFilter("imageCaptured"));

        setView();
        // Must follow setView, which fills screenWidth and screenHeight; before that both are 0.
        // For a 1080x1920 screen: 1920/1.9 ≈ 1010.5, minus 1080*0.06 = 64.8, gives 945.7,
        // truncated to 945.
        listHeight = (int)((screenHeight/1.9)-(screenWidth*0.06));
        callWebService();
        // Comes after setView because goodWorkList is assigned there; called earlier it would
        // dereference a null list.
        listViewItemOnclick();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageSelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(videoSelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(videoCapturedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageCapturedReceiver);
    }

    /**
     * Attaches one GoodWorkItemClickListener, built with this fragment, to the good-works list;
     * the bad-works list gets no item listener here.
     */
    public void listViewItemOnclick() {

        goodWorkList.setOnItemClickListener(new GoodWorkItemClickListener(this));

    }

    /**
     * Measures the media file, shows the progress ring and status label, then hands the work to
     * UploadHelper along with the given id, description and title.
     */
    void uploadMedia(String csrId,String desc ,String title) {


        long file_size =0;

        // The video path takes precedence whenever it is non-null. The image branch is reached
        // only when videoPath is null, not when it is merely empty. File.length returns 0 for a
        // missing file.
        if (videoPath != null) {
            if (!videoPath.equals("")) {
                File f = new File(videoPath);

                file_size = f.length();

            }
        }else if (imagePath != null) {
            if (!imagePath.equals("")) {

                File f = new File(imagePath);

                file_size = f.length();

            }
        }
        // The ring is hidden in setView and becomes visible only once an upload starts.
        uploadProgress.setVisibility(View.VISIBLE);

        uploadStatusText.setText("در حال آپلود ویدئو");

        // Uploads both paths to the current user's "csrs" endpoint with type "good", handing over
        // the progress view and status label; UploadFinishListener receives the outcome.
        new UploadHelper(getActivity(), App.URL_BASE + CommonUtility.getUserId() + "/csrs", imagePath, videoPath, "good",csrId,desc,title, new UploadFinishListener(this))
                .setProgress(uploadProgress, uploadStatusText)
                .execute();
    }




    @Override
    public void onClick(View v) {
        // The two tab buttons swap which list is visible and which indicator is coloured, so after
        // either case exactly one list shows.
        switch (v.getId()) {
            case R.id.goodwork_goodwork_button:
                goodWorkList.setVisibility(View.VISIBLE);
                badWorkList.setVisibility(View.GONE);
                goodWorkTab.setBackgroundColor(Color.parseColor("#5F872B"));
                // Eight-digit colours are AARRGGBB, so the leading 00 makes the inactive indicator
                // fully transparent.
                badWorkTab.setBackgroundColor(Color.parseColor("#0075A370"));
                break;

            case R.id.goodwork_badwork_button:
                goodWorkList.setVisibility(View.GONE);
                badWorkList.setVisibility(View.VISIBLE);
                badWorkTab.setBackgroundColor(Color.parseColor("#5F872B"));
                goodWorkTab.setBackgroundColor(Color.parseColor("#0075A370"));
                break;

            // The add image is the third view registered to this listener, and it opens the
            // suggestion form.
            case R.id.netgoodwork_goodwork_add:
                    showDialog();

                break;

        }
    }

    /**
     * Shows the form, then wires its send button. The lookups must come after show(), because the
     * layout is set in the dialog's onCreate during the first show, and before that findViewById
     * returns null.
     */
    public void showDialog() {
        final DialogPopUpFormOneButton dialog = new DialogPopUpFormOneButton(getActivity());
        // A transparent window background leaves only the layout's own background visible around
        // the form.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        final EditText csr_title = dialog.findViewById(R.id.badnet_suggestion_name_edittext);
        final EditText csr_desc = dialog.findViewById(R.id.badnet_suggestion_desc_edittext);
        Button button = dialog.findViewById(R.id.button_dialog);
        // The listener receives the dialog and both input fields, so it can act on the entered
        // title and description and on the dialog itself.
        button.setOnClickListener(new SendSuggestionClickListener(this,dialog , csr_title , csr_desc));

    }

    @Override
    public void update() {

    }

    /**
     * Looks up views and sizes them relative to the screen; it needs rootView set, and it assigns
     * the lists, tabs and upload views that the other methods use.
     */
    public void setView() {

        uploadProgress = rootView.findViewById(R.id.customProgress);
        uploadProgress.setVisibility(View.GONE);

        uploadStatusText = rootView.findViewById(R.id.textview_uploadstatus);

        loadingHandler = new LoadingHandler(getActivity(), rootView.findViewById(R.id.rl_loading_handler_goodwork), LoadingHandler.LOADING_TRANSPARENCY_FULL);

        Display myDisplay = getActivity().getWindowManager().getDefaultDisplay();
        android.graphics.Point screenSize = new android.graphics.Point();
        myDisplay.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        addImage = rootView.findViewById(R.id.netgoodwork_goodwork_add);
        ViewGroup.LayoutParams addImageParams = addImage.getLayoutParams();

        // The add button is a square at 10% of screen height, for example 192 px on a 1920 px
        // screen.
        addImageParams.height = (int)(screenHeight * 0.1);
        addImageParams.width = (int)(screenHeight * 0.1);

        addImage.setLayoutParams(addImageParams);
        addImage.setOnClickListener(this);

        headerLayout = rootView.findViewById(R.id.header_mygoodwork);
        ViewGroup.LayoutParams headerParams = headerLayout.getLayoutParams();

        // The header is 8% of screen height (153 px for 1920); below it the icon is 4% (76 px) and
        // the tab bar 4.4% (84 px), each truncated by the int cast.
        headerParams.height = (int)(screenHeight*0.08);
        headerLayout.setLayoutParams(headerParams);

        badWorkButton = rootView.findViewById(R.id.goodwork_badwork_button);
        badWorkButton.setOnClickListener(this);

        goodWorkButton = rootView.findViewById(R.id.goodwork_goodwork_button);
        goodWorkButton.setOnClickListener(this);

        badWorkTab = rootView.findViewById(R.id.goodwork_tab_bad);
        goodWorkTab = rootView.findViewById(R.id.goodwork_tab_good);

        iconImage = rootView.findViewById(R.id.mygoodwork_icon);
        ViewGroup.LayoutParams iconParams = iconImage.getLayoutParams();

        iconParams.height = (int)(screenHeight*0.04);
        iconParams.width = (int)(screenHeight*0.04);

        iconImage.setLayoutParams(iconParams);

        tabBarLayout = rootView.findViewById(R.id.goodwork_tab_layout);
        ViewGroup.LayoutParams tabBarParams = tabBarLayout.getLayoutParams();

        tabBarParams.height = (int)(screenHeight*0.044);
        tabBarLayout.setLayoutParams(tabBarParams);

        goodWorkList = rootView.findViewById(R.id.goodlist_listview);
        badWorkList = rootView.findViewById(R.id.badlist_listview);
        // The good-works tab is the default, so the bad-works list starts hidden to match.
        badWorkList.setVisibility(View.GONE);
        emptyLayout = rootView.findViewById(R.id.layout_empty);

        searchInput = rootView.findViewById(R.id.goodwork_search_edittext);
        // Keeps the soft keyboard hidden when the window gains focus, even though the search box
        // can take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

    }

    /**
     * Picks the error text first, then starts two separate GETs: good works to App.URL_GOOD_WORKS
     * and bad works to App.URL_BAD_WORK, each with its own response type token and listener.
     */
    public void callWebService() {

        // With no network the network-connection text is set; otherwise the server-connection text
        // is used.
        if (!AppConfig.isNetworkConnected(getActivity())) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }

        WebService<?> goodWorkService = new WebService<>(

                getActivity(),
                Request.Method.GET,
                App.URL_GOOD_WORKS,
                new WebServiceResponseTypeToken(this).getType(),
                new GoodWorkResponseListener(this));

        goodWorkService.start();

        WebService<?> badWorkService = new WebService<>(

                getActivity(),
                Request.Method.GET,
                App.URL_BAD_WORK,
                new ResponseTypeToken(this).getType(),
                new BadWorkResponseListener(this));

        badWorkService.start();
    }




}
