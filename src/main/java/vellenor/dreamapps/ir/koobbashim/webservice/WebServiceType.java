/*
 * Holds the reflective Type of WebServiceResponse, ready to pass to WebService for parsing
 * replies.
 */
package vellenor.dreamapps.ir.koobbashim.webservice;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;

public class WebServiceType {
    public static final Type WEBSERVICE_RESPONSE = new TypeToken<WebServiceResponse>(){}.getType();
}
