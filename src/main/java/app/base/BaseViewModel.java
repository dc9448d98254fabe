package app.base;

import androidx.lifecycle.ViewModel;

/**
 * Adds no members to ViewModel.
 */
public class BaseViewModel extends ViewModel {

}
