/*
 * Shows the comments of one feed post and lets the user add one. onCreate reads the post id from
 * the launching Intent, binds the views and calls loadComments, which GETs the post's comments
 * with a JWT header. The callback objects receive this activity, and showComments fills the
 * RecyclerView with a blank first row followed by the comments. In onClick, when comments are
 * loaded, a new comment is appended locally and redrawn by refreshComments before sendToserver
 * posts it; otherwise it is only posted. Posting goes through App.requestQueue, with listeners
 * that also hold this activity.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.CommentsAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.model.CommentsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends Activity implements View.OnClickListener{
    View headerView, actionbarView, coverView;
    /**
     * postId comes from the "postId" Intent extra and goes into both the GET and POST URLs. A
     * missing extra gives null, which appears as the text "null" in the URL.
     */
    String errorMessage ="", postId = "";
    LoadingHandler loadingHandler;
    /**
     * onClick reads this object's data list, and a null list means there is nothing to append a
     * local copy of a new comment to.
     */
    CommentsList commentsList = new CommentsList();
    EditText commentInput ;
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    int position = 0 ;
    TextView titleView ;
    ImageView backButton, sendButton ;

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments_layout);

        Intent intent = getIntent();
        postId = intent.getStringExtra("postId");
        position = intent.getIntExtra("position", 0);

        Typeface myTypeFace = Typeface.createFromAsset(App.assetsManager, "fonts/BKoodkBd.ttf");
        headerView = findViewById(R.id.header_view);
        actionbarView =   findViewById(R.id.action_bar);
        coverView = findViewById( R.id.coverImage );
        loadingHandler = new LoadingHandler( this, findViewById(R.id.loadingView), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        coverView.setAlpha( 0.0f );

        sendButton = findViewById(R.id.sendbutton);
        sendButton.setOnClickListener( this );

        commentInput = findViewById(R.id.commentInput);

        backButton =  findViewById( R.id.backbutton );
        backButton.setOnClickListener( this );

        titleView = findViewById(R.id.titleView);
        titleView.setText("");
        titleView.setTypeface(myTypeFace);

        loadComments();
    }

    /**
     * Sets the network or server error text before the request starts. The URL has the form
     * App.URL_BASE + user id + "/feed/" + postId + "/comments".
     */
    final void loadComments(){
        if( !AppConfig.isNetworkConnected(this) ){
            errorMessage = "خطای اتصال به شبکه" ;
        } else {
            errorMessage = "خطای اتصال به سرور";
        }

        WebService<CommentsList> webService = new WebService<>( this ,Request.Method.GET,
                App.URL_BASE+ CommonUtility.getUserId() + "/feed/" + postId + "/comments",new CommentsResponseTypeToken(this).getType(), new CommentsRequestCallback(this));
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken() );
        webService.start();
    }

    final void showComments( ArrayList<CommentsList.Comments> comments ){

        // Empty placeholder item at the top of the list
        CommentsList commentsList = new CommentsList();
        CommentsList.Comments headerItem = commentsList.new Comments() ;
        headerItem.name = "";
        headerItem.text = "";
        headerItem.fromNowString = "";
        comments.add(0, headerItem) ;

        RecyclerView listView = findViewById( R.id.listed_data );
        CommentsAdapter adapter = new CommentsAdapter( this ,
                comments , R.layout.comments_item_layout , headerView.getHeight()) ;
        listView.setHasFixedSize( true );
        listView.setLayoutManager( new LinearLayoutManager( this , LinearLayoutManager.VERTICAL, false ));
        listView.setItemAnimator( new DefaultItemAnimator());
        listView.setAdapter( adapter );
        listView.setOnScrollListener( new ActionbarMover( actionbarView, headerView, coverView, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f ) );
    }

    /**
     * Unlike showComments, inserts no placeholder row. It builds a new adapter and layout manager
     * on every call, so the whole list is rebuilt.
     */
    void refreshComments( ArrayList<CommentsList.Comments> comments ){

        RecyclerView listView = findViewById( R.id.listed_data );
        CommentsAdapter adapter = new CommentsAdapter( this ,
                comments , R.layout.comments_item_layout , headerView.getHeight()) ;
        listView.setHasFixedSize( true );
        listView.setLayoutManager( new LinearLayoutManager( this , LinearLayoutManager.VERTICAL, false ));
        listView.setItemAnimator( new DefaultItemAnimator());
        listView.setAdapter( adapter );
        listView.setOnScrollListener( new ActionbarMover( actionbarView, headerView, coverView, ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f ) );
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId() ){
            case R.id.sendbutton :

                String comment_value = commentInput.getText().toString() ;

                // Only an exactly empty string is ignored; text made only of spaces is still sent.
                if( comment_value.equals("") ){
                    // Do nothing
                }
                else{
                    // With no loaded data there is nothing to add the comment to, so it is posted
                    // at once, with no network check first.
                    if(commentsList.data==null){

                        sendToserver( comment_value );
                    }else{
                        // With data loaded, the network is checked first; when offline only a
                        // toast is shown, and nothing is appended or sent.
                        if( !AppConfig.isNetworkConnected(this) ) {
                            Toast.makeText(this, "خطای اتصال به شبکه", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            CommentsList commentsList = new CommentsList();
                            CommentsList.Comments commentToAdd = commentsList.new Comments() ;
                            commentToAdd.name = CommonUtility.getUserName();
                            commentToAdd.text = comment_value;
                            commentToAdd.userId = CommonUtility.getUserId();
                            // A fixed relative-time label, because the comment has no server
                            // timestamp yet.
                            commentToAdd.fromNowString = "چند ثانیه پیش";

                            // Appends to the loaded data itself, so the echoed comment stays in
                            // the list until the data is reloaded or the post fails.
                            this.commentsList.data.add(commentToAdd) ;
                            refreshComments(this.commentsList.data);
                            sendToserver( comment_value );
                        }
                    }
                }
                break;

            case R.id.backbutton :
                finish() ;
                break ;
        }

    }
    /**
     * Builds a JSON body {"text": commentText} and posts it to the same comments URL that
     * loadComments reads. A JSONException is only printed, which leaves the body without "text".
     */
    public void sendToserver(String commentText ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", commentText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Sent through the app's one queue, so no new dispatcher threads start per send.
            String jsonString = jsonObject.toString();
            preferences = PreferenceManager.getDefaultSharedPreferences(App.context);
            preferencesEditor = preferences.edit();
            CommentsPostRequest postRequest = new CommentsPostRequest( this , Request.Method.POST,
                    App.URL_BASE + CommonUtility.getUserId() + "/feed/" +postId + "/comments",
                    new CommentPostSuccessListener( this ), new CommentPostErrorListener( this ), jsonString);
            // The request runs asynchronously, and success or failure is reported to the two
            // listener objects; any exception while building or queueing it is only printed.
            App.requestQueue.add(postRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
