/*
 * Supplies the main pager's three pages: positions 0, 1 and 2 become FragmentMyGoodWork,
 * FragmentMyTalents and FragmentGoodnessNetwork. FragmentPagerAdapter calls getItem only when no
 * fragment is stored under the tag that makeFragmentName builds, so getActiveFragment can find a
 * live page through the FragmentManager. instantiateItem and destroyItem keep a SparseArray of the
 * attached pages for getRegisteredFragment. Each notifyDataSetChanged runs getItemPosition for
 * every page, and that is where Updateable pages refresh.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import vellenor.dreamapps.ir.koobbashim.fragments.FragmentGoodnessNetwork;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentMyGoodWork;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentMyTalents;
import vellenor.dreamapps.ir.koobbashim.interfaces.Updateable;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds only the pages the pager has attached at the moment.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Kept so getActiveFragment searches the same manager that stores the pages.
     */
    FragmentManager fragmentManager;

    public MainPagerAdapter(FragmentManager fm) {

        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new FragmentMyGoodWork();
                break;

            case 1:
                fragment = new FragmentMyTalents();
                break;

            case 2:
                fragment = new FragmentGoodnessNetwork();
                break;

            // Not reached while getCount returns 3.
            default:
                fragment = new FragmentGoodnessNetwork();
                break;

        }
        return fragment;
    }

    public Fragment getActiveFragment(ViewPager container, int position) {
        // Null when no fragment has been added under that tag yet.
        String name = makeFragmentName(container.getId(), position);
        return  fragmentManager.findFragmentByTag(name);
    }

    // tag under which FragmentPagerAdapter stores its fragments
    private static String makeFragmentName(int viewPagerId, int index) {
        return "android:switcher:" + viewPagerId + ":" + index;
    }

    @Override
    public int getItemPosition(Object object) {
        // Only pages that can refresh themselves (FragmentMyGoodWork) are told to.
        if (object instanceof Updateable) {
            ((Updateable) object).update();
        }
        // The superclass returns POSITION_UNCHANGED, so the pages are kept and not rebuilt, and
        // update is the only effect.
        return super.getItemPosition(object);
    }

    @Override
    public long getItemId(int position) {
        // Each case only logs; the id stays the position, which goes into the fragment tag.
        switch (position) {
            case 0:
                Log.i("rt", "position is " + position);
                break;
            case 1:
                Log.i("rt", "position is " + position);
                break;
            case 2:
                Log.i("rt", "position is " + position);
                break;

        }
        return super.getItemId(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses the fragment found under the tag, or else takes a new one from
        // getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Null for any position that is not attached at the moment.
     */
    public Fragment getRegisteredFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // Must agree with getItem's cases; a fourth page would fall to the default and repeat
        // FragmentGoodnessNetwork.
        return 3;
    }
}
