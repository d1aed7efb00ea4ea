/*
 * TypeToken subclass capturing WebServiceResponseNewsList, the type NewsListRequestListener asks
 * Gson to parse results into.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsList;

class NewsListDataType extends TypeToken<WebServiceResponseNewsList> {

    final NewsListRequestListener parent;

    NewsListDataType(NewsListRequestListener parent) {

        this.parent = parent;

    }
}
