/*
 * Supplies twelve month fragments to a ViewPager in reverse month order, from Esfand at position 0
 * to Farvardin at 11. It also tracks which fragments are attached. instantiateItem records
 * whatever fragment the FragmentPagerAdapter returns for a position, and destroyItem drops it
 * before delegating. Callers can then reach a live page through getRegisteredFragment.
 */
package vellenor.dreamapps.ir.koobbashim.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import vellenor.dreamapps.ir.koobbashim.calendar.FragmentAban;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentAzar;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentBahman;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentDey;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentEsfand;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentFarvardin;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentKhordad;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentMehr;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentMordad;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentOrdibehesht;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentShahrivar;
import vellenor.dreamapps.ir.koobbashim.calendar.FragmentTir;

public class CalendarAdapter extends FragmentPagerAdapter
{
	
	/**
	 * Holds only positions between instantiateItem and destroyItem.
	 */
	SparseArray<Fragment> registeredFragments = new SparseArray<>();
	
	
	public CalendarAdapter(FragmentManager fm)
	{
		super(fm);
	}
	
	
	/**
	 * FragmentPagerAdapter calls this only when no fragment for the position is already in the
	 * FragmentManager, so each call builds a fresh instance.
	 */
	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment = null;
		
		switch (position)
		{
			case 0:
				fragment = new FragmentEsfand();
				break;
			
			case 1:
				fragment = new FragmentBahman();
				break;
			
			case 2:
				fragment = new FragmentDey();
				break;
			
			case 3:
				fragment = new FragmentAzar();
				break;
			
			case 4:
				fragment = new FragmentAban();
				break;
			
			case 5:
				fragment = new FragmentMehr();
				break;
			
			case 6:
				fragment = new FragmentShahrivar();
				break;
			
			case 7:
				fragment = new FragmentMordad();
				break;
			
			case 8:
				fragment = new FragmentTir();
				break;
			
			case 9:
				fragment = new FragmentKhordad();
				break;
			
			case 10:
				fragment = new FragmentOrdibehesht();
				break;
			
			case 11:
				fragment = new FragmentFarvardin();
				break;
			
			// Not reached while getCount returns 12; any other position also yields Farvardin.
			default:
				fragment = new FragmentFarvardin();
				break;
		}
		return fragment;
	}
	
	/**
	 * Delegating keeps the id equal to the position, which FragmentPagerAdapter uses to tag and
	 * find fragments again.
	 */
	@Override
	public long getItemId(int position)
	{
		return super.getItemId(position);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// super may hand back an existing fragment restored by the FragmentManager instead of one
		// from getItem, so the registry stores this returned instance.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		
		registeredFragments.put(position, fragment);
		return fragment;
	}
	
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		registeredFragments.remove(position);
		super.destroyItem(container, position, object);
	}
	
	
	/**
	 * Returns null for a position that is not currently instantiated.
	 */
	public Fragment getRegisteredFragment(int position)
	{
		return registeredFragments.get(position);
	}
	
	
	@Override
	public int getCount()
	{
		return 12;
	}
}
