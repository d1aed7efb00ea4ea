/*
 * Calls MainActivity.refreshPage whenever the ViewPager selects a page. The scroll-progress and
 * scroll-state callbacks do nothing.
 */
package vellenor.dreamapps.ir.koobbashim.activities;

import android.support.v4.view.ViewPager;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        activity.refreshPage();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
