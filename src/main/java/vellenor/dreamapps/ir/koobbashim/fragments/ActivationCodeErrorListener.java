/*
 * Handles a failed activation-code request by stopping the fragment's loading view and then
 * choosing feedback from the HTTP status: code errors go on the input field, and anything else
 * becomes a toast.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.utility.App;

class ActivationCodeErrorListener
        implements Response.ErrorListener
{

    final FragmentRegisterEnterActivationCode fragment;
    ActivationCodeErrorListener(FragmentRegisterEnterActivationCode fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        // Loading ends first so the spinner stops in every branch below, including the no-response
        // case.
        fragment.loadingHandler.endLoading();
        NetworkResponse networkResponse = volleyError.networkResponse;
        // Volley leaves networkResponse null when no HTTP reply arrived, such as on a timeout or
        // with no connection.
        if (networkResponse != null)
        {
            // 404 and 429 (HTTP too many requests) mark and focus the code field so the user can
            // retype; every other status falls through to the toast.
            if (networkResponse.statusCode == 404)
            {
                fragment.codeInput.setError(fragment.getResources().getString(R.string.wrong_activation_code));
                fragment.codeInput.requestFocus();
            } else
            if (networkResponse.statusCode == 429)
            {
                fragment.codeInput.setError("تکرار بیش از حد ورود رمز اشتباه");
                fragment.codeInput.requestFocus();
            } else
            {
                Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            Toast.makeText(App.context, "خطا در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }
    }
}
