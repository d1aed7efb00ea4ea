/*
 * Supplies the five pages of a registration ViewPager flow in order: splash, manifesto, phone
 * number entry, activation code entry and username entry. getItem builds a new fragment per
 * position, while instantiateItem and destroyItem keep a SparseArray of the fragments currently
 * attached, so getRegisteredFragment can reach a live page by position.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import vellenor.dreamapps.ir.koobbashim.fragments.FragmentManifesto;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentRegisterEnterActivationCode;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentRegisterEnterPhoneNumber;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentRegisterEnterUsername;
import vellenor.dreamapps.ir.koobbashim.fragments.FragmentSplash;

public class RegistrationAdapter extends FragmentPagerAdapter {
    /**
     * Position-to-fragment map of pages currently instantiated; it holds the instance the pager
     * really uses, which FragmentPagerAdapter may restore from the FragmentManager instead of
     * asking getItem.
     */
    SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public RegistrationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new FragmentSplash();
                break;
            case 1:
                fragment = new FragmentManifesto();
                break;
            case 2:
                fragment = new FragmentRegisterEnterPhoneNumber();
                break;
            case 3:
                fragment = new FragmentRegisterEnterActivationCode();
                break;
            case 4:
                fragment = new FragmentRegisterEnterUsername();
                break;
            // Not reached while getCount is 5; any other position also yields a splash page.
            default:
                fragment = new FragmentSplash();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }


    @Override
    public long getItemId(int position) {

        // Logs positions 0 to 2 only; the id itself always comes from super, which by default is
        // the position.
        switch (position) {
            case 0:
                Log.i("myRegister", "(RegistrationAdapter---getItemId) position is " + position);
                break;
            case 1:
                Log.i("myRegister", "(RegistrationAdapter---getItemId) position is " + position);
                break;
            case 2:
                Log.i("myRegister", "(RegistrationAdapter---getItemId) position is " + position);
                break;
        }
        return super.getItemId(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry makes getRegisteredFragment return null for a page the pager has
        // destroyed.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }
}
