/*
 * Keeps the startup screen's radio-group tab indicator in step with the ViewPager: each page
 * selection checks a button, while the scroll callbacks do nothing.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

class StartupPageChangeListener implements ViewPager.OnPageChangeListener{

    final StartupActivity startupActivity;
    final RadioGroup tabIndicator;
    StartupPageChangeListener
            (StartupActivity startupActivity,RadioGroup tabIndicator){
        this.startupActivity = startupActivity;
        this.tabIndicator = tabIndicator;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // RadioGroup.check takes a view ID, so this selects the button whose ID equals the page
        // index.
        tabIndicator.check(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
