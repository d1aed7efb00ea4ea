package vellenor.dreamapps.ir.koobbashim.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import vellenor.dreamapps.ir.koobbashim.R;
import vellenor.dreamapps.ir.koobbashim.adapters.RegistrationAdapter;
import vellenor.dreamapps.ir.koobbashim.utility.App;

/**
 * Launcher screen: splash, manifesto and the three registration pages in one pager, with a
 * radio indicator whose buttons carry the page positions as ids.
 */
public class StartupActivity extends AppCompatActivity {

    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages 3 and 4 build their loading overlay on App.currentActivity.
        App.currentActivity = this;
        setContentView(R.layout.activity_startup);

        RadioGroup radioGroup = findViewById(R.id.tab_indicator);
        for (int i = 0; i < radioGroup.getChildCount(); i++)
            radioGroup.getChildAt(i).setId(i);
        radioGroup.check(0);

        pager = findViewById(R.id.pager);
        pager.setAdapter(new RegistrationAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new StartupPageChangeListener(this, radioGroup));
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }
}
