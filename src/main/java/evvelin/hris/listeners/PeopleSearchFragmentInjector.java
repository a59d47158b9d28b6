/*
 * Declares the injection method that HiltInjectableFragment calls for PeopleSearchFragment on
 * attach.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

public interface PeopleSearchFragmentInjector {
    void injectPeopleSearchFragment(PeopleSearchFragment peopleSearchFragment);
}
