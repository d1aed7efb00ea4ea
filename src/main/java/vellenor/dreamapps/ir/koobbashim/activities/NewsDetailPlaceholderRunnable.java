/*
 * Renders an article with empty content through showNews, sized by the header view's current
 * height.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail;

class NewsDetailPlaceholderRunnable implements Runnable {

    final NewsDetailActivity activity;

    NewsDetailPlaceholderRunnable(NewsDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        // NewsList is an inner class, so an enclosing WebServiceResponseNewsDetail instance is
        // needed to create it.
        WebServiceResponseNewsDetail.NewsList placeHolderNews = new WebServiceResponseNewsDetail().new NewsList();
        placeHolderNews.content = "";
        activity.showNews(placeHolderNews, activity.headerView.getHeight());

    }
}
