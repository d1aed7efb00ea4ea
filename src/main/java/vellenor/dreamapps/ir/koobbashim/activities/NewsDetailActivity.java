/*
 * Shows one news item whose id comes from the "id" extra. onCreate binds views and starts the
 * request, then posts a placeholder runnable to the header view. callWebService GETs App.URL_NEWS
 * followed by the id, with the JWT header, and gives the result to NewsDetailRequestListener.
 * showNews fills the RecyclerView through NewsDetailAdapter using an image height chosen by its
 * caller, and links action bar movement to scrolling. onResume registers this screen as
 * App.currentActivity.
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

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.NewsDetailAdapter;
import vellenor.dreamapps.ir.koobbashim.handler.LoadingHandler;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover;
import vellenor.dreamapps.ir.koobbashim.helper.ActionbarMover.Style;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail.NewsList;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

public class NewsDetailActivity
        extends AppCompatActivity {

    LoadingHandler loadingHandler;
    String errorMessage = "", newsId;
    ImageView backButton, headerView;
    View actionBarView, overlayView;
    // Picasso holds its Target weakly, so the screen keeps the header target.
    NewsDetailImageTarget imageTarget;

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        headerView = findViewById(R.id.header);
        // Without the extra this is null, and string concatenation then puts the text "null" at
        // the end of the request path.
        newsId = getIntent().getStringExtra("id");
        actionBarView = findViewById(R.id.actionbar);
        overlayView = findViewById(R.id.actionBarOverlay);
        // The overlay starts transparent and is later driven by the scroll listener from showNews.
        overlayView.setAlpha(0);
        loadingHandler = new LoadingHandler(this,
                findViewById(R.id.loadingContainer), LoadingHandler.LOADING_TRANSPARENCY_HALF);
        backButton = findViewById(R.id.icClose);
        backButton.setOnClickListener(new NewsDetailCloseClickListener(this));
        // The request is started before the placeholder is posted, so both are under way while the
        // header is still being laid out.
        callWebService();
        // post queues the runnable on the header's message queue, so it runs after onCreate
        // returns rather than now.
        headerView.post(new NewsDetailPlaceholderRunnable(this));
    }

    /**
     * Error text is chosen from connectivity before the request is sent; the request goes out
     * either way.
     */
    public void callWebService() {
        if (!AppConfig.isNetworkConnected(this)) {
            errorMessage = "خطای اتصال به شبکه";
        } else {
            errorMessage = "خطای اتصال به سرور";
        }
        WebService<WebServiceResponseNewsDetail> webService = new WebService<>(this,
                Request.Method.GET, App.URL_NEWS + newsId,
                new NewsDetailResponseType(this).getType(),
                new NewsDetailRequestListener(this));
        webService.addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken());
        webService.start();
    }

    /**
     * image_height comes from the caller and is passed to the adapter as is, not measured here.
     */
    final void showNews(WebServiceResponseNewsDetail.NewsList newsList, int image_height) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        NewsDetailAdapter mAdapter = new NewsDetailAdapter(this, newsList,
                R.layout.item_news_detail_item, image_height);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setOnScrollListener(
                new ActionbarMover(actionBarView, headerView, overlayView,
                        ActionbarMover.Style.ACTIONBAR_IMAGE, 0.2f));
    }
}
