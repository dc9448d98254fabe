package app.base;

import androidx.lifecycle.c0_2;

/**
 * Adds no members to c0_2.
 */
public class BaseViewModel extends c0_2 {

}
