package com.pririlix.dljr.ui;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialogs (support DialogFragment, shown with show(FragmentManager, String)).
 */
public class BaseDialogFragment extends DialogFragment {
}
