package vellenor.dreamapps.ir.koobbashim.adapters;

import android.view.View;

import com.android.volley.Request;

import vellenor.dreamapps.ir.koobbashim.dialog.DialogOneBtnDoNot;
import vellenor.dreamapps.ir.koobbashim.model.WebServiceResponse;
import vellenor.dreamapps.ir.koobbashim.utility.App;
import vellenor.dreamapps.ir.koobbashim.utility.AppConfig;
import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;
import vellenor.dreamapps.ir.koobbashim.webservice.WebService;

/**
 * Closes the dialog and posts the outer listener's item to the user's csrs endpoint,
 * authenticated with the stored JWT.
 */
class CsrSubmitClickListener implements View.OnClickListener {

    final DoNotDialogClickListener outer;
    final DialogOneBtnDoNot dialog;

    CsrSubmitClickListener(DoNotDialogClickListener outer ,DialogOneBtnDoNot dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is cancelled before the request starts, so it closes whatever the call's
        // outcome.
        dialog.cancel();
        if (!AppConfig.isNetworkConnected(App.currentActivity)) {

        }
        // The body sends id, type and title of outer.item, and CsrResponseListener receives the
        // result.
        new WebService<WebServiceResponse>(App.currentActivity, Request.Method.POST,
                App.URL_BASE +CommonUtility.getUserId()+ "/csrs",
                new CsrResponseTypeToken(this).getType(),
                new CsrResponseListener(this))
                .addHeaderParams("Authorization", "JWT " + CommonUtility.getUserToken())
                .addParams("csrId", outer.item.id)
                .addParams("type", outer.item.type)
                .addParams("title", outer.item.title)
                .start();
    }


}
