/*
 * Talent menu with lawyer, medical, education, counseling and other entries. setView runs from
 * onCreateView once the layout is inflated; it applies a Nazanin font to the labels and routes
 * clicks to this fragment. onClick maps each label's id to one form activity and starts it with
 * custom open and close animations. App.currentActivity serves as both the Intent context and the
 * animation target.
 */
package vellenor.dreamapps.ir.koobbashim.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.activities.FormCounselingActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormEducationActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormLawyerActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormMedicalActivity;
import vellenor.dreamapps.ir.koobbashim.activities.FormOtherActivity;
import vellenor.dreamapps.ir.koobbashim.utility.App;

public class FragmentMyTalents extends Fragment implements View.OnClickListener {

    View rootView;
    RelativeLayout lawyerLayout;
    RelativeLayout medicalLayout;
    RelativeLayout educationLayout;
    RelativeLayout counselingLayout;
    ImageView lawyerIcon;
    ImageView educationIcon;
    ImageView counselingIcon;
    TextView lawyerText;
    TextView educationText;
    TextView counselingText;
    TextView medicalText;
    TextView otherText;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_my_talents,container,false);
        // setView reads from rootView, so it must run after inflation.
        setView();

        return rootView;

    }

    public void setView() {

        // Both fonts are read from App.assetsManager on each view creation, and createFromAsset
        // throws if either path is missing under assets/fonts.
        Typeface nazaninTypeface = Typeface.createFromAsset(App.assetsManager, "fonts/Nazanin.ttf");
        Typeface rai_bold = Typeface.createFromAsset(App.assetsManager, "fonts/RaiMediaBlack.ttf");

        lawyerLayout = rootView.findViewById(R.id.mytalent_lawyer);
        // The four layouts and the five labels all send clicks to onClick, but only the label ids
        // have cases there.
        lawyerLayout.setOnClickListener(this);

        medicalLayout = rootView.findViewById(R.id.mytalent_medical);
        medicalLayout.setOnClickListener(this);

        educationLayout = rootView.findViewById(R.id.mytalent_education);
        educationLayout.setOnClickListener(this);

        counselingLayout = rootView.findViewById(R.id.mytalent_counseling);
        counselingLayout.setOnClickListener(this);

        lawyerText = rootView.findViewById(R.id.mytalent_lawyer_text);
        lawyerText.setTypeface(nazaninTypeface);
        lawyerText.setOnClickListener(this);



        educationText = rootView.findViewById(R.id.mytalent_education_text);
        educationText.setTypeface(nazaninTypeface);
        educationText.setOnClickListener(this);

        counselingText = rootView.findViewById(R.id.mytalent_counseling_text);
        counselingText.setTypeface(nazaninTypeface);
        counselingText.setOnClickListener(this);

        // The other entry has a label but no layout or icon field.
        otherText = rootView.findViewById(R.id.mytalent_other_text);
        otherText.setTypeface(nazaninTypeface);
        otherText.setOnClickListener(this);

        medicalText = rootView.findViewById(R.id.mytalent_medical_text);
        medicalText.setTypeface(nazaninTypeface);
        medicalText.setOnClickListener(this);

        lawyerIcon = rootView.findViewById(R.id.mytalent_lawyer_icon);
        educationIcon = rootView.findViewById(R.id.mytalent_education_icon);
        counselingIcon = rootView.findViewById(R.id.mytalent_counseling_icon);

    }

    @Override
    public void onClick(View v) {

        // Each case builds an explicit Intent for one form activity; any id without a case,
        // including the four layout ids, does nothing.
        switch (v.getId()) {

            case R.id.mytalent_lawyer_text:
                // App.currentActivity, not this fragment's host, is the Intent's context, so it
                // must be non-null when a label is tapped.
                Intent intentLawyer = new Intent(App.currentActivity,FormLawyerActivity.class);
                startActivity(intentLawyer);
                // overridePendingTransition must follow startActivity directly, so that
                // activity_open_scale and activity_close_translate replace the default transition.
                App.currentActivity.overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                break;
            
            case R.id.mytalent_medical_text:
                Intent intentMedical = new Intent(App.currentActivity,FormMedicalActivity.class);
                startActivity(intentMedical);
                App.currentActivity.overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                break;
            
            case R.id.mytalent_education_text:
                Intent intentEducation = new Intent(App.currentActivity,FormEducationActivity.class);
                startActivity(intentEducation);
                App.currentActivity.overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                break;
            
            case R.id.mytalent_counseling_text:
                Intent intentCounseling = new Intent(App.currentActivity,FormCounselingActivity.class);
                startActivity(intentCounseling);
                App.currentActivity.overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                break;
            
            case R.id.mytalent_other_text:
                Intent intentOther = new Intent(App.currentActivity,FormOtherActivity.class);
                startActivity(intentOther);
                App.currentActivity.overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
                break;

        }

    }
}
