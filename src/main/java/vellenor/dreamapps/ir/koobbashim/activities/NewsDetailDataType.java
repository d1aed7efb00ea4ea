/*
 * Captures WebServiceResponseNewsDetail in a TypeToken subclass, so NewsDetailRequestListener can
 * hand Gson its Type when parsing the result string.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import com.google.gson.reflect.TypeToken;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponseNewsDetail;

class NewsDetailDataType extends TypeToken<WebServiceResponseNewsDetail> {

    final NewsDetailRequestListener parent;

    NewsDetailDataType(NewsDetailRequestListener parent) {

        this.parent = parent;

    }
}
