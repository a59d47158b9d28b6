/*
 * Declares a single method that accepts a HomeFragment for injection.
 */
package evvelin.features.home.ui.home.view;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
