/*
 * On any Volley failure of the phone-number request, ends the loading view and shows the
 * connection-error toast; the status code is not examined.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.utility.App;

class PhoneNumberErrorListener
        implements Response.ErrorListener
{

    final FragmentRegisterEnterPhoneNumber fragment;

    PhoneNumberErrorListener(FragmentRegisterEnterPhoneNumber fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        // Loading ends before the toast so the spinner does not stay after a failure.
        fragment.loadingHandler.endLoading();
        Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
    }
}
