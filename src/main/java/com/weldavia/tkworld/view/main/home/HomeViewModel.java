/*
 * Declares an empty ViewModel subclass that has no fields or methods.
 */
package com.weldavia.tkworld.view.main.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
