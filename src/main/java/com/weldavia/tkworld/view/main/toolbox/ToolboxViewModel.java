/*
 * Declares an empty ViewModel subclass with no fields or methods.
 */
package com.weldavia.tkworld.view.main.toolbox;

import androidx.lifecycle.ViewModel;

public class ToolboxViewModel extends ViewModel {
}
