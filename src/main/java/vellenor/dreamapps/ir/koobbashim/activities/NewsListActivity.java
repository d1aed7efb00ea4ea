/*
 * Shows the news list. A GET for news at offset 0 is sent with the user's JWT, and its reply goes
 * to NewsListRequestListener. populateList lays the items into a vertical RecyclerView whose
 * scroll listener is an ActionbarMover over the header, action bar and action bar image.
 * App.currentActivity is set to this screen on each resume.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;

import java.util.ArrayList;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.VideoListRecyclerAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover.Style;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class NewsListActivity extends AppCompatActivity {

    View header, actionbar, actionbarImage;
    ImageView backButton;
    LoadingHandler loadingHandler;
    String errorMessage = "";

    @Override
    protected void onResume() {
        super.onResume();
        // From each resume on, App.currentActivity refers to this screen.
        App.currentActivity = NewsListActivity.this;

        // onResume runs right after onCreate, so a fresh launch calls callWebService from both;
        // coming back to the screen later fetches once more.
        callWebService();
    }
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_news_list);

         actionbar    = findViewById(R.id.actionbar);
         header          = findViewById(R.id.header);
         actionbarImage  = findViewById(R.id.actionbar_image);
         loadingHandler  = new LoadingHandler(NewsListActivity.this, findViewById(R.id.layout), LoadingHandler.LOADING_TRANSPARENCY_HALF);
         // The action bar image starts fully transparent; the same view is later handed to the
         // scroll listener in populateList.
         actionbarImage.setAlpha(0);

         backButton  = findViewById(R.id.back_button);
         backButton.setOnClickListener(new NewsListCloseClickListener(NewsListActivity.this));

         callWebService();
     }

    public void callWebService() {
        // errorMessage is chosen before the request starts, from connectivity at that moment: the
        // network error text when offline, the server error text otherwise.
        if (!AppConfig.isNetworkConnected(NewsListActivity.this))
            errorMessage = "خطای اتصال به شبکه";
        else
            errorMessage = "خطای اتصال به سرور";

        // Only offset 0 is requested; the URL asks for no other page.
        new WebService<>(NewsListActivity.this, Request.Method.GET, App.URL_NEWS + "?offset=0", new NewsListResponseType(this).getType(), new NewsListRequestListener(this)
        ).addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken()).start();
    }

    void populateList(ArrayList<WebServiceResponseNewsList.NewsList> newsListArray) {

        // A placeholder entry with empty texts and zero views is inserted at index 0 of the
        // caller's own list. Every server item moves down one position, and the passed list grows
        // by one.
        WebServiceResponseNewsList res = new WebServiceResponseNewsList();
        final WebServiceResponseNewsList.NewsList firstNews = res.new NewsList();
        firstNews.title = "";
        firstNews.time = "123456";
        firstNews.summary = "";
        firstNews.viewCount = 0;
        firstNews.thumbnailUrl = "";
        newsListArray.add(0, firstNews);

        RecyclerView recyclerView   = findViewById(R.id.news_list);
        // actionbar.getHeight() is read now, and it is 0 if the action bar has not been laid out
        // yet.
        VideoListRecyclerAdapter adapter        = new VideoListRecyclerAdapter(NewsListActivity.this, this, newsListArray, R.layout.item_video_grid, actionbar.getHeight());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(NewsListActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Each scroll of the list reaches ActionbarMover with header, actionbar and
        // actionbarImage, using Style.ACTIONBAR_IMAGE and 0.2f as given.
        recyclerView.setOnScrollListener(new ActionbarMover(header, actionbar, actionbarImage, Style.ACTIONBAR_IMAGE, 0.2f));
    }
}
