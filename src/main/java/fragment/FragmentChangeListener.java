/*
 * Callback interface taking a single StringKeys.Entry argument.
 */
package fragment;

public interface FragmentChangeListener {
    void onFragmentChange(StringKeys.Entry item);
}
