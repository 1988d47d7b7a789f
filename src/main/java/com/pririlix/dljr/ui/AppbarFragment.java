package com.pririlix.dljr.ui;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments whose layouts carry their own title bar.
 */
public class AppbarFragment extends Fragment {
}
